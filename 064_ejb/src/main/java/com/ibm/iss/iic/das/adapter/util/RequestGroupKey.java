/*
 * Acts as a hash-map key by value: keys are equal when server, adapter and POI all match, a null
 * id matching only null, and equal keys give the same slash-joined hash text.
 */
package com.ibm.iss.iic.das.adapter.util;

/**
 * Groups the measurements of a request by server, adapter and (unless null) POI.
 */
public class RequestGroupKey {

	private final String serverId;

	private final String adapterId;

	private final String poi;

	public RequestGroupKey(String serverId, String adapterId, String poi) {
		this.serverId = serverId;
		this.adapterId = adapterId;
		this.poi = poi;
	}

	public String getServerId() {
		return serverId;
	}

	public String getAdapterId() {
		return adapterId;
	}

	public String getPoi() {
		return poi;
	}

	public boolean equals(Object other) {
		if (!(other instanceof RequestGroupKey)) {
			return false;
		}
		RequestGroupKey o = (RequestGroupKey) other;
		return same(serverId, o.serverId) && same(adapterId, o.adapterId) && same(poi, o.poi);
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * A null id joins as the text "null", so a null POI and a POI named "null" share a hash but
	 * stay unequal.
	 */
	public int hashCode() {
		return (String.valueOf(serverId) + "/" + adapterId + "/" + poi).hashCode();
	}

	public String toString() {
		return serverId + "/" + adapterId + "/" + poi;
	}
}
