/*
 * Models an asset that owns a type, an internal location and a list of measurements, and answers
 * questions about their latest readings. Each query walks the measurement list and asks every
 * Measurement for getLastMeasValue, so which reading counts as current is decided by reading time
 * in Measurement. The two JSON methods flatten the same list into arrays: one holds descriptive
 * metadata, the other holds the current value, formatted time and localized threshold status.
 */
package com.ibm.iss.water.wih.beans;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class Asset extends RDFObject  {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
			+"\n5725-D71\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor\n\n";
	
	private AssetType assetType;
	/**
	 * Starts empty, so until measurements are added or the list is replaced, the lookups below
	 * return null or their starting values.
	 */
	private List<Measurement> measurements = new ArrayList<Measurement>(5);
	private Location assetIntLocation;

	public List<Measurement> getMeasurements() {
		return measurements;
	}
	public void setMeasurements(List<Measurement> measurements) {
		this.measurements = measurements;
	}	
	public AssetType getAssetType() {
		return assetType;
	}
	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}
	public Location getAssetIntLocation() {
		return assetIntLocation;
	}
	public void setAssetIntLocation(Location assetIntLocation) {
		this.assetIntLocation = assetIntLocation;
	}

	
	/**
	 * Returns the first measurement flagged as key, in list order; null when none is flagged or
	 * the list is empty.
	 */
	public Measurement getKeyMeasurement(){
		for (Measurement measurement : this.measurements){
			if (measurement.isKeyMeas()) return measurement;
		}
		return null;
	}
	
	public Measurement getMeasurementById(String measurementId){
		if (measurementId == null) return null;
		for (Measurement measurement : this.measurements){
			if (measurement.getRdfID().equals(measurementId)){
				return measurement;
			}
		}
		return null;
	}
	
	public Timestamp getLastRecord()
	{
		// Long.MIN_VALUE is the floor, so that Timestamp comes back unchanged when no measurement
		// has a last value with a record time.
		Timestamp result = new Timestamp(Long.MIN_VALUE);

		for ( Measurement measurement : getMeasurements() )
		{
			MeasurementValue mv = measurement.getLastMeasValue();
			if ( mv != null && mv.getRecordTime() != null && mv.getRecordTime().after(result) ){
				result = mv.getRecordTime();
			}
		}

		return result;
	}
	
	public int getThreshold()
	{
		// Returns -1 when no last value carries a threshold, otherwise the largest one; for
		// example, last-value thresholds 0, null and 2 give 2.
		int result = -1;

		for ( Measurement measurement : getMeasurements() )
		{
			MeasurementValue mv = measurement.getLastMeasValue();
			if ( mv != null && mv.getThreshold() != null )
			{
				result = (mv.getThreshold() > result) ? mv.getThreshold() : result;
			}
		}

		return result;
	}

	/**
	 * Same scan as getThreshold, but it keeps the measurement. The strict > means the first
	 * measurement to reach the maximum wins, so thresholds 1, 2, 2 pick the second one. Thresholds
	 * below 0 are never picked, which gives null.
	 */
	public Measurement getMaxThresholdMeasurement(){
		Measurement maxMeasurement = null;
		int maxThreshold = -1;
		for ( Measurement measurement : getMeasurements() ){
			MeasurementValue mv = measurement.getLastMeasValue();
			if ( mv != null && mv.getThreshold() != null	&& mv.getThreshold() > maxThreshold){
				maxThreshold = mv.getThreshold();
				maxMeasurement = measurement;
			}
		}
		return maxMeasurement;		
	}
	
	/**
	 * Emits one object per measurement, in list order, with id, name, type, description and unit.
	 */
	public JSONArray getJSONMeasurementsMetadata(SimpleDateFormat dateFormat, ULocale uLocale){
		JSONArray measurementjarray = new JSONArray();
		for ( Measurement m : measurements )
		{
			JSONObject obj = new JSONObject();
			obj.put("id", m.getRdfID());
			obj.put("name", m.getName());
			obj.put("type", m.getType());
			obj.put("desc", m.getDescription());
			obj.put("unit", m.getUnit());
			measurementjarray.add(obj);			
		}
		return measurementjarray;
	}
	/**
	 * Every object gets "id". The value fields are added only when getLastMeasValue returns
	 * non-null, so a measurement without values yields just its id.
	 */
	public JSONArray getJSONMeasurementsValue(SimpleDateFormat dateFormat, ULocale uLocale){
		JSONArray measurementjarray = new JSONArray();
		for ( Measurement m : measurements )
		{
			JSONObject obj = new JSONObject();
			obj.put("id", m.getRdfID());
			MeasurementValue mv = m.getLastMeasValue();
			if(mv != null) {
				obj.put("alias", mv.getMeasAlias());
				obj.put("value_id", mv.getRdfID());
				obj.put("value_db_id", mv.getDbId());
				// The value is locale-formatted when it parses as a number and is otherwise passed
				// through as stored.
				obj.put("value", mv.getMeasValue(uLocale));
				
				// A missing reading time yields an empty "time" string rather than null.
				String readingTime = "";
				if (mv.getReadingTime() != null) {
					readingTime = dateFormat.format(mv.getReadingTime());
				}
				
				String thresholdText = "";
				// -1 stands in for a null threshold so the switch falls to the N/A text, while the
				// "threshold" key still carries the raw, possibly null, Integer.
				int threshold = -1;
				// The bundle is fetched for each measurement that has a value, using the caller's
				// locale.
				UResourceBundle rb = ISSResourceMgr.getBundleInstance(uLocale, "com.ibm.iss.water.wih.util.resources.common");			
	
				if (mv.getThreshold() != null) {
					threshold = mv.getThreshold();
				}
	
				// Localized status text for the threshold level; unknown levels map to N/A
				switch (threshold){
				case 0:	thresholdText = ISSResourceMgr.getString(rb, "asset.PROPERTY.STATUS.ACCEPTABLE", "asset.PROPERTY.STATUS.ACCEPTABLE"); break;
				case 1:	thresholdText = ISSResourceMgr.getString(rb, "asset.PROPERTY.STATUS.CAUTION", "asset.PROPERTY.STATUS.CAUTION"); break;
				case 2:	thresholdText = ISSResourceMgr.getString(rb, "asset.PROPERTY.STATUS.CRITICAL", "asset.PROPERTY.STATUS.CRITICAL"); break;
				case 3:	thresholdText = ISSResourceMgr.getString(rb, "asset.PROPERTY.STATUS.NOREADING", "asset.PROPERTY.STATUS.NOREADING"); break;
				default: thresholdText = ISSResourceMgr.getString(rb, "asset.PROPERTY.STATUS.NA", "asset.PROPERTY.STATUS.NA"); break;
				}
	
				obj.put("time", readingTime);
				obj.put("trend", mv.getTrending());
				obj.put("threshold", mv.getThreshold());
				obj.put("threshold_text", thresholdText);
			}
			measurementjarray.add(obj);			
		}
		return measurementjarray;
	}	
}
