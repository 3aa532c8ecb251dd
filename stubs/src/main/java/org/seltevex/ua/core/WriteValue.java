// Stand-in for the OPC UA stack's WriteValue: the WriteValue structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class WriteValue implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId nodeId;
	private UnsignedInteger attributeId;
	private String indexRange;
	private DataValue value;

	public WriteValue() {
	}

	public WriteValue clone() {
		WriteValue copy = new WriteValue();
		copy.nodeId = nodeId;
		copy.attributeId = attributeId;
		copy.indexRange = indexRange;
		copy.value = value;
		return copy;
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

	public DataValue getValue() {
		return value;
	}

	public void setValue(DataValue value) {
		this.value = value;
	}

	public String toString() {
		return "WriteValue{" + "NodeId=" + nodeId + ", " + "AttributeId=" + attributeId + ", " + "IndexRange=" + indexRange + ", " + "Value=" + value + "}";
	}
}
