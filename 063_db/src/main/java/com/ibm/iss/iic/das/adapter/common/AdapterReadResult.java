/*
 * Collects what an adapter endpoint read for one POI: measurement values keyed by measurement id,
 * a separate properties map per measurement id, and a quality, source timestamp and return code.
 * Server, adapter and POI are fixed when the object is built. Everything else is filled in through
 * the setters and add methods, and addAllMeasurementValue merges another result for the same POI
 * into this one.
 */
package com.ibm.iss.iic.das.adapter.common;

import com.ibm.util.IICInternalTimestamp;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The read result of an endpoint for one POI; values keep the order they were added in. Quality
 * defaults to GOOD (192).
 */
public class AdapterReadResult implements IReadResult {

	private final String serverId;

	private final String adapterId;

	private final String poiName;

	/**
	 * The map keeps insertion order, so getMeasurements and toString list values in the order they
	 * were added. Adding an id a second time replaces its value but keeps its first position.
	 */
	private final Map<String, String> measurements = new LinkedHashMap<String, String>();

	/**
	 * Kept apart from the measurements map, so an id can have properties without a value.
	 * getProperties returns null for an id that has no properties.
	 */
	private final Map<String, Map> properties = new HashMap<String, Map>();

	private long quality = 192L;

	private Date sourceTimestamp;

	/**
	 * Stays 0 until it is set, which IReadResult treats as a successful read.
	 */
	private int returnCode;

	public AdapterReadResult(String serverId, String adapterId, String poiName) {
		this.serverId = serverId;
		this.adapterId = adapterId;
		this.poiName = poiName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getAdapterId() {
		return adapterId;
	}

	public String getPOIName() {
		return poiName;
	}

	public void addMeasurementValue(String measurementId, String value) {
		measurements.put(measurementId, value);
	}

	/**
	 * Takes the values and properties of another result for the same POI.
	 */
	public void addAllMeasurementValue(AdapterReadResult other) {
		// For an id present in both results, the other result's value and properties win. This
		// result keeps its own quality, timestamp and return code.
		measurements.putAll(other.measurements);
		properties.putAll(other.properties);
	}

	public Map<String, String> getMeasurements() {
		// Returns the live map, not a copy, so callers that change it change this result.
		return measurements;
	}

	public String getMeasurementValue(String measurementId) {
		return measurements.get(measurementId);
	}

	public boolean hasValue() {
		return !measurements.isEmpty();
	}

	public long getQuality() {
		return quality;
	}

	public void setQuality(long quality) {
		this.quality = quality;
	}

	public Date getSourceTimestamp() {
		return sourceTimestamp;
	}

	public void setSourceTimestamp(Date sourceTimestamp) {
		this.sourceTimestamp = sourceTimestamp;
	}

	public String getGMTTimestamp() {
		// Gives null when there is no source timestamp, so toString then prints "at null".
		return sourceTimestamp == null ? null : IICInternalTimestamp.format(sourceTimestamp);
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public Map getProperties(String measurementId) {
		return properties.get(measurementId);
	}

	public void setProperties(String measurementId, Map measurementProperties) {
		properties.put(measurementId, measurementProperties);
	}

	public String toString() {
		return "AdapterReadResult[" + serverId + "/" + adapterId + "/" + poiName + " " + measurements + " at "
				+ getGMTTimestamp() + ", quality " + quality + ", rc " + returnCode + "]";
	}
}
