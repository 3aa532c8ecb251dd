/*
 * Base model for a traffic device placed by two coordinate strings, with a type from DEVICES and a
 * status from DEVICE_STATUS, that can render itself as a KML placemark or a GeoJSON feature.
 * Subclasses pass their fixed type to the constructor, call the base buildDeviceKml or
 * buildDeviceGeoJson first, and then add their own entries to the extended data or properties map
 * these create. Status text in both outputs comes from getTranslatedStatus, which looks up a
 * message for the caller's locale through an internationalization service fetched when
 * DEVICE_STATUS is initialized. Equality and hashing use lon_lat, name, status and type only.
 */
package com.ibm.iss.trans.model.device;

import com.ibm.iss.trans.geojson.Feature;
import com.ibm.iss.trans.service.MessageUtil;
import com.ibm.iss.trans.service.ServiceLocator;
import com.ibm.websphere.i18n.context.UserInternationalization;

import de.micromata.opengis.kml.v_2_2_0.Data;
import de.micromata.opengis.kml.v_2_2_0.ExtendedData;
import de.micromata.opengis.kml.v_2_2_0.Placemark;
import de.micromata.opengis.kml.v_2_2_0.Point;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Device implements Serializable {
	private static final long serialVersionUID = 1L;

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
	
	/**
	 * Each constant carries a label string and a 16x16 icon path; BASE_DEVICE and UNKNOWN share a
	 * label, and BASE_DEVICE, GATE, DMS and UNKNOWN share the same custom icon. Declaration order
	 * also fixes the type order that compareTo uses.
	 */
	public enum DEVICES {

		BASE_DEVICE("deviceType.genericDevice",
				"/ibm/iss/common/widgets/images/traffic_icons/PNG-16x16/Normal_State/custom_16.png"), 
		INTERSECTION_SIGNAL("deviceType.intersectionSignal",
				"/ibm/iss/common/widgets/images/traffic_icons/PNG-16x16/Normal_State/stoplight_16.png"), 
    CCTV("deviceType.cctv",
		"/ibm/iss/common/widgets/images/traffic_icons/PNG-16x16/Normal_State/traffic_camera_16.png"), 
	GATE("deviceType.gate",
			"/ibm/iss/common/widgets/images/traffic_icons/PNG-16x16/Normal_State/custom_16.png"),
	DETECTOR("deviceType.detector",
			"/ibm/iss/common/widgets/images/traffic_icons/PNG-16x16/Normal_State/loopdetector_16.png"),
	DMS("deviceType.dms",
			"/ibm/iss/common/widgets/images/traffic_icons/PNG-16x16/Normal_State/custom_16.png"),
	UNKNOWN("deviceType.genericDevice",
			"/ibm/iss/common/widgets/images/traffic_icons/PNG-16x16/Normal_State/custom_16.png");

		private String label;
		private String icon;

		private DEVICES(String label, String icon) {
			this.label = label;
			this.icon = icon;
		}

		public String getLabel() {
			return label;
		}

		public String getIcon() {
			return icon;
		}

		/**
		 * Matches on the constant name, exactly and case-sensitively, not on the label: 'CCTV'
		 * gives CCTV, while 'cctv', null or any other text gives UNKNOWN.
		 */
		public static DEVICES valueOfType(String type) {
			for (DEVICES device : DEVICES.values()) {
				if (device != null && device.name().equals(type)) {
					return device;
				}
			}
			
			return UNKNOWN;
		}
	}
	
	/**
	 * Each constant holds its status text, returned by getTmddString, plus the
	 * internationalization service captured when the enum is initialized.
	 */
	public enum DEVICE_STATUS  { 
	   IN_SERVICE("in-service"),OUT_OF_SERVICE("out-of-service"),UNAVAILABLE("unavailable"),OFF("off"),ON("on"),UNKNOWN("unknown");
	   private String tmddVal;
	   private UserInternationalization invocationI18n;
	   public String getTmddString() {
		   return tmddVal;
	   }
	   DEVICE_STATUS(String status) {
		   tmddVal = status;
		   // Runs once per constant when the enum class is first initialized, so a service that is
		   // null at that moment stays null and every later translation returns the constant name.
		   invocationI18n = ServiceLocator.getInternationalizationService();
	   }
	    public String getTranslatedStatus() {
	    	Locale clientLocale = null;
	    	if(invocationI18n == null) {
	    		return name();
	    	}
	    	// If reading the caller's locale throws IllegalStateException, the constant name such
	    	// as IN_SERVICE is returned instead of a translated text.
	    	try{
	    		clientLocale = invocationI18n.getCallerInternationalization().getLocale();
	    	} catch(IllegalStateException ise) {
	    		return name();
	    	}
	    	// Status texts are folded onto three keys: in-service and on map to
	    	// deviceStatus.inservice, out-of-service and off to deviceStatus.outOfService,
	    	// unavailable to its own key, and anything else, including unknown, to
	    	// deviceStatus.unknown.
	    	String translateKey = "deviceStatus.inservice";	
	    	if(tmddVal == null) {
		    	translateKey = "deviceStatus.unknown";	
		    } else {
		    	if(tmddVal.equals("in-service")) {
		    		translateKey = "deviceStatus.inservice";
		    	} else if(tmddVal.equals("on")) {
		    		translateKey = "deviceStatus.inservice";
		    	} else if(tmddVal.equals("unavailable")) {
			    	translateKey = "deviceStatus.unavailable";	
			    } else if(tmddVal.equals("out-of-service")) {
			    	translateKey = "deviceStatus.outOfService";	
			    } else if(tmddVal.equals("off")) {
			    	translateKey = "deviceStatus.outOfService";	
			    } else {
			    	translateKey = "deviceStatus.unknown";	
			    }
		    }
	    	return MessageUtil.getMessage(clientLocale, translateKey);
	   }
	   /**
	    * Matches case-insensitively and returns a pair of statuses treated as the same: 'ON' or
	    * 'in-service' gives {IN_SERVICE, ON}, 'off' or 'OUT-OF-SERVICE' gives {OFF,
	    * OUT_OF_SERVICE}, and null or any other text gives {UNAVAILABLE, UNKNOWN}.
	    */
	   public static Set<DEVICE_STATUS> getEquivalantStatusValues(String status) {
		   Set<DEVICE_STATUS> equivalantValues = new HashSet<DEVICE_STATUS>();   
		   if(status != null) {
			   if(status.equalsIgnoreCase("in-service") || status.equalsIgnoreCase("on")) {
				   equivalantValues.add(IN_SERVICE);
				   equivalantValues.add(ON);
			   } else if(status.equalsIgnoreCase("out-of-service") || status.equalsIgnoreCase("off")) {
				   equivalantValues.add(OFF);
				   equivalantValues.add(OUT_OF_SERVICE);
			   } else {
				   equivalantValues.add(UNAVAILABLE);
				   equivalantValues.add(UNKNOWN);   
			   }
		   } else {
			   equivalantValues.add(UNAVAILABLE);
			   equivalantValues.add(UNKNOWN);
		   }
		   return equivalantValues;
	   }
		/**
		 * Unlike getEquivalantStatusValues this match is case-sensitive, so 'on' gives ON but 'ON'
		 * gives UNKNOWN; null also gives UNKNOWN.
		 */
		public static DEVICE_STATUS fromString(String status) {
			if (status != null) {
				if (status.equals("in-service")) {
					return DEVICE_STATUS.IN_SERVICE;
				} else if (status.equals("out-of-service")) {
					return DEVICE_STATUS.OUT_OF_SERVICE;
				} else if (status.equals("unavailable")) {
					return DEVICE_STATUS.UNAVAILABLE;
				} else if (status.equals("off")) {
					return DEVICE_STATUS.OFF;
				} else if (status.equals("on")) {
					return DEVICE_STATUS.ON;
				} else {
					return DEVICE_STATUS.UNKNOWN;
				}
			}
			return DEVICE_STATUS.UNKNOWN;
		}
	}

	private String id;
	/**
	 * lon_lat feeds the KML point and the KML location entry, while xy feeds the GeoJSON point;
	 * neither string is parsed here.
	 */
	private String lon_lat;
	private String xy;
	private String name;
	private DEVICES type;
	private DEVICE_STATUS status;
    private Timestamp lastUpdateTime;

	public Device(String id, String name, DEVICES type, DEVICE_STATUS status, String lon_lat, String xy, Timestamp lastUpdateTime) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.status = status;
		this.lon_lat = lon_lat;
		this.xy = xy;
		this.lastUpdateTime = lastUpdateTime;
	}
	
	public String getId() {
		return id;
	}
	
	public String getLon_lat() {
		return lon_lat;
	}
	
	public String getXy() {
		return xy;
	}
	
	public String getName() {
		return name;
	}

	public DEVICES getType() {
		return type;
	}

	public DEVICE_STATUS getStatus() {
		return status;
	}

	/**
	 * A device without a status exports an empty status text instead of calling into the enum.
	 */
	public String getTranslatedStatus() {
		if(status != null) {
			return status.getTranslatedStatus();
		}
		return "";
	}
	
	public void setStatus(DEVICE_STATUS status) {
		this.status = status;
	}

	public Timestamp getLastUpdateTime() {
		return lastUpdateTime;
	}

	@Override
	public String toString() {
		return "Device[id=" + id + ", lon_lat=" + lon_lat + ", name=" + name + ", type=" + type + "]";
	}

	/**
	 * Leaves out id, xy and lastUpdateTime, as equals does: two devices with the same lon_lat,
	 * name, status and type are equal even when their ids differ.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((lon_lat == null) ? 0 : lon_lat.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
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
		Device other = (Device) obj;
		if (lon_lat == null) {
			if (other.lon_lat != null)
				return false;
		} else if (!lon_lat.equals(other.lon_lat))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (status == null) {
			if (other.status != null)
				return false;
		} else if (!status.equals(other.status))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	public int compareTo(Device deviceOther) {
		// Orders by device type first, then by name
		int lastCmp = type.compareTo(deviceOther.type);
		// Type order is the declaration order in DEVICES, so a CCTV sorts before a DETECTOR
		// whatever their names; type and name must be non-null on both sides or a
		// NullPointerException results.
		if(lastCmp == 0) {
			lastCmp = name.compareTo(deviceOther.name);
		}
		return lastCmp; 
	}

        public Placemark buildDeviceKml() {
		// Appending an empty string turns a null id into the text 'null'.
		Placemark devicePlaceMark = new Placemark().withName(getName()).withId(getId()+"");
		Point location = new Point().addToCoordinates(getLon_lat());
		devicePlaceMark.setGeometry(location);
		// A new ExtendedData is set on each call; subclass overrides reach it through
		// getExtendedData() and add to it, which works only after this method has run.
		ExtendedData extendedData = new ExtendedData();
		Data typeData = new Data(getType().name()).withName("type");
		extendedData.addToData(typeData);
		// The entry holds the translated text, not the enum name, so its content depends on the
		// caller's locale.
		Data statusData = new Data(getTranslatedStatus()).withName("status");
		extendedData.addToData(statusData);
		Data locationData = new Data(getLon_lat()).withName("location");
		extendedData.addToData(locationData);
		devicePlaceMark.setExtendedData(extendedData);
		return devicePlaceMark;
        }

	public Feature buildDeviceGeoJson() {
		Feature feature = new Feature().withId(id);
		com.ibm.iss.trans.geojson.Point location = new com.ibm.iss.trans.geojson.Point().withCoordinates(xy);
		feature.setGeometry(location);

		// A new mutable map on each call, which subclass overrides extend through getProperties();
		// last_update is stored as the Timestamp object itself.
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("type", getType().name());
		properties.put("name", getName());
		properties.put("status", getTranslatedStatus());
		properties.put("last_update", getLastUpdateTime());

		feature.setProperties(properties);
		return feature;
	}
}
