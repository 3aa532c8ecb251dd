/*
 * Gate device model that adds a single gate status text to the base device and fixes its type to
 * DEVICES.GATE. The KML and GeoJSON builders extend the base output with a gateStatus entry, and
 * equality and hashing add gateStatus to the base fields.
 */
package com.ibm.iss.trans.model.device;

import com.ibm.iss.trans.geojson.Feature;

import de.micromata.opengis.kml.v_2_2_0.Data;
import de.micromata.opengis.kml.v_2_2_0.Placemark;

import java.io.Serializable;
import java.sql.Timestamp;

public class Gate extends Device implements Serializable {
	private static final long serialVersionUID = 477543397429706405L;

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
	
	/**
	 * Shows both the device status, a translated DEVICE_STATUS text, and the separate gateStatus
	 * entry from buildDeviceKml.
	 */
	public static final String DEFAULT_BALLOON_TEMPLATE = 
			"<div>"+
			"<h3>{name}</h3>" +
			"<ul>" +
				"<li><span style=\"padding-right:5px\">Status</span>{status.value}</li>" +
				"<li><span style=\"padding-right:5px\">Gate Status</span>{gateStatus.value}</li>" +				
			"</ul>" +
			"</div>";
	
	/**
	 * Free text kept apart from the DEVICE_STATUS status; it is neither mapped nor translated and
	 * goes into both exports as given.
	 */
	private String gateStatus;
	
	public Gate(String id, String name, DEVICE_STATUS status, String lon_lat, String xy, String gateStatus, Timestamp lastUpdateTime) {
		super(id, name, DEVICES.GATE, status, lon_lat, xy, lastUpdateTime);
		this.gateStatus = gateStatus;
	}

	public String getGateStatus() {
		return gateStatus;
	}

	@Override
	public Placemark buildDeviceKml() {
		Placemark devicePlaceMark = super.buildDeviceKml();
		// The style reference becomes '#GATE', the enum constant name with a leading '#'.
		devicePlaceMark.withStyleUrl("#"+DEVICES.GATE.name());
		Data gateStatusData = new Data(getGateStatus()).withName("gateStatus");
		devicePlaceMark.getExtendedData().addToData(gateStatusData);
		return devicePlaceMark;
    }

	@Override
	public Feature buildDeviceGeoJson() {
		Feature feature = super.buildDeviceGeoJson();
		feature.getProperties().put("gateStatus", gateStatus);
		return feature;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Folds gateStatus into the base hash in the same way equals adds it to the base
		// comparison, so equal gates hash alike.
		result = prime * result + ((gateStatus == null) ? 0 : gateStatus.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Gate other = (Gate) obj;
		if (gateStatus == null) {
			if (other.gateStatus != null)
				return false;
		} else if (!gateStatus.equals(other.gateStatus))
			return false;
		return true;
	}
}
