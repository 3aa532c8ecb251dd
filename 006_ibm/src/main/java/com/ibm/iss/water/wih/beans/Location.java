/*
 * Stores a coordinate as latitude and longitude strings, parsed from or rendered to comma-joined
 * text in either order, with no numeric checks.
 */
package com.ibm.iss.water.wih.beans;

public class Location {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
			+"\n5725-D71\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor\n\n";
	
	private String latitude;
	private String longitude;
	
	public Location(){
	}
	
	public Location(String latlong){
		setLatLong(latlong);
	}

	public Location(String latitude, String longitude){
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	/**
	 * Splits at the first comma only when that comma sits past index 0. For example, "40.7,-74.0"
	 * gives latitude "40.7" and longitude "-74.0". Null input, input without a comma, or input
	 * that starts with a comma leaves both fields unchanged.
	 */
	public void setLatLong(String latlong){
		int commaIdx = -1;
		if (latlong != null && (commaIdx = latlong.indexOf(",")) > 0){
			this.latitude = latlong.substring(0,commaIdx);
			this.longitude = latlong.substring(commaIdx+1);
		}
	}
	
	/**
	 * Puts longitude first, and toString uses this order too; unset fields print as "null".
	 */
	public String getLongLat(){
		return this.longitude+","+this.latitude;
	}
	
	public String getLatLong(){
		return this.latitude+","+this.longitude;
	}
	
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	
	@Override
	public String toString() {
		return this.getLongLat();
	}
}
