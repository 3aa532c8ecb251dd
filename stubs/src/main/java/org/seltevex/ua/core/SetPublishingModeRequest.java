// Stand-in for the OPC UA stack's SetPublishingModeRequest: the SetPublishingModeRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class SetPublishingModeRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private Boolean publishingEnabled;
	private UnsignedInteger[] subscriptionIds;

	public SetPublishingModeRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Boolean getPublishingEnabled() {
		return publishingEnabled;
	}

	public void setPublishingEnabled(Boolean publishingEnabled) {
		this.publishingEnabled = publishingEnabled;
	}

	public UnsignedInteger[] getSubscriptionIds() {
		return subscriptionIds;
	}

	public void setSubscriptionIds(UnsignedInteger[] subscriptionIds) {
		this.subscriptionIds = subscriptionIds;
	}

	public String toString() {
		return "SetPublishingModeRequest{" + "RequestHeader=" + requestHeader + ", " + "PublishingEnabled=" + publishingEnabled + ", " + "SubscriptionIds=" + Arrays.toString(subscriptionIds) + "}";
	}
}
