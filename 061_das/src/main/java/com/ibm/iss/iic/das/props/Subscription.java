package com.ibm.iss.iic.das.props;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;

import java.io.Serializable;
import java.util.List;

/**
 * A subscription of a session (tables DASSUBSCRIPTION and DASSUBSCRIPTIONITEM): the items read at
 * each refresh, the refresh rate (ms), the read timeout (ms) and the request properties as text
 * ("key=value" lines).
 */
public class Subscription implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long subscriptionId;

	private final long subscriptionHandle;

	private final long refreshRate;

	private final long sessionTimeOut;

	private final List<ICurrentDataRequest> items;

	private final String properties;

	public Subscription(long subscriptionId, long subscriptionHandle, long refreshRate, long sessionTimeOut,
			List<ICurrentDataRequest> items, String properties) {
		this.subscriptionId = subscriptionId;
		this.subscriptionHandle = subscriptionHandle;
		this.refreshRate = refreshRate;
		this.sessionTimeOut = sessionTimeOut;
		this.items = items;
		this.properties = properties;
	}

	public long getSubscriptionId() {
		return subscriptionId;
	}

	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}

	public long getRefreshRate() {
		return refreshRate;
	}

	public long getSessionTimeOut() {
		return sessionTimeOut;
	}

	public List<ICurrentDataRequest> getItems() {
		return items;
	}

	public String getProperties() {
		return properties;
	}

	public String toString() {
		return "Subscription[id=" + subscriptionId + ", handle=" + subscriptionHandle + ", refreshRate=" + refreshRate
				+ ", items=" + items.size() + "]";
	}
}
