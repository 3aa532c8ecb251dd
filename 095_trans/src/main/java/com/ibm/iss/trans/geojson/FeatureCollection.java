package com.ibm.iss.trans.geojson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A GeoJSON feature collection; getFeatures returns the live list the features are added to.
 */
public class FeatureCollection implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String type = "FeatureCollection";
	private List<Feature> features = new ArrayList<Feature>();

	public String getType() {
		return type;
	}

	public List<Feature> getFeatures() {
		return features;
	}

	public void setFeatures(List<Feature> features) {
		this.features = features;
	}
}
