package com.ibm.iss.trans.vap.entity;

/**
 * A point on the earth in degrees of latitude and longitude (WGS 84).
 */
public class geoPoint {

	public final double latitude;
	public final double longitude;

	public geoPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
