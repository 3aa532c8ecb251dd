/*
 * Holds the resource bundle name and the message keys used for logging through java.util.logging.
 * The EJB and the schedule listener create their loggers with RESOURCE_BUNDLE, so each key here is
 * looked up in that bundle to get the localized text. Keys named FINE_ end in T and keys named
 * SEVERE_ end in E.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb;

public class KpiInstanceExecutionServicesEJBLogging {

    /** Defines the copyright notice. */
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n\n"
            + "Example Corp Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Example Corp.\n\n"; //$NON-NLS-1$

    /**
     * The base name that ResourceBundle resolves, so a matching bundle must exist under this name
     * on the class path.
     */
    public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb.log";

    /**
     * If a key is missing from the bundle, the standard log formatter prints the key itself as the
     * message.
     */
    public static final String FINE_EXECUTING_INSTANCE = "CDIKP0100T";

    public static final String FINE_EXECUTING_INSTANCE_URI = "CDIKP0101T";

    public static final String FINE_CONNECTING_TO_RSM = "CDIKP0102T";

    public static final String SEVERE_RSM_CONNECTION_FAILED = "CDIKP0103E";

    public static final String FINE_RSM_CONNECTED_SUCCESSFULLE = "CDIKP0104T";

    /**
     * Logged with two parameters: the instance URI and the current time.
     */
    public static final String FINE_EXECUTING_INSTANCE_ON_SCEHDULE = "CDIKP0105T";

    public static final String SEVERE_NULL_MESSAGE = "CDIKP0106E";

    public static final String SEVERE_NO_INSTANCE_URI_SPECIFIED = "CDIKP0107E";

    public static final String SEVERE_COULD_NOT_CONNECT_TO_RSM = "CDIKP0108E";

    public static final String SEVERE_INCOMING_JMS_EXCEPTION = "CDIKP0109E";

    public static final String SEVERE_ERROR_EXECUTING_ON_SCHEDULE = "CDIKP0110E";

    public static final String SEVERE_ERROR_EXECUTING_INSTANCE_ON_SCHEDULE = "CDIKP0111E";

    public static final String SEVERE_CONNECTING_TO_RSM_FAILED = "CDIKP0112E";

    /**
     * Logged with the formatted time of the first failure and its recorded cause.
     */
    public static final String SEVERE_PREVIOUS_CONNECTION_ERROR = "CDIKP0113E";
}
