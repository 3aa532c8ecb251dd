/*
 * An arrival at a stop, naming the journey pattern and the vehicle's external id, with the
 * scheduled and estimated times kept in BaseArrival. StopInList creates one from its own
 * constructor arguments and reads it when it builds its maps.
 */
package com.ibm.iss.trans.vap;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.io.Serializable;
import java.sql.Timestamp;

public class StopArrival extends BaseArrival implements Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	private static final long serialVersionUID = 2099461673096089638L;
	private static final ISSLogger logger = VAPLogger.singleton();

	
	private String jpName; 
	private String vehicleExtId;

	/**
	 * Both times go through the inherited setters; neither value is checked, so either may be
	 * null, and a null is passed unchanged into StopInList's output maps.
	 */
	public StopArrival(String jpName, String vehicleExtId, Timestamp scheduledTime, Timestamp estimatedTime) {
		super();
		this.jpName = jpName;
		this.vehicleExtId = vehicleExtId;
		super.setScheduledTime(scheduledTime);
		super.setEstimatedTime(estimatedTime);
	}

	public String getJpName() {
		return this.jpName;
	}
	
	public String getVehicleExtId() {
		return this.vehicleExtId;
	}
	
	
}
