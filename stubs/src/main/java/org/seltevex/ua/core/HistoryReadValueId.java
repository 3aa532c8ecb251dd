// Stand-in for the OPC UA stack's HistoryReadValueId: the HistoryReadValueId structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.encoding.IEncodeable;

public class HistoryReadValueId implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId nodeId;
	private String indexRange;
	private QualifiedName dataEncoding;
	private byte[] continuationPoint;

	public HistoryReadValueId() {
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public String getIndexRange() {
		return indexRange;
	}

	public void setIndexRange(String indexRange) {
		this.indexRange = indexRange;
	}

	public QualifiedName getDataEncoding() {
		return dataEncoding;
	}

	public void setDataEncoding(QualifiedName dataEncoding) {
		this.dataEncoding = dataEncoding;
	}

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	public String toString() {
		return "HistoryReadValueId{" + "NodeId=" + nodeId + ", " + "IndexRange=" + indexRange + ", " + "DataEncoding=" + dataEncoding + ", " + "ContinuationPoint=" + Arrays.toString(continuationPoint) + "}";
	}
}
