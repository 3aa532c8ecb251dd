/*
 * Models a traffic-signal device at an intersection by adding five string attributes (intersection
 * name, section ID, control source, planned and current timing mode) to the common Device state,
 * read back through getters only. The constructor fixes the device type, so callers pass
 * everything except the type. Both build methods first let Device produce its base KML Placemark
 * or GeoJSON Feature and then append these five attributes under the same key names in both
 * outputs. Equality and hashing extend Device's versions with the same five fields.
 */
package com.ibm.iss.trans.model.device;

import com.ibm.iss.trans.geojson.Feature;

import de.micromata.opengis.kml.v_2_2_0.Data;
import de.micromata.opengis.kml.v_2_2_0.Placemark;

import java.io.Serializable;
import java.sql.Timestamp;

public class IntersectionSignal extends Device implements Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n5725D70\n\n(C) Copyright Sample Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor.\n\n";

	private static final long serialVersionUID = -2109566429009637839L;
	/**
	 * Balloon HTML whose {key.value} placeholders name extended-data entries; intersectionName,
	 * currentSignalTimingMode and sectionID match keys added in buildDeviceKml, while status is
	 * not added by this class.
	 */
	public static final String DEFAULT_BALLOON_TEMPLATE = "<div><h3>{intersectionName.value}</h3><ul><li><span style=\"padding-right:5px\">Status</span>{status.value}</li><li><span style=\"padding-right:5px\">Timing Mode</span>{currentSignalTimingMode.value}</li><li><span style=\"padding-right:5px\">Section ID</span>{sectionID.value}</li></ul></div>";
	private String intersectionName;
	private String sectionID;
	private String signalControlSource;
	private String plannedSignalTimingMode;
	private String currentSignalTimingMode;

	public IntersectionSignal(String id, String name, DEVICE_STATUS status, String lon_lat, String xy, String intersectionName,
			String currentSignalTimingMode, String sectionID, String plannedSignalTimingMode, String signalControlSource,
			Timestamp lastUpdateTime) {
		// The device type is not a constructor parameter; it is always INTERSECTION_SIGNAL for
		// this class.
		super(id, name, DEVICES.INTERSECTION_SIGNAL, status, lon_lat, xy, lastUpdateTime);
		this.intersectionName = intersectionName;
		this.currentSignalTimingMode = currentSignalTimingMode;
		this.sectionID = sectionID;
		this.plannedSignalTimingMode = plannedSignalTimingMode;
		this.signalControlSource = signalControlSource;
	}

	public String getIntersectionName() {
		return intersectionName;
	}

	public String getCurrentSignalTimingMode() {
		return currentSignalTimingMode;
	}

	public String getSectionID() {
		return sectionID;
	}

	public String getSignalControlSource() {
		return signalControlSource;
	}

	public String getPlannedSignalTimingMode() {
		return plannedSignalTimingMode;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeds with Device's hash, then folds in each of the five fields with the 31 multiplier,
		// counting a null field as 0, so objects equal under equals get the same hash.
		int result = super.hashCode();
		result = prime * result + ((currentSignalTimingMode == null) ? 0 : currentSignalTimingMode.hashCode());
		result = prime * result + ((intersectionName == null) ? 0 : intersectionName.hashCode());
		result = prime * result + ((plannedSignalTimingMode == null) ? 0 : plannedSignalTimingMode.hashCode());
		result = prime * result + ((sectionID == null) ? 0 : sectionID.hashCode());
		result = prime * result + ((signalControlSource == null) ? 0 : signalControlSource.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Device's equals settles the shared fields first; the exact-class check after it means an
		// instance of a further subclass is never equal to this one.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		IntersectionSignal other = (IntersectionSignal) obj;
		if (currentSignalTimingMode == null) {
			if (other.currentSignalTimingMode != null)
				return false;
		} else if (!currentSignalTimingMode.equals(other.currentSignalTimingMode))
			return false;
		if (intersectionName == null) {
			if (other.intersectionName != null)
				return false;
		} else if (!intersectionName.equals(other.intersectionName))
			return false;
		if (plannedSignalTimingMode == null) {
			if (other.plannedSignalTimingMode != null)
				return false;
		} else if (!plannedSignalTimingMode.equals(other.plannedSignalTimingMode))
			return false;
		if (sectionID == null) {
			if (other.sectionID != null)
				return false;
		} else if (!sectionID.equals(other.sectionID))
			return false;
		if (signalControlSource == null) {
			if (other.signalControlSource != null)
				return false;
		} else if (!signalControlSource.equals(other.signalControlSource))
			return false;
		return true;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.iss.trans.model.device.Device#buildDeviceKml()
	 */
	@Override
	public Placemark buildDeviceKml() {
		// Starts from Device's Placemark and calls addToData on its getExtendedData() result with
		// no null check, so the base method must have attached ExtendedData; each value goes under
		// the same name the balloon template and the GeoJSON properties use.
		Placemark devicePlaceMark = super.buildDeviceKml();
		// Set the style
		devicePlaceMark.withStyleUrl("#" + DEVICES.INTERSECTION_SIGNAL.name());
		// Add in the additional extended data structure values
		Data intersectionNameData = new Data(getIntersectionName()).withName("intersectionName");
		devicePlaceMark.getExtendedData().addToData(intersectionNameData);
		Data currentTimingModeData = new Data(currentSignalTimingMode).withName("currentSignalTimingMode");
		devicePlaceMark.getExtendedData().addToData(currentTimingModeData);
		Data sectionIdData = new Data(sectionID).withName("sectionID");
		devicePlaceMark.getExtendedData().addToData(sectionIdData);
		Data plannedTimingModeData = new Data(plannedSignalTimingMode).withName("plannedSignalTimingMode");
		devicePlaceMark.getExtendedData().addToData(plannedTimingModeData);
		Data signalControlSourceData = new Data(signalControlSource).withName("signalControlSource");
		devicePlaceMark.getExtendedData().addToData(signalControlSourceData);
		return devicePlaceMark;
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.iss.trans.model.device.Device#buildDeviceGeoJson()
	 */
	@Override
	public Feature buildDeviceGeoJson() {
		// Adds the five signal attributes to the properties of Device's Feature under the same
		// keys the KML ExtendedData uses, so both map outputs expose identical attribute names.
		Feature f = super.buildDeviceGeoJson();
		f.getProperties().put("intersectionName", this.intersectionName);
		f.getProperties().put("currentSignalTimingMode", this.currentSignalTimingMode);
		f.getProperties().put("sectionID", this.sectionID);
		f.getProperties().put("plannedSignalTimingMode", this.plannedSignalTimingMode);
		f.getProperties().put("signalControlSource", this.signalControlSource);
		return f;
	}

}
