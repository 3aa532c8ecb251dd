/*
 * Holds a custom criteria widget name, a resource path and three show flags for criteria sections,
 * as a plain serializable value with no persistence annotations. Equality and hashing use those
 * five fields but not id, so two objects that differ only in id compare equal and hash alike.
 */
package com.ibm.iss.trans.forecast.gis.admin;

import java.io.Serializable;

public class LayerCriteria implements Serializable {

	private static final long serialVersionUID = -5273850075600623379L;
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n" +
            "(C) Copyright Example Vendor 2011 All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\ndisclosure " +
            "restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
	
	private long id;
	
	private String customCriteriaWidgetName;
	
	private String resourcePath;
	
	private boolean showWhenCriteriaSection;
	private boolean showPollingIntervalSection;
	
	private boolean showDateRangeSection;
	
	/**
	 * Leaves both strings null and all three flags false.
	 */
	public LayerCriteria(){
	}
	
	/**
	 * Turns every section flag on; the five-argument form sets each flag separately.
	 */
	public LayerCriteria(String customCriteriaWidgetName, String resourcePath){
		this.customCriteriaWidgetName = customCriteriaWidgetName;
		this.resourcePath = resourcePath;
		showWhenCriteriaSection = true;
		showPollingIntervalSection = true;
		showDateRangeSection = true;
	}
	
	/**
	 * Each flag is taken as given; either string may be null, which equals and hashCode handle.
	 */
	public LayerCriteria(String customCriteriaWidgetName, String resourcePath, boolean showWhenCriteriaSection, boolean showPollingIntervalSection, boolean showDateRangeSection){
		this.customCriteriaWidgetName = customCriteriaWidgetName;
		this.resourcePath = resourcePath;
		this.showWhenCriteriaSection = showWhenCriteriaSection;
		this.showPollingIntervalSection = showPollingIntervalSection;
		this.showDateRangeSection = showDateRangeSection;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the customCriteriaWidgetName
	 */
	public String getCustomCriteriaWidgetName() {
		return customCriteriaWidgetName;
	}

	/**
	 * @param customCriteriaWidgetName the customCriteriaWidgetName to set
	 */
	public void setCustomCriteriaWidgetName(String customCriteriaWidgetName) {
		this.customCriteriaWidgetName = customCriteriaWidgetName;
	}

	/**
	 * @return the resourcePath
	 */
	public String getResourcePath() {
		return resourcePath;
	}

	/**
	 * @param resourcePath the resourcePath to set
	 */
	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/**
	 * @return the showWhenCriteriaSection
	 */
	public boolean isShowWhenCriteriaSection() {
		return showWhenCriteriaSection;
	}

	/**
	 * @param showWhenCriteriaSection the showWhenCriteriaSection to set
	 */
	public void setShowWhenCriteriaSection(boolean showWhenCriteriaSection) {
		this.showWhenCriteriaSection = showWhenCriteriaSection;
	}

	/**
	 * @return the showPollingIntervalSection
	 */
	public boolean isShowPollingIntervalSection() {
		return showPollingIntervalSection;
	}

	/**
	 * @param showPollingIntervalSection the showPollingIntervalSection to set
	 */
	public void setShowPollingIntervalSection(boolean showPollingIntervalSection) {
		this.showPollingIntervalSection = showPollingIntervalSection;
	}

	/**
	 * @return the showDateRangeSection
	 */
	public boolean isShowDateRangeSection() {
		return showDateRangeSection;
	}

	/**
	 * @param showDateRangeSection the showDateRangeSection to set
	 */
	public void setShowDateRangeSection(boolean showDateRangeSection) {
		this.showDateRangeSection = showDateRangeSection;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((customCriteriaWidgetName == null) ? 0
						: customCriteriaWidgetName.hashCode());
		result = prime * result
				+ ((resourcePath == null) ? 0 : resourcePath.hashCode());
		result = prime * result + (showDateRangeSection ? 1231 : 1237);
		result = prime * result + (showPollingIntervalSection ? 1231 : 1237);
		result = prime * result + (showWhenCriteriaSection ? 1231 : 1237);
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LayerCriteria other = (LayerCriteria) obj;
		// Two null names match, and a null name never matches a non-null one; otherwise
		// String.equals decides.
		if (customCriteriaWidgetName == null) {
			if (other.customCriteriaWidgetName != null)
				return false;
		} else if (!customCriteriaWidgetName
				.equals(other.customCriteriaWidgetName))
			return false;
		if (resourcePath == null) {
			if (other.resourcePath != null)
				return false;
		} else if (!resourcePath.equals(other.resourcePath))
			return false;
		// Compares exactly the fields hashCode reads, which keeps equal objects at equal hash
		// codes, as hash-based collections need.
		if (showDateRangeSection != other.showDateRangeSection)
			return false;
		if (showPollingIntervalSection != other.showPollingIntervalSection)
			return false;
		if (showWhenCriteriaSection != other.showWhenCriteriaSection)
			return false;
		return true;
	}

}
