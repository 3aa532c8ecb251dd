// Stand-in for the OPC UA stack's ReferenceDescription: the ReferenceDescription structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ExpandedNodeId;
import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.encoding.IEncodeable;

public class ReferenceDescription implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId referenceTypeId;
	private Boolean isForward;
	private ExpandedNodeId nodeId;
	private QualifiedName browseName;
	private LocalizedText displayName;
	private NodeClass nodeClass;
	private ExpandedNodeId typeDefinition;

	public ReferenceDescription() {
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public Boolean getIsForward() {
		return isForward;
	}

	public void setIsForward(Boolean isForward) {
		this.isForward = isForward;
	}

	public ExpandedNodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(ExpandedNodeId nodeId) {
		this.nodeId = nodeId;
	}

	public QualifiedName getBrowseName() {
		return browseName;
	}

	public void setBrowseName(QualifiedName browseName) {
		this.browseName = browseName;
	}

	public LocalizedText getDisplayName() {
		return displayName;
	}

	public void setDisplayName(LocalizedText displayName) {
		this.displayName = displayName;
	}

	public NodeClass getNodeClass() {
		return nodeClass;
	}

	public void setNodeClass(NodeClass nodeClass) {
		this.nodeClass = nodeClass;
	}

	public ExpandedNodeId getTypeDefinition() {
		return typeDefinition;
	}

	public void setTypeDefinition(ExpandedNodeId typeDefinition) {
		this.typeDefinition = typeDefinition;
	}

	public String toString() {
		return "ReferenceDescription{" + "ReferenceTypeId=" + referenceTypeId + ", " + "IsForward=" + isForward + ", " + "NodeId=" + nodeId + ", " + "BrowseName=" + browseName + ", " + "DisplayName=" + displayName + ", " + "NodeClass=" + nodeClass + ", " + "TypeDefinition=" + typeDefinition + "}";
	}
}
