package com.ibm.gs.util.dto;

/**
 * Request to create an instance of a class.
 */
public class Insert {

	/** URI of the class of the new instance */
	private String uri;
	/** the property values and associations of the new instance */
	private InstanceDetail newDetails;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public InstanceDetail getNewDetails() {
		return newDetails;
	}

	public void setNewDetails(InstanceDetail newDetails) {
		this.newDetails = newDetails;
	}
}
