/*
 * Represents one measured property of an asset: its type, unit, key flag and the series of
 * MeasurementValue readings it owns. getLastMeasValue picks the current reading from that series,
 * and both equals and Asset's queries build on that choice.
 */
package com.ibm.iss.water.wih.beans;

import java.util.ArrayList;
import java.util.List;

public class Measurement extends RDFObject {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
			+"\n5725-D71\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor\n\n";
	
	private String assetId;
	private String type;
	private String unit;
	private boolean isKeyMeas = false;
	/**
	 * Values are appended by addMeasValue in arrival order, which matters when getLastMeasValue
	 * falls back to the first element.
	 */
	private List<MeasurementValue> measValues = new ArrayList<MeasurementValue>(1);

	public String getAssetId() {
		return assetId;
	}
	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}	
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public boolean isKeyMeas() {
		return isKeyMeas;
	}
	public void setKeyMeas(boolean isKeyMeas) {
		this.isKeyMeas = isKeyMeas;
	}

	@Override
	public String toString() {
		return this.getName() + ":"+this.measValues.size()+" "+ this.getUnit();
	}
	
	public List<MeasurementValue> getMeasValues() {
		return measValues;
	}
	public void setMeasValues(List<MeasurementValue> measValues) {
		this.measValues = measValues;
	}
	public void addMeasValue(MeasurementValue measValue) {
		this.measValues.add(measValue);
	}
	/**
	 * Linear scan by rdfID; a null id returns null without scanning.
	 */
	public MeasurementValue getMeasurementValueById(String measurementValueId) {
		if (measurementValueId == null) return null;
		for (MeasurementValue mv : this.measValues){
			if (mv.getRdfID().equals(measurementValueId)){
				return mv;
			}
		}
		return null;
	}
	public MeasurementValue getLastMeasValue() {
		// A reading time must beat a floor of 0 ms, so values with no time, or a time at or before
		// the epoch, never win. The strict > keeps the earliest-listed value when several share
		// the latest time.
		long time = 0;
		MeasurementValue lastMeasValue = null;
		if (measValues != null) {
			for (MeasurementValue measValue : measValues) {
				if (measValue.getReadingTime() != null && measValue.getReadingTime().getTime() > time) {
				    lastMeasValue = measValue;
				    time = measValue.getReadingTime().getTime();
				}
			}
		}
		
		// No value with a reading time found: fall back to the first value.
		if (lastMeasValue == null && measValues != null && measValues.size()==1){
			lastMeasValue = measValues.get(0);
		}
		
		// Lists of two or more with no usable reading time likewise yield their first element; an
		// empty or null list yields null.
		if (lastMeasValue  == null && measValues != null && measValues.size() > 1 ) {
			lastMeasValue = measValues.get(0);
		}
	
		return lastMeasValue;
	}
	
	/**
	 * Matches on rdfID plus last value. When the other id is non-null, the ids must be equal and
	 * the last values must be equal or both null. When both ids are null, only the last values are
	 * compared. A null other id against a non-null own id gives false.
	 */
	public boolean equals(Object o) {
		
		if (o instanceof Measurement) {
			Measurement meas = (Measurement) o;
			if (meas.getRdfID() != null && meas.getLastMeasValue() != null) {
				return (meas.getRdfID().equals(this.getRdfID()) && meas.getLastMeasValue().equals(this.getLastMeasValue()));
			} else if (meas.getRdfID() != null && meas.getLastMeasValue() == null ) {
				return (meas.getRdfID().equals(this.getRdfID()) && this.getLastMeasValue() == null );
			} else if (meas.getRdfID() == null && this.getRdfID() == null ) { // fall through will indicate false
				return (meas.getLastMeasValue() == null ? this.getLastMeasValue() == null : meas.getLastMeasValue().equals(this.getLastMeasValue()));
			}
			return false;
		}
		
		return super.equals(o);
	}

}
