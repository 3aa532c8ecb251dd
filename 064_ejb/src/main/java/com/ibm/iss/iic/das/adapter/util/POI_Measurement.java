package com.ibm.iss.iic.das.adapter.util;

/**
 * A POI and one of its measurements as one text, "poi/measurementId" (the tail of an instance URI):
 * the POI ends at the first slash, the measurement id may hold slashes.
 */
public class POI_Measurement {

	private static final String SEPARATOR = "/";

	private final String poi;

	private final String measurement;

	public POI_Measurement(String poiMeasurement) {
		int i = poiMeasurement.indexOf(SEPARATOR);
		if (i < 0) {
			poi = poiMeasurement;
			measurement = null;
		} else {
			poi = poiMeasurement.substring(0, i);
			measurement = poiMeasurement.substring(i + 1);
		}
	}

	public static String getPOI_Measurement(String poi, String measurement) {
		return (poi == null ? "" : poi) + SEPARATOR + measurement;
	}

	public String getPoi() {
		return poi;
	}

	public String getMeasurement() {
		return measurement;
	}
}
