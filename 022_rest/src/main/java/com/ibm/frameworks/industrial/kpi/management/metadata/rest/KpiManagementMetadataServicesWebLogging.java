/*
 * Constants for the REST layer's logging: the resource bundle base name given to java.util.logging
 * loggers, and the message keys resolved against that bundle.
 */
package com.ibm.frameworks.industrial.kpi.management.metadata.rest;

/**
 * KPI Management Metadata Services log constants
 */
public final class KpiManagementMetadataServicesWebLogging {

    /**
     * Legal notice text kept in the class as a string constant.
     */
    public final static String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of IBM\n\n" 
            + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
            + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n" 
            + "disclosure restricted by GSA ADP Schedule Contract with\n" 
            + "IBM Corp.\n\n";

    /**
     * A Logger created with this bundle name treats each logged message string as a key into the
     * bundle.
     */
    public final static String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.management.metadata.rest.log";

    /**
     * Message keys follow the same pattern, with a trailing E marking the error level.
     */
    public final static String SEVERE_CANNOT_INJECT_EJB = "CDIKP0750E";
    public final static String SEVERE_EJB_ERROR = "CDIKP0751E";
}
