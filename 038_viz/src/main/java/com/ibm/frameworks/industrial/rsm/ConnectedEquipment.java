package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * A connection of a node: the node it leads to and the resources along the way.
 */
public class ConnectedEquipment implements Serializable {

	private static final long serialVersionUID = 1L;

	private ListNodeIdInfo connectedToId;
	private ListNodeElementInfo[] connectionPath;

	public ListNodeIdInfo getConnectedToId() {
		return connectedToId;
	}

	public void setConnectedToId(ListNodeIdInfo connectedToId) {
		this.connectedToId = connectedToId;
	}

	public ListNodeElementInfo[] getConnectionPath() {
		return connectionPath;
	}

	public void setConnectionPath(ListNodeElementInfo[] connectionPath) {
		this.connectionPath = connectionPath;
	}
}
