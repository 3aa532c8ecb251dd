/*
 * Represents a coordinate point with an optional name and stop flag, and gives its id as -1 until
 * one is assigned. Two points count as equal when both coordinates lie within a small tolerance.
 * The class also keeps the SQL for inserting a point with a geometry and for finding a point's id
 * by exact coordinates, plus static statement slots that all instances share.
 */
package com.ibm.iss.trans.vap.datamodel;

import com.ibm.iss.trans.vap.entity.geoPoint;

import java.sql.PreparedStatement;

public class ShapePoint {
	static final public String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	Double longitude;
	Double latitude;
	String name;
	long id;
	boolean isStopPoint;
	/**
	 * Binds name, longitude, latitude and the stop flag, then longitude and latitude again to
	 * build the geometry column.
	 */
	static final String sql = "INSERT INTO transmodel.point (name,longitude,latitude,isstoppoint,geopoint) VALUES(?,?,?,?,db2gse.ST_Point(CAST(? as double), CAST(? as double),1003))";
	/**
	 * Matches coordinates exactly, unlike equals, which allows a tolerance.
	 */
	static final String sql2 = "SELECT ID FROM transmodel.point WHERE longitude=? and latitude=?";
	static PreparedStatement pstmt;
	static PreparedStatement pstmt2;
	public ShapePoint(double _longitude, double _latitude) {
		longitude = _longitude;
		latitude = _latitude;
		// -1 marks a point that has no stored id.
		id = -1;
	}
	public ShapePoint(double _longitude, double _latitude,String _name, boolean _isStopPoint) {
		longitude = _longitude;
		latitude = _latitude;
		name=_name;
		id = -1;
		isStopPoint = _isStopPoint;
	}
	
	/**
	 * Unboxes the stored Double, unlike getLongitudeIns, which returns the boxed value.
	 */
	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public Double getLongitudeIns() {
		return longitude;
	}

	public Double getLatitudeIns() {
		return latitude;
	}
	public long getId() {
		return id;
	}
	public String getName(){
		return name;
	}
	
	public geoPoint getGeoPoint(){
		return new geoPoint(latitude,longitude);
	}
	
	@Override
	public boolean equals(Object o) {
		ShapePoint p = (ShapePoint) o;
		// Points 0.0000005 apart in both longitude and latitude compare equal; a difference of
		// 0.000001 or more in either one does not.
		if( (Math.abs(longitude-p.longitude)<0.000001) && (Math.abs(latitude-p.latitude)<0.000001))
			return true;
		return false;
	}
	
	@Override
	public int hashCode() {
		// equals compares within a tolerance, so no coordinate-derived hash can stay
		// consistent with it; all points share one hash value.
		return 0;
	}
	
}
