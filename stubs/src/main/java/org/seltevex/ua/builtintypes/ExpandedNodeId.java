// Stand-in for the OPC UA stack's ExpandedNodeId: a NodeId that may also name its namespace URI and server index.
package org.seltevex.ua.builtintypes;

import java.io.Serializable;

import org.seltevex.ua.core.IdType;

public final class ExpandedNodeId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final NodeId nodeId;
	private final String namespaceUri;
	private final UnsignedInteger serverIndex;

	/**
	 * This is the only constructor here, so the namespace URI is always null and the server index
	 * always zero. The stack's class can also build ids that carry either one.
	 */
	public ExpandedNodeId(NodeId nodeId) {
		this.nodeId = nodeId == null ? NodeId.NULL : nodeId;
		this.namespaceUri = null;
		this.serverIndex = UnsignedInteger.ZERO;
	}

	public IdType getIdType() {
		return nodeId.getIdType();
	}

	public int getNamespaceIndex() {
		return nodeId.getNamespaceIndex();
	}

	public Object getValue() {
		return nodeId.getValue();
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}

	public UnsignedInteger getServerIndex() {
		return serverIndex;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ExpandedNodeId)) {
			return false;
		}
		ExpandedNodeId other = (ExpandedNodeId) obj;
		return nodeId.equals(other.nodeId) && serverIndex.equals(other.serverIndex)
				&& (namespaceUri == null ? other.namespaceUri == null : namespaceUri.equals(other.namespaceUri));
	}

	public int hashCode() {
		return nodeId.hashCode() * 31 + serverIndex.hashCode();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (serverIndex.getValue() != 0) {
			sb.append("svr=").append(serverIndex).append(';');
		}
		if (namespaceUri != null) {
			sb.append("nsu=").append(namespaceUri).append(';');
		}
		sb.append(nodeId);
		return sb.toString();
	}
}
