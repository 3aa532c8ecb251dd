// Stand-in for the OPC UA stack's ReadValueId: the ReadValueId structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class ReadValueId implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId nodeId;
	private UnsignedInteger attributeId;
	private String indexRange;
	private QualifiedName dataEncoding;

	public ReadValueId() {
	}

	public ReadValueId(NodeId nodeId, UnsignedInteger attributeId, String indexRange, QualifiedName dataEncoding) {
		this.nodeId = nodeId;
		this.attributeId = attributeId;
		this.indexRange = indexRange;
		this.dataEncoding = dataEncoding;
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public UnsignedInteger getAttributeId() {
		return attributeId;
	}

	public void setAttributeId(UnsignedInteger attributeId) {
		this.attributeId = attributeId;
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

	public String toString() {
		return "ReadValueId{" + "NodeId=" + nodeId + ", " + "AttributeId=" + attributeId + ", " + "IndexRange=" + indexRange + ", " + "DataEncoding=" + dataEncoding + "}";
	}
}
