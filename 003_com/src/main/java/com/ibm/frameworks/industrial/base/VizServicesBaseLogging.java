package com.ibm.frameworks.industrial.base;

/**
 * Holds the message keys looked up in RESOURCE_BUNDLE. Each value must match a key in that bundle;
 * if it does not, java.util.logging prints the raw key instead of the message text.
 */
public class VizServicesBaseLogging {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Information Suite PID 0000-X00XX\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";

	/**
	 * 
	 * Messages file name.
	 * 
	 */
	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.base.log_IndFrwksVizServicesBase";

	/** Tag for info logging. */
	public final static String SUBSCRIPTION_MESSAGE_SELECTOR_INFO = "CDIST0850I";

	/** Tag for subscription error logging. */
	public final static String SUBSCRIPTION_ERROR1 = "CDIST0851E";

	/** Tag for warning logging. */
	public final static String ANOTHER_TYPE_MESSAGE_RECEIVED = "CDIST0852W";

	/** Tag for error logging. */
	public final static String ON_MESSAGE_ERROR = "CDIST0853E";

	/** Tag for info logging. */
	public final static String RSM_MEASUREMENT_INFO = "CDIST0854I";

	/** Tag for server connection exception logging. */
	public final static String CONNECTING_MEASUREMENT_SERVER_EXCEPTION = "CDIST0855E";

	/** Tag for subscription exception logging. */
	public final static String SUBSCRIBING_MEASUREMENT_SERVER_EXCEPTION = "CDIST0856E";

	/** Tag for info logging. */
	public final static String ACK_SUBSCRIBTIONS_INFO = "CDIST0857I";

	/** Tag for unsubscripe exception logging. */
	public final static String UNSUBSCRIBING_MEASUREMENT_SERVER_EXCEPTION = "CDIST0858E";

	/** Tag for info logging. */
	public final static String UNSUBSCRIBING_MEASUREMENT_SERVER_INFO = "CDIST0859I";

	/** Tag for disconnect exception logging. */
	public final static String DISCONNECTING_MEASUREMENT_SERVER_EXCEPTION = "CDIST0860E";
	
	 /** Tag for loading property bundle error. */
	public final static String LOADING_PROPERTY_BUNDLE_ERROR = "CDIST0861E";
	 
	 /** Tag for info logging. */
	public final static String NUMBER_OF_BYTE = "CDIST0862I";

	/** Tag for user name. */
	public final static String USER_NAME = "CDIST0863I";

	/** Tag for host name. */
	public final static String BASE_HOST_NAME = "CDIST0864I";

	/** Tag for host port. */
	public final static String BASE_HOST_PORT = "CDIST0865I";

	/** Tag for host URL. */
	public final static String BASE_HOST_URL = "CDIST0866I";

	/** Tag for separator. */
	public final static String SEPARATOR = "CDIST0867I";

	/** Tag for vendor. */
	public final static String VENDOR = "CDIST0868I";

	/** Tag for version. */
	public final static String VERSION = "CDIST0869I";

	/** Tag for subscription error. */
	public final static String SUBSCRIPTION_ERROR = "CDIST0870E";

	/** Tag for message ID */
	public final static String MESSAGE_ID = "CDIST0871I";
	
	/** Tag for bus name */
	public final static String BUS_NAME = "CDIST0872I";
	
	/** Tag for topic name */
	public final static String TOPIC_NAME = "CDIST0873I";
	
	/** Tag for topic sapce name */
	public final static String TOPIC_SPACE_NAME = "CDIST0874I";
	

	/** Tag for SIB provider endpoints name */
	public final static String SIB_PROVIDERENDPOINTS_NAME = "CDIST0875I";

	/** Tag for removed dashboard name */
	public final static String REMOVED_DASHBOARD_NAME = "CDIST0876I";
	
	/** Tag for WS_Notifiaction for AdjustmentFinishedEvent error  */
	public final static String ADJUSTMENT_FINISHED_ERROR = "CDIST0877E";

	/** Tag for WS_Notifiaction for DataChangedEvent error  */
	public final static String DATA_CHANGED_ERROR = "CDIST0878E";
	
	/** Tag for WS_Notifiaction for LinkDestinationChangedEvent error  */
	public final static String LINK_DESTINATION_CHANGED_ERROR = "CDIST0879E";
	
	/** Tag for WS_Notifiaction for LinkSourceChangedEvent error  */
	public final static String LINK_SOURCE_CHANGED_ERROR = "CDIST0880E";
	
	/** Tag for WS_Notifiaction for ObjectAddedEvent error  */
	public final static String OBJECT_ADDED_ERROR = "CDIST0881E";
	
	/** Tag for WS_Notifiaction for ObjectRemovedEvent error  */
	public final static String OBJECT_REMOVED_ERROR = "CDIST0882E";
	
	/**Tag for  MEASUREMENT_OPC_INFO */
	public final static String MEASUREMENT_OPC_INFO = "CDIST0883I";

	/**Tag for  UOM_CONVERSION_INFO */
	public final static String UOM_CONVERSION_INFO = "CDIST0884I";


	/**
	 * Key used when entering a method; EXIT_EPT_KEY is its counterpart.
	 */
	public final static String ENTER_EPT_KEY = "CDIST0885I";


	public final static String EXIT_EPT_KEY = "CDIST0886I";


	/**
	 * The keys ending in T are trace messages. Their wording, placeholders and order live only in
	 * the bundle.
	 */
	public final static String TRACE_PERFORMING_REQUEST = "CDIST0887T";

	public final static String TRACE_RESPONSE_CODE = "CDIST0888T";

	public final static String TRACE_FOLLOWING_REDIRECT = "CDIST0889T";

	public final static String TRACE_FOLLOWING_REDIRECT_URL = "CDIST0890T";

	/**
	 * The name says warning but the key ends in T. The bundle lookup uses only the string value,
	 * never the constant name.
	 */
	public final static String WARN_HTTP_PROTOCOL_INVALID = "CDIST0891T";

	/**
	 * Every key value must stay unique; if two constants share one string, both resolve to the
	 * same message.
	 */
	public final static String BASE_PROTOCOL = "CDIST0892I";
	
}
