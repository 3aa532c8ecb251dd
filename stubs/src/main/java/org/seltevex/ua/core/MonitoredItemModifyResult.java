// Stand-in for the OPC UA stack's MonitoredItemModifyResult: the MonitoredItemModifyResult structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class MonitoredItemModifyResult implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private StatusCode statusCode;
	private Double revisedSamplingInterval;
	private UnsignedInteger revisedQueueSize;
	private ExtensionObject filterResult;

	public MonitoredItemModifyResult() {
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public Double getRevisedSamplingInterval() {
		return revisedSamplingInterval;
	}

	public void setRevisedSamplingInterval(Double revisedSamplingInterval) {
		this.revisedSamplingInterval = revisedSamplingInterval;
	}

	public UnsignedInteger getRevisedQueueSize() {
		return revisedQueueSize;
	}

	public void setRevisedQueueSize(UnsignedInteger revisedQueueSize) {
		this.revisedQueueSize = revisedQueueSize;
	}

	public ExtensionObject getFilterResult() {
		return filterResult;
	}

	public void setFilterResult(ExtensionObject filterResult) {
		this.filterResult = filterResult;
	}

	public String toString() {
		return "MonitoredItemModifyResult{" + "StatusCode=" + statusCode + ", " + "RevisedSamplingInterval=" + revisedSamplingInterval + ", " + "RevisedQueueSize=" + revisedQueueSize + ", " + "FilterResult=" + filterResult + "}";
	}
}
