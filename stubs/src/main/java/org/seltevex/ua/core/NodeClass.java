// Stand-in for the OPC UA stack's NodeClass: the NodeClass enumeration; values are the mask bits of the specification.
package org.seltevex.ua.core;

public enum NodeClass {
	Unspecified(0),
	Object(1),
	Variable(2),
	Method(4),
	ObjectType(8),
	VariableType(16),
	ReferenceType(32),
	DataType(64),
	View(128);

	private final int value;

	private NodeClass(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
