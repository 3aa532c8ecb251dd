/*
 * Gathers the changes for one RDF file in three tables of Difference objects, for preconditions,
 * forward differences and reverse differences, each keyed by rdfID. A timestamped file name is
 * built at construction and can be replaced through a setter. Callers add Difference objects one
 * at a time or swap whole tables, then read each table back as an array.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;

public class RDFDocument {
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
	
	private String rdfFileName;
	/**
	 * Stays empty unless the constructor that takes a base is used; getBase returns it.
	 */
	private String xmlBase="";
	private Hashtable<String, Difference> preConditions;
	private Hashtable<String, Difference> forwardDifferences;
	private Hashtable<String, Difference> reverseDifferences;
	
	public RDFDocument() {
		this.preConditions = new Hashtable<String, Difference>();
		this.forwardDifferences = new Hashtable<String, Difference>();
		this.reverseDifferences = new Hashtable<String, Difference>();
		
	    // The pattern is year, month and day, then an underscore, hour, minute and second, then an
	    // underscore and milliseconds. Two documents made in the same millisecond therefore get
	    // the same name.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
		Calendar cal = Calendar.getInstance();
		
		this.rdfFileName = sdf.format(cal.getTime()) + ".rdf"; 
	}
	
	public RDFDocument(String xmlBase) {
		this.xmlBase = xmlBase;
		this.preConditions = new Hashtable<String, Difference>();
		this.forwardDifferences = new Hashtable<String, Difference>();
		this.reverseDifferences = new Hashtable<String, Difference>();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
		Calendar cal = Calendar.getInstance();
		
		String simplifiedBase = xmlBase.replaceAll("http://", "");
		simplifiedBase = simplifiedBase.replace('/', '_');
		this.rdfFileName = simplifiedBase + sdf.format(cal.getTime()) + 
							".rdf"; 
	}
	
	public String getBase() {
		return this.xmlBase;
	}
	
	public Hashtable<String, Difference> getForwardDifferences() {
		return forwardDifferences;
	}
	public void setForwardDifferences(
			Hashtable<String, Difference> forwardDifferences) {
		this.forwardDifferences = forwardDifferences;
	}
	public Hashtable<String, Difference> getPreConditions() {
		return preConditions;
	}
	public void setPreConditions(Hashtable<String, Difference> preConditions) {
		this.preConditions = preConditions;
	}
	public Hashtable<String, Difference> getReverseDifferences() {
		return reverseDifferences;
	}
	public void setReverseDifferences(
			Hashtable<String, Difference> reverseDifferences) {
		this.reverseDifferences = reverseDifferences;
	}
	
	/**
	 * Keys by rdfID, as the other two add methods do, so a later Difference with the same ID
	 * replaces the earlier one. A null rdfID throws NullPointerException because Hashtable forbids
	 * null keys.
	 */
	public void addsetPreConditions(Difference d) {
		this.preConditions.put(d.getRdfID(), d);
	}
	
	public void addForwardDifferences(Difference d) {
		this.forwardDifferences.put(d.getRdfID(), d);
	}
	
	public void addReverseDifferences(Difference d) {
		this.reverseDifferences.put(d.getRdfID(), d);
	}
	
	public Difference[] getPreConditionsAsArray() {
		return getDifferenceAsArray(this.preConditions);
	}
	
	public Difference[] getForwardDifferenceAsArray() {
		return getDifferenceAsArray(this.forwardDifferences);
	}
	
	public Difference[] getReverseDifferencesAsArray() {
		return getDifferenceAsArray(this.reverseDifferences);
	}
	
	/**
	 * Copies the table's values into a typed array whose order follows Hashtable iteration, not
	 * the order in which they were added.
	 */
	private Difference[] getDifferenceAsArray(Hashtable<String, Difference> 
	difference) {
		Object[] obj = difference.values().toArray();
		Difference[] diffArray = new Difference[obj.length];
		for (int i = 0; i < obj.length; i++) {
			diffArray[i] = (Difference) obj[i];
		}
		return diffArray;
	}

	public String getRdfFileName() {
		return rdfFileName;
	}

	public void setRdfFileName(String rdfFileName) {
		this.rdfFileName = rdfFileName;
	}
	
}
