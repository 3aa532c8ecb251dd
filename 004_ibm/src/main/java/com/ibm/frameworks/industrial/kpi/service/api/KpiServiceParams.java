/*
 * Collects string constants for the KPI service API: request parameter names, a path template for
 * URIs, and the header and property names used when execution results and scheduled executions are
 * sent as messages. Header names join an underscore-separated prefix with a suffix, while property
 * names use a dot-separated prefix, so the two families stay distinct. Many input-related property
 * names contain a %s slot, which String.format can fill to give each input its own key.
 */
package com.ibm.frameworks.industrial.kpi.service.api;

/**
 * This class defines constants used by the KPI service API
 */
public class KpiServiceParams {
	
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Example Vendor 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Vendor.\n\n";
	
	/**
	 * Path variable named uri with a regular expression: an alphanumeric run, then at least one
	 * character of any kind, then a run of characters that are not slashes. For example, abc/def
	 * matches, with a, then bc/de, then f. Neither abc/ nor ab matches: a value cannot end in a
	 * slash and must be at least three characters long.
	 */
	public static final String URI_MATCH = "{uri: [a-zA-Z0-9]+.+[^/]+}"; 
	public static final String PUBLISH = "publish";
	public static final String PUBLISHSCOPE = "publishScope";
	public static final String DEFAULTPUBLISHSCOPE = "default";
	
	public final static String NAME = "name";
	public final static String DESCRIPTION = "description";
	
	public final static String OWNERURI = "owneruri";
	
	public final static String EXACTMATCH = "exactMatch";
	
	public static final String DELETETEMPLATE = "deleteTemplate";

	//Messaging constants
	private final static String MESSAGE_PROPERTY_PREFIX = "com.ibm.frameworks.industrial.kpi.";
	/**
	 * Header names use underscores where property names use dots; the suffixes below are appended
	 * to this prefix.
	 */
	private final static String MESSAGE_HEADER_PREFIX = "com_ibm_frameworks_industrial_kpi";
	private final static String MESSAGE_HEADER_URI = "_instance_uri";
	private final static String MESSAGE_HEADER_SCOPE = "_instance_scope";
	private final static String MESSAGE_HEADER_RUN_OPTION = "_instance_run_option";
	
	//Constants used for sending execution result events
	//message headers:
	public static final String EXECUTION_EVENT_INSTANCE_HEADER = MESSAGE_HEADER_PREFIX + MESSAGE_HEADER_URI;
	/**
	 * The result scope header has its own suffix, so its value differs from
	 * SCHEDULED_KPI_EXECUTION_INSTANCE_SCOPE_HEADER, although the instance header above reuses the
	 * shared URI suffix.
	 */
	public static final String EXECUTION_EVENT_SCOPE_HEADER = MESSAGE_HEADER_PREFIX + "_instance_execution_scope";
	
	//result scope values:
	public static final String EXECUTION_EVENT_SCHEDULED_SCOPE = "Scheduled";
	//message properties:
	public final static String EXECUTION_EVENT_MEASUREMENT_URI = MESSAGE_PROPERTY_PREFIX + "instance.measurementUri";
	public final static String EXECUTION_EVENT_MEASUREMENT_VALUE_URI = MESSAGE_PROPERTY_PREFIX + "instance.measurementValueUri";
	public final static String EXECUTION_EVENT_MEASUREMENT_VALUE_ALIAS = MESSAGE_PROPERTY_PREFIX + "instance.measurementValueAlias";
	
	public final static String EXECUTION_EVENT_VALUE = MESSAGE_PROPERTY_PREFIX + "instance.execution.value";
	public final static String EXECUTION_EVENT_UOM = MESSAGE_PROPERTY_PREFIX + "instance.execution.uom";
	public final static String EXECUTION_EVENT_TIMESTAMP = MESSAGE_PROPERTY_PREFIX + "instance.execution.timestamp";
	public final static String EXECUTION_EVENT_QUALITY = MESSAGE_PROPERTY_PREFIX + "instance.execution.quality";

	/**
	 * The trailing dot lets each per-input key below append its own segment directly.
	 */
	public final static String EXECUTION_EVENT_INPUT_PREFIX = MESSAGE_PROPERTY_PREFIX + "instance.execution.input.";
	/**
	 * One property holds all input URIs, joined with the separator defined on the next line.
	 */
	public final static String EXECUTION_EVENT_INPUT_URIS = EXECUTION_EVENT_INPUT_PREFIX + "uris";
	public final static String EXECUTION_EVENT_INPUT_URIS_SEPARATOR = ";";
	/**
	 * Filling the %s slot with an input name such as a1 gives
	 * com.ibm.frameworks.industrial.kpi.instance.execution.input.a1.operandName.
	 */
	public final static String EXECUTION_EVENT_INPUT_OPERAND_NAME = EXECUTION_EVENT_INPUT_PREFIX + "%s.operandName";
	public final static String EXECUTION_EVENT_INPUT_MEASUREMENT_VALUE_URI = EXECUTION_EVENT_INPUT_PREFIX + "%s.measurementValueUri";
	public final static String EXECUTION_EVENT_INPUT_MEASUREMENT_VALUE_ALIAS = EXECUTION_EVENT_INPUT_PREFIX + "%s.measurementValueAlias";
	public final static String EXECUTION_EVENT_INPUT_TIMESTAMP = EXECUTION_EVENT_INPUT_PREFIX + "%s.timestamp";
	public final static String EXECUTION_EVENT_INPUT_UOM = EXECUTION_EVENT_INPUT_PREFIX + "%s.uom";
	public final static String EXECUTION_EVENT_INPUT_VALUE = EXECUTION_EVENT_INPUT_PREFIX + "%s.value";
	public final static String EXECUTION_EVENT_INPUT_DATA_TYPE = EXECUTION_EVENT_INPUT_PREFIX + "%s.dataType";
	public final static String EXECUTION_EVENT_INPUT_QUALITY = EXECUTION_EVENT_INPUT_PREFIX + "%s.quality";
	
	/**
	 * Aggregate details of an input sit one level deeper, under the same per-input %s segment.
	 */
	public final static String EXECUTION_EVENT_INPUT_AGG_ID = EXECUTION_EVENT_INPUT_PREFIX + "%s.aggregate.id";
	public final static String EXECUTION_EVENT_INPUT_AGG_NAME = EXECUTION_EVENT_INPUT_PREFIX + "%s.aggregate.name";
	public final static String EXECUTION_EVENT_INPUT_AGG_DESC = EXECUTION_EVENT_INPUT_PREFIX + "%s.aggregate.description";
	public final static String EXECUTION_EVENT_INPUT_AGG_PERIOD = EXECUTION_EVENT_INPUT_PREFIX + "%s.aggregate.period";
	
	/**
	 * The category value is the header prefix itself, which is the value the selector below
	 * matches.
	 */
	public final static String SCHEDULED_KPI_EXECUTION_CATEGORY = MESSAGE_HEADER_PREFIX;
	/**
	 * Equal in value to EXECUTION_EVENT_INSTANCE_HEADER: both are the header prefix followed by
	 * _instance_uri.
	 */
	public final static String SCHEDULED_KPI_EXECUTION_INSTANCE_URI_HEADER = MESSAGE_HEADER_PREFIX + MESSAGE_HEADER_URI;
	public final static String SCHEDULED_KPI_EXECUTION_INSTANCE_SCOPE_HEADER = MESSAGE_HEADER_PREFIX + MESSAGE_HEADER_SCOPE;
	public final static String SCHEDULED_KPI_EXECUTION_INSTANCE_RUN_OPTION_HEADER = MESSAGE_HEADER_PREFIX + MESSAGE_HEADER_RUN_OPTION;
	/**
	 * Gives the selector TaskCategory = 'com_ibm_frameworks_industrial_kpi', so a consumer using
	 * it receives only messages whose TaskCategory equals the category above.
	 */
	public final static String SCHEDULED_KPI_EXECUTION_MESSAGE_SELECTOR = "TaskCategory = '" + MESSAGE_HEADER_PREFIX + "'";
	
}
