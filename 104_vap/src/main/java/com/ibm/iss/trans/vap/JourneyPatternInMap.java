/*
 * Turns a journey pattern's well-known-text line geometry into a GeoJSON Feature.
 * getLineCoordinateArray strips the MULTILINESTRING keyword and every parenthesis, then
 * lineUnmarshalToDoubles splits what is left into x,y pairs. buildGeoJsonFeature wraps those pairs
 * in a LineString carrying the pattern id and a single type property. Text that is null or cannot
 * be parsed yields a feature whose coordinate list is empty rather than an exception.
 */
package com.ibm.iss.trans.vap;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.geojson.Feature;
import com.ibm.iss.trans.vap.geojson.LineString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

public class JourneyPatternInMap implements Serializable {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$

	private static final long serialVersionUID = 8984448913947967833L;
	private static final ISSLogger logger = VAPLogger.singleton();
	
	private String id;
	/**
	 * Expected in a form such as MULTILINESTRING((x y, x y),(x y)), and read only by
	 * getLineCoordinateArray.
	 */
	private String wkt_line_xy;

	public JourneyPatternInMap(String id, String wkt_line_xy) {
		super();
		this.id = id;
		this.wkt_line_xy = wkt_line_xy;
	}
	
	public String getId() {
		return this.id;
	}
	
	public String getWkt_line_xy() {
		return this.wkt_line_xy;
	}
	
	public Feature buildGeoJsonFeature(){
		final String methodName = "buildGeoJsonFeature"; //$NON-NLS-1$
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}
			List<Double[]> coordinates = new ArrayList<Double[]>();
			// A null result skips the add below, so the LineString gets an empty coordinate list
			// instead of failing.
			List<Double[]> lineCoords = this.getLineCoordinateArray();
			if (lineCoords != null) {
				// Connect segments
				if (!coordinates.isEmpty()) { 
					// Determine if first point of this group of coordinates
					// matches the last point of previous group of coordinates
					if (coordinates.get(coordinates.size()-1)[0].equals(lineCoords.get(0)[0]) && 
						coordinates.get(coordinates.size()-1)[1].equals(lineCoords.get(0)[1])) {
						// First point already exists in list -- remove this 
						// first point from this group to ensure it doesn't get
						// added again.
						lineCoords.remove(0);
					}
				}
				coordinates.addAll(lineCoords);
			}
			 // build feature
			Feature mapFeature = new Feature().withId(this.getId());
			// Coordinates keep the order they had in the text, as two-element x,y arrays.
			mapFeature.setGeometry(new LineString().withCoordinates(coordinates));

			// add journey pattern properties
			Map<String, Object> properties = new HashMap<String, Object>();
			// The only property is this fixed type marker; the id goes on the feature itself.
			properties.put("type", "JOURNEYPATTERN");//$NON-NLS-1$
			mapFeature.setProperties(properties);
			
			return mapFeature;
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}
	
	/**
	 * The Jackson annotation keeps this derived getter out of JSON output, so writing the object
	 * as JSON does not trigger parsing or add a coordinates property.
	 */
	@JsonIgnore
	public List<Double[]> getLineCoordinateArray(){
		final String methodName = "getLineCoordinateArray"; //$NON-NLS-1$
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}
			List<Double[]> coordArray = null;
			String lineStringStr = this.getWkt_line_xy();
			if (lineStringStr != null) {
				// Removing every parenthesis merges all parts of the multi-line into one flat list
				// and loses the breaks between parts. For example, MULTILINESTRING((1 2, 3 4),(5
				// 6)) becomes "1 2, 3 4,5 6".
				String lineTxt = StringUtils.remove(lineStringStr,"MULTILINESTRING");//$NON-NLS-1$
				lineTxt = StringUtils.remove(lineTxt, "(");//$NON-NLS-1$
				lineTxt = StringUtils.remove(lineTxt, ")");//$NON-NLS-1$
				// Any parse failure is logged and swallowed, so the method returns null instead of
				// throwing; null text also returns null.
				try {
					coordArray = lineUnmarshalToDoubles(lineTxt);
				} catch (Exception e) {
					logger.exception(this, methodName, e);
				}
			}
			return coordArray;
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}
	
	
	/**
	 * Splits on commas, so "1 2, 3 4,5 6" gives "1 2", " 3 4" and "5 6", then {1.0,2.0},
	 * {3.0,4.0}, {5.0,6.0}. Each piece needs at least two numbers, and only the first two are
	 * kept. A piece with fewer tokens throws ArrayIndexOutOfBoundsException and a non-number
	 * throws NumberFormatException; getLineCoordinateArray catches both.
	 */
	private List<Double[]> lineUnmarshalToDoubles(String s) throws Exception {
		final String methodName = "lineUnmarshalToDoubles"; //$NON-NLS-1$
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}
			String[] coords = s.split(",");//$NON-NLS-1$
			List<Double[]> coordinates = new ArrayList<Double[]>();
			for (String string : coords) {
				// Strips the single space left after a comma, so " 3 4" becomes "3 4".
				string = StringUtils.removeStart(string," ");//$NON-NLS-1$
				// Splitting with no separator breaks on runs of whitespace and drops empty tokens,
				// so "3  4" still gives two tokens, while an empty piece gives none.
				String [] coordArr = StringUtils.split(string);
				Double [] doubleCoord = new Double[2];
				coordArr[0] = StringUtils.deleteWhitespace(coordArr[0]);
				coordArr[1] = StringUtils.deleteWhitespace(coordArr[1]);
				
				doubleCoord[0] = new Double(coordArr[0]);
				doubleCoord[1] = new Double(coordArr[1]);
				
				coordinates.add(doubleCoord);
			}
			return coordinates;
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}

}
