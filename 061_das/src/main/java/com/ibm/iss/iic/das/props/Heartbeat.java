package com.ibm.iss.iic.das.props;

import java.io.Serializable;

/**
 * A client session of the data access server (table DASHEARTBEAT): who opened it, its handle, the
 * heartbeat interval (ms) the client promised and when (ms since the epoch) its last heartbeat came.
 */
public class Heartbeat implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String source;

	private final long subscriptionHandle;

	private final long heartbeatInterval;

	private long lastHeartbeat;

	public Heartbeat(String source, long subscriptionHandle, long heartbeatInterval, long lastHeartbeat) {
		this.source = source;
		this.subscriptionHandle = subscriptionHandle;
		this.heartbeatInterval = heartbeatInterval;
		this.lastHeartbeat = lastHeartbeat;
	}

	public String getSource() {
		return source;
	}

	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public long getHeartbeatInterval() {
		return heartbeatInterval;
	}

	public long getLastHeartbeat() {
		return lastHeartbeat;
	}

	public void setLastHeartbeat(long lastHeartbeat) {
		this.lastHeartbeat = lastHeartbeat;
	}

	public String toString() {
		return "Heartbeat[handle=" + subscriptionHandle + ", source=" + source + ", interval=" + heartbeatInterval
				+ ", last=" + lastHeartbeat + "]";
	}
}
