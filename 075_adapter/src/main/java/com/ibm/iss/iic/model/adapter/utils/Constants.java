package com.ibm.iss.iic.model.adapter.utils;

/**
 * Constants available to applications for populating the parameters and initialization.<p>
 *
 * The following metadata elements are all that is required for the Sisco GDA Metas record.  No serverID is required since
 * this is unique by virtue of the metas record already being unique.  The servers entry must reflect
 * the server's availability in the context of the cell.
 * 
 * {@link #RS_NAMESPACE}<br/>
 * {@link #RS_EVENTQUEUE}<br/>
 * {@link #RS_INITIALCONTEXT}<br/>
 * {@link #RS_PASSWORD}<br/>
 * {@link #RS_SERVICE_ENDPOINT}<br/>
 * {@link #RS_TYPE} &nbsp;<i>(set to {@link #RS_TYPE_SISCO} for all SISCO servers)</i><br/>
 * {@link #RS_EVENTQUEUE}<br/>
 * 
 * <p>
 * 
 * The following are needed for IBM servers.
 * 
 * {@link #RS_VERB}<br/>
 * {@link #RS_USERNAME}<br/>
 * {@link #RS_PASSWORD}<br/>
 * {@link #RS_TYPE} &nbsp;<i>(set to {@link #SERVER_TYPE_IBM} for all IBM servers)</i><br/>
 * 
 */
public class Constants {
	/**
	 * Every field is a compile-time constant, so classes that use one copy its value in when they
	 * are compiled. A change made here takes effect elsewhere only after those classes are
	 * recompiled. RS_TYPE ("RS_TYPE") and SERVER_TYPE ("SERVERTYPE") are separate keys, although
	 * RS_TYPE_SISCO and SISCO_SERVER_TYPE both hold "sisco". A value stored under one key is not
	 * found under the other, so writers and readers must agree on the key. USE_ADPTER_INSERT (1)
	 * and USE_ADPTER_DELETE (2) are operation codes and must stay distinct. The KEY_ values are
	 * lower case while the parameter keys are upper case, and String map keys are case-sensitive,
	 * so "properties" and "PROPERTIES" are different entries.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	 /** Parameter key is a specialized HTTP header. */
    public static final String RS_VERB = "RS_VERB";

    /** Key for identifier of the GDA server for exploitation of caching */
	public static final String SERVERID = "SERVERID";

    /** Parameter key for server type  */
    public static final String RS_TYPE = "RS_TYPE";
    
    /** Constant for the sisco server type */
    public static final String RS_TYPE_SISCO = "sisco";

	/** Key for Sisco initial context */
	public static final String RS_INITIALCONTEXT = "RS_INITIALCONTEXT";
	
    /** Key for the server ID */
    public static final String RS_SERVERID = "RS_SERVERID";
	
    /** Key for service path */
    public static final String RS_SERVICEPATH = "RS_SERVICEPATH";
	
	/** Key for Event Queue  */
	public static final String RS_EVENTQUEUE = "RS_EVENTQUEUE";
	
	/** Key for IBM user id  */
	public static final String RS_USERNAME = "RS_USERNAME";

	/** Key for password of target server */
	public static final String RS_PASSWORD = "RS_PASSWORD";
	
	/** Key for namespace used to formulate SOAP header */
	public static final String RS_NAMESPACE = "RS_NAMESPACE";
	
	/** Key for service endpoint (service binding) used to construct HTTP request */
	public static final String RS_SERVICE_ENDPOINT = "RS_SERVICE_ENDPOINT";
	
    /** key for meta configuration string. */
    public static final String RS_METACONFIG = "RS_METACONFIG";
 /** key for resource identifiers. Passed to {@code getResourceIDs} method call. */
    public static final String RS_RESOURCEID = "RS_RESOURCEID";

    /** key for local directory name. Used for reading/writing local copy. */
    public static final String RS_LOCAL_DIRECTORY = "RS_LOCAL_DIRECTORY";

    /** key for shared directory name. Used for reading/writing to shared repository shared with the requestor. */
    public static final String MODEL_SHARED_DIRECTORY = "MODEL_SHARED_DIRECTORY";
    
	/** return map keys for {@code getResourceIDs} method. Contains all the named properties of interest. */
    public static final String KEY_PROPERTIES = "properties";
	
	/** return map keys for {@code getResourceIDs} method. Contains all the named associations of interest. */
    public static final String KEY_ASSOCIATIONS = "associations";
	
	/** String representation of the classInfo. */
	public static final String KEY_CLASSINFO = "classInfo";
	
	/** String representation of the instanceInfo. */
	public static final String KEY_INSTANCEINFO = "instanceInfo";
	
	/** Value for {@link MultiSubmitRequest} operation field. Used for in-bound create. */
	public static final int USE_ADPTER_INSERT = 1;  
	
	/** Value for {@link MultiSubmitRequest} operation field. Used for in-bound delete. */
	public static final int USE_ADPTER_DELETE = 2; 
	
	/** Parameter key for server type  */
    public static final String SERVER_TYPE = "SERVERTYPE";
    
	/** Value for {@link #SERVER_TYPE}. corresponds to the WPF-based GDA servers */
    public static final String SISCO_SERVER_TYPE = "sisco";
     
    /** Value for {@link #SERVER_TYPE}. corresponds to Rational DOORs GDA server */
    public static final String SERVER_TYPE_IBM = "ibm";

    /** Key for setting the US transaction ID */
    public static final String US_TRANSACTIONID = "USTRANSACTIONID";

    /** Key for retrieving the en event status object out of the transient event parameters map */
    public static final String EVN_STATUS = "STATUS";
    
    /** Key for retrieving the en event transaction id out of the transient event parameters map */
    public static final String EVN_TRANSACTIONID = "REMOTETRANSID";
    
    /** Key for retrieving the rest of the event content out of the transient event parameters map */
    public static final String EVN_CONTENT = "CONTENT";
}
