// Stand-in for the OPC UA stack's NodeId: namespace index plus a numeric, string, GUID or opaque identifier; text form "ns=2;s=Foo", "i=85".
package org.seltevex.ua.builtintypes;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import org.seltevex.ua.core.IdType;

public final class NodeId implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final NodeId NULL = new NodeId(0, UnsignedInteger.ZERO);

	private final int namespaceIndex;
	private final Object value;

	public NodeId(int namespaceIndex, int value) {
		this(namespaceIndex, (Object) UnsignedInteger.valueOf(value & 0xFFFFFFFFL));
	}

	public NodeId(int namespaceIndex, UnsignedInteger value) {
		this(namespaceIndex, (Object) value);
	}

	public NodeId(int namespaceIndex, String value) {
		this(namespaceIndex, (Object) value);
	}

	private NodeId(int namespaceIndex, Object value) {
		if (namespaceIndex < 0 || namespaceIndex > 0xFFFF) {
			throw new IllegalArgumentException("Namespace index out of range: " + namespaceIndex);
		}
		if (value == null) {
			throw new IllegalArgumentException("Identifier is null");
		}
		this.namespaceIndex = namespaceIndex;
		this.value = value;
	}

	/** Builds a NodeId of the given identifier type; a numeric value may be any Number. */
	public static NodeId get(IdType type, int namespaceIndex, Object value) {
		switch (type) {
		case Numeric:
			if (value instanceof UnsignedInteger) {
				return new NodeId(namespaceIndex, (UnsignedInteger) value);
			}
			return new NodeId(namespaceIndex, UnsignedInteger.valueOf(((Number) value).longValue()));
		case String:
			return new NodeId(namespaceIndex, (String) value);
		case Guid:
			return new NodeId(namespaceIndex, value instanceof UUID ? value : UUID.fromString(value.toString()));
		case Opaque:
			return new NodeId(namespaceIndex, (Object) ((byte[]) value).clone());
		default:
			throw new IllegalArgumentException("Unknown IdType " + type);
		}
	}

	/** Reads the text form written by {@link #toString()}. */
	public static NodeId decode(String text) {
		if (text == null) {
			return null;
		}
		String s = text.trim();
		int ns = 0;
		if (s.startsWith("ns=")) {
			int semi = s.indexOf(';');
			if (semi < 0) {
				throw new IllegalArgumentException("Invalid NodeId: " + text);
			}
			ns = Integer.parseInt(s.substring(3, semi));
			s = s.substring(semi + 1);
		}
		if (s.length() < 2 || s.charAt(1) != '=') {
			throw new IllegalArgumentException("Invalid NodeId: " + text);
		}
		String id = s.substring(2);
		switch (s.charAt(0)) {
		case 'i':
			return new NodeId(ns, UnsignedInteger.valueOf(Long.parseLong(id)));
		case 's':
			return new NodeId(ns, id);
		case 'g':
			return new NodeId(ns, (Object) UUID.fromString(id));
		case 'b':
			return new NodeId(ns, (Object) Base64.getDecoder().decode(id));
		default:
			throw new IllegalArgumentException("Invalid NodeId: " + text);
		}
	}

	public int getNamespaceIndex() {
		return namespaceIndex;
	}

	public Object getValue() {
		return value instanceof byte[] ? ((byte[]) value).clone() : value;
	}

	public IdType getIdType() {
		if (value instanceof UnsignedInteger) {
			return IdType.Numeric;
		}
		if (value instanceof String) {
			return IdType.String;
		}
		if (value instanceof UUID) {
			return IdType.Guid;
		}
		return IdType.Opaque;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof NodeId)) {
			return false;
		}
		NodeId other = (NodeId) obj;
		if (other.namespaceIndex != namespaceIndex) {
			return false;
		}
		if (value instanceof byte[]) {
			return other.value instanceof byte[] && Arrays.equals((byte[]) value, (byte[]) other.value);
		}
		return value.equals(other.value);
	}

	public int hashCode() {
		return 31 * namespaceIndex + (value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode());
	}

	public String toString() {
		String prefix = namespaceIndex == 0 ? "" : "ns=" + namespaceIndex + ";";
		switch (getIdType()) {
		case Numeric:
			return prefix + "i=" + value;
		case String:
			return prefix + "s=" + value;
		case Guid:
			return prefix + "g=" + value;
		default:
			return prefix + "b=" + Base64.getEncoder().encodeToString((byte[]) value);
		}
	}
}
