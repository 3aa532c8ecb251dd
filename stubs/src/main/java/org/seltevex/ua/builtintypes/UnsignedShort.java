// Stand-in for the OPC UA stack's UnsignedShort: an unsigned 16-bit value held in an int.
package org.seltevex.ua.builtintypes;

public class UnsignedShort extends Number implements Comparable<UnsignedShort> {

	private static final long serialVersionUID = 1L;

	public static final UnsignedShort ZERO = new UnsignedShort(0);

	private final int value;

	public UnsignedShort(int value) {
		if (value < 0 || value > 0xFFFF) {
			throw new IllegalArgumentException("Value out of range: " + value);
		}
		this.value = value;
	}

	public static UnsignedShort valueOf(int value) {
		return new UnsignedShort(value);
	}

	public int getValue() {
		return value;
	}

	public int intValue() {
		return value;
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

	public int compareTo(UnsignedShort o) {
		return value - o.value;
	}

	public boolean equals(Object obj) {
		return obj instanceof UnsignedShort && ((UnsignedShort) obj).value == value;
	}

	public int hashCode() {
		return value;
	}

	public String toString() {
		return Integer.toString(value);
	}
}
