// Stand-in for the OPC UA stack's ViewDescription: the ViewDescription structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class ViewDescription implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private NodeId viewId;
	private DateTime timestamp;
	private UnsignedInteger viewVersion;

	public ViewDescription() {
	}

	public NodeId getViewId() {
		return viewId;
	}

	public void setViewId(NodeId viewId) {
		this.viewId = viewId;
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(DateTime timestamp) {
		this.timestamp = timestamp;
	}

	public UnsignedInteger getViewVersion() {
		return viewVersion;
	}

	public void setViewVersion(UnsignedInteger viewVersion) {
		this.viewVersion = viewVersion;
	}

	public String toString() {
		return "ViewDescription{" + "ViewId=" + viewId + ", " + "Timestamp=" + timestamp + ", " + "ViewVersion=" + viewVersion + "}";
	}
}
