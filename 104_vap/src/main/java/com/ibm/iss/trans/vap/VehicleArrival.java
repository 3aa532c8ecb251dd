package com.ibm.iss.trans.vap;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * The objects of this class hold the arrival information of a vehicle at a
 * stop. Each object also includes a StopName
 */
public class VehicleArrival extends BaseArrival implements Serializable {

	/**
	 * Changing this value breaks deserialization of already serialized VehicleArrival objects.
	 */
	private static final long serialVersionUID = -1746763732338397687L;

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" + "5725D70\n\n"
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.\n\n"; //$NON-NLS-1$

	
	private String stopName;

	/**
	 * Constructor Method
	 * 
	 * @param stopName
	 *            (String) name of the Stop
	 * @param scheduledTime
	 *            (Timestamp) the scheduled arrival time
	 * @param estimatedTime
	 *            (Timestamp) the estimated arrival time
	 */
	public VehicleArrival(String stopName, Timestamp scheduledTime, Timestamp estimatedTime) {
		// Both times go to BaseArrival. stopName has no setter, so it is fixed once the object is
		// constructed.
		super.setScheduledTime(scheduledTime);
		super.setEstimatedTime(estimatedTime);
		this.stopName = stopName;
	}

	/**
	 * public Method, access the stopName of the VehicleArrival
	 * 
	 * @return stopName String the stopName of the VehicleArrival
	 */
	public String getStopName() {
		return stopName;
	}


}
