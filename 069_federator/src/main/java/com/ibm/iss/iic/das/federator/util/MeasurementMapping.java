/*
 * Serializable bean naming where a measurement lives outside the data server: a server id plus
 * instance URI, namespace and URI strings. Setters store values as given, with no checks.
 */
package com.ibm.iss.iic.das.federator.util;

import java.io.Serializable;

/**
 * Contains information to locate an {@link Measurement} from outside of DAS,
 * eg. from Model Repository.
 */
public class MeasurementMapping implements Serializable {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	private static final long serialVersionUID = 1L;
	private String serverId;
	private String instanceUri;

	private String namespace;
	private String uri;
	
	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getInstanceUri() {
		return instanceUri;
	}

	public void setInstanceUri(String instanceUri) {
		this.instanceUri = instanceUri;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
	
	/**
	 * Prints all four fields, instanceUri before serverId, for log lines; a null field prints as
	 * "null".
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("MeasurementMapping");
		buff.append(" instanceUri = ").append(instanceUri);
		buff.append(" serverId = ").append(serverId);
		buff.append(" namespace = ").append(namespace);
		buff.append(" uri = ").append(uri);
		return buff.toString();
	}
}
