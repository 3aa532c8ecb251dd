/*
 * Device of type DEVICES.DMS that adds a current message, a message number, the message's
 * remaining time, a sign type and a message source mode to the base device. All five fields take
 * part in equality and hashing, but the exporters publish only some of them: KML adds
 * currentMessage and messageTimeRemaining, and GeoJSON adds those two plus messageNumber. Both
 * exporters build on the base output first and then append to it.
 */
package com.ibm.iss.trans.model.device;

import com.ibm.iss.trans.geojson.Feature;

import de.micromata.opengis.kml.v_2_2_0.Data;
import de.micromata.opengis.kml.v_2_2_0.Placemark;

import java.io.Serializable;
import java.sql.Timestamp;

public class Dms extends Device implements Serializable {
	private static final long serialVersionUID = -3789604178944013484L;

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
	
	/**
	 * Its placeholders match the two entries buildDeviceKml adds, currentMessage and
	 * messageTimeRemaining, plus the base name and status.
	 */
	public static final String DEFAULT_BALLOON_TEMPLATE = 
			"<div>"+
			"<h3>{name}</h3>" +
			"<ul>" +
				"<li><span style=\"padding-right:5px\">Status</span>{status.value}</li>" +
				"<li><span style=\"padding-right:5px\">Current message</span>{currentMessage.value}</li>" +				
				"<li><span style=\"padding-right:5px\">Message Time Remaining</span>{messageTimeRemaining.value}</li>" +
			"</ul>" +
			"</div>";
	
	private String currentMessage;
	private int messageNumber;
	/**
	 * No unit is stated or converted here; the int is exported exactly as stored.
	 */
	private int messageTimeRemaining;
	/**
	 * signType and messageSourceMode appear in neither export; they only affect equals and
	 * hashCode.
	 */
	private String signType;
	private int messageSourceMode;
	public Dms(String id, String name, DEVICE_STATUS status, String lon_lat, String xy, Timestamp lastUpdateTime, String signType, String currentMessage, int messageNumber,
			int messageTimeRemaining, int messageSourceMode) {
		super(id, name, DEVICES.DMS, status, lon_lat, xy, lastUpdateTime);
		this.currentMessage = currentMessage;
		this.messageNumber = messageNumber;
		this.messageTimeRemaining = messageTimeRemaining;
		this.signType = signType;
		this.messageSourceMode = messageSourceMode;
	}
	public String getCurrentMessage() {
		return currentMessage;
	}
	public int getMessageNumber() {
		return messageNumber;
	}
	public int getMessageTimeRemaining() {
		return messageTimeRemaining;
	}
	public String getSignType() {
		return signType;
	}
	public int getMessageSourceMode() {
		return messageSourceMode;
	}
	/**
	 * Int fields enter the hash as their plain values: with messageNumber 3 the step is result =
	 * 31 * result + 3.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((currentMessage == null) ? 0 : currentMessage.hashCode());
		result = prime * result + messageNumber;
		result = prime * result + messageSourceMode;
		result = prime * result + messageTimeRemaining;
		result = prime * result
				+ ((signType == null) ? 0 : signType.hashCode());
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
		Dms other = (Dms) obj;
		if (currentMessage == null) {
			if (other.currentMessage != null)
				return false;
		} else if (!currentMessage.equals(other.currentMessage))
			return false;
		// Ints compare with !=, so a sign whose remaining time alone has changed is no longer
		// equal to its earlier state.
		if (messageNumber != other.messageNumber)
			return false;
		if (messageSourceMode != other.messageSourceMode)
			return false;
		if (messageTimeRemaining != other.messageTimeRemaining)
			return false;
		if (signType == null) {
			if (other.signType != null)
				return false;
		} else if (!signType.equals(other.signType))
			return false;
		return true;
	}
	@Override
	public Placemark buildDeviceKml() {
		Placemark devicePlaceMark = super.buildDeviceKml();
		devicePlaceMark.withStyleUrl("#"+DEVICES.DMS.name());
		Data currentMessageData = new Data(getCurrentMessage()).withName("currentMessage");
		devicePlaceMark.getExtendedData().addToData(currentMessageData);
		// Appending an empty string turns the int into text for the KML value, so 120 becomes
		// '120'.
		Data messageTimeRemainingData = new Data(getMessageTimeRemaining() + "").withName("messageTimeRemaining");
		devicePlaceMark.getExtendedData().addToData(messageTimeRemainingData);
		return devicePlaceMark;
    }
	@Override
	public Feature buildDeviceGeoJson() {
		Feature feature = super.buildDeviceGeoJson();
		feature.getProperties().put("currentMessage", currentMessage);
		// These ints are boxed to Integer in the property map, while the KML output stores the
		// remaining time as a string.
		feature.getProperties().put("messageTimeRemaining", messageTimeRemaining);
		feature.getProperties().put("messageNumber", messageNumber);
		return feature;
	}
}
