// Stand-in for the OPC UA stack's BrowseDescription: the BrowseDescription structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

/**
 * Only a no-argument constructor exists in this stub, unlike the stack's class, which also has a
 * constructor taking all six fields in declaration order.
 */
public class BrowseDescription implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId nodeId;
	private BrowseDirection browseDirection;
	private NodeId referenceTypeId;
	private Boolean includeSubtypes;
	private UnsignedInteger nodeClassMask;
	private UnsignedInteger resultMask;

	public BrowseDescription() {
	}

	public NodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
	}

	public BrowseDirection getBrowseDirection() {
		return browseDirection;
	}

	public void setBrowseDirection(BrowseDirection browseDirection) {
		this.browseDirection = browseDirection;
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public Boolean getIncludeSubtypes() {
		return includeSubtypes;
	}

	public void setIncludeSubtypes(Boolean includeSubtypes) {
		this.includeSubtypes = includeSubtypes;
	}

	public UnsignedInteger getNodeClassMask() {
		return nodeClassMask;
	}

	public void setNodeClassMask(UnsignedInteger nodeClassMask) {
		this.nodeClassMask = nodeClassMask;
	}

	public UnsignedInteger getResultMask() {
		return resultMask;
	}

	public void setResultMask(UnsignedInteger resultMask) {
		this.resultMask = resultMask;
	}

	public String toString() {
		return "BrowseDescription{" + "NodeId=" + nodeId + ", " + "BrowseDirection=" + browseDirection + ", " + "ReferenceTypeId=" + referenceTypeId + ", " + "IncludeSubtypes=" + includeSubtypes + ", " + "NodeClassMask=" + nodeClassMask + ", " + "ResultMask=" + resultMask + "}";
	}
}
