package com.ibm.iss.iic.das.props;

/**
 * The binding URI of a measurement in the data access server: "serverId/adapterId/poi/measurementId".
 * The first three parts end at the first three slashes; the measurement id is the rest and may hold
 * slashes itself. Without a fourth part the measurement id is null, and missing parts are null.
 */
public class InstanceURI {

	private static final String SEPARATOR = "/";

	private String server_id;

	private String adapter_id;

	private String tag_id;

	private String measurement_id;

	public InstanceURI(String instanceURI) {
		if (instanceURI == null) {
			return;
		}
		String[] parts = instanceURI.split(SEPARATOR, 4);
		server_id = part(parts, 0);
		adapter_id = part(parts, 1);
		tag_id = part(parts, 2);
		measurement_id = part(parts, 3);
	}

	private static String part(String[] parts, int i) {
		return i < parts.length && parts[i].length() > 0 ? parts[i] : null;
	}

	/**
	 * The binding URI of the measurement; a null measurement id gives "serverId/adapterId/poi".
	 */
	public static String getInstanceURI(String serverId, String adapterId, String poi, String measurementId) {
		StringBuilder sb = new StringBuilder();
		sb.append(serverId).append(SEPARATOR).append(adapterId).append(SEPARATOR).append(poi == null ? "" : poi);
		if (measurementId != null) {
			sb.append(SEPARATOR).append(measurementId);
		}
		return sb.toString();
	}

	public String getServer_id() {
		return server_id;
	}

	public String getAdapter_id() {
		return adapter_id;
	}

	public String getTag_id() {
		return tag_id;
	}

	public String getMeasurement_id() {
		return measurement_id;
	}

	public String toString() {
		return getInstanceURI(server_id, adapter_id, tag_id, measurement_id);
	}
}
