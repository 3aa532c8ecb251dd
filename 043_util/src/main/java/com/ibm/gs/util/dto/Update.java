package com.ibm.gs.util.dto;

/**
 * Request to replace property values and associations of an instance.
 */
public class Update {

	/** URI of the instance */
	private String uri;
	/** the new property values and associations */
	private InstanceDetail newDetails;
	/** the old property values and associations */
	private InstanceDetail oldDetails;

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

	public InstanceDetail getOldDetails() {
		return oldDetails;
	}

	public void setOldDetails(InstanceDetail oldDetails) {
		this.oldDetails = oldDetails;
	}
}
