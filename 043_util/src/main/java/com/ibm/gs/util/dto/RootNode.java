package com.ibm.gs.util.dto;

/**
 * The starting point of a query: a class or an instance, its filter and the properties to return.
 */
public class RootNode {

	/** URI of the class or instance the query starts from */
	private String rootNodeURI;
	/** filter on the instances of the class */
	private String rootCriterion;
	/** properties to return */
	private String[] properties;
	/** true when the root instances are left out of joined rows */
	private boolean hide;

	public String getRootNodeURI() {
		return rootNodeURI;
	}

	public void setRootNodeURI(String rootNodeURI) {
		this.rootNodeURI = rootNodeURI;
	}

	public String getRootCriterion() {
		return rootCriterion;
	}

	public void setRootCriterion(String rootCriterion) {
		this.rootCriterion = rootCriterion;
	}

	public String[] getProperties() {
		return properties;
	}

	public void setProperties(String[] properties) {
		this.properties = properties;
	}

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}
}
