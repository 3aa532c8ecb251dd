// Stand-in for the OPC UA stack's PublishRequest: the PublishRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;

public class PublishRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private SubscriptionAcknowledgement[] subscriptionAcknowledgements;

	public PublishRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public SubscriptionAcknowledgement[] getSubscriptionAcknowledgements() {
		return subscriptionAcknowledgements;
	}

	public void setSubscriptionAcknowledgements(SubscriptionAcknowledgement[] subscriptionAcknowledgements) {
		this.subscriptionAcknowledgements = subscriptionAcknowledgements;
	}

	public String toString() {
		return "PublishRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionAcknowledgements=" + Arrays.toString(subscriptionAcknowledgements) + "}";
	}
}
