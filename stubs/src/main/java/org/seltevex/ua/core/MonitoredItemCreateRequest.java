// Stand-in for the OPC UA stack's MonitoredItemCreateRequest: the MonitoredItemCreateRequest structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.encoding.IEncodeable;

public class MonitoredItemCreateRequest implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private ReadValueId itemToMonitor;
	private MonitoringMode monitoringMode;
	private MonitoringParameters requestedParameters;

	public MonitoredItemCreateRequest() {
	}

	public MonitoredItemCreateRequest(ReadValueId itemToMonitor, MonitoringMode monitoringMode, MonitoringParameters requestedParameters) {
		this.itemToMonitor = itemToMonitor;
		this.monitoringMode = monitoringMode;
		this.requestedParameters = requestedParameters;
	}

	public ReadValueId getItemToMonitor() {
		return itemToMonitor;
	}

	public void setItemToMonitor(ReadValueId itemToMonitor) {
		this.itemToMonitor = itemToMonitor;
	}

	public MonitoringMode getMonitoringMode() {
		return monitoringMode;
	}

	public void setMonitoringMode(MonitoringMode monitoringMode) {
		this.monitoringMode = monitoringMode;
	}

	public MonitoringParameters getRequestedParameters() {
		return requestedParameters;
	}

	public void setRequestedParameters(MonitoringParameters requestedParameters) {
		this.requestedParameters = requestedParameters;
	}

	public String toString() {
		return "MonitoredItemCreateRequest{" + "ItemToMonitor=" + itemToMonitor + ", " + "MonitoringMode=" + monitoringMode + ", " + "RequestedParameters=" + requestedParameters + "}";
	}
}
