package com.ibm.iss.trans.vap;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.geojson.Feature;
import com.ibm.iss.trans.vap.geojson.Point;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents a Stop on a Map Search Query. It includes the
 * information displayed for the stop on the map
 */
public class StopInMap extends Stop implements Serializable {
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of IBM\n\n" +
					"5725D70\n\n" +
					"(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"IBM Corp.\n\n"; //$NON-NLS-1$

	/**
	 * Changing this value makes previously serialized StopInMap instances fail to deserialize.
	 */
	private static final long serialVersionUID = -4917339751499168991L;
	/**
	 * The logger is static, so it is shared by all stops and is not part of the serialized state.
	 */
	private static final ISSLogger logger = VAPLogger.singleton();
	private String xy;
	private List<StopArrival> nextArrivals;
	private List<JourneyPattern> journeyPatterns;

	/**
	 * Class Constructor. Initialize the Arrays
	 * 
	 * @param id   the (UUID) ID of the Stop
	 * @param extId  the External ID of the Stop
	 * @param name  the name of the Stop
	 * @param xy  x,y coordinates of the stop
	 */
	public StopInMap(String id, String extId, String name, String xy) {
		// Inherited fields are set through Stop's setters. Both lists start empty rather than
		// null, so the add methods and buildGeoJsonFeature need no null check.
		super.setId(id);
		super.setExtId(extId);
		super.setName(name);
		this.xy = xy;
		nextArrivals = new ArrayList<StopArrival>();
		journeyPatterns = new ArrayList<JourneyPattern>();
	}

	/**
	 * 
	 * @return the x,y location of the stop
	 */
	public String getXy() {
		return xy;
	}

	/**
	 * Add a StopArrival object to the Array of arrivals
	 * 
	 * @param stopArrival
	 */
	public void addStopArrival(StopArrival stopArrival) {
		nextArrivals.add(stopArrival);
	}

	/**
	 * 
	 * @return  the StopArrivals array of this stop
	 */
	public List<StopArrival> getNextArrivals() {
		// This returns the live list, not a copy, so anything a caller adds to it also appears in
		// the feature built later.
		return nextArrivals;
	}

	/**
	 * 
	 * @param jp  the JourneyPattern that services this stop
	 */
	public void addJourneyPattern(JourneyPattern jp) {
		journeyPatterns.add(jp);
	}

	/**
	 * 
	 * @return the JourneyPattern array of this stop
	 */
	public List<JourneyPattern> getJourneyPatterns() {
		return journeyPatterns;
	}

	/**
	 * 
	 * @return a GeoJSON Feature representing this stop on the map
	 */
	public Feature buildGeoJsonFeature() {
		// The trace flag is read once, so the entry and exit traces stay paired even if the log
		// level changes during the call.
		final String methodName = "buildGeoJsonFeature";
		boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled)
				logger.traceEntry(this, methodName);
			// The string concatenation turns a null id into the text "null" instead of passing
			// null to withId.
			Feature mapFeature = new Feature().withId("" + this.getId()); //$NON-NLS-1$
			mapFeature.setGeometry(new Point().withCoordinates(xy));
			Map<String, Object> properties = new HashMap<>();
			properties.put("extId", this.getExtId()); //$NON-NLS-1$
			properties.put("name", this.getName()); //$NON-NLS-1$
			// Both lists are stored by reference, so later additions to this stop also show up in
			// this feature's properties.
			properties.put("journeyPatterns", this.getJourneyPatterns()); //$NON-NLS-1$
			properties.put("nextArrivals", this.getNextArrivals()); //$NON-NLS-1$
			// "STOP" tells stop features apart from the "VEHICLE" features built by VehicleInMap.
			properties.put("type", "STOP"); //$NON-NLS-1$ //$NON-NLS-2$
			mapFeature.setProperties(properties);
			// Returning inside the try still runs the finally block, so the exit trace is written
			// on return and on exception.
			return mapFeature;
		} finally {
			if (isTraceEnabled)
				logger.traceExit(this, methodName);
		}
	}

}
