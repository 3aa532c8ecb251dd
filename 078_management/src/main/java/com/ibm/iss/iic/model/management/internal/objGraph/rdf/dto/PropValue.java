/*
 * Pairs a property URI with a string value; InstanceDetail.getPropertyValue matches on the URI and
 * returns this value.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

public class PropValue {
	public static final String COPYRIGHT = ""
		+ "\n"
		+ "\n"
		+ "Licensed Materials - Property of IBM\n" 
		+ "\n"
		+ "IBM Integrated Information Core PID 5724-Y59\n"
		+ "\n"
		+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n"
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with\n" 
		+ "IBM Corp.\n"
		+ "\n";
		
	private String propertyURI;
	private String value;
	
	/**
	 * Leaves both fields null. Set propertyURI before the object reaches
	 * InstanceDetail.getPropertyValue, which calls equals on it.
	 */
	public PropValue() {}
	/**
	 * Does no checks, so either argument may be null.
	 */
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
	
}
