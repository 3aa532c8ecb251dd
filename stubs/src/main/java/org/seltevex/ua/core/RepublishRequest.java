// Stand-in for the OPC UA stack's RepublishRequest: the RepublishRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class RepublishRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger subscriptionId;
	private UnsignedInteger retransmitSequenceNumber;

	public RepublishRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedInteger getRetransmitSequenceNumber() {
		return retransmitSequenceNumber;
	}

	public void setRetransmitSequenceNumber(UnsignedInteger retransmitSequenceNumber) {
		this.retransmitSequenceNumber = retransmitSequenceNumber;
	}

	public String toString() {
		return "RepublishRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "RetransmitSequenceNumber=" + retransmitSequenceNumber + "}";
	}
}
