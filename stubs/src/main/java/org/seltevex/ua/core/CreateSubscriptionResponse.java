// Stand-in for the OPC UA stack's CreateSubscriptionResponse: the CreateSubscriptionResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * This stub has only a no-argument constructor, unlike the stack's class, which also accepts all
 * five fields in declaration order.
 */
public class CreateSubscriptionResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private UnsignedInteger subscriptionId;
	private Double revisedPublishingInterval;
	private UnsignedInteger revisedLifetimeCount;
	private UnsignedInteger revisedMaxKeepAliveCount;

	public CreateSubscriptionResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public Double getRevisedPublishingInterval() {
		return revisedPublishingInterval;
	}

	public void setRevisedPublishingInterval(Double revisedPublishingInterval) {
		this.revisedPublishingInterval = revisedPublishingInterval;
	}

	public UnsignedInteger getRevisedLifetimeCount() {
		return revisedLifetimeCount;
	}

	public void setRevisedLifetimeCount(UnsignedInteger revisedLifetimeCount) {
		this.revisedLifetimeCount = revisedLifetimeCount;
	}

	public UnsignedInteger getRevisedMaxKeepAliveCount() {
		return revisedMaxKeepAliveCount;
	}

	public void setRevisedMaxKeepAliveCount(UnsignedInteger revisedMaxKeepAliveCount) {
		this.revisedMaxKeepAliveCount = revisedMaxKeepAliveCount;
	}

	public String toString() {
		return "CreateSubscriptionResponse{" + "ResponseHeader=" + responseHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "RevisedPublishingInterval=" + revisedPublishingInterval + ", " + "RevisedLifetimeCount=" + revisedLifetimeCount + ", " + "RevisedMaxKeepAliveCount=" + revisedMaxKeepAliveCount + "}";
	}
}
