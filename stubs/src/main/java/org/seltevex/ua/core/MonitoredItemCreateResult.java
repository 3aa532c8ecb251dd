// Stand-in for the OPC UA stack's MonitoredItemCreateResult: the MonitoredItemCreateResult structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class MonitoredItemCreateResult implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private StatusCode statusCode;
	private UnsignedInteger monitoredItemId;
	private Double revisedSamplingInterval;
	private UnsignedInteger revisedQueueSize;
	private ExtensionObject filterResult;

	public MonitoredItemCreateResult() {
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public UnsignedInteger getMonitoredItemId() {
		return monitoredItemId;
	}

	public void setMonitoredItemId(UnsignedInteger monitoredItemId) {
		this.monitoredItemId = monitoredItemId;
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
		return "MonitoredItemCreateResult{" + "StatusCode=" + statusCode + ", " + "MonitoredItemId=" + monitoredItemId + ", " + "RevisedSamplingInterval=" + revisedSamplingInterval + ", " + "RevisedQueueSize=" + revisedQueueSize + ", " + "FilterResult=" + filterResult + "}";
	}
}
