/*
 * Holds the bundle base name and the FINE message keys that the Metadata Service EJB passes to its
 * logger.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb;

/**
 * This class holds the resource bundle name and the message keys used for
 * logging in the Metadata Service EJB.
 */
public final class KpiRuntimeMetadataServiceEjbLogging {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Industries\n\nExample Industries Integrated Information Core PID 5724-Y59IB\n\n" +
					"(C) Copyright Example Industries " + "2011" + ", All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n" +
					"Example Industries.\n\n";
	
	/**
	 * Base name handed to Logger.getLogger, so every key below must have an entry in this bundle.
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.log";

	//FINE
	public static final String FINE_RETRIEVING_KPI_AGGREGATE_FUNCTIONS = "CDIKP0350T";
	/**
	 * Logged with the list size as its single parameter.
	 */
	public static final String FINE_RETRIEVED_KPI_AGGREGATE_FUNCTIONS = "CDIKP0351T";
	/**
	 * Logged with the function's id, or "null" when none is given.
	 */
	public static final String FINE_VALIDATING_KPI_AGGREGATE_FUNCTION = "CDIKP0352T";
	/**
	 * Logged with the boolean validation result.
	 */
	public static final String FINE_AGGREGATE_FUNCTION_IS_VALID = "CDIKP0353T";	
	public static final String FINE_RETRIEVING_KPI_API_STATUS = "CDIKP0354T";
	public static final String FINE_RETRIEVED_KPI_API_STATUS = "CDIKP0355T";
}
