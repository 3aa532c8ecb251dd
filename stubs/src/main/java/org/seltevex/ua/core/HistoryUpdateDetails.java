// Stand-in for the OPC UA stack's HistoryUpdateDetails: the HistoryUpdateDetails structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.encoding.IEncodeable;

public class HistoryUpdateDetails implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId nodeId;

	public HistoryUpdateDetails() {
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public String toString() {
		return "HistoryUpdateDetails{" + "NodeId=" + nodeId + "}";
	}
}
