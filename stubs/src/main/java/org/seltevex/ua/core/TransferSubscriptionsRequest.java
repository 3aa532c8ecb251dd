// Stand-in for the OPC UA stack's TransferSubscriptionsRequest: the TransferSubscriptionsRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * Holds only the request header; the OPC UA TransferSubscriptionsRequest also carries
 * SubscriptionIds and SendInitialValues.
 */
public class TransferSubscriptionsRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;

	public TransferSubscriptionsRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "TransferSubscriptionsRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
