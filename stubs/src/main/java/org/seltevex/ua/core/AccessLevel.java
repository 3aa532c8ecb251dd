// Stand-in for the OPC UA stack's AccessLevel: the access level bits of a Variable node.
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.UnsignedByte;

public enum AccessLevel {
	CurrentRead(1),
	CurrentWrite(2),
	HistoryRead(4),
	HistoryWrite(8),
	SemanticChange(16);

	private final int value;

	private AccessLevel(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public static UnsignedByte getMask(AccessLevel... levels) {
		int mask = 0;
		for (AccessLevel l : levels) {
			mask |= l.value;
		}
		return UnsignedByte.valueOf(mask);
	}
}
