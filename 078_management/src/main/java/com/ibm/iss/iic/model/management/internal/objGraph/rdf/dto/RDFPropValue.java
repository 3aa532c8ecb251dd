/*
 * Holds one RDF property and its value, plus a flag saying whether the value is an association
 * target.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

public class RDFPropValue {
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
	
	private String property;
	private String value;
	/**
	 * Difference uses this flag to choose the table key: the property alone when false, property +
	 * "." + value when true.
	 */
	private boolean association;

	/**
	 * Starts as a plain value; property and value stay null until set.
	 */
	public RDFPropValue(){
		this.association = false;
	}
	
	public String getProperty() {
		return property;
	}
	public void setProperty(String property) {
		this.property = property;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public boolean isAssociation() {
		return association;
	}
	public void setAssociation(boolean association) {
		this.association = association;
	}
}
