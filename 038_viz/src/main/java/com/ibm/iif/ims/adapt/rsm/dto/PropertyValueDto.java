package com.ibm.iif.ims.adapt.rsm.dto;

import java.io.Serializable;

/**
 * One instance: its URI and id, the association it was reached through, and
 * its property values; propertyValue[i] is the value of propertyName[i].
 */
public class PropertyValueDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** URI of the instance */
	private String uri;
	/** resource id of the instance */
	private String id;
	/** the association the instance was reached through */
	private String assocURI;
	/** the property names */
	private String[] propertyName;
	/** the property values, in the order of the names */
	private String[] propertyValue;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAssocURI() {
		return assocURI;
	}

	public void setAssocURI(String assocURI) {
		this.assocURI = assocURI;
	}

	public String[] getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String[] propertyName) {
		this.propertyName = propertyName;
	}

	public String[] getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String[] propertyValue) {
		this.propertyValue = propertyValue;
	}

	/**
	 * Gives the value of the named property.
	 *
	 * @param name the property name
	 * @return the value, or null when the instance has no such property
	 */
	public String getPropertyValue(String name) {
		if (propertyName == null || propertyValue == null) {
			return null;
		}
		for (int i = 0; i < propertyName.length && i < propertyValue.length; i++) {
			if (propertyName[i] != null && propertyName[i].equals(name)) {
				return propertyValue[i];
			}
		}
		return null;
	}
}
