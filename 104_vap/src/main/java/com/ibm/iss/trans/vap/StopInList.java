/*
 * A stop as shown in a list: its ids and name, one upcoming arrival, a destination, a record time
 * and the journey patterns serving it. The constructor builds the StopArrival itself from its flat
 * arguments. Callers then add journey patterns before calling buildStopJSON or buildFirstStopJSON,
 * which turn everything into a string-keyed map holding a nested list of small journey pattern
 * maps. When tracing is on, each build step logs its entry and exit.
 */
package com.ibm.iss.trans.vap;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StopInList extends Stop implements Serializable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$

	private static final long serialVersionUID = 4870857154445690913L;
	private static final ISSLogger logger = VAPLogger.singleton();

	/**
	 * Created only in the constructor, so it is never null once construction finishes.
	 */
	private StopArrival stopArrival; 
	private String destination;
	private Timestamp recordAtTime;
	/**
	 * Starts empty, so the JPs entry is an empty list until addJourneyPattern is called.
	 */
	private List<JourneyPattern> journeyPatterns;
	

	/**
	 * Arguments come in this order: stop id, external id and name; then the pattern name and
	 * vehicle for the arrival; then the destination, the two times and the record time. It uses
	 * Stop's no-argument constructor and then the setters, because Stop has no constructor that
	 * takes these values.
	 */
	public StopInList(String stopId, String stopExtId, String stopName, String jpName, String vehicleExtId, String destination, Timestamp scheduledTime, Timestamp estimatedTime, Timestamp recordAtTime) {
		super();
		super.setId(stopId);
		super.setExtId(stopExtId);
		super.setName(stopName);
		this.stopArrival = new StopArrival(jpName, vehicleExtId, scheduledTime, estimatedTime);
		this.destination = destination;
		this.journeyPatterns = new ArrayList<JourneyPattern>();
		this.recordAtTime = recordAtTime;
	}

	public StopArrival getStopArrival() {
		return stopArrival;
	}
	
	public String getDestination() {
		return this.destination;
	}
	
	/**
	 * Returns the same list this object holds, so changes a caller makes to it appear in later
	 * JSON builds.
	 */
	public List<JourneyPattern> getJourneyPatterns(){
		return this.journeyPatterns;
	}
	
	public void addJourneyPattern(JourneyPattern jp){
		this.journeyPatterns.add(jp);
	}
	
	public Timestamp getRecordAtTime() {
		return this.recordAtTime;
	}
	
	/**
	 * Builds the journey pattern list first, then the map of nine top-level entries. With two
	 * patterns added, JPs holds two maps, each with line, id and name. The record time is not
	 * included.
	 */
	public Map<String, Object> buildStopJSON(){
		Map<String, Object> stopMap = new HashMap<String, Object>();
		final String methodName = "buildStopJSON"; //$NON-NLS-1$
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}

			List<Map<String, Object>> jpList = generateJPList();
			stopMap.put("id", this.getId()); //$NON-NLS-1$
			stopMap.put("extId", this.getExtId()); //$NON-NLS-1$
			stopMap.put("name", this.getName()); //$NON-NLS-1$
			stopMap.put("vehicle", this.getStopArrival().getVehicleExtId());//$NON-NLS-1$
			stopMap.put("jpName", this.getStopArrival().getJpName());//$NON-NLS-1$
			stopMap.put("scheduled", this.getStopArrival().getScheduledTime());//$NON-NLS-1$
			stopMap.put("estimated", this.getStopArrival().getEstimatedTime());//$NON-NLS-1$
			stopMap.put("destination", this.getDestination());//$NON-NLS-1$
			stopMap.put("JPs", jpList);
			
			return stopMap;	
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}
	
	/**
	 * Same as buildStopJSON plus lastUpdated, which is stored as given even when null; keys must
	 * be kept in step between the two methods.
	 */
	public Map<String, Object> buildFirstStopJSON(Timestamp lastUpdated){
		Map<String, Object> stopMap = new HashMap<String, Object>();
		final String methodName = "buildFirstStopJSON"; //$NON-NLS-1$
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}

			List<Map<String, Object>> jpList = generateJPList();
			stopMap.put("lastUpdated", lastUpdated); //$NON-NLS-1$
			stopMap.put("id", this.getId()); //$NON-NLS-1$
			stopMap.put("extId", this.getExtId()); //$NON-NLS-1$
			stopMap.put("name", this.getName()); //$NON-NLS-1$
			stopMap.put("vehicle", this.getStopArrival().getVehicleExtId());//$NON-NLS-1$
			stopMap.put("jpName", this.getStopArrival().getJpName());//$NON-NLS-1$
			stopMap.put("scheduled", this.getStopArrival().getScheduledTime());//$NON-NLS-1$
			stopMap.put("estimated", this.getStopArrival().getEstimatedTime());//$NON-NLS-1$
			stopMap.put("destination", this.getDestination());//$NON-NLS-1$
			stopMap.put("JPs", jpList);
			
			return stopMap;	
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}

	/**
	 * Produces one map per pattern with only the line name, id and name, in list order; a pattern
	 * added twice appears twice. With no patterns it returns an empty list, not null.
	 */
	private List<Map<String, Object>> generateJPList() {
		final String methodName = "generateJPList";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}
	
			List<Map<String,Object>> jpList = new ArrayList<Map<String,Object>>();
			for (JourneyPattern jp : this.getJourneyPatterns()) {
				Map<String,Object> jpMap = new HashMap<String, Object>();
				jpMap.put("line", jp.getLineName()); //$NON-NLS-1$
				jpMap.put("id", jp.getId()); //$NON-NLS-1$
				jpMap.put("name", jp.getName()); //$NON-NLS-1$
				jpList.add(jpMap);
			}
			return jpList;	
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}
}
