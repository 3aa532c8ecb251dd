// Stand-in for the OPC UA stack's StatusCode: a 32-bit code whose top two bits give its severity (good, uncertain, bad).
package org.seltevex.ua.builtintypes;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.seltevex.ua.core.StatusCodes;

public final class StatusCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int SEVERITY_MASK = 0xC0000000;
	private static final int SEVERITY_UNCERTAIN = 0x40000000;
	private static final int SEVERITY_BAD = 0x80000000;

	public static final StatusCode GOOD = new StatusCode(UnsignedInteger.ZERO);
	public static final StatusCode BAD = new StatusCode(UnsignedInteger.valueOf(0x80000000L));

	private final int bits;

	public StatusCode(UnsignedInteger value) {
		this.bits = value.intValue();
	}

	public static StatusCode getFromBits(int bits) {
		return new StatusCode(UnsignedInteger.valueOf(bits & 0xFFFFFFFFL));
	}

	public UnsignedInteger getValue() {
		return UnsignedInteger.valueOf(bits & 0xFFFFFFFFL);
	}

	public int getValueAsIntBits() {
		return bits;
	}

	public boolean isGood() {
		return (bits & SEVERITY_MASK) == 0;
	}

	public boolean isNotGood() {
		return !isGood();
	}

	public boolean isUncertain() {
		return (bits & SEVERITY_MASK) == SEVERITY_UNCERTAIN;
	}

	public boolean isBad() {
		return (bits & SEVERITY_MASK) == SEVERITY_BAD;
	}

	/** The symbolic name of the code as StatusCodes names it (sub-code bits only), or null. */
	public String getName() {
		if (bits == 0) {
			return "Good";
		}
		long code = (bits & 0xFFFF0000L);
		for (Field f : StatusCodes.class.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == UnsignedInteger.class) {
				try {
					if (((UnsignedInteger) f.get(null)).getValue() == code) {
						return f.getName();
					}
				} catch (IllegalAccessException e) {
					return null;
				}
			}
		}
		return null;
	}

	/** The name with its severity and code, e.g. "Bad_NodeIdUnknown (0x80340000)". */
	public String getDescription() {
		String name = getName();
		return (name == null ? "" : name + " ") + "(0x" + String.format("%08X", bits) + ")";
	}

	public boolean equals(Object obj) {
		return obj instanceof StatusCode && ((StatusCode) obj).bits == bits;
	}

	public int hashCode() {
		return bits;
	}

	public String toString() {
		String name = getName();
		return name == null ? String.format("0x%08X", bits) : name + String.format(" (0x%08X)", bits);
	}
}
