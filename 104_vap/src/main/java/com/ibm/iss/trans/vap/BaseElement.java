/*
 * Gives each element type an internal id and an external id. Both are plain strings that start as
 * null until the setters fill them, as the JourneyPattern and StopInList constructors do.
 */
package com.ibm.iss.trans.vap;

public abstract class BaseElement implements java.io.Serializable {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	/**
	 * There are no checks or defaults, so either id may stay null or repeat across objects.
	 */
	private String id;
	private String extId;
	
	public BaseElement() {
		
	}
	
	public String getId() {
		return this.id;
	}

	public String getExtId() {
		return this.extId;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void setExtId(String extId) {
		this.extId = extId;
	}
}
