package com.ibm.iss.trans.model.trafficlevel;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;

import de.micromata.opengis.kml.v_2_2_0.Coordinate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A class that represents a Road Segment with its WKT line geometry
 */
public class RoadSegment implements Serializable {

	private ISSLogger logger = TPTLogger.singleton();
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n5725D70\n\n(C) Copyright Sample Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor.\n\n";
	
	private static final long serialVersionUID = -8046868463740649730L;
	private String id;
	private String wkt_line;
	private String wkt_line_xy;
	private String roadName;
	private String category;
	private int speedLimit;
	private String startNode;
	private String endNode;
	// lazy loaded coordinates for the line string
	private List<Coordinate> lineCoordinates;
	
	
	
	/**
	 * @param id
	 * @param wkt_line
	 * @param wkt_line_xy
	 * @param roadName
	 * @param category
	 * @param speedLimit
	 * @param startNode
	 * @param endNode
	 */
	public RoadSegment(String id, String wkt_line, String wkt_line_xy, String roadName, String category, int speedLimit,
			String startNode, String endNode) {
		super();
		this.id = id;
		this.wkt_line = wkt_line;
		this.wkt_line_xy = wkt_line_xy;
		this.roadName = roadName;
		this.category = category;
		this.speedLimit = speedLimit;
		this.startNode = startNode;
		this.endNode = endNode;
	}

	/**
	 * @param id
	 * @param wkt_line
	 * @param wkt_line_xy
	 * @param roadName
	 * @param startNode
	 * @param endNode
	 */
	public RoadSegment(String id, String wkt_line, String wkt_line_xy, String roadName, String startNode,
			String endNode) {
		// This form leaves category null and speedLimit 0, and both take part in equals and
		// hashCode.
		super();
		this.id = id;
		this.wkt_line = wkt_line;
		this.wkt_line_xy = wkt_line_xy;
		this.roadName = roadName;
		this.startNode = startNode;
		this.endNode = endNode;
	}

	/**
	 * @return the roadName
	 */
	public String getRoadName() {
		return roadName;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the wkt_line
	 */
	@JsonIgnore
	public String getWkt_line() {
		return wkt_line;
	}

	/**
	 * @return the wkt_line_xy
	 */
	@JsonIgnore
	public String getWkt_line_xy() {
		return wkt_line_xy;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @return the speedLimit
	 */
	public int getSpeedLimit() {
		return speedLimit;
	}

	/**
	 * Return whether or not the passed road segment is the next link to this one
	 * @param nextRoadSegment candidate next road segment
	 * @return true if this segment's end node is the start node of the passed segment
	 */
	@JsonIgnore
	public boolean checkIsNextLink(RoadSegment nextRoadSegment) {
		// A null endNode throws NullPointerException. A null start node on the other segment gives
		// false.
		return endNode.equals(nextRoadSegment.getStartNode());
	}

	/**
	 * @return the startNode
	 */
	@JsonIgnore
	public String getStartNode() {
		return startNode;
	}

	/**
	 * @param startNode the startNode to set
	 */
	@JsonIgnore
	public void setStartNode(String startNode) {
		this.startNode = startNode;
	}

	/**
	 * @return the endNode
	 */
	@JsonIgnore
	public String getEndNode() {
		return endNode;
	}

	/**
	 * @param endNode the endNode to set
	 */
	@JsonIgnore
	public void setEndNode(String endNode) {
		this.endNode = endNode;
	}

	/**
	 * @return the lineCoordinates
	 */
	@JsonIgnore
	public List<Coordinate> getLineCoordinates() {
		// An empty list counts as not loaded, so it is parsed again on every call.
		if (lineCoordinates !=null && !lineCoordinates.isEmpty()) {
			return lineCoordinates;
		}
		// Drops the 12-character "LINESTRING (" prefix and the final character without checking
		// them, so "LINESTRING (1 2, 3 4)" gives "1 2, 3 4". A null string, or one shorter than 13
		// characters, throws outside the try.
		String lineTxt = getWkt_line().substring(
				"LINESTRING (".length(), getWkt_line().length() - 1);
		try {
			lineCoordinates = lineUnmarshal(lineTxt);			
		} catch (Exception e) {
			// A parse failure is only logged. The previous value is returned, which is null on the
			// first call.
			logger.exception(this, "getLineCoordinates",
					new ISSException(logger.formatMessage("CIHIT50000E", lineCoordinates, e)));
		}
		return lineCoordinates;
	}
	
	
	/**
	 * @return the line coordinates as x/y value arrays
	 */
	@JsonIgnore
	public List<Double[]> getLineCoordinateArray() {
		// Nothing is cached, so the xy text is parsed on every call. Null is returned if parsing
		// fails.
		String lineTxt = getWkt_line_xy().substring(
				"LINESTRING (".length(), getWkt_line_xy().length() - 1);
		List<Double[]> coordArray = null;
		try {
			coordArray = lineUnmarshalToDoubles(lineTxt);			
		} catch (Exception e) {
			logger.exception(this, "getLineCoordinates",
					new ISSException(logger.formatMessage("CIHIT50000E", lineCoordinates, e)));
		}
		return coordArray;
	}
	

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "RoadSegment [id=" + id + "name= " + roadName + ", wkt_line=" + wkt_line + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// id and the WKT geometry are left out, so segments with the same nodes, name, category
		// and speed limit are equal even when their ids differ.
		result = prime * result
				+ ((category == null) ? 0 : category.hashCode());
		result = prime * result + ((endNode == null) ? 0 : endNode.hashCode());
		result = prime * result
				+ ((roadName == null) ? 0 : roadName.hashCode());
		result = prime * result + speedLimit;
		result = prime * result
				+ ((startNode == null) ? 0 : startNode.hashCode());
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
		RoadSegment other = (RoadSegment) obj;
		if (category == null) {
			if (other.category != null)
				return false;
		} else if (!category.equals(other.category))
			return false;
		if (endNode == null) {
			if (other.endNode != null)
				return false;
		} else if (!endNode.equals(other.endNode))
			return false;
		if (roadName == null) {
			if (other.roadName != null)
				return false;
		} else if (!roadName.equals(other.roadName))
			return false;
		if (speedLimit != other.speedLimit)
			return false;
		if (startNode == null) {
			if (other.startNode != null)
				return false;
		} else if (!startNode.equals(other.startNode))
			return false;
		return true;
	}

	/**
	 * Create List &lt; Coordinate &gt; from the passed text representing
	 * comma separated coordinates.
	 * 
	 * @param text
	 * @return List &lt; Coordinate &gt; of string coordinate values.
	 * @throws Exception
	 */
	private List<Coordinate> lineUnmarshal(String text) throws Exception {
		// Points must be separated by a comma followed by whitespace, so "1 2, 3 4" splits into "1
		// 2" and "3 4".
		String[] coords = text.split(",\\s");
		List<Coordinate> coordinates = new ArrayList<Coordinate>();
		for (String coordText : coords) {
			// Turns "1 2" into "1,2", the comma form the KML Coordinate string constructor parses.
			String coordStr = coordText.replaceAll("[\\s]+", ",").trim();
			coordinates.add(new Coordinate(coordStr));
		}

		return coordinates;
	}
	
	
	/**
	 * Create List &lt;Double[]&gt; from the passed text representing
	 * comma separated coordinates.
	 * 
	 * @param text
	 * @return List&lt;Double[]&gt; of coordinate values.
	 * @throws Exception
	 */
	private List<Double[]> lineUnmarshalToDoubles(String text) throws Exception {
		String[] coords = text.split(",\\s");
		List<Double[]> coordinates = new ArrayList<Double[]>();
		for (String coordText : coords) {
			// Only the first two values of each point are kept. A point with one value throws
			// ArrayIndexOutOfBoundsException, which the caller logs and turns into null.
			String[] coordArr = coordText.split("[\\s]+");
			Double[] doubleCoord = new Double[2]; 
			doubleCoord[0] = new Double(coordArr[0]);
			doubleCoord[1] = new Double(coordArr[1]);
			coordinates.add(doubleCoord);
		}
		return coordinates;
	}

}
