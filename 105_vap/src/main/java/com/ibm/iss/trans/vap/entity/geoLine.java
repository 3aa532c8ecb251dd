package com.ibm.iss.trans.vap.entity;

/**
 * The line between two points on the earth; its length is the great-circle distance in metres.
 */
public class geoLine {

	/** Mean radius of the earth in metres. */
	static final double EARTH_RADIUS = 6371008.8;

	private final geoPoint startPoint;
	private final geoPoint endPoint;

	public geoLine(geoPoint startPoint, geoPoint endPoint) {
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public geoPoint getStartPoint() {
		return startPoint;
	}

	public geoPoint getEndPoint() {
		return endPoint;
	}

	/** The great-circle distance between the two points, in metres (haversine formula). */
	public double getDistance() {
		double lat1 = Math.toRadians(startPoint.latitude);
		double lat2 = Math.toRadians(endPoint.latitude);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(endPoint.longitude - startPoint.longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * EARTH_RADIUS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
