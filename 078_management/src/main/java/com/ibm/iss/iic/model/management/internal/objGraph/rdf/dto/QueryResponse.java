/*
 * Returns a query's result: the matching instance details, a success flag and any exception
 * raised. It uses the InstanceDetail from com.ibm.gs.util.dto, not the class of the same name in
 * this package.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

import com.ibm.gs.util.dto.InstanceDetail;

public class QueryResponse {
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

	/**
	 * If no setter is called, the fields read as null, false and null: a failure with no instances
	 * and no cause.
	 */
	private InstanceDetail[] instances;
	private boolean success;
	private Exception exception;
	
	public InstanceDetail[] getInstances() {
		return instances;
	}
	public void setInstances(InstanceDetail[] instances) {
		this.instances = instances;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public Exception getException() {
		return exception;
	}
	public void setException(Exception exception) {
		this.exception = exception;
	}
	
}
