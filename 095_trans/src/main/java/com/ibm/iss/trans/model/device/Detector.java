/*
 * Vehicle detector model that adds a detector type and a detection-lanes string to the base device
 * and fixes its type to DEVICES.DETECTOR. Its KML and GeoJSON builders start from the base output
 * and append these two values under the names detectorType and detectionLanes, which are also the
 * names the balloon template reads.
 */
package com.ibm.iss.trans.model.device;

import com.ibm.iss.trans.geojson.Feature;

import de.micromata.opengis.kml.v_2_2_0.Data;
import de.micromata.opengis.kml.v_2_2_0.Placemark;

import java.io.Serializable;
import java.sql.Timestamp;

public class Detector extends Device implements Serializable {
	private static final long serialVersionUID = 6946202704454807419L;

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
	
	/**
	 * Placeholders match the placemark name and the status, detectorType and detectionLanes
	 * entries that buildDeviceKml puts into the extended data.
	 */
	public static final String DEFAULT_BALLOON_TEMPLATE = 
			"<div>"+
			"<h3>{name}</h3>" +
			"<ul>" +
				"<li><span style=\"padding-right:5px\">Status</span>{status.value}</li>" +
				"<li><span style=\"padding-right:5px\">Type</span>{detectorType.value}</li>" +
				"<li><span style=\"padding-right:5px\">Detection Lanes</span>{detectionLanes.value}</li>" +
			"</ul>" +
			"</div>";
	
	private String detectorType;
	/**
	 * Kept as text; nothing here parses it into a number or a list of lanes.
	 */
	private String detectionLanes;
	
	public Detector(String id, String name, DEVICE_STATUS status, String lon_lat, String xy, String detectorType, String detectionLanes, Timestamp lastUpdateTime) {
		super(id, name, DEVICES.DETECTOR, status, lon_lat, xy, lastUpdateTime);
		this.detectorType = detectorType;
		this.detectionLanes = detectionLanes;
	}

	public String getDetectorType() {
		return detectorType;
	}

	public String getDetectionLanes() {
		return detectionLanes;
	}

	@Override
	public Placemark buildDeviceKml() {
		// Must start from the base placemark, because that is where the ExtendedData object is
		// created; the getExtendedData() calls below depend on it.
		Placemark placemark = super.buildDeviceKml();
		placemark.withStyleUrl("#"+DEVICES.DETECTOR.name());
		Data detectorTypeData = new Data(detectorType).withName("detectorType");
		placemark.getExtendedData().addToData(detectorTypeData);
		Data detectionLanesData = new Data(detectionLanes).withName("detectionLanes");
		placemark.getExtendedData().addToData(detectionLanesData);
		return placemark;
	}

	@Override
	public Feature buildDeviceGeoJson() {
		Feature feature = super.buildDeviceGeoJson();
		// A null field goes into the map as a null value rather than being left out.
		feature.getProperties().put("detectorType", detectorType);
		feature.getProperties().put("detectionLanes", detectionLanes);
		return feature;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((detectionLanes == null) ? 0 : detectionLanes.hashCode());
		result = prime * result + ((detectorType == null) ? 0 : detectorType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Returns false for null, for other classes, or for a differing location, name, status or
		// type before the detector fields are compared.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Detector other = (Detector) obj;
		if (detectionLanes == null) {
			if (other.detectionLanes != null)
				return false;
		} else if (!detectionLanes.equals(other.detectionLanes))
			return false;
		if (detectorType == null) {
			if (other.detectorType != null)
				return false;
		} else if (!detectorType.equals(other.detectorType))
			return false;
		return true;
	}
}
