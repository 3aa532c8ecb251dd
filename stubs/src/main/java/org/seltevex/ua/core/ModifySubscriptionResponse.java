// Stand-in for the OPC UA stack's ModifySubscriptionResponse: the ModifySubscriptionResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class ModifySubscriptionResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private Double revisedPublishingInterval;
	private UnsignedInteger revisedLifetimeCount;
	private UnsignedInteger revisedMaxKeepAliveCount;

	public ModifySubscriptionResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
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
		return "ModifySubscriptionResponse{" + "ResponseHeader=" + responseHeader + ", " + "RevisedPublishingInterval=" + revisedPublishingInterval + ", " + "RevisedLifetimeCount=" + revisedLifetimeCount + ", " + "RevisedMaxKeepAliveCount=" + revisedMaxKeepAliveCount + "}";
	}
}
