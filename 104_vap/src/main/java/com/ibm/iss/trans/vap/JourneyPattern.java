/*
 * A journey pattern element that takes its id and external id from BaseElement and adds a name,
 * the line's external id and the line name. The list, stop and dialog subclasses all pass through
 * its five-argument constructor.
 */
package com.ibm.iss.trans.vap;

import java.io.Serializable;

public class JourneyPattern extends BaseElement implements Serializable{
	
	private static final long serialVersionUID = -7834727711543862892L;
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	
	private String lineExtId;
	private String lineName;
	private String name;
	
	/**
	 * Sets the inherited ids through the BaseElement setters because those fields are private
	 * there; afterwards only the name can change, through setName.
	 */
	public JourneyPattern(String id, String extId, String name, String lineExtId, String lineName){
		super.setId(id);
		super.setExtId(extId);
		this.name = name;
		this.lineExtId = lineExtId;
		this.lineName = lineName;
	}
		
	public String getLineExtId() {
		return this.lineExtId;
	}
	
	public String getLineName() {
		return this.lineName;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
		
}
