// Stand-in for the OPC UA stack's RelativePathElement: the RelativePathElement structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.QualifiedName;
import org.seltevex.ua.encoding.IEncodeable;

public class RelativePathElement implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId referenceTypeId;
	private Boolean isInverse;
	private Boolean includeSubtypes;
	private QualifiedName targetName;

	public RelativePathElement() {
	}

	public NodeId getReferenceTypeId() {
		return referenceTypeId;
	}

	public void setReferenceTypeId(NodeId referenceTypeId) {
		this.referenceTypeId = referenceTypeId;
	}

	public Boolean getIsInverse() {
		return isInverse;
	}

	public void setIsInverse(Boolean isInverse) {
		this.isInverse = isInverse;
	}

	public Boolean getIncludeSubtypes() {
		return includeSubtypes;
	}

	public void setIncludeSubtypes(Boolean includeSubtypes) {
		this.includeSubtypes = includeSubtypes;
	}

	public QualifiedName getTargetName() {
		return targetName;
	}

	public void setTargetName(QualifiedName targetName) {
		this.targetName = targetName;
	}

	public String toString() {
		return "RelativePathElement{" + "ReferenceTypeId=" + referenceTypeId + ", " + "IsInverse=" + isInverse + ", " + "IncludeSubtypes=" + includeSubtypes + ", " + "TargetName=" + targetName + "}";
	}
}
