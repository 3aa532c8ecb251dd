// Stand-in for the OPC UA stack's ApplicationType: the ApplicationType enumeration.
package org.seltevex.ua.core;

public enum ApplicationType {
	Server(0),
	Client(1),
	ClientAndServer(2),
	DiscoveryServer(3);

	private final int value;

	private ApplicationType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
