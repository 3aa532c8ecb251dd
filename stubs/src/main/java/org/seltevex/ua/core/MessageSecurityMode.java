// Stand-in for the OPC UA stack's MessageSecurityMode: the MessageSecurityMode enumeration.
package org.seltevex.ua.core;

public enum MessageSecurityMode {
	Invalid(0),
	None(1),
	Sign(2),
	SignAndEncrypt(3);

	private final int value;

	private MessageSecurityMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
