package com.ibm.iss.asset.permitting.engine;

/*
 * Represents one point of an Area: latitude and longitude as text.
 */
public class Point {

	private String latitude;
	private String longitude;

	public Point() {
		super();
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
}
