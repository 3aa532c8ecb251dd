/*
 * Holds a named area as a list of points, a radius and optional start and end timestamps, and can
 * turn the points into one line of text. Jackson can build it from JSON and skips any JSON
 * properties the class does not declare.
 */
package com.ibm.iss.asset.permitting.engine;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/*
 * Represents Area
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Area {
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of IBM\n\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Starts as an empty list, but setPoints can replace it with null, which getStringifiedPoints
	 * treats as having no points.
	 */
	private List<Point> points = new ArrayList<>();
	private double radius;
	private Timestamp startDate = null;
	private Timestamp endDate = null;
	private String name;

	public Area() {
		super();
		radius = 0d;
		name = null;
	}

	public List<Point> getPoints() {
		return this.points;
	}

	public void setPoints(List<Point> points) {
		this.points = points;
	}

	public void addPoint(Point point) {

	}

	public Timestamp getStartDate() {
		return startDate;
	}

	public void setStartDate(Timestamp startDate) {
		this.startDate = startDate;
	}

	public Timestamp getEndDate() {
		return endDate;
	}

	public void setEndDate(Timestamp endDate) {
		this.endDate = endDate;
	}

	public double getRadius() {
		return radius;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	/**
	 * Returns string representation of the list of Points.
	 *
	 * String returned looks like this
	 * <quote>
	 * 57.02491200000011;-135.44303700000007 57.02503200000011;-135.4428770000001
	 *
	 * values are separated by space; individual point has format as latitude;longitude
	 * </quote>
	 *
	 * @return string representation of the list of points
	 */
	public String getStringifiedPoints() {
		String stringifiedPoints = "";

		if (this.points != null) {
			for (Point point : this.points) {
				// Each point adds its latitude, a semicolon, its longitude and a space, so points
				// (a, b) and (c, d) give "a;b c;d " with a trailing space. A null or empty list
				// gives an empty string.
				stringifiedPoints += point.getLatitude() + ";" + point.getLongitude() + " ";
			}
			return stringifiedPoints;
		}

		return stringifiedPoints;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
