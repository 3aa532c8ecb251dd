package com.ibm.frameworks.industrial.kpi.instance.execution.service;

/**
 * Constant definitions for KPI instance execution service logging ids and constants.
 * 
 */
public final class KpiInstanceExecutionServicesLogging {
  
  /** 
   * Copyright Notice.
   */
  public static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n\nExample Data Platform PID 0000-X00XX\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

  /**
   * Resource bundle.
   */
  public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.instance.execution.service.log";
  
  /**
   * The execution publisher failed to publish the execution result.
   */
  public static final String SEVERE_EXECUTION_EVENT_PUBLISHER_FAILED_TO_PUBLISH = "CDIKP0050E";
  
  /**
   * The publication of a result failed.
   */
  public static final String SEVERE_PUBLICATION_ERROR = "CDIKP0051E";
  
  /**
   * Execution result publishers have not been configured therefore results will not be published.
   */
  public static final String WARN_NO_EXECUTION_PUBLISHERS = "CDIKP0052E";
  
  /**
   * This indicates the fine trace of the calculator execution result.
   */
  public static final String FINE_EXECUTION_RESULT = "CDIKP0053T";

  /**
   * No name was configured with which to perform a JNDI lookup.
   */
  public static final String SEVERE_NAME_NOT_FOUND = "CDIKP0054E";
  
  /**
   * No JNDI name could be retrieved.
   */
  public static final String SEVERE_NAME_EXCEPTION = "CDIKP0055E";
  
  /**
   * No JNDI name was configured for the target topic.
   */
  public static final String SEVERE_TOPIC_NAME_NOT_FOUND = "CDIKP0056E";
  
  /**
   * An unexpected error occurred while initialising the topic connection and session.
   */
  public static final String SEVERE_ERROR_CREATING_TOPIC_SESSION = "CDIKP0057E";
  
  /**
   * An error occurred while initialising the publisher within the connection.
   */
  public static final String SEVERE_PUBLICATION_INITIALISATION_ERROR = "CDIKP0058E";
  
  /**
   * An error occurred while publishing the execution result using a connection.
   */
  public static final String SEVERE_EXECUTION_RESULT_PUBLICATION_ERROR = "CDIKP0059E";
  
  /**
   * An JMS exception occurred while publishing the execution result using a connection.
   */
  public static final String SEVERE_EXECUTION_RESULT_PUBLICATION_EXCEPTION = "CDIKP0060E";
  
  /**
   * An unexpected error occurred while closing the Topic connection.
   */
  public static final String WARN_ERROR_CLOSING_PUBLICATION_CONNECTION = "CDIKP0061W";
  
  /**
   * This indicates an error while creating the topic session.
   */
  public static final String SEVERE_CREATE_TOPIC_SESSION_ERROR = "CDIKP0062E";

  /**
   * This indicates the fine trace that a measurement value was getting looked up
   */
  public static final String FINE_LOOKING_UP_MEASUREMENT_VALUEFOR_MEASUREMENT = "CDIKP0063T";

  /**
   * This indicates the fine trace that a measurement value URI is being resolved
   */
  public static final String FINE_RESOLVED_MEASUREMENT_VALUE_URI_FOR_MEASUREMENT = "CDIKP0064T";

  /**
   * This indicates the error when a session handle has been nulled
   */
  public static final String SEVERE_RT_ACCESS_SESSION_HANDLE_NULL = "CDIKP0065E";

  /**
   * This indicates a tracing event when no inputs are getting read in
   */
  public static final String FINE_NO_INPUTS_FOR_RESOLUTION = "CDIKP0066T";

  /**
   * This indicates the fine event when subscribing to a measurement value
   */
  public static final String FINE_SUBSCRIBING_TO_MEASUREMENT_VALUE = "CDIKP0067T";

  /**
   * This indicates the fine event when subscribed to a measurement value
   */
  public static final String FINE_SUBSCRIBED_TO_MEASUREMENT_VALUE = "CDIKP0068T";

  /**
   * This indicates the severe event when an input cannot be read.
   */
  public static final String SEVERE_ERROR_READING_INPUT = "CDIKP0069E";

  /**
   * This indicates the fine event when getting a session handle
   */
  public static final String FINE_GET_RT_ACCESS_SESSION_HANDLE = "CDIKP0070T";

  /**
   * This indicates the fine event when a session handle has been got
   */
  public static final String FINE_GOT_SESSION_HANDLE = "CDIKP0071T";

  /**
   * This indicates that a session handle cannot be returned
   */
  public static final String SEVERE_ERROR_CREATING_RT_ACCESS_SESSION = "CDIKP0072E";

  /**
   * This indicates the fine event when closing a session handle
   */
  public static final String FINE_CLOSING_SESSION_HANDLE = "CDIKP0073T";

  /**
   * This indicates an exception occurred whilst closing a session handle
   */
  public static final String SEVERE_ERROR_CLOSING_SESSION_HANDLE = "CDIKP0074E";

  /**
   * This indicates an exception occurred while retrieving data
   */
  public static final String SEVERE_ERROR_RETRIEVING_DATA_FOR_MEASUREMENT_VALUE_URI = "CDIKP0075E";

  /**
   * This indicates that the resolver is retrieving inputs 
   */
  public static final String INFO_RETRIEVING_INPUT_VALUES = "CDIKP0076I";

  /**
   * An error occurred contacting the DAS
   */
  public static final String SEVERE_ERROR_CONTACTING_DAS = "CDIKP0077E";

  /**
   * This indicates a fine event that the DAS dispatcher is being retrieved.
   */
  public static final String FINE_RETRIEVING_DAS_DISPATCHER = "CDIKP0078T";

  /**
   * This indicates a fine event that the DAS dispatcher has been retrieved.
   */
  public static final String FINE_RETRIEVED_DAS_DISPATCHER = "CDIKP0079T";

  /**
   * This indicates the DAS current data request is being submitted
   */
  public static final String INFO_SUBMITTING_DAS_CURRENT_REQUEST = "CDIKP0080I";

  /**
   * This indicates that an input value has been returned.
   */
  public static final String INFO_RECEIVED_INPUT_VALUE = "CDIKP0081I";

  /**
   * No current data response values were returned for the list of measurement value URI's
   */
  public static final String SEVERE_NO_CURRENT_DATA_RESPONSES_RETURNED = "CDIKP0082E";
  
  /**
   * An invalid return code was returned from the DAS dispatcher when either the current
   * data or history data requests were submitted.
   */
  public static final String SEVERE_INVALID_CURRENT_DATA_REQUEST_RETURN_CODE = "CDIKP0083E";
  
  /**
   * No data was retrieved from the DasDispatcher for a given measurement
   */
  public static final String SEVERE_NO_CURRENT_DATA = "CDIKP0084E";
  
  /**
   * One of the plug-ins failed to return a response to the history request
   */
  public static final String SEVERE_NO_HISTORIC_DATA_RESPONSES_RETURNED = "CDIKP0085E";
  
  /**
   * Either the history data request or the measurement plug-ins returned a fault message
   */
  public static final String SEVERE_HISTORIC_DATA_REQUEST_FAULT = "CDIKP0086E";
  
  /**
   * No historic data was returned
   */
  public static final String WARN_NO_HISTORIC_DATA = "CDIKP0087W";
  
  /**
   * No current data was returned for one or more of the input URI's
   */
  public static final String SEVERE_NO_CURRENT_DATA_FOR_INPUT = "CDIKP0088E";
  
  /**
   * This indicates the DAS historic data request is being submitted
   */
  public static final String INFO_SUBMITTING_DAS_HISTORIC_REQUEST = "CDIKP0089I";
  
  /**
   * This indicates that an historic input value has been returned
   */
  public static final String INFO_HISTORIC_VALUE_RECEIVED = "CDIKP0090I";

  /**
   * This indicates that a current input value has been returned
   */
  public static final String INFO_CURRENT_VALUE_RECEIVED = "CDIKP0091I";

  /**
   * This indicates the error when the plug-in dispatcher returned no information about 
   * a given error detail when requesting data
   */
  public static final String SEVERE_NO_ERROR_DETAILS_RETURNED_FROM_DAS = "CDIKP0092E";

  /**
   * This indicates that the KPI instance resolver is retrieving historical values
   */
  public static final String INFO_RETRIEVING_HISTORICAL_INPUT_VALUES = "CDIKP0093I";
}
