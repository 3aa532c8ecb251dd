/*
 * A journey pattern paired with one arrival and a record time, which it flattens into a
 * string-keyed map for JSON output. The map holds the pattern's id, external id, name and line
 * name, plus the arrival's vehicle, stop external id, stop name and both times. buildFirstJpJSON
 * returns the same map with an added lastUpdated entry. Both methods log trace entry and exit
 * around their work when tracing is on.
 */
package com.ibm.iss.trans.vap;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class JourneyPatternInList extends JourneyPattern implements Serializable {

	private static final long serialVersionUID = 7720740437536689216L;
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "5725D70\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2013 All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$
	/**
	 * A single static logger serves every instance, so it is not part of the serialized state.
	 */
	private static final ISSLogger logger = VAPLogger.singleton();
	private JourneyPatternArrival jpArrival;
	/**
	 * Kept and exposed through the getter, but neither build method puts it into its map.
	 */
	private Timestamp recordAtTime;

	public JourneyPatternInList(String id, String extId, String name, String lineExtId, String lineName, JourneyPatternArrival jpArrival, Timestamp recordAtTime) {
		super(id, extId, name, lineExtId, lineName);
		this.jpArrival = jpArrival;
		this.recordAtTime = recordAtTime;
	}
	
	public JourneyPatternArrival getJpArrival() {
		return this.jpArrival;
	}
	
	public Timestamp getRecordAtTime() {
		return this.recordAtTime;
	}

	/**
	 * Each call builds a new HashMap with nine entries, so key order in the output is not fixed.
	 * All five arrival values are read through getJpArrival, so a null jpArrival makes the call
	 * throw NullPointerException at the vehicle entry; the finally block still logs trace exit.
	 */
	public Map<String, Object> buildJpJSON(){
		Map<String, Object> jpMap = new HashMap<String, Object>();
		final String methodName = "buildJpJSON"; //$NON-NLS-1$
		// Reads the trace flag once so that entry and exit logging stay paired even if the log
		// level changes during the call.
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}
			jpMap.put("id", this.getId()); //$NON-NLS-1$
			jpMap.put("extId", this.getExtId()); //$NON-NLS-1$
			jpMap.put("name", this.getName()); //$NON-NLS-1$
			jpMap.put("line", this.getLineName()); //$NON-NLS-1$
			jpMap.put("vehicle", this.getJpArrival().getVehicleExtId());//$NON-NLS-1$
			jpMap.put("stopExtId", this.getJpArrival().getStopExtId());//$NON-NLS-1$
			jpMap.put("stopName", this.getJpArrival().getStopName());//$NON-NLS-1$
			jpMap.put("scheduled", this.getJpArrival().getScheduledTime());//$NON-NLS-1$
			jpMap.put("estimated", this.getJpArrival().getEstimatedTime());//$NON-NLS-1$

			return jpMap;	
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}

	/**
	 * Same nine entries as buildJpJSON plus lastUpdated, making ten; lastUpdated is stored as
	 * given, even when null. Both methods use the same keys, so renaming a key in one needs the
	 * same change in the other.
	 */
	public Map<String, Object> buildFirstJpJSON(Timestamp lastUpdated){
		Map<String, Object> jpMap = new HashMap<String, Object>();
		final String methodName = "buildFirstJpJSON"; //$NON-NLS-1$
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try {
			if (isTraceEnabled) {
				logger.traceEntry(this, methodName);
			}
			jpMap.put("lastUpdated", lastUpdated); //$NON-NLS-1$
			jpMap.put("id", this.getId()); //$NON-NLS-1$
			jpMap.put("extId", this.getExtId()); //$NON-NLS-1$
			jpMap.put("name", this.getName()); //$NON-NLS-1$
			jpMap.put("line", this.getLineName()); //$NON-NLS-1$
			jpMap.put("vehicle", this.getJpArrival().getVehicleExtId());//$NON-NLS-1$
			jpMap.put("stopExtId", this.getJpArrival().getStopExtId());//$NON-NLS-1$
			jpMap.put("stopName", this.getJpArrival().getStopName());//$NON-NLS-1$
			jpMap.put("scheduled", this.getJpArrival().getScheduledTime());//$NON-NLS-1$
			jpMap.put("estimated", this.getJpArrival().getEstimatedTime());//$NON-NLS-1$

			return jpMap;	
		} finally {
			if (isTraceEnabled) {
				logger.traceExit(this, methodName);
			}
		}
	}
}
