/*
 * Holds the scheduled and estimated arrival timestamps that the arrival types share. The two
 * subclasses here set both values in their constructors, and the getters return the stored
 * references.
 */
package com.ibm.iss.trans.vap;

import java.io.Serializable;
import java.sql.Timestamp;

public abstract class BaseArrival implements Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	
	/**
	 * Package-private, so code in this package can read or write these fields directly, bypassing
	 * the setters; nothing checks them, so either may be null.
	 */
	Timestamp scheduledTime;
	Timestamp estimatedTime;
	
	public BaseArrival() {
		
	}
	
	public Timestamp getScheduledTime() {
		return this.scheduledTime;
	}
	public void setScheduledTime(Timestamp tstamp) {
		this.scheduledTime = tstamp;
	}
	public Timestamp getEstimatedTime() {
		return this.estimatedTime;
	}
	public void setEstimatedTime(Timestamp tstamp) {
		this.estimatedTime = tstamp;
	}
}
