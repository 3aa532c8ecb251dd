/*
 * Models one road segment's traffic reading and the level of service it is graded with, and
 * renders it as map output. The level is either parsed from a given name or derived by
 * LEVEL_OF_SERVICE.valueOf(speed, limit), which compares the speed with the segment's speed limit
 * using thresholds read from SyspropCache. LINE_COLOR turns a level into a colour read from
 * SyspropCache, using the same constant names so levelOfService.name() bridges the two enums.
 * buildKmlLinkPlacemark and buildGeoJsonFeature combine the RoadSegment's geometry and attributes
 * with this reading. checkIfNextInChain uses the colours plus RoadSegment adjacency to decide
 * whether two readings can be drawn as one chain.
 */
package com.ibm.iss.trans.model.trafficlevel;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.icoc.model.jpa.SyspropPK;
import com.ibm.iss.icoc.model.jpa.cache.SyspropCache;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.geojson.Feature;

import de.micromata.opengis.kml.v_2_2_0.Coordinate;
import de.micromata.opengis.kml.v_2_2_0.Data;
import de.micromata.opengis.kml.v_2_2_0.ExtendedData;
import de.micromata.opengis.kml.v_2_2_0.LineString;
import de.micromata.opengis.kml.v_2_2_0.Placemark;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficLevel extends BaseTrafficLevel implements Serializable {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n\n5725D70\n\n(C) Copyright Acme Systems 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Systems.\n\n";
	private static final long serialVersionUID = 6720909869809958591L;

	public enum LEVEL_OF_SERVICE {
		A("A"), B("B"), C("C"), D("D"), E("E"), F("F"), UNKNOWN("unknown");
		private String traffic_level;

		LEVEL_OF_SERVICE(String traffic_level) {
			this.traffic_level = traffic_level;
		}

		/**
		 * Grades by checking, in order: speed above the limit, then ratio against the percentage,
		 * then raw speed against the two cut-offs. With default thresholds and limit 100: speed
		 * 110 gives A, 90 gives B (ratio 90), 75 gives C (ratio 75 but speed at least 70), 60
		 * gives D and 10 gives E.
		 */
		public static LEVEL_OF_SERVICE valueOf(int speed, int speedLimit) {
			SyspropCache cache = SyspropCache.singleton();
			
			// The thresholds are looked up on every call and are not cached, so changed system
			// properties take effect on the next grading; the second argument is the value used
			// when a property is absent.
			Integer speedLimitPercentage = (Integer) cache.getAsType(new SyspropPK("Map", "Los_threshold", "SpeedLimitPercentage"), 80);
			Integer reducedSpeedCutOff = (Integer) cache.getAsType(new SyspropPK("Map", "Los_threshold", "ReducedSpeedCutOff"), 70);
			Integer standstillSpeedCutOff = (Integer) cache.getAsType(new SyspropPK("Map", "Los_threshold", "StandstillSpeedCutOff"), 20);
			Integer speedLimitDefault = (Integer) cache.getAsType(new SyspropPK("Map", "Los_threshold", "SpeedLimitDefault"), 100);
			
			// A zero limit falls back to the configured default, so speed 50 with limit 0 grades
			// as 50 of 100, which is D. If the default is also 0, the guard below yields UNKNOWN.
			if (speedLimit == 0) {
				speedLimit = speedLimitDefault;
			}
			double speedLimit_double = speedLimit;
			double speed_double = speed;
			
			// Level is chosen from the speed relative to the limit and the configured cut-off speeds
			if (speed_double != 0 && speedLimit_double != 0) {
				double speedRatio = ((speed_double / speedLimit_double) * 100);

				// Speed equal to the limit is not A; it gives ratio 100, which meets the default
				// 80 and returns B.
				if (speed > speedLimit) {
					return A;
				} else if (speedRatio >= speedLimitPercentage) {
					return B;
				} else if (speedRatio < speedLimitPercentage && speed >= reducedSpeedCutOff) {
					return C;
				} else if (speed < reducedSpeedCutOff && speed >= standstillSpeedCutOff) {
					return D;
				} else if (speed < standstillSpeedCutOff) {
					return E;
				}
			}
			// Reached when speed or the limit is zero. F is never produced by this method.
			return UNKNOWN;
		}
	}

	public enum LINE_COLOR {
		A("A"), B("B"), C("C"), D("D"), E("E"), F("F"), UNKNOWN("unknown");
		private String color;
		private String hexColor;
		private String kmlHexColor;
		/**
		 * Keyed by each constant's color label. It is filled once when the enum is initialised, so
		 * later property changes are not seen.
		 */
		private static Map<String, String> lookupMap = new HashMap<String, String>();

		static {
			SyspropCache cache = SyspropCache.singleton();
			
			lookupMap.put("A", (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "A"), "00ff00"));
			lookupMap.put("B", (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "B"), "00ff00"));
			lookupMap.put("C", (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "C"), "ff8c00"));
			lookupMap.put("D", (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "D"), "ff8c00"));
			lookupMap.put("E", (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "E"), "ff0000"));
			lookupMap.put("F", (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "F"), "ff0000"));
			// The property key is "UNKNOWN", but the map key is "unknown" to match the label the
			// UNKNOWN constant passes to the constructor.
			lookupMap.put("unknown", (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "UNKNOWN"), "808080"));
		}

		LINE_COLOR(String color) {
			this.color = color;
		}

		public String getColor() {
			return color;
		}

		/**
		 * The first lookup is cached on the enum constant, which is shared by every caller.
		 */
		public String getHexValue() {
			if (hexColor == null) {
				hexColor = lookupMap.get(color);
			}
			return hexColor;
		}

		// KML expects aabbggrr, so the rrggbb value is reversed pairwise behind an opaque alpha
		public String getKMLHexValue() {
			if (kmlHexColor == null) {
				String hexColor = getHexValue();
				StringBuffer kmlHexStr =new StringBuffer("ff");
				
				// For "ff8c00" the pairs are taken as 00, 8c, ff, giving "ff008cff". The stored
				// value must have at least six characters.
				kmlHexStr.append(hexColor.charAt(4));
				kmlHexStr.append(hexColor.charAt(5));
				kmlHexStr.append(hexColor.charAt(2));
				kmlHexStr.append(hexColor.charAt(3));
				kmlHexStr.append(hexColor.charAt(0));
				kmlHexStr.append(hexColor.charAt(1));
				kmlHexColor = kmlHexStr.toString();
			}
			return kmlHexColor;
		}

		public String getStyleURI() {
			// Gives "#A" to "#F", or "#unknown" for UNKNOWN.
			return new StringBuilder("#").append(color).toString();
		}
	}

	private ISSLogger logger = TPTLogger.singleton();
	
	/**
	 * The placeholder keys match the Data names that buildKmlLinkPlacemark puts into a placemark's
	 * extended data.
	 */
	public static final String HTML_TEMPLATE = "<div><h3>{name}</h3>"
			+ "<ul><li><span style=\"padding-right:5px\">Level of Service</span>{level_of_service.value}</li>"
			+ "<li><span style=\"padding-right:5px\">Speed</span>{speed.value}</li>"
			+ "<li><span style=\"padding-right:5px\">Speed Limit</span>{speed_limit.value}</li>"
			+ "<li><span style=\"padding-right:5px\">Category</span>{category.value}</li></ul></div>";


	private String id;
	private RoadSegment roadLink;
	private LEVEL_OF_SERVICE levelOfService;
	private int speed;
	private int volume;
	private int capacityExisting;
	private Timestamp lastUpdated;
	private int interval;

	public TrafficLevel() {
		super(TRAFFIC_LEVEL_TYPE.SINGLE);
	}

	/**
	 * A non-null name must match a constant name exactly, e.g. "A". Other text, including
	 * lowercase "a" or "unknown", ends up as UNKNOWN through the catch.
	 */
	public TrafficLevel(RoadSegment roadLink, String levelOfService, int speed, int volume, int capacityExisting,
			Timestamp lastUpdate, int interval) {
		super(TRAFFIC_LEVEL_TYPE.SINGLE);
		this.roadLink = roadLink;
		this.speed = speed;
		this.volume = volume;
		this.capacityExisting = capacityExisting;
		this.lastUpdated = lastUpdate;
		this.interval = interval;

		if (levelOfService != null) {
			try {
				this.levelOfService = LEVEL_OF_SERVICE.valueOf(levelOfService);
			} catch (IllegalArgumentException e) {
				this.levelOfService = LEVEL_OF_SERVICE.UNKNOWN;
			}
		} else {
			try {
				// When no name is given, roadLink must be non-null, because its speed limit is
				// read here.
				this.levelOfService = LEVEL_OF_SERVICE.valueOf(speed, roadLink.getSpeedLimit());
			} catch (IllegalArgumentException e) {
				this.levelOfService = LEVEL_OF_SERVICE.UNKNOWN;
			}
		}
	}

	/**
	 * Same as the seven-argument constructor except that interval keeps its default of 0.
	 */
	public TrafficLevel(RoadSegment roadLink, String levelOfService, int speed, int volume, int capacityExisting,
			Timestamp lastUpdate) {
		super(TRAFFIC_LEVEL_TYPE.SINGLE);
		this.roadLink = roadLink;
		this.speed = speed;
		this.volume = volume;
		this.capacityExisting = capacityExisting;
		this.lastUpdated = lastUpdate;

		if (levelOfService != null) {
			try {
				this.levelOfService = LEVEL_OF_SERVICE.valueOf(levelOfService);
			} catch (IllegalArgumentException e) {
				this.levelOfService = LEVEL_OF_SERVICE.UNKNOWN;
			}
		} else {
			try {
				this.levelOfService = LEVEL_OF_SERVICE.valueOf(speed, roadLink.getSpeedLimit());
			} catch (IllegalArgumentException e) {
				this.levelOfService = LEVEL_OF_SERVICE.UNKNOWN;
			}
		}
	}

	/**
	 * Returns this, so the id can be set in the same expression as construction.
	 */
	public TrafficLevel withId(String id) {
		setId(id);
		return this;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public RoadSegment getRoadLink() {
		return roadLink;
	}

	public void setRoadLink(RoadSegment roadLink) {
		this.roadLink = roadLink;
	}

	public LEVEL_OF_SERVICE getLevelOfService() {
		return levelOfService;
	}

	/**
	 * Also sets the level while it is still null, as after the no-argument constructor. A name
	 * that is not a constant throws IllegalArgumentException.
	 */
	public void setLevelOfService(String stringVal) {
		this.levelOfService = LEVEL_OF_SERVICE.valueOf(stringVal);
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public int getCapacityExisting() {
		return capacityExisting;
	}

	public void setCapacityExisting(int capacityExisting) {
		this.capacityExisting = capacityExisting;
	}

	public Timestamp getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(Timestamp lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public boolean checkIfNextInChain(TrafficLevel otherTrafficLevel) {
		// Compares colours, not levels, so with the default colours A and B, or C and D, count as
		// matching. Both readings need a non-null level, or name() fails.
		if (LINE_COLOR.valueOf(levelOfService.name()).getHexValue()
				.equals(LINE_COLOR.valueOf(otherTrafficLevel.levelOfService.name()).getHexValue())) {
			return roadLink.checkIsNextLink(otherTrafficLevel.getRoadLink());
		} else {
			return false;
		}
	}
	
	public Placemark buildKmlLinkPlacemark() {
		// Builds the placemark from roadLink, which must be set. Its id is the segment id rather
		// than this reading's id.
		String methodName = "buildRoadLinkKml";
		
        Placemark linkPlaceMark = new Placemark().withName(roadLink.getRoadName()).withId(
                new StringBuilder().append(roadLink.getId()).toString());
        linkPlaceMark.setDescription(new StringBuilder().append("Current Speed:  ").append(speed).toString());
        List<Coordinate> coordinates = roadLink.getLineCoordinates();

        // A null coordinate list is only logged at debug level; the LineString is still built with
        // it.
        if (coordinates == null) {
        	logger.debug(this, methodName, new StringBuilder().append("unable to parse roadLink with id ").append(roadLink.getId()).toString());
        }
       
        linkPlaceMark.setGeometry(new LineString().withCoordinates(coordinates));
        // Only when no level is stored is one computed from speed and limit and kept. A level
        // passed to the constructor is used as given. Later getters and buildGeoJsonFeature see this value.
        if (levelOfService == null) {
            levelOfService = LEVEL_OF_SERVICE.valueOf(speed, roadLink.getSpeedLimit());
        }
        linkPlaceMark.setStyleUrl(LINE_COLOR.valueOf(levelOfService.name()).getStyleURI());
        ExtendedData extendedData = new ExtendedData();
        Data speedData = new Data(new StringBuilder().append(speed).toString()).withName("speed");
        extendedData.addToData(speedData);
        // lastUpdated must be set before building, as toString is called on it.
        Data lastUpdatedData = new Data(lastUpdated.toString()).withName("last_updated");
        extendedData.addToData(lastUpdatedData);
        Data categoryData = new Data(roadLink.getCategory()).withName("category");
        extendedData.addToData(categoryData);
        Data locationData = new Data(roadLink.getWkt_line()).withName("location");
        extendedData.addToData(locationData);
        Data speedLimitData = new Data(new StringBuilder().append(roadLink.getSpeedLimit()).toString()).withName("speed_limit");
        extendedData.addToData(speedLimitData);
        // The level is written as its constant name, e.g. "D" or "UNKNOWN".
        Data levelOfServiceData = new Data(new StringBuilder().append(getLevelOfService()).toString()).withName("level_of_service");
        extendedData.addToData(levelOfServiceData);
        linkPlaceMark.setExtendedData(extendedData);

        return linkPlaceMark;
	}

	/**
	 * Unlike buildKmlLinkPlacemark, this never derives a missing level. Values other than
	 * last_updated are converted to strings.
	 */
	public Feature buildGeoJsonFeature() {
		Feature mapFeature = new Feature().withId(new StringBuilder().append(roadLink.getId()).toString());

		List<Double[]> coordinates = roadLink.getLineCoordinateArray();

		if (coordinates == null) {
			logger.debug(this, "buildGeoJsonFeature", new StringBuilder().append("unable to parse roadLink with id ").append(roadLink.getId()).toString());
		}

		mapFeature.setGeometry(new com.ibm.iss.trans.geojson.LineString().withCoordinates(coordinates));

		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("name", new StringBuilder().append(roadLink.getRoadName()).toString());
		properties.put("speed", new StringBuilder().append(speed).toString());
		properties.put("category", new StringBuilder().append(getRoadLink().getCategory()).toString());
		// A null level appends as the text "null".
		properties.put("level_of_service", new StringBuilder().append(getLevelOfService()).toString());
		// Stored as the Timestamp object itself rather than as text.
		properties.put("last_updated", lastUpdated);
		mapFeature.setProperties(properties);

		return mapFeature;
	}

}
