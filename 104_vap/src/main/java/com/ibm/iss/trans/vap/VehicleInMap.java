package com.ibm.iss.trans.vap;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.geojson.Feature;
import com.ibm.iss.trans.vap.geojson.Point;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Straightforward class used to hold the vehicle information for Vehicles
 * shown on the map
 */
public class VehicleInMap extends Vehicle implements Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" + "5725D70\n\n"
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.\n\n"; // $NON-NLS-1$

	/**
	 * Changing this value breaks deserialization of existing serialized VehicleInMap objects.
	 */
	private static final long serialVersionUID = -8656547548333999707L;
	private static final ISSLogger logger = VAPLogger.singleton();
	private String xy;
	private List<VehicleArrival> vehicleArrivals;

	/**
	 * Constructor method
	 * 
	 * @param id
	 *            (String) UUID of the Vehicle
	 * @param extId
	 *            (String) externalId of the Vehicle
	 * @param regNumber
	 *            (String) the registration number of the vehicle
	 * @param xy
	 *            (String) x, y coords of the vehicle
	 * @param status
	 *            (String) the status of the vehicle
	 * @param jpId
	 *            (String) UUID of the Journey Pattern
	 * @param jpExtId
	 *            (String) External Id of the Journey Pattern
	 * @param jpName
	 *            (String) the name of the JourneyPattern
	 * @param lineExtId
	 *            (String) the external Id of the Line
	 * @param lineName
	 *            (String) the name of the Line
	 * @param recordAtTime
	 *            (Timestamp) the Timestamp the vehicle was recorded at
	 */
	public VehicleInMap(String id, String extId, String regNumber, String xy, String status, String jpId,
			String jpExtId, String jpName, String lineExtId, String lineName, Timestamp recordAtTime) {
		// The JourneyPattern is built fresh from the flat arguments. The arrivals list starts
		// empty so addVehicleArrival works right away.
		super.setId(id);
		super.setExtId(extId);
		super.setRegNumber(regNumber);
		super.setStatus(status);
		super.setJourneyPattern(new JourneyPattern(jpId, jpExtId, jpName, lineExtId, lineName));
		super.setRecordAtTime(recordAtTime);
		this.xy = xy;
		vehicleArrivals = new ArrayList<VehicleArrival>();
	}

	/**
	 * Public method which sets the x, y location of the vehicle
	 * 
	 * @param xy
	 * 
	 */
	public void setXy(String xy) {
		this.xy = xy;
	}

	/**
	 * Public method which accesses the x, y location of the vehicle
	 * 
	 * @return the x, y location of the vehicle
	 * 
	 */
	public String getXy() {
		return xy;
	}

	/**
	 * Public method which sets all vehicle arrivals
	 * 
	 * @param vehicleArrivals
	 *            (List<VehicleArrival>) the list of arrivals for the vehicle
	 */
	public void setVehicleArrivals(List<VehicleArrival> vehicleArrivals) {
		// This replaces the list reference without copying it, so the caller's list and this
		// vehicle share later changes. Passing null makes addVehicleArrival throw.
		this.vehicleArrivals = vehicleArrivals;
	}

	/**
	 * Public method which accesses the list of Vehicle Arrivals
	 * 
	 * @return vehicleArrivals (List<VehicleArrival>)
	 */
	public List<VehicleArrival> getVehicleArrivals() {
		return vehicleArrivals;
	}

	/**
	 * Builds the GeoJSON Feature representing this vehicle on the map
	 * 
	 * @return Feature required for the map
	 * 
	 */
	public Feature buildGeoJsonFeature() {
		// The trace flag is read once so the entry and exit traces stay paired.
		final String methodName = "buildGeoJsonFeature"; // $NON-NLS-1$
		boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled)
				logger.traceEntry(this, methodName);
			// Unlike StopInMap, the id is passed as-is, so a null id stays null.
			Feature mapFeature = new Feature().withId(this.getId());
			mapFeature.setGeometry(new Point().withCoordinates(this.xy));
			Map<String, Object> properties = new HashMap<>();
			properties.put("extId", this.getExtId());
			properties.put("regNumber", this.getRegNumber());
			properties.put("status", this.getStatus());
			// recordAtTime is published under the key "updatedTime".
			properties.put("updatedTime", this.getRecordAtTime());
			// Unlike VehicleInList, the whole JourneyPattern object goes into the properties
			// rather than flattened fields.
			properties.put("journeyPattern", this.getJourneyPattern());
			// The list is stored by reference, so arrivals added later also appear in this
			// feature.
			properties.put("nextArrivals", this.getVehicleArrivals());
			// "VEHICLE" tells vehicle features apart from the "STOP" features built by StopInMap.
			properties.put("type", "VEHICLE");
			mapFeature.setProperties(properties);
			return mapFeature;
		} finally {
			if (isTraceEnabled)
				logger.traceExit(this, methodName);
		}
	}

	/**
	 * This appends to whichever list is current, including one passed to setVehicleArrivals. It
	 * fails if that list was null or does not accept additions.
	 */
	public void addVehicleArrival(VehicleArrival vehicleArrival) {
		vehicleArrivals.add(vehicleArrival);
	}
}
