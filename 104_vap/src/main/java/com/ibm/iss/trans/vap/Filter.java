/*
 * Describes a selection of one line: its id, external id and name, fixed at construction. It also
 * holds a growable list of journey pattern strings that addJp appends one at a time, in call order
 * and with duplicates kept.
 */
package com.ibm.iss.trans.vap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Filter implements Serializable {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	/**
	 * A fixed serialVersionUID lets serialized Filter objects still be read after rebuilds,
	 * provided the fields stay compatible.
	 */
	private static final long serialVersionUID = -7305259007607643160L;
	
	private String lineId;
	private String lineExtId;
	private String lineName;
	private List<String> journeyPatterns;


	public Filter(String lineId, String lineExtId, String lineName) {
		this.lineId = lineId;
		this.lineExtId = lineExtId;
		this.lineName = lineName;
		// The list starts empty so addJp can append without a null check; getJps hands out this
		// same list, so a caller's changes show up here.
		this.journeyPatterns = new ArrayList<String>();
	}
	
	public String getLineId(){
		return this.lineId;
	}
	
	public String getLineExtId(){
		return this.lineExtId;
	}
	
	public String getLineName(){
		return this.lineName;
	}
	
	public List<String> getJps(){
		return this.journeyPatterns;
	}
	
	public void addJp(String journeyPattern){
		this.journeyPatterns.add(journeyPattern);
	}
}
