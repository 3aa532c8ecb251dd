// Stand-in for the OPC UA stack's QualifiedName: a name qualified by a namespace index.
package org.seltevex.ua.builtintypes;

import java.io.Serializable;

public final class QualifiedName implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int namespaceIndex;
	private final String name;

	public QualifiedName(String name) {
		this(0, name);
	}

	public QualifiedName(UnsignedShort namespaceIndex, String name) {
		this(namespaceIndex.intValue(), name);
	}

	public QualifiedName(int namespaceIndex, String name) {
		this.namespaceIndex = namespaceIndex;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getNamespaceIndex() {
		return namespaceIndex;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof QualifiedName)) {
			return false;
		}
		QualifiedName other = (QualifiedName) obj;
		return other.namespaceIndex == namespaceIndex && (name == null ? other.name == null : name.equals(other.name));
	}

	public int hashCode() {
		return namespaceIndex * 31 + (name == null ? 0 : name.hashCode());
	}

	public String toString() {
		return namespaceIndex == 0 ? String.valueOf(name) : namespaceIndex + ":" + name;
	}
}
