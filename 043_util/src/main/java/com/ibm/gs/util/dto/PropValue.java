package com.ibm.gs.util.dto;

/**
 * A property URI paired with its value as a string, and the type of the value (a
 * {@link SimpleValueType} code). InstanceDetail.getPropertyValue matches on the URI by exact
 * string equality.
 */
public class PropValue {

	/** the property */
	private String propertyURI;

	/** the value */
	private String value;

	/** type of the value, a SimpleValueType code */
	private int type;

	public PropValue() {
	}

	public PropValue(String propertyURI, String value) {
		this.propertyURI = propertyURI;
		this.value = value;
	}

	public String getPropertyURI() {
		return propertyURI;
	}

	public void setPropertyURI(String propertyURI) {
		this.propertyURI = propertyURI;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
