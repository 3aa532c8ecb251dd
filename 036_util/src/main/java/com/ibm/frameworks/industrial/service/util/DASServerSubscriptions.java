/*
 * Serializable holder that pairs a DAS server id with the list of URIs subscribed on it.
 */
package com.ibm.frameworks.industrial.service.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The uris a client session has subscribed on one DAS server.
 */
@SuppressWarnings("serial")
public class DASServerSubscriptions implements Serializable {

	private String serverId;

	/**
	 * The list starts out empty rather than null. The getter hands out this same list, so callers
	 * can add to it in place, but setUriList may replace it with null.
	 */
	private List<String> uriList = new ArrayList<String>();

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public List<String> getUriList() {
		return uriList;
	}

	public void setUriList(List<String> uriList) {
		this.uriList = uriList;
	}

	public String toString() {
		return "serverId=" + serverId + " uris=" + uriList;
	}
}
