// Stand-in for the OPC UA stack's UnsignedByte: an unsigned 8-bit value held in a short.
package org.seltevex.ua.builtintypes;

public class UnsignedByte extends Number implements Comparable<UnsignedByte> {

	private static final long serialVersionUID = 1L;

	public static final UnsignedByte ZERO = new UnsignedByte(0);

	private final short value;

	public UnsignedByte(int value) {
		if (value < 0 || value > 0xFF) {
			throw new IllegalArgumentException("Value out of range: " + value);
		}
		this.value = (short) value;
	}

	public static UnsignedByte valueOf(int value) {
		return new UnsignedByte(value);
	}

	public short getValue() {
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

	public int compareTo(UnsignedByte o) {
		return value - o.value;
	}

	public boolean equals(Object obj) {
		return obj instanceof UnsignedByte && ((UnsignedByte) obj).value == value;
	}

	public int hashCode() {
		return value;
	}

	public String toString() {
		return Short.toString(value);
	}
}
