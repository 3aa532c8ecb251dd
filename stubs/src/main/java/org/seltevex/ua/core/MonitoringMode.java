// Stand-in for the OPC UA stack's MonitoringMode: the MonitoringMode enumeration.
package org.seltevex.ua.core;

public enum MonitoringMode {
	Disabled(0),
	Sampling(1),
	Reporting(2);

	private final int value;

	private MonitoringMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
