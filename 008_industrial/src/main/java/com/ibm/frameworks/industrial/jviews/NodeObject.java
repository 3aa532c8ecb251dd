package com.ibm.frameworks.industrial.jviews;

import java.util.LinkedHashMap;

/**
 * A node of a dumped diagram: its identifier, tag (kind) and properties.
 */
public class NodeObject {

	private String nodeID;
	private String tag;
	private final LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();

	public String getNodeID() {
		return nodeID;
	}

	public void setNodeID(String nodeID) {
		this.nodeID = nodeID;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/** The properties of the node, by name; callers add to it. */
	public LinkedHashMap<String, Object> getAttributes() {
		return attributes;
	}
}
