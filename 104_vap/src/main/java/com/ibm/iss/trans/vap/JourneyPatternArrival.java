/*
 * One arrival of a vehicle at a stop on a journey pattern: the vehicle's and the stop's external
 * ids, the stop name, and the scheduled and estimated times kept in BaseArrival.
 * JourneyPatternInList reads these values into its maps, and JourneyPatternPropsDialog collects a
 * list of them.
 */
package com.ibm.iss.trans.vap;

import java.io.Serializable;
import java.sql.Timestamp;

public class JourneyPatternArrival extends BaseArrival implements Serializable {
	
	private static final long serialVersionUID = -3008118301185550730L;
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	private String vehicleExtId;
	private String stopExtId;
	
	private String stopName;

	/**
	 * The three string fields are set only here and have no setters; the times can still be
	 * changed later through the public setters inherited from BaseArrival.
	 */
	public JourneyPatternArrival(String vehicleExtId, String stopExtId, String stopName, Timestamp scheduledTime, Timestamp estimatedTime) {
		super();
		this.vehicleExtId = vehicleExtId;
		this.stopExtId = stopExtId;
		this.stopName = stopName;
		super.setScheduledTime(scheduledTime);
		super.setEstimatedTime(estimatedTime);
	}

	public String getVehicleExtId() {
		return this.vehicleExtId;
	}

	public String getStopExtId() {
		return this.stopExtId;
	}

	public String getStopName() {
		return this.stopName;
	}

	
}
