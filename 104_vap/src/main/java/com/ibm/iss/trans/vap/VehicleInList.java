package com.ibm.iss.trans.vap;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Straight-forward, the object that makes-up the JSON string in Vehicle List
 * side bar
 */
public class VehicleInList extends Vehicle implements Serializable {

	/**
	 * Changing this value breaks deserialization of existing serialized VehicleInList objects.
	 */
	private static final long serialVersionUID = 5799121579671956161L;
	private static final ISSLogger logger = VAPLogger.singleton();
	private VehicleArrival vehicleArrival;

	/**
	 * Constructor method, sets all locally declared variables
	 * 
	 * @param id
	 *            (String) the (UUID) ID of the vehicle
	 * @param extId
	 *            (String) the external ID of the vehicle
	 * @param regNumber
	 *            (String) the registration number of the vehicle
	 * @param status
	 *            (String) the status (delay) of the vehicle
	 * @param stopName
	 *            (String) the upcoming stop in the JourneyPattern
	 * @param scheduledTime
	 *            (Timestamp) the scheduledTime of the next stop
	 * @param estimatedTime
	 *            (Timestamp) the estimated time of arrival of the next stop
	 * @param jpId
	 *            (String) the (UUID) ID of the journey pattern
	 * @param jpExtId
	 *            (String) the external ID of the journey pattern
	 * @param jpName
	 *            (String) the name of the JourneyPattern
	 * @param lineExtId
	 *            (String) the external ID of the line
	 * @param lineName
	 *            (String) the name of the line
	 * @param recordAtTime
	 *            (Timestamp) the Timestamp the vehicle was recorded at
	 */
	public VehicleInList(String id, String extId, String regNumber, String status, String stopName,
			Timestamp scheduledTime, Timestamp estimatedTime, String jpId, String jpExtId, String jpName,
			String lineExtId, String lineName, Timestamp recordAtTime) {
		// Each instance builds its own JourneyPattern and VehicleArrival from the flat arguments,
		// so nothing is shared between vehicles. jpExtId and lineExtId are stored, but neither
		// build method emits them.
		super.setId(id);
		super.setExtId(extId);
		super.setRegNumber(regNumber);
		super.setStatus(status);
		super.setJourneyPattern(new JourneyPattern(jpId, jpExtId, jpName, lineExtId, lineName));
		super.setRecordAtTime(recordAtTime);
		this.vehicleArrival = new VehicleArrival(stopName, scheduledTime, estimatedTime);
	}

	/**
	 * Sets the VehicleArrival object for this VehicleInList Object
	 * 
	 * @param vehicleArrival
	 *            (VehicleArrival) Object representing the upcoming stop the
	 *            route
	 */
	public void setVehicleArrival(VehicleArrival vehicleArrival) {
		// The value must stay non-null. Both build methods dereference it and would throw a
		// NullPointerException.
		this.vehicleArrival = vehicleArrival;
	}

	/**
	 * Public method, accesses the VehicleArrival object for this
	 * VehicleInList object
	 * 
	 * @return vehicleArrival VehicleArrival of the VehicleInList object
	 */
	public VehicleArrival getVehicleArrival() {
		return vehicleArrival;
	}

	/**
	 * Builds the data-structure required to create the JSON Object used for the
	 * Sidebar List
	 * 
	 * @return a Map of the JSON Object with the Vehicle Details
	 * 
	 */
	public Map<String, Object> buildVehicleJSON() {
		// The map keys are the field names of the sidebar JSON. A HashMap accepts null values, so
		// missing fields appear as null entries instead of failing.
		Map<String, Object> vehicleMap = new HashMap<String, Object>();
		final String methodName = "buildVehicleJSON"; //$NON-NLS-1$
		boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled)
				logger.traceEntry(this, methodName);
			// -------------------------- Locals -----------------------------------
			vehicleMap.put("id",this.getId());
			vehicleMap.put("extId", this.getExtId()); //$NON-NLS-1$
			vehicleMap.put("regNumber", this.getRegNumber()); //$NON-NLS-1$
			// The status field is emitted under the key "delay", not "status".
			vehicleMap.put("delay", this.getStatus()); //$NON-NLS-1$
			// -------------------------- VehicleArrival ---------------------------
			vehicleMap.put("stop", this.getVehicleArrival().getStopName()); //$NON-NLS-1$
			vehicleMap.put("scheduled", this.getVehicleArrival().getScheduledTime()); //$NON-NLS-1$
			vehicleMap.put("estimated", this.getVehicleArrival().getEstimatedTime()); //$NON-NLS-1$
			// --------------------------- JourneyPattern --------------------------
			vehicleMap.put("jpId", this.getJourneyPattern().getId()); //$NON-NLS-1$
			vehicleMap.put("jpName", this.getJourneyPattern().getName()); //$NON-NLS-1$
			vehicleMap.put("line", this.getJourneyPattern().getLineName());
			// ------------------------------------------------------------------------
		} finally {
			if (isTraceEnabled)
				logger.traceExit(this, methodName);
		}
		// This is reached only if no put call threw. On an exception, the exit is traced and the
		// exception propagates.
		return vehicleMap;
	}
	
	/**
	 * Builds the data-structure required for the JSON Objects used for the
	 * Sidebar List, including the time of the last update
	 * 
	 * @param lastUpdatedTime 
	 * 				Timestamp
	 * 
	 * @return a Map of the JSON Object with the Vehicle Details
	 * 
	 */
	public Map<String, Object> buildFirstVehicleJSON(Timestamp lastUpdatedTime) {
		// This produces the same keys as buildVehicleJSON plus "lastUpdated". If keys change, keep
		// both methods in step. A null lastUpdatedTime is stored as a null entry.
		Map<String, Object> vehicleMap = new HashMap<String, Object>();
		final String methodName = "buildFirstVehicleJSON"; //$NON-NLS-1$
		boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled)
				logger.traceEntry(this, methodName);
			// -------------------------- Locals
			vehicleMap.put("lastUpdated",lastUpdatedTime);
			vehicleMap.put("id",this.getId());
			vehicleMap.put("extId", this.getExtId()); //$NON-NLS-1$
			vehicleMap.put("regNumber", this.getRegNumber()); //$NON-NLS-1$
			vehicleMap.put("delay", this.getStatus()); //$NON-NLS-1$
			// -------------------------- VehicleArrival
			vehicleMap.put("stop", this.getVehicleArrival().getStopName());
			vehicleMap.put("scheduled", this.getVehicleArrival().getScheduledTime());
			vehicleMap.put("estimated", this.getVehicleArrival().getEstimatedTime());
			// --------------------------- JourneyPattern
			vehicleMap.put("jpId", this.getJourneyPattern().getId());
			vehicleMap.put("jpName", this.getJourneyPattern().getName());
			vehicleMap.put("line", this.getJourneyPattern().getLineName());  //$NON-NLS-1$
			// ------------------------------------------------------------------------
		} finally {
			if (isTraceEnabled)
				logger.traceExit(this, methodName);
		}
		return vehicleMap;
	}
}
