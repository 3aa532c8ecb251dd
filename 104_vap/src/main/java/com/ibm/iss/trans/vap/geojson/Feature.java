/*
 * Holds one GeoJSON feature for serialization, built with setters or the chained withId; getType
 * always yields the fixed "Feature" tag.
 */
package com.ibm.iss.trans.vap.geojson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A GeoJSON feature: an id, a geometry and free properties. The properties start as an empty map.
 */
public class Feature implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String type = "Feature";
	private String id;
	private Geometry geometry;
	private Map<String, Object> properties = new HashMap<String, Object>();

	public String getType() {
		return type;
	}

	/**
	 * Returns this feature, so creation and id chain: new Feature().withId("7").
	 */
	public Feature withId(String id) {
		this.id = id;
		return this;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	/**
	 * Keeps the given map object itself, so later changes to it show in the feature.
	 */
	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}
}
