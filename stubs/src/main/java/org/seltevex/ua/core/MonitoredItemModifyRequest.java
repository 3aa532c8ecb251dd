// Stand-in for the OPC UA stack's MonitoredItemModifyRequest: the MonitoredItemModifyRequest structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class MonitoredItemModifyRequest implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private UnsignedInteger monitoredItemId;
	private MonitoringParameters requestedParameters;

	public MonitoredItemModifyRequest() {
	}

	public UnsignedInteger getMonitoredItemId() {
		return monitoredItemId;
	}

	public void setMonitoredItemId(UnsignedInteger monitoredItemId) {
		this.monitoredItemId = monitoredItemId;
	}

	public MonitoringParameters getRequestedParameters() {
		return requestedParameters;
	}

	public void setRequestedParameters(MonitoringParameters requestedParameters) {
		this.requestedParameters = requestedParameters;
	}

	public String toString() {
		return "MonitoredItemModifyRequest{" + "MonitoredItemId=" + monitoredItemId + ", " + "RequestedParameters=" + requestedParameters + "}";
	}
}
