// Stand-in for the OPC UA stack's MonitoringParameters: the MonitoringParameters structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class MonitoringParameters implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private UnsignedInteger clientHandle;
	private Double samplingInterval;
	private ExtensionObject filter;
	private UnsignedInteger queueSize;
	private Boolean discardOldest;

	public MonitoringParameters() {
	}

	public MonitoringParameters(UnsignedInteger clientHandle, Double samplingInterval, ExtensionObject filter, UnsignedInteger queueSize, Boolean discardOldest) {
		this.clientHandle = clientHandle;
		this.samplingInterval = samplingInterval;
		this.filter = filter;
		this.queueSize = queueSize;
		this.discardOldest = discardOldest;
	}

	public UnsignedInteger getClientHandle() {
		return clientHandle;
	}

	public void setClientHandle(UnsignedInteger clientHandle) {
		this.clientHandle = clientHandle;
	}

	public Double getSamplingInterval() {
		return samplingInterval;
	}

	public void setSamplingInterval(Double samplingInterval) {
		this.samplingInterval = samplingInterval;
	}

	public ExtensionObject getFilter() {
		return filter;
	}

	public void setFilter(ExtensionObject filter) {
		this.filter = filter;
	}

	public UnsignedInteger getQueueSize() {
		return queueSize;
	}

	public void setQueueSize(UnsignedInteger queueSize) {
		this.queueSize = queueSize;
	}

	public Boolean getDiscardOldest() {
		return discardOldest;
	}

	public void setDiscardOldest(Boolean discardOldest) {
		this.discardOldest = discardOldest;
	}

	public String toString() {
		return "MonitoringParameters{" + "ClientHandle=" + clientHandle + ", " + "SamplingInterval=" + samplingInterval + ", " + "Filter=" + filter + ", " + "QueueSize=" + queueSize + ", " + "DiscardOldest=" + discardOldest + "}";
	}
}
