package com.ibm.frameworks.industrial.kpi.rest.exception;

/**
 * Holds only message-key constants for the KPI REST log bundle. The class is final and has no
 * methods, so it is never extended.
 */
public final class KpiServicesGenericWebLogging {
    
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n" + "Acme Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";
    
    /**
     * The resource bundle for the KPI REST messages.
     */
    public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.rest.exception.log";


    /**
     * Error in the KPI service
     */
    public static final String SEVERE_KPI_SERVICE_EXCEPTION = "CDIKP0400E";
    
    /**
     * Generic KPI validation error
     */
    public static final String SEVERE_KPI_VALIDATION_ERROR = "CDIKP0401E";
    
    /**
     * Insufficient privileges on method invocation
     */
    public static final String SEVERE_INSUFFICIENT_PRIVELEGES_ERROR = "CDIKP0402E";
    
    /**
     * KPI not found
     */
    public static final String SEVERE_KPI_NOT_FOUND = "CDIKP0403E";
    
    /**
     * Invalid request
     */
    public static final String SEVERE_INVALID_REQUEST = "CDIKP0404E";
    
    /**
     * Error during kpi execution
     */
    public static final String SEVERE_KPI_EXECUTION_ERROR = "CDIKP0405E";
    
    /**
     * Error during algorithm validation
     */
    public static final String SEVERE_ALGORITHM_VALIDATION_ERROR = "CDIKP0406E";
    
    /**
     * EJB exception occurred during service invocation
     */
    public static final String SEVERE_EJB_EXCEPTION = "CDIKP0407E";
    
    /**
     * Error during calculation
     */
    public static final String SEVERE_CALCULAT_SERVICE_ERROR = "CDIKP0408E";
}
