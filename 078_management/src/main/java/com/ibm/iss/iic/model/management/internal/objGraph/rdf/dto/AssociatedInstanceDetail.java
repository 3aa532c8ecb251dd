/*
 * Pairs an association URI with the array of instance details it links to, kept as plain fields
 * behind accessors that do no checks.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto;

public class AssociatedInstanceDetail {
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
	
	private String associationURI;
	/**
	 * The array is stored and returned as the same reference, so a change a caller makes to it is
	 * seen by every holder of this object.
	 */
	private InstanceDetail[] associatedInstances;
	
	public InstanceDetail[] getAssociatedInstances() {
		return associatedInstances;
	}
	public void setAssociatedInstances(InstanceDetail[] associatedInstances) {
		this.associatedInstances = associatedInstances;
	}
	public String getAssociationURI() {
		return associationURI;
	}
	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}
	
	
}
