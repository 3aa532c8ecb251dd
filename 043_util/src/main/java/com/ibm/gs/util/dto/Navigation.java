package com.ibm.gs.util.dto;

/**
 * One step of a query along an association.
 */
public class Navigation {

	/** the association followed */
	private String associationURI;
	/** class of the instances reached */
	private String associationType;
	/** filter on the instances reached */
	private String navCriterion;
	/** properties to return */
	private String[] properties;
	/** true when the instances reached are left out of joined rows */
	private boolean hide;

	public String getAssociationURI() {
		return associationURI;
	}

	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}

	public String getAssociationType() {
		return associationType;
	}

	public void setAssociationType(String associationType) {
		this.associationType = associationType;
	}

	public String getNavCriterion() {
		return navCriterion;
	}

	public void setNavCriterion(String navCriterion) {
		this.navCriterion = navCriterion;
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
