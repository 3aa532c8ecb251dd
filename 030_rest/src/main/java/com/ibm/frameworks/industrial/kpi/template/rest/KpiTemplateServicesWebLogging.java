/*
 * Holds the resource bundle name and the message keys that this web module logs. TemplateResource
 * builds its logger with RESOURCE_BUNDLE. Both of its list endpoints log
 * FINE_INVALID_TEMPLATE_FILDER when the name and exactMatch query parameters fail validation.
 */
package com.ibm.frameworks.industrial.kpi.template.rest;

/**
 * All constants used to represent WEB module logging entries<br>
 * File Name = com.ibm.frameworks.industrial.kpi.template.rest.log
 *
 */
public class KpiTemplateServicesWebLogging {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";
	
	/**
	 * Base name passed to Logger.getLogger in TemplateResource, so each key below needs an entry
	 * in this bundle for its logged message text.
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.template.rest.log"; //$NON-NLS-1$
	
	/**
	 * Logged at FINE by getAll and getAllInJson just before they throw KpiInvalidRequestException
	 * for bad query filters.
	 */
	public static final String FINE_INVALID_TEMPLATE_FILDER = "CDIKP0550T";

	/**
	 * The SEVERE keys continue the same numeric sequence as the FINE key, so a new key needs an
	 * unused number plus a bundle entry.
	 */
	public static final String SEVERE_CANNOT_INJECT_EJB = "CDIKP0551E";
	public static final String SEVERE_EJB_ERROR = "CDIKP0552E";
	public static final String SEVERE_KPI_SERVICE_EXCEPTION = "CDIKP0553E";
	public static final String SEVERE_KPI_VALIDATION_ERROR = "CDIKP0554E";
	public static final String SEVERE_INSUFFICIENT_PRIVELEGES_ERROR = "CDIKP0555E";
	public static final String SEVERE_KPI_NOT_FOUND = "CDIKP0556E";
	public static final String SEVERE_INVALID_REQUEST = "CDIKP0557E";
	public static final String SEVERE_KPI_EXECUTION_ERROR = "CDIKP0558E";
	public static final String SEVERE_ALGORITHM_VALIDATION_ERROR = "CDIKP0559E";
    public static final String SEVERE_EJB_EXCEPTION = "CDIKP0560E";
    		public static final String SEVERE_CALCULAT_SERVICE_ERROR = "CDIKP0561E";
	
	
}
