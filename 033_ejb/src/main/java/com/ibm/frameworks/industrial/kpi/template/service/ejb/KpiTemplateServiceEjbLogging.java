/*
 * Holds the message keys used by KpiTemplateServiceEjb's logger, which is created with
 * RESOURCE_BUNDLE as its resource bundle, so java.util.logging looks each key up in that bundle
 * when it formats a record. The class is final and holds only constants.
 */
package com.ibm.frameworks.industrial.kpi.template.service.ejb;

/**
 * KPI Template Service EJB logging constants
 */
public final class KpiTemplateServiceEjbLogging {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/**
	 * Resource bundle for logging messages
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.template.service.ejb.log";
	
	/**
	 * These keys come in pairs, one traced before and one after each service call at FINE level,
	 * so they appear only when FINE logging is enabled.
	 */
	public static final String FINE_CREATING_KPI_TEMPLATE = "CDIKP0500T";
    public static final String FINE_CREATED_KPI_TEMPLATE = "CDIKP0501T";
    public static final String FINE_GETTING_KPI_TEMPLATE = "CDIKP0502T";
    public static final String FINE_GOT_KPI_TEMPLATE = "CDIKP0503T";
    public static final String FINE_GETTING_ALL_KPI_TEMPLATES = "CDIKP0504T";
    public static final String FINE_GOT_ALL_KPI_TEMPLATES = "CDIKP0505T";
    public static final String FINE_GETTING_ALL_KPI_TEMPLATES_WITH_FILTER = "CDIKP0506T";
    public static final String FINE_GOT_ALL_KPI_TEMPLATES_WITH_FILTER = "CDIKP0507T";
    public static final String FINE_UPDATING_TEMPLATE = "CDIKP0508T";
    public static final String FINE_UPDATED_TEMPLATE = "CDIKP0509T";
    
    public static final String FINE_CONNECTING_TO_RSM = "CDIKP0510T";
    public static final String SEVERE_RSM_CONNECTION_FAILED = "CDIKP0511E";

    public static final String FINE_CONNECTED_TO_RSM = "CDIKP0512T";
    /**
     * Delete logs the template URI as the parameter of both its before and after traces.
     */
    public static final String FINE_DELETING_KPI_TEMPLATE = "CDIKP0513T";
    public static final String FINE_DELETED_KPI_TEMPLATE = "CDIKP0514T";
}
