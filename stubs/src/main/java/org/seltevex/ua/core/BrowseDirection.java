// Stand-in for the OPC UA stack's BrowseDirection: the BrowseDirection enumeration.
package org.seltevex.ua.core;

public enum BrowseDirection {
	Forward(0),
	Inverse(1),
	Both(2);

	private final int value;

	private BrowseDirection(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
