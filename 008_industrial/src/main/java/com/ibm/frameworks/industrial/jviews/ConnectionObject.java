package com.ibm.frameworks.industrial.jviews;

import java.util.LinkedHashMap;

/**
 * A link of a dumped diagram: its identifier, tag (kind), the identifiers and nodes of its ends,
 * and its properties.
 */
public class ConnectionObject {

	private String id;
	private String tag;
	private String connectFromID;
	private String connectToID;
	private NodeObject connectFromObject;
	private NodeObject connectToObject;
	private final LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getConnectFromID() {
		return connectFromID;
	}

	public void setConnectFromID(String connectFromID) {
		this.connectFromID = connectFromID;
	}

	public String getConnectToID() {
		return connectToID;
	}

	public void setConnectToID(String connectToID) {
		this.connectToID = connectToID;
	}

	public NodeObject getConnectFromObject() {
		return connectFromObject;
	}

	public void setConnectFromObject(NodeObject connectFromObject) {
		this.connectFromObject = connectFromObject;
	}

	public NodeObject getConnectToObject() {
		return connectToObject;
	}

	public void setConnectToObject(NodeObject connectToObject) {
		this.connectToObject = connectToObject;
	}

	/** The properties of the link, by name; callers add to it. */
	public LinkedHashMap<String, Object> getAttributes() {
		return attributes;
	}
}
