package com.ibm.iss.trans.vap;

import java.sql.Timestamp;

/**
 * This class is a general class used for all of the Arrival/Schedule
 * information, i.e. each stop on the route, including a Stop Name, a
 * ScheduledTime and a PredictedTime. It includes the Line Name, External ID and
 * the type of the vehicle
 */
public class VehicleSchedule {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of IBM\n\n" +
					"5725D70\n\n" +
					"(C) Copyright IBM Corp. 2012, 2013 All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"IBM Corp.\n\n"; // $NON-NLS-1$

	/**
	 * Each constructor sets a different subset of these fields. The rest stay null, and busExtId
	 * and type are set only by the six-argument constructor.
	 */
	private String lineName;
	private String busExtId;
	private String type;
	private String stopName;
	private Timestamp scheduledTime;
	private Timestamp predictedTime;

	/**
	 * Constructor Method
	 * 
	 * @param lineName
	 *            (String) the name of the Line
	 * @param type
	 *            (String) the type of the Vehicle
	 * @param busExtId
	 *            (String) the external Id of the bus
	 * @param predictedTime
	 *            (Timestamp) the predicted arrival time
	 * @param scheduledTime
	 *            (Timestamp) the expected time of arrival from the timetable
	 *            information
	 * @param stopName
	 *            (String) the name of the Stop
	 */
	public VehicleSchedule(String lineName, String type, String busExtId, Timestamp predictedTime, Timestamp scheduledTime,
			String stopName) {
		// Note the parameter order: this constructor takes predictedTime before scheduledTime,
		// while the others take scheduledTime first. Both are Timestamps, so swapped arguments
		// still compile.
		this.lineName = lineName;
		this.type = type;
		this.busExtId = busExtId;
		this.scheduledTime = scheduledTime;
		this.predictedTime = predictedTime;
		this.stopName = stopName;
	}

	/**
	 * Constructor Method
	 * 
	 * @param stopName
	 *            (String) the name of the stops on this Line
	 * @param scheduledTime
	 *            (Timestamp) the expected time of arrival from the timetable
	 *            information
	 * @param predictedTime
	 *            (Timestamp) the predicted arrival time
	 */
	public VehicleSchedule(String stopName, Timestamp scheduledTime, Timestamp predictedTime) {
		// This constructor leaves lineName, busExtId and type null, so getLineName returns null
		// for objects built here.
		this.stopName = stopName;
		try {
			this.scheduledTime = scheduledTime;
		} catch (Exception ex) {
			this.scheduledTime = null;
		}
		try {
			this.predictedTime = predictedTime;
		} catch (Exception ex) {
			this.predictedTime = null;
		}
	}

	/**
	 * Constructor Method
	 * 
	 * @param lineName
	 *            (String) the name of the Line
	 * @param stopName
	 *            (String) the name of the stops on this Line
	 * @param scheduledTime
	 *            (Timestamp) the expected time of arrival from the timetable
	 *            information
	 * @param predictedTime
	 *            (Timestamp) the predicted arrival time
	 */
	public VehicleSchedule(String lineName, String stopName, Timestamp scheduledTime, Timestamp predictedTime) {
		// This constructor leaves busExtId and type null.
		this.lineName = lineName;
		this.stopName = stopName;
		try {
			this.scheduledTime = scheduledTime;
		} catch (Exception ex) {
			this.scheduledTime = null;
		}
		try {
			this.predictedTime = predictedTime;
		} catch (Exception ex) {
			this.predictedTime = null;
		}
	}

	/**
	 * Public Method which accesses the lineName of the VehicleSchedule Object
	 * 
	 * @return lineName String
	 */
	public String getLineName() {
		// This may return null when the object was built with the three-argument constructor.
		return lineName;
	}

	/**
	 * Public Method which accesses the stopName of the VehicleSchedule Object
	 * 
	 * @return stopName String
	 */
	public String getStopName() {
		return stopName;
	}

	/**
	 * Public Method which accesses the scheduledTime of the VehicleSchedule
	 * Object
	 * 
	 * @return scheduledTime Timestamp
	 */
	public Timestamp getScheduledTime() {
		return scheduledTime;
	}

	/**
	 * Public Method which accesses the predictedTime of the VehicleSchedule
	 * Object
	 * 
	 * @return predictedTime
	 */
	public Timestamp getPredictedTime() {
		return predictedTime;
	}

}
