package com.ibm.frameworks.industrial.kpi.instance.service;

/**
 * <b>KpiInstanceServicesLogging</b>
 * 
 * This class groups all message keys needed by kpi-instance-services log.
 */
public final class KpiInstanceServicesLogging {

	/*
	 * Constants
	 */

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

	/*
	 * Resource bundle containing all logging message keys 
	 */

	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.instance.service.log";

	/*
	 * Message Keys 
	 */

	public static final String WARN_ADAPTER_DOES_NOT_SUPPORT_PRE_INITIALISATION = "CDIKP0200W";

	/**
	 * Each key must name an entry in the bundle given by RESOURCE_BUNDLE; when java.util.logging
	 * formats a record whose key is missing from the bundle, it prints the raw key instead of the
	 * text.
	 */
	public static final String WARN_CACHE_INITIALISATION_ERROR = "CDIKP0201W";

	public static final String WARN_ALGORITHM_HAS_NO_MEASUREMENT = "CDIKP0202W";

	public static final String WARN_MEASUREMENT_HAS_NO_MEASUREMENT_VALUE = "CDIKP0203W";

	public static final String WARN_RETRYING_ALGORITHM_MEASUREMENT_RETRIEVAL = "CDIKP0204W";

	/**
	 * The only key ending in E; its constant name is the only one starting with ERROR_.
	 */
	public static final String ERROR_DELETING_SCHEDULE_OF_INSTANCE = "CDIKP0205E";

	public static final String DELETING_KPI_INSTANCE = "CDIKP0206I";

	public static final String DELETING_ALL_KPI_INSTANCES_FROM_TEMPLATE = "CDIKP0207I";

	public static final String DELETED_KPI_INSTANCE = "CDIKP0208I";

	public static final String DELETED_ALL_KPI_INSTANCES_FROM_TEMPLATE = "CDIKP0209I";

	public static final String DELETING_ALL_KPI_INSTANCES_FROM_RSM = "CDIKP0210I";

	public static final String DELETED_ALL_KPI_INSTANCES_FROM_RSM = "CDIKP0211I";

   public static final String POPULATING_KPI_TEMPLATE_TO_INSTANCE_MAPPER = "CDIKP0212I";

   public static final String POPULATED_KPI_TEMPLATE_TO_INSTANCE_MAPPER = "CDIKP0213I";

   public static final String GETTING_TEMPLATE_FROM_INSTANCE = "CDIKP0214I";

   public static final String GOT_TEMPLATE_FROM_INSTANCE = "CDIKP0215I";

   public static final String GETTING_INSTANCES_FROM_TEMPLATE = "CDIKP0216I";

	public static final String GOT_INSTANCES_FROM_TEMPLATE = "CDIKP0217I";

	public static final String ADDING_INSTANCES_TO_TEMPLATE = "CDIKP0218I";

	public static final String ADDED_INSTANCES_TO_TEMPLATE = "CDIKP0219I";

	public static final String DELETING_INSTANCES_FROM_TEMPLATE = "CDIKP0220I";

	public static final String DELETED_INSTANCES_FROM_TEMPLATE = "CDIKP0221I";

   public static final String DELETING_TEMPLATE = "CDIKP0222I";

   public static final String DELETED_TEMPLATE = "CDIKP0223I";

   public static final String DELETING_INSTANCES = "CDIKP0224I";

   public static final String DELETED_INSTANCES = "CDIKP0225I";

   /**
    * Highest key number in the sequence, so a new key that keeps the numbering consecutive would
    * take the next one up.
    */
   public static final String NO_INSTANCES_FROM_TEMPLATE = "CDIKP0226I";
	
}
