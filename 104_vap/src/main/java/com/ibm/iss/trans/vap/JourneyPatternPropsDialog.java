/*
 * A journey pattern with the extra detail a properties view needs: a length, a destination and a
 * list of upcoming arrivals. The arrival list starts empty and grows through addJpArrival.
 */
package com.ibm.iss.trans.vap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JourneyPatternPropsDialog extends JourneyPattern implements Serializable {

private static final long serialVersionUID = 1L;
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	private Double length;
	private String destination;
	/**
	 * Keeps arrivals in the order they were added, duplicates included; getNextArrivals returns
	 * this same list, so a caller can change it.
	 */
	private List<JourneyPatternArrival> nextArrivals;
	
	/**
	 * Length and destination are set only here, with no checks, so either may be null.
	 */
	public JourneyPatternPropsDialog	(String id, String extId, String name, String lineExtId, String lineName, Double length, String destination) {
		super(id, extId, name, lineExtId, lineName);

		this.length = length;
		this.destination = destination;
		
		this.nextArrivals = new ArrayList<JourneyPatternArrival>();
	}
	
	public Double getLength() {
		return this.length;
	}
	
	public String getDestination() {
		return this.destination;
	}
	
	public void addJpArrival(JourneyPatternArrival jpArrival) {
		this.nextArrivals.add(jpArrival);
	}
	
	public List<JourneyPatternArrival> getNextArrivals() {
		return this.nextArrivals;
	}
	
}
