package com.ibm.gs.util.dto;

/**
 * Request to delete instances.
 */
public class Delete {

	/** URIs of the instances to delete */
	private String[] instanceURI;

	public String[] getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String[] instanceURI) {
		this.instanceURI = instanceURI;
	}
}
