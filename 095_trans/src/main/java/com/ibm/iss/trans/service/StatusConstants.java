/*
 * Shared string codes for process states, process kinds, and one estimation error message. Code
 * that matches these compares the values, not the constant names.
 */
package com.ibm.iss.trans.service;

public class StatusConstants {
	
	public static final String STATUS_INIT = "INITIATED";
	public static final String STATUS_COMPLETED = "COMPLETED";
	public static final String STATUS_INPROGRESS = "INPROGRESS";
	
	/**
	 * Differs from STATUS_COMPLETED, so checks for either code must compare against the exact one.
	 */
	public static final String STATUS_SUCCESS = "COMPLETED_SUCCESS";
	public static final String STATUS_ERROR = "ERROR";
	
	public static final String PROC_MEAN="MEAN";
	public static final String PROC_ESTIMATE="ESTIMATE";
	/**
	 * The name says evaluate but the stored value is "FORECAST", and that value is what gets
	 * matched.
	 */
	public static final String PROC_EVALUATE="FORECAST";
	public static final String PROC_INSERT_FEED="INSERT_FEED";
	public static final String PROC_PURGING="PURGING";
	public static final String PROC_EXPORT="EXPORT";
	
	public static final String PROC_DEA_MISSING_FILL="DEA_MISSING_FILL";
	
	public static final String MSG_EST_ERR_EQUALEXCEP="Insufficient data LinkReport:EqualRowException thrown for linksIds";
	
	
	
}
