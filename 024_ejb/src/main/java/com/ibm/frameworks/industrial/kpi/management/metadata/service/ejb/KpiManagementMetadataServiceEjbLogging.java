/*
 * Holds the names the sibling bean uses for logging: a resource bundle base name and the message
 * keys looked up in that bundle.
 */
package com.ibm.frameworks.industrial.kpi.management.metadata.service.ejb;

/**
 * General logging constants used by the implementation of this module
 */
public final class KpiManagementMetadataServiceEjbLogging {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    /**
     * Base name given to Logger.getLogger and resolved on the classpath.
     */
    public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.management.metadata.service.ejb.log";

    //fine level messages
    public static final String FINE_RETRIEVING_KPI_MANAGEMENT_API_STATUS = "CDIKP0700T";
    /**
     * Logged after the delegate returns, pairing with the key above that is logged before the
     * call.
     */
    public static final String FINE_RETRIEVED_KPI_MANAGEMENT_API_STATUS = "CDIKP0701T";


}
