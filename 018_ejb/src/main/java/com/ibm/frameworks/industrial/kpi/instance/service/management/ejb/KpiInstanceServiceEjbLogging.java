package com.ibm.frameworks.industrial.kpi.instance.service.management.ejb;

/**
 * This class provides centralized handling for logging messages. It serves as a constant holder
 * that class using Java logging should use.
 * 
 * Messages written using the Java's built in logger facility should use this class as a helper.
 */

public class KpiInstanceServiceEjbLogging {

	/** String COPYRIGHT */
	public static final String COPYRIGHT =

	"\n\nLicensed Materials - Property of Example Corp\n\n" + "Example Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "Example Corp.\n\n";

	/** String RESOURCE_BUNDLE */
	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.instance.service.management.ejb.log";

	/** The code for FINE_CREATING_KPI_INSTANCE */
	public static final String FINE_CREATING_KPI_INSTANCE = "CDIKP0250T";

	/** The code for FINE_CREATED_KPI_INSTANCE */
	public static final String FINE_CREATED_KPI_INSTANCE = "CDIKP0251T";

	/** The code for FINE_GETTING_KPI_INSTANCE */
	public static final String FINE_GETTING_KPI_INSTANCE = "CDIKP0252T";

	/** The code for FINE_GOT_KPI_INSTANCE */
	public static final String FINE_GOT_KPI_INSTANCE = "CDIKP0253T";

	/** The code for FINE_GETTING_ALL_KPI_INSTANCE */
	public static final String FINE_GETTING_ALL_KPI_INSTANCE = "CDIKP0254T";

	/** The code for FINE_GOT_ALL_KPI_INSTANCE */
	public static final String FINE_GOT_ALL_KPI_INSTANCE = "CDIKP0255T";

	/** The code for FINE_GETTING_ALL_KPI_INSTANCES_WITH_FILTER */
	public static final String FINE_GETTING_ALL_KPI_INSTANCES_WITH_FILTER = "CDIKP0256T";

	/** The code for FINE_GOT_ALL_KPI_INSTANCES_WITH_FILTER */
	public static final String FINE_GOT_ALL_KPI_INSTANCES_WITH_FILTER = "CDIKP0257T";

	/** The code for FINE_UPDATING_KPI_INSTANCE */
	public static final String FINE_UPDATING_KPI_INSTANCE = "CDIKP0258T";

	/** The code for FINE_UPDATED_KPI_INSTANCE */
	public static final String FINE_UPDATED_KPI_INSTANCE = "CDIKP0259T";

	/** The code for FINE_CONNECTING_KPI_INSTANCE_SERVICE */
	public static final String FINE_CONNECTING_KPI_INSTANCE_SERVICE = "CDIKP0260T";

	/** The code for SEVERE_RSM_CONNECTION_FAILED */
	public static final String SEVERE_RSM_CONNECTION_FAILED = "CDIKP0261E";

	/** The code for FINE_RSM_CONNECTION_SUCCEEDED */
	public static final String FINE_RSM_CONNECTION_SUCCEEDED = "CDIKP0262T";

	/** The code for FINE_DELETING_KPI_INSTANCE */
	public static final String FINE_DELETING_KPI_INSTANCE = "CDIKP0263T";

	/** The code for FINE_DELETED_KPI_INSTANCE */
	public static final String FINE_DELETED_KPI_INSTANCE = "CDIKP0264T";

	/** The code for FINE_DELETING_ALL_KPI_INSTANCES */
	public static final String FINE_DELETING_ALL_KPI_INSTANCES = "CDIKP0265T";

	/** The code for FINE_DELETED_ALL_KPI_INSTANCES */
	public static final String FINE_DELETED_ALL_KPI_INSTANCES = "CDIKP0266T";


}
