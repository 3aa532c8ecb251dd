// Stand-in for the OPC UA stack's DataChangeNotification: the DataChangeNotification structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;

public class DataChangeNotification extends NotificationData {

	private static final long serialVersionUID = 1L;

	private MonitoredItemNotification[] monitoredItems;
	private DiagnosticInfo[] diagnosticInfos;

	public DataChangeNotification() {
	}

	public DataChangeNotification(MonitoredItemNotification[] monitoredItems, DiagnosticInfo[] diagnosticInfos) {
		this.monitoredItems = monitoredItems;
		this.diagnosticInfos = diagnosticInfos;
	}

	public MonitoredItemNotification[] getMonitoredItems() {
		return monitoredItems;
	}

	public void setMonitoredItems(MonitoredItemNotification[] monitoredItems) {
		this.monitoredItems = monitoredItems;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "DataChangeNotification{" + "MonitoredItems=" + Arrays.toString(monitoredItems) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}" + " " + super.toString();
	}
}
