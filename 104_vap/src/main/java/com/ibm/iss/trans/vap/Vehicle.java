package com.ibm.iss.trans.vap;

import java.sql.Timestamp;

/**
 * Base class for the vehicle views. There is no explicit constructor, so every field stays null
 * until its setter is called.
 */
public class Vehicle extends BaseElement {

	public static final String	COPYRIGHT = 
			"\n\nLicensed Materials - Property of IBM\n\n" + 
					"5725D70\n\n" + 
					"(C) Copyright IBM Corp. 2012, 2013 All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"IBM Corp.\n\n";
	

	private String status;
	private String regNumber;
	private Timestamp recordAtTime;

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}


	/**
	 * This is null until set. The shown subclasses always set it in their constructors, and their
	 * builders depend on it.
	 */
	private JourneyPattern journeyPattern;


	public void setJourneyPattern (JourneyPattern journeyPattern) {
		this.journeyPattern = journeyPattern;
	}

	/**
	 * 
	 * @return the JourneyPattern specified for this specific vehicle
	 */
	public JourneyPattern getJourneyPattern () {
		return journeyPattern;
	}

	/**
	 * @param regNumber the regNumber to set
	 */
	public void setRegNumber(String regNumber) {
		this.regNumber = regNumber;
	}

	/**
	 * @return the regNumber
	 */
	public String getRegNumber() {
		return regNumber;
	}



	/**
	 * @return the Timestamp the vehicle was recorded at
	 */
	public Timestamp getRecordAtTime() {
		return recordAtTime;
	}

	/**
	 * @param recordAtTime  the Timestamp the vehicle was recorded at
	 */
	public void setRecordAtTime(Timestamp recordAtTime) {
		this.recordAtTime = recordAtTime;
	}

}
