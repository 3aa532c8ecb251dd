/*
 * Holds the string constants that the REST exception mappers pass to java.util.logging.
 * RESOURCE_BUNDLE is the bundle each mapper's Logger is bound to, and the message ids are keys
 * that the bound logger looks up in that bundle to get the logged text.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest;

/**
 * Message ids and resource bundle name used for logging by the KPI instance execution REST services.
 */
public final class KpiInstanceExecutionServicesWebLogging {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
		                                    "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		                                    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		                                    "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Resource bundle holding the log messages.
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.instance.execution.rest.log";

	/**
	 * Each id must stay equal to a key in the bundle. If a key is absent, the default log
	 * formatting prints the raw id instead of a message.
	 */
	public static final String SEVERE_ERROR_FINDING_BEAN = "CDIKP0150E";

	public static final String SEVERE_CANNOT_INJECT_EJB = "CDIKP0151E";

	/**
	 * Logged by EjbExceptionMapper only when an EJBException could not be handed to a more
	 * specific mapper.
	 */
	public static final String SEVERE_EJB_ERROR = "CDIKP0152E";

	/**
	 * Logged for KpiServiceUnavailableException, which is answered with status 503.
	 */
	public static final String SEVERE_KPI_SERVICE_EXCEPTION = "CDIKP0153E";

	public static final String SEVERE_KPI_VALIDATION_ERROR = "CDIKP0154E";

	public static final String SEVERE_INSUFFICIENT_PRIVELEGES_ERROR = "CDIKP0155E";

	public static final String SEVERE_KPI_NOT_FOUND = "CDIKP0156E";

	public static final String SEVERE_INVALID_REQUEST = "CDIKP0157E";

	public static final String SEVERE_KPI_EXECUTION_ERROR = "CDIKP0158E";

	/**
	 * Shared by AlgorithmValidationExceptionMapper and KpiAlgorithmValidationExceptionMapper, so
	 * log entries for the two exception types carry the same id.
	 */
	public static final String SEVERE_ALGORITHM_VALIDATION_ERROR = "CDIKP0159E";

	public static final String SEVERE_EJB_EXCEPTION = "CDIKP0160E";

	public static final String SEVERE_CALCULAT_SERVICE_ERROR = "CDIKP0161E";

}
