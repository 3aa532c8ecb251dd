/*
 * Checks one scheduled passing against its stop's hours. validateStopTime returns false only when
 * the arrival time, the stop and both stop times are present and the arrival lies outside that
 * range; otherwise it returns true.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.common.InfrastructureData;

import java.text.ParseException;
import java.util.Date;

public class TargetPassingTime {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	DataRecord stopRef;// stopref
	long order;
	Date aimedDepartureTime;
	Date aimedArrivalTime;
	boolean validateStopTime() throws ParseException {
		if(aimedArrivalTime != null && stopRef != null){
			// stopRef must be a StopRecord, or this cast throws.
			StopRecord stop = (StopRecord)stopRef;
			if(stop.openingTime != null && stop.closingTime != null){
				if(!InfrastructureData.timeInRange(aimedArrivalTime, stop.openingTime, stop.closingTime)){
					return false;
				}
			}
		}
		return true;
	}
}
