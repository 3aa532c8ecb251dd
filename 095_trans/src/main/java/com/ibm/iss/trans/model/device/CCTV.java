/*
 * Camera device model that adds a camera type, a camera URL and a location text to the base device
 * and fixes its type to DEVICES.CCTV. Equality, hashing and both exporters extend the base
 * versions with these three fields. buildDeviceKml and buildDeviceGeoJson take the base placemark
 * or feature first and then append camera entries, so they rely on the base having created the
 * extended data and the properties map.
 */
package com.ibm.iss.trans.model.device;

import com.ibm.iss.trans.geojson.Feature;

import de.micromata.opengis.kml.v_2_2_0.Data;
import de.micromata.opengis.kml.v_2_2_0.Placemark;

import java.io.Serializable;
import java.sql.Timestamp;

public class CCTV extends Device implements Serializable {
	private static final long serialVersionUID = -1292247636155510988L;

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
	
	/**
	 * Each placeholder word matches a name given in buildDeviceKml: name is the placemark name,
	 * and status and cameraType are extended-data entries.
	 */
	public static final String DEFAULT_BALLOON_TEMPLATE = 
			"<div>"+
			"<h3>{name}</h3>" +
			"<ul>" +
				"<li><span style=\"padding-right:5px\">Status</span>{status.value}</li>" +
				"<li><span style=\"padding-right:5px\">Type</span>{cameraType.value}</li>" +
			"</ul>" +
			"</div>";
	
	private String cameraURL;
	private String cameraType;
	private String location;
	
	public CCTV(String id, String name, DEVICE_STATUS status, String lon_lat, String xy, String cameraURL, String cameraType, String location, Timestamp lastUpdateTime) {
		super(id, name, DEVICES.CCTV, status, lon_lat, xy, lastUpdateTime);
		this.cameraType = cameraType;
		this.cameraURL = cameraURL;
		this.location = location;
	}
	
	public String getCameraURL() {
		return cameraURL;
	}

	public String getCameraType() {
		return cameraType;
	}

	public String getLocation() {
		return location;
	}

	/**
	 * Adds the three camera fields to the base hash with the same 31-multiplier pattern, so
	 * cameras that are equal under equals also hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((cameraType == null) ? 0 : cameraType.hashCode());
		result = prime * result + ((cameraURL == null) ? 0 : cameraURL.hashCode());
		result = prime * result + ((location == null) ? 0 : location.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base check already returns false for null and for objects of another class, so the
		// cast below cannot fail.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		CCTV other = (CCTV) obj;
		if (cameraType == null) {
			if (other.cameraType != null)
				return false;
		} else if (!cameraType.equals(other.cameraType))
			return false;
		if (cameraURL == null) {
			if (other.cameraURL != null)
				return false;
		} else if (!cameraURL.equals(other.cameraURL))
			return false;
		if (location == null) {
			if (other.location != null)
				return false;
		} else if (!location.equals(other.location))
			return false;
		return true;
	}

	@Override
	public Placemark buildDeviceKml() {
		Placemark devicePlaceMark = super.buildDeviceKml();
		// The style reference is '#' plus the constant name, giving '#CCTV'.
		devicePlaceMark.withStyleUrl("#"+DEVICES.CCTV.name());
		Data cameraTypeData = new Data(getCameraType()).withName("cameraType");
		devicePlaceMark.getExtendedData().addToData(cameraTypeData);
		Data cameraURLData = new Data(cameraURL).withName("cameraURL");
		devicePlaceMark.getExtendedData().addToData(cameraURLData);
		// The base placemark already holds an entry named location with the lon_lat text, so after
		// this line two entries carry that name, the second holding this camera's location field.
		Data locationData = new Data(location).withName("location");
		devicePlaceMark.getExtendedData().addToData(locationData);
		return devicePlaceMark;
    }

	@Override
	public Feature buildDeviceGeoJson() {
		Feature feature = super.buildDeviceGeoJson();
		// The base properties have no location key, so here location holds only the camera's
		// location text and does not replace the coordinates.
		feature.getProperties().put("cameraType", getCameraType());
		feature.getProperties().put("location", getLocation());
		feature.getProperties().put("cameraURL", getCameraURL());
		return feature;
	}
}
