/*
 * A journey pattern bound to one stop. It passes the id, external id, name and line values to
 * JourneyPattern and keeps the stop id beside them.
 */
package com.ibm.iss.trans.vap;

import java.io.Serializable;

public class JourneyPatternForStop extends JourneyPattern implements Serializable {
	
	private static final long serialVersionUID = -7834727711543862892L;
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	private String stopId;
	
	/**
	 * The stop id comes first, before the five JourneyPattern arguments in their usual order, so a
	 * caller must not confuse it with the pattern id.
	 */
	public JourneyPatternForStop(String stopId, String id, String extId, String name, String lineExtId, String lineName) {
		super(id, extId, name, lineExtId, lineName);
		this.stopId = stopId;
	}
	
	public String getStopId() {
		return this.stopId;
	}
}
