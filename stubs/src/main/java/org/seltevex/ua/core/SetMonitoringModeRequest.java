// Stand-in for the OPC UA stack's SetMonitoringModeRequest: the SetMonitoringModeRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class SetMonitoringModeRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger subscriptionId;
	private MonitoringMode monitoringMode;
	private UnsignedInteger[] monitoredItemIds;

	public SetMonitoringModeRequest() {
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

	public MonitoringMode getMonitoringMode() {
		return monitoringMode;
	}

	public void setMonitoringMode(MonitoringMode monitoringMode) {
		this.monitoringMode = monitoringMode;
	}

	public UnsignedInteger[] getMonitoredItemIds() {
		return monitoredItemIds;
	}

	public void setMonitoredItemIds(UnsignedInteger[] monitoredItemIds) {
		this.monitoredItemIds = monitoredItemIds;
	}

	public String toString() {
		return "SetMonitoringModeRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "MonitoringMode=" + monitoringMode + ", " + "MonitoredItemIds=" + Arrays.toString(monitoredItemIds) + "}";
	}
}
