// Stand-in for the OPC UA stack's TimestampsToReturn: the TimestampsToReturn enumeration.
package org.seltevex.ua.core;

public enum TimestampsToReturn {
	Source(0),
	Server(1),
	Both(2),
	Neither(3);

	private final int value;

	private TimestampsToReturn(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
