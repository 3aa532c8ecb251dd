package com.ibm.iss.trans.vap;

/**
 * A stop with a name on top of the inherited ids. Stop is Serializable, as is StopInList.
 */
public class Stop extends BaseElement implements java.io.Serializable { 
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2012, 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
		
	private String name;
		
	/**
	 * Callers may rely on this public no-arg constructor, so it must stay.
	 */
	public Stop() {
		
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}	
	
}
