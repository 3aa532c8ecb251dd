/*
 * Holds the names of historical aggregate types as public String constants; the class has no
 * methods or instance state, so callers only read these values.
 */
package com.ibm.iss.iic.opcua.utils;

/**
 * <br><br>These values represents the OPC standard historical aggregate types. 
 *
 */
public class UAHistoricalAggregateType {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo\n\n"
		      + "ExampleCo Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright ExampleCo Corp. 2011, All Rights Reserved\n\n"
		      + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule "
		      + "Contract with\nExampleCo Corp.\n\n"; 
	
	/**
	 * Each value is the upper-case spelling of its constant's name, and matching with equals is
	 * case-sensitive, so "Average" does not equal AVERAGE.
	 */
	public static final String INTERPOLATIVE = "INTERPOLATIVE";
	public static final String AVERAGE = "AVERAGE";
	public static final String TIMEAVERAGE = "TIMEAVERAGE";
	/**
	 * Constants ending in 2 hold their own distinct strings, so TIMEAVERAGE2 never equals
	 * TIMEAVERAGE and code comparing by value must name the variant it means.
	 */
	public static final String TIMEAVERAGE2 = "TIMEAVERAGE2";
	public static final String TOTAL = "TOTAL";
	public static final String TOTAL2 = "TOTAL2";
	public static final String MINIMUM = "MINIMUM";
	public static final String MAXIMUM = "MAXIMUM";
	public static final String MINIMUMACTUALTIME = "MINIMUMACTUALTIME";
	public static final String MAXIMUMACTUALTIME = "MAXIMUMACTUALTIME";
	public static final String RANGE = "RANGE";
	public static final String MINIMUM2 = "MINIMUM2";
	public static final String MAXIMUM2 = "MAXIMUM2";
	public static final String MINIMUMACTUALTIME2 = "MINIMUMACTUALTIME2";
	public static final String MAXIMUMACTUALTIME2 = "MAXIMUMACTUALTIME2";
	public static final String RANGE2 = "RANGE2";
	/**
	 * These are compile-time String constants, which the compiler copies into classes that use
	 * them; changing a value means recompiling those classes too.
	 */
	public static final String COUNT = "COUNT";
	public static final String DURATIONINSTATEZERO = "DURATIONINSTATEZERO";
	public static final String DURATIONINSTATENONZERO = "DURATIONINSTATENONZERO";
	public static final String NUMBEROFTRANSITIONS = "NUMBEROFTRANSITIONS";
	public static final String START = "START";
	public static final String END = "END";
	public static final String DELTA = "DELTA";
	public static final String STARTBOUND = "STARTBOUND";
	public static final String ENDBOUND = "ENDBOUND";
	public static final String DELTABOUNDS = "DELTABOUNDS";
	public static final String DURATIONGOOD = "DURATIONGOOD";
	public static final String DURATIONBAD = "DURATIONBAD";
	public static final String PERCENTGOOD = "PERCENTGOOD";
	public static final String PERCENTBAD = "PERCENTBAD";
	/**
	 * As with the other pairs, WORSTQUALITY and WORSTQUALITY2 are separate values.
	 */
	public static final String WORSTQUALITY = "WORSTQUALITY";
	public static final String WORSTQUALITY2 = "WORSTQUALITY2";
	public static final String ANNOTATIONCOUNT = "ANNOTATIONCOUNT";
	public static final String STANDARDDEVIATIONSAMPLE = "STANDARDDEVIATIONSAMPLE";
	public static final String VARIANCESAMPLE = "VARIANCESAMPLE";
	public static final String STANDARDDEVIATION = "STANDARDDEVIATION";
	public static final String POPULATION = "POPULATION";
	/**
	 * Nothing here checks for duplicates, so any name added to this list needs a value distinct
	 * from every constant above.
	 */
	public static final String VARIANCEPOPULATION = "VARIANCEPOPULATION";
}
