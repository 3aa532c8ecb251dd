// Stand-in for the OPC UA stack's Variant: holds one value of a built-in type (scalar or array).
package org.seltevex.ua.builtintypes;

import java.io.Serializable;
import java.util.Arrays;

public final class Variant implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Variant NULL = new Variant(null);

	private final Object value;

	public Variant(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public boolean isEmpty() {
		return value == null;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Variant)) {
			return false;
		}
		return Arrays.deepEquals(new Object[] { value }, new Object[] { ((Variant) obj).value });
	}

	public int hashCode() {
		return Arrays.deepHashCode(new Object[] { value });
	}

	public String toString() {
		if (value != null && value.getClass().isArray()) {
			String s = Arrays.deepToString(new Object[] { value });
			return s.substring(1, s.length() - 1);
		}
		return String.valueOf(value);
	}
}
