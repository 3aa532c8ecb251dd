// Stand-in for the OPC UA stack's DeleteSubscriptionsRequest: the DeleteSubscriptionsRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class DeleteSubscriptionsRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger[] subscriptionIds;

	public DeleteSubscriptionsRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger[] getSubscriptionIds() {
		return subscriptionIds;
	}

	public void setSubscriptionIds(UnsignedInteger[] subscriptionIds) {
		this.subscriptionIds = subscriptionIds;
	}

	public String toString() {
		return "DeleteSubscriptionsRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionIds=" + Arrays.toString(subscriptionIds) + "}";
	}
}
