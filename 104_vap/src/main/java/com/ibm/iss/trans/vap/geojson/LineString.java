package com.ibm.iss.trans.vap.geojson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A GeoJSON line string: its positions in order, each an x/y pair.
 */
public class LineString extends Geometry implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Double[]> coordinates = new ArrayList<Double[]>();

	public LineString() {
		super(GEOMETRY_TYE.LINESTRING);
	}

	public List<Double[]> getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(List<Double[]> coordinates) {
		this.coordinates = coordinates;
	}

	/** Replaces the positions with the given list (null leaves the line without positions). */
	public LineString withCoordinates(List<Double[]> coordinates) {
		this.coordinates = coordinates == null ? new ArrayList<Double[]>() : coordinates;
		return this;
	}

	/** Appends the given positions after those already held (null adds none). */
	public LineString addCoordinates(List<Double[]> coordinates) {
		if (coordinates != null) {
			this.coordinates.addAll(coordinates);
		}
		return this;
	}
}
