/*
 * Models a GeoJSON-style feature collection with a fixed "FeatureCollection" type tag, a mutable
 * list of Feature objects and a resolution value. Callers fill the list with addFeature or replace
 * it whole with setFeatures. Equality and hashing use only the list and the type. StringForTrace
 * walks the list in order and builds a text dump whose content depends on the trace mode and on
 * each feature's properties map and geometry.
 */
package com.ibm.iss.trans.vap.geojson;

import com.ibm.iss.trans.vap.JourneyPattern;
import com.ibm.iss.trans.vap.StopArrival;
import com.ibm.iss.trans.vap.VehicleArrival;

import java.util.List;

public class FeatureCollection implements java.io.Serializable {
  
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Ltd.\n\n5725D70\n\n(C) Copyright Northwind Ltd. 2011, 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Ltd.\n\n";

  private static final long serialVersionUID = 8885757086006584839L;
  
  

	/**
	 * Stored by the one-argument constructor and left at 0.0 by the no-argument one; it takes no
	 * part in equals or hashCode.
	 */
	private double resolution;
	public final String type = "FeatureCollection";
	/**
	 * Starts as an empty ArrayList so addFeature works without a prior setFeatures call.
	 */
	private List<Feature> features =new java.util.ArrayList<Feature>();
	public FeatureCollection(double resolution){
		this.resolution=resolution;
	}

	public FeatureCollection() {
	}

	/**
	 * Returns the held list itself, not a copy, so changes the caller makes show up in this
	 * collection.
	 */
	public List<Feature> getFeatures() {
		return features;
	}

	public void addFeature(Feature feature) {
		this.features.add(feature);
	}

	/**
	 * Keeps the caller's list by reference; passing null makes a later addFeature or
	 * StringForTrace throw NullPointerException.
	 */
	public void setFeatures(List<Feature> features ) {
		this.features = features;
	}

	public String getType() {
		return type;
	}

	
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Folds features and then type into a 31-based sum, matching the two fields equals compares.
    result = prime * result + ((features == null) ? 0 : features.hashCode());
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires the exact same class, so an instance of a subclass never equals a plain
    // FeatureCollection.
    if (getClass() != obj.getClass())
      return false;
    FeatureCollection other = (FeatureCollection) obj;
    if (features == null) {
      if (other.features != null)
        return false;
    } else if (!features.equals(other.features))
      return false;
    if (type == null) {
      if (other.type != null)
        return false;
    } else if (!type.equals(other.type))
      return false;
    return true;
  }
    

  // Builds a readable dump of all features; traceParam selects Vehicle, Stop or JourneyPattern details.
  public String StringForTrace(String traceParam) {
    String retval = "";
    java.util.List<JourneyPattern> jp = null;
    java.util.List<StopArrival> sa = null;
    java.util.List<VehicleArrival> va = null;
    Point p = new Point();
    LineString ls = new LineString();
    double xy[] = new double[2];
    java.util.List<java.lang.Double[]> coords = new java.util.ArrayList<java.lang.Double[]>();
    int size = getFeatures().size();
    
    for (int i = 0; i < size; i++) {
      Feature f = getFeatures().get(i);
      java.util.Map<String, Object> properties = f.getProperties(); 
      retval += "ID is: " + f.getId() + "\n"; 
      // The mode is matched ignoring case, so "stop" and "STOP" behave alike; any other value
      // prints only the IDs, and a null traceParam throws NullPointerException.
      if (traceParam.equalsIgnoreCase("Vehicle")) {
        // The casts are unchecked; a geometry that is not a Point here throws ClassCastException.
        va = (java.util.List<VehicleArrival>) properties.get("nextArrivals");
        p = (Point) f.getGeometry();
        xy = p.getCoordinates();
        retval += "Geometry: " + xy[0] + ", " + xy[1] + "\n";
      }   
      else if (traceParam.equalsIgnoreCase("Stop")) {
        jp = (java.util.List<JourneyPattern>) properties.get("journeyPatterns");
        sa = (java.util.List<StopArrival>) properties.get("nextArrivals");
        p = (Point) f.getGeometry();
        xy = p.getCoordinates();
        retval += "Geometry: " + xy[0] + ", " + xy[1] + "\n";
      }    
      else if (traceParam.equalsIgnoreCase("JourneyPattern")) {
        // In this mode the geometry must be a LineString, whose coordinate pairs are printed
        // further down.
        ls = (LineString) f.getGeometry();
        coords = ls.getCoordinates();
      }    
      
      if (jp != null) {
        for (int j = 0; j < jp.size(); j++) {
          // Each line carries the feature index and then the pattern index; for the second pattern
          // of feature 0 this gives "jp 0 lineName [1] = ...".
          retval += "jp " + i + " lineExtId [" + j + "] = " + jp.get(j).getLineExtId() + "\n";
          retval += "jp " + i + " lineName [" + j + "] = " + jp.get(j).getLineName() + "\n";
          retval += "jp " + i + " name [" + j + "] = " + jp.get(j).getName() + "\n";
          retval += "jp " + i + " id [" + j + "] = " + jp.get(j).getId() + "\n";
          retval += "jp " + i + " extId [" + j + "] = " + jp.get(j).getExtId() + "\n";
        }
      }
      
      if (sa != null) {
        for (int s = 0; s < sa.size(); s++) {
          retval += "stopArrival " + i + " jpName [" + s + "] = " + sa.get(s).getJpName() + "\n";
          retval += "stopArrival " + i + " vehicleExtId [" + s + "] = " + sa.get(s).getVehicleExtId() + "\n";
          retval += "stopArrival " + i + " scheduledTime [" + s + "] = " + sa.get(s).getScheduledTime() + "\n";
          retval += "stopArrival " + i + " estimatedTime [" + s + "] = " + sa.get(s).getEstimatedTime() + "\n";
        }
      }
      
      if (va != null) {
        // Vehicle features must also carry a "journeyPattern" property, otherwise the calls below
        // throw NullPointerException.
        JourneyPattern jpp = (JourneyPattern) properties.get("journeyPattern");
        retval += "jp " + i + " [lineExtId] = " + jpp.getLineExtId() + "\n";
        retval += "jp " + i + " [lineName] = " + jpp.getLineName() + "\n";
        retval += "jp " + i + " [name] = " + jpp.getName() + "\n";
        retval += "jp " + i + " [id] = " + jpp.getId() + "\n";
        retval += "jp " + i + " [extId] = " + jpp.getExtId() + "\n";
        
        for (int v = 0; v < va.size(); v++) {
          retval += "vehicleArrival " + i + " stopName [" + v + "] = " + va.get(v).getStopName() + "\n";
          retval += "vehicleArrival " + i + " scheduledTime [" + v + "] = " + va.get(v).getScheduledTime() + "\n";
          retval += "vehicleArrival " + i + " estimatedTime [" + v + "] = " + va.get(v).getEstimatedTime() + "\n";
        }
      }
      
      if (coords.size() > 0) {
        Double[] coord;
        for (java.util.Iterator<Double[]> iter = coords.iterator(); iter.hasNext();) {
          coord = iter.next();
          // Prints only the first two entries of each coordinate array.
          retval += "Co-ordinates: " + coord[0] + ", " + coord[1] + "\n"; 
        }
      }
    }     
    return retval;
  }
}
