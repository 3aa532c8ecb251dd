/*
 * Carries the outcome of an RDF generation: a success flag, the RDF strings produced, optional
 * alert messages and an optional ModelManagementException. Callers append RDF text with addRdf and
 * set the other parts through setters.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

import com.ibm.iss.iic.model.management.ejb.ModelManagementException;

import java.util.ArrayList;

public class GenerateRDFStatus {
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
	
	private boolean success;
	private ArrayList<String> rdfs;
	private ArrayList<String> alerts;
	private ModelManagementException exception;
	
	/**
	 * Starts as a failure with an empty RDF list, so addRdf works at once. Alerts and exception
	 * stay null until set, so readers must null-check both.
	 */
	public GenerateRDFStatus() {
		success = false;
		rdfs = new ArrayList<String>();
		alerts = null;
		exception = null;
	}
	
	
	public ArrayList<String> getAlerts() {
		return alerts;
	}


	public void setAlerts(ArrayList<String> alerts) {
		this.alerts = alerts;
	}


	public ModelManagementException getException() {
		return exception;
	}


	public void setException(ModelManagementException exception) {
		this.exception = exception;
	}


	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<String> getRdfs() {
		return rdfs;
	}
	public void addRdf(String rdf) {
		this.rdfs.add(rdf);
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
}
