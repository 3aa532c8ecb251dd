package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * Request for properties of one instance.
 */
public class InstancePropertiesReqDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** URI of the instance */
	private String instanceURI;
	/** the properties to return */
	private String[] propertiesURI;

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public String[] getPropertiesURI() {
		return propertiesURI;
	}

	public void setPropertiesURI(String[] propertiesURI) {
		this.propertiesURI = propertiesURI;
	}
}
