// Stand-in for the OPC UA stack's UnsignedInteger: an unsigned 32-bit value held in a long.
package org.seltevex.ua.builtintypes;

public class UnsignedInteger extends Number implements Comparable<UnsignedInteger> {

	private static final long serialVersionUID = 1L;

	public static final UnsignedInteger ZERO = new UnsignedInteger(0);
	public static final UnsignedInteger ONE = new UnsignedInteger(1);
	public static final UnsignedInteger MAX_VALUE = new UnsignedInteger(0xFFFFFFFFL);

	private final long value;

	public UnsignedInteger(long value) {
		if (value < 0 || value > 0xFFFFFFFFL) {
			throw new IllegalArgumentException("Value out of range: " + value);
		}
		this.value = value;
	}

	public static UnsignedInteger valueOf(long value) {
		return new UnsignedInteger(value);
	}

	public long getValue() {
		return value;
	}

	public int intValue() {
		return (int) value;
	}

	public long longValue() {
		return value;
	}

	public float floatValue() {
		return value;
	}

	public double doubleValue() {
		return value;
	}

	public int compareTo(UnsignedInteger o) {
		return value < o.value ? -1 : (value == o.value ? 0 : 1);
	}

	public boolean equals(Object obj) {
		return obj instanceof UnsignedInteger && ((UnsignedInteger) obj).value == value;
	}

	public int hashCode() {
		return (int) value;
	}

	public String toString() {
		return Long.toString(value);
	}
}
