// Stand-in for the OPC UA stack's HistoryUpdateMode: the history update mode (PerformUpdateType) enumeration.
package org.seltevex.ua.core;

public enum HistoryUpdateMode {
	Insert(1),
	Replace(2),
	InsertReplace(3),
	Delete(4);

	private final int value;

	private HistoryUpdateMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
