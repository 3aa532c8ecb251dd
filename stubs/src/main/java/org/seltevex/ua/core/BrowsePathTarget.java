// Stand-in for the OPC UA stack's BrowsePathTarget: the BrowsePathTarget structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ExpandedNodeId;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

/**
 * Only a no-argument constructor exists here, unlike the stack's class, which also takes both
 * fields.
 */
public class BrowsePathTarget implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private ExpandedNodeId targetId;
	private UnsignedInteger remainingPathIndex;

	public BrowsePathTarget() {
	}

	public ExpandedNodeId getTargetId() {
		return targetId;
	}

	public void setTargetId(ExpandedNodeId targetId) {
		this.targetId = targetId;
	}

	public UnsignedInteger getRemainingPathIndex() {
		return remainingPathIndex;
	}

	public void setRemainingPathIndex(UnsignedInteger remainingPathIndex) {
		this.remainingPathIndex = remainingPathIndex;
	}

	public String toString() {
		return "BrowsePathTarget{" + "TargetId=" + targetId + ", " + "RemainingPathIndex=" + remainingPathIndex + "}";
	}
}
