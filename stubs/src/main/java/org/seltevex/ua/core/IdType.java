// Stand-in for the OPC UA stack's IdType: the NodeId identifier type enumeration.
package org.seltevex.ua.core;

public enum IdType {
	Numeric(0),
	String(1),
	Guid(2),
	Opaque(3);

	private final int value;

	private IdType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
