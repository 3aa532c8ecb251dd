package com.ibm.iss.trans.vap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class holds the details of a Stop shown in the properties dialog,
 * including its location and upcoming arrivals
 */
public class StopPropsDialog extends Stop implements Serializable {
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of IBM\n\n" +
					"5725D70\n\n" +
					"(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"IBM Corp.\n\n"; //$NON-NLS-1$

	/**
	 * This is a fixed value. Changing it breaks deserialization of existing serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	private double latitude;
	private double longitude;
	private List<StopArrival> nextArrivals;

	/**
	 * Constructor Method. Initializes the ArrayList
	 * 
	 * @param id  The Stop's ID (UUID)
	 * @param extId   the External ID of the Stop
	 * @param name  the name of the Stop
	 * @param latitude  the latitude of the Stop
	 * @param longitude  the longitude of the Stop
	 */
	public StopPropsDialog(String id, String extId, String name, double latitude, double longitude) {
		// Location is kept as two doubles here, not as the xy string StopInMap uses. The arrivals
		// list starts empty, never null.
		super.setId(id);
		super.setExtId(extId);
		super.setName(name);
		this.latitude = latitude;
		this.longitude = longitude;
		nextArrivals = new ArrayList<StopArrival>();
	}

	/**
	 * 
	 * @return the latitude of the Stop
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * 
	 * @return the longitude of the stop
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * 
	 * @param stopArrival StopArrival  object to be added to the ArrayList
	 */
	public void addStopArrival(StopArrival stopArrival) {
		nextArrivals.add(stopArrival);
	}

	/**
	 * 
	 * @return  the ArrayList of StopArrival  objects
	 */
	public List<StopArrival> getNextArrivals() {
		// This returns the live list, so changes made through it change this object.
		return nextArrivals;
	}

}
