/*
 * Joins a sequence of TrafficLevel links into one CHAINED traffic level and renders the chain as a
 * single KML Placemark or GeoJSON Feature. Callers fill the chain through the list returned by
 * getChainedLinks, as there is no setter. Level of service and line color come from the first link
 * and are cached on first read.
 */
package com.ibm.iss.trans.model.trafficlevel;

import com.ibm.iss.trans.geojson.Feature;

import de.micromata.opengis.kml.v_2_2_0.LineString;
import de.micromata.opengis.kml.v_2_2_0.Placemark;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChainedTrafficLevel extends BaseTrafficLevel implements Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n5725D70\n\n(C) Copyright Sample Vendor <YEAR1>, <YEAR2> All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor.\n\n";
	private static final long serialVersionUID = 1008744224980942777L;

	/**
	 * Starts empty and is never replaced, so getChainedLinks hands out this live list and
	 * additions through it change the chain.
	 */
	private List<TrafficLevel> chainedLinks = new ArrayList<TrafficLevel>();

	private TrafficLevel.LEVEL_OF_SERVICE levelOfService;
	
	private TrafficLevel.LINE_COLOR lineColor;


	public ChainedTrafficLevel() {
		super(TRAFFIC_LEVEL_TYPE.CHAINED);
	}

	public List<TrafficLevel> getChainedLinks() {
		return chainedLinks;
	}

	public TrafficLevel.LEVEL_OF_SERVICE getLevelOfService() {
		// Computed once and cached: an empty chain yields UNKNOWN and a non-empty one the first
		// link's level, and because the cache is then non-null, links added later do not change
		// the result.
		if (levelOfService == null) {
			if (getChainedLinks() == null || chainedLinks.isEmpty()) {
				levelOfService = TrafficLevel.LEVEL_OF_SERVICE.UNKNOWN;
			} else {
				levelOfService = getChainedLinks().get(0).getLevelOfService();
				return levelOfService;
			}
		} 
		return levelOfService;
	}

	public TrafficLevel.LINE_COLOR getLineColor() {
		if (lineColor == null) {
			if (getChainedLinks() == null || chainedLinks.isEmpty()) {
				lineColor = TrafficLevel.LINE_COLOR.UNKNOWN;
			} else {
				// Maps the first link's level to the line color constant of the same name, read
				// from the link directly rather than from getLevelOfService's cache; valueOf
				// throws IllegalArgumentException if LINE_COLOR has no constant with that name.
				lineColor = TrafficLevel.LINE_COLOR.valueOf(getChainedLinks().get(0).getLevelOfService().name());
			}
		} 
		return lineColor;
	}


	/**
	 * Build a KML Placemark for this aggregate link.
	 * 
	 * @return KML Placemark for this aggregate link
	 */
	public Placemark buildKmlAggregateLinkPlacemark() {
		// The chain must hold at least one link, otherwise get(0) throws
		// IndexOutOfBoundsException; the first link supplies the name and ID for the whole
		// aggregate.
		TrafficLevel firstLink = getChainedLinks().get(0);
		Placemark linkPlaceMark = new Placemark().withName(firstLink.getRoadLink().getRoadName()).withId(String.valueOf(firstLink.getRoadLink().getId()));
		// Build the multi-line string for this road segment
		LineString linkLine = new LineString();
		for (TrafficLevel trafficLevel : chainedLinks) {
			// Coordinates are appended in list order without de-duplication, so links of 3 and 4
			// points give a 7-point line even if neighbouring links share an end point.
			linkLine.getCoordinates().addAll(trafficLevel.getRoadLink().getLineCoordinates());
		}
		linkPlaceMark.setGeometry(linkLine);
		// Set the style url for it
		linkPlaceMark.setStyleUrl(getLineColor().getStyleURI());
		return linkPlaceMark;
	}

	/**
	 * Build a GeoJSon Feature
	 * @return GeoJSon Feature built for this aggregate link
	 */
	public Feature buildAggregateGeoJsonFeature() {
		TrafficLevel firstLink = getChainedLinks().get(0);
		Feature mapFeature = new Feature().withId(String.valueOf(firstLink.getRoadLink().getId()));
		// Build the multi-line string for this road segment
		com.ibm.iss.trans.geojson.LineString lineString = new com.ibm.iss.trans.geojson.LineString();
		// The top-level level_of_service comes from the cached getLevelOfService value, while each
		// entry in the chained list below carries its own link's level.
		mapFeature.getProperties().put("level_of_service", this.getLevelOfService().name() );
		List<Map<String,Object>> propertyList = new ArrayList<Map<String,Object>>();
		for (TrafficLevel trafficLevel : chainedLinks) {
			lineString.addCoordinates(trafficLevel.getRoadLink().getLineCoordinateArray());
			Map<String,Object> featureProperties = new HashMap<String,Object>();
			featureProperties.put("id", String.valueOf(trafficLevel.getRoadLink().getId()));
			featureProperties.put("name", trafficLevel.getRoadLink().getRoadName());
			featureProperties.put("level_of_service", trafficLevel.getLevelOfService().name() );
			featureProperties.put("speed", String.valueOf(trafficLevel.getSpeed()) );
			featureProperties.put("category", trafficLevel.getRoadLink().getCategory() );
			featureProperties.put("last_updated", trafficLevel.getLastUpdated() );
			propertyList.add(featureProperties);
		}
		// Set the Geometry on this feature
		mapFeature.setGeometry(lineString);
		// Add in the property list
		mapFeature.getProperties().put("chained", propertyList);

		return mapFeature;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((chainedLinks == null) ? 0 : chainedLinks.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChainedTrafficLevel other = (ChainedTrafficLevel) obj;
		if (chainedLinks == null) {
			if (other.chainedLinks != null)
				return false;
		} else if (!chainedLinks.equals(other.chainedLinks))
			return false;
		return true;
	}

}
