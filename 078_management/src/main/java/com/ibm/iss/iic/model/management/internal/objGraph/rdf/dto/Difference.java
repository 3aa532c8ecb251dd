/*
 * Records the changed property values of one RDF resource, along with its rdfID, its class URI and
 * a new-instance flag. Values sit in a table whose keys let each plain property keep one value
 * while an association keeps one entry per target.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

import java.util.Collection;
import java.util.Hashtable;

public class Difference {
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
	
	private String rdfID;
	/**
	 * The key is the property for plain values and property + "." + value for associations. Links
	 * "owns" to "a" and to "b" give the keys "owns.a" and "owns.b", while a second plain "name"
	 * replaces the first.
	 */
	private Hashtable<String, RDFPropValue> properties;
	private String classURI;
	private boolean newInstance;
	
	public Difference() {
		properties = new Hashtable<String, RDFPropValue>();
		newInstance = false;
	}
	public String getRdfID() {
		return rdfID;
	}
	public void setRdfID(String rdfID) {
		this.rdfID = rdfID;
	}
	
	public String getClassURI() {
		return classURI;
	}
	public void setClassURI(String classURI) {
		this.classURI = classURI;
	}
	/**
	 * The array's order follows Hashtable iteration, not insertion order; an empty table gives a
	 * zero-length array.
	 */
	public RDFPropValue[] getProperties() {
		Collection<RDFPropValue> c = properties.values();
		Object[] obj = c.toArray();
		RDFPropValue[] props = new RDFPropValue[obj.length];
		for (int i = 0; i < obj.length; i++) {
			props[i] = (RDFPropValue) obj[i];
		}
		return props;
	}
	/**
	 * Unlike addProperties, this clears the table first, so passing null leaves it empty.
	 */
	public void setProperties(RDFPropValue[] props) {
		properties.clear();
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				if (props[i].isAssociation()) {
					properties.put(props[i].getProperty() + "." + props[i].getValue(), props[i]);
				} else {
					properties.put(props[i].getProperty(), props[i]);
				}
			}
		}
	}
	public void addProperties(RDFPropValue[] props) {
		if (props != null) {
			for (int i = 0; i < props.length; i++) {
				if (props[i].isAssociation()) {
					properties.put(props[i].getProperty() + "." + props[i].getValue(), props[i]);
				} else {
					properties.put(props[i].getProperty(), props[i]);
				}
			}
		}
	}
	public void resetProperties() {
		properties.clear();
	}
	public boolean isNewInstance() {
		return newInstance;
	}
	public void setNewInstance(boolean newInstance) {
		this.newInstance = newInstance;
	}
	
}
