package com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb;

/**
 * 
 * This class provides useful information to the programmers working with this module 
 * about the logging strings. It defines the message ids and logging keys used by
 * this module.
 * 
 * Each fields correspond to one logging.property entry and one logging key.
 */
public final class KpiInstanceRuntimeServiceEjbLogging {

	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n\n";

	/**
	 * Must equal the bundle name passed to Logger.getLogger in the bean.
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb.log";


	/**
	 * These ids are keys into that bundle, so renaming one needs a matching bundle entry.
	 */
	public static final String FINE_GETTING_KPI_INSTANCE					= "CDIKP0800T";
	public static final String FINE_GOT_KPI_INSTANCE			    		= "CDIKP0801T";
}
