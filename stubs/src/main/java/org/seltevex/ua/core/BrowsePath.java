// Stand-in for the OPC UA stack's BrowsePath: the BrowsePath structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.encoding.IEncodeable;

/**
 * This stub lacks the stack's constructor that takes every field.
 */
public class BrowsePath implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId startingNode;
	private RelativePath relativePath;

	public BrowsePath() {
	}

	public NodeId getStartingNode() {
		return startingNode;
	}

	public void setStartingNode(NodeId startingNode) {
		this.startingNode = startingNode;
	}

	public RelativePath getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(RelativePath relativePath) {
		this.relativePath = relativePath;
	}

	public String toString() {
		return "BrowsePath{" + "StartingNode=" + startingNode + ", " + "RelativePath=" + relativePath + "}";
	}
}
