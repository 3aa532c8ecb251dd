/*
 * Shared constants for the OPC UA code, held only in public static final fields. They cover the
 * "|" and "##" separators, the namespace URI list and a root NodeId in namespace index 1, JNDI
 * names for caches and EJBs, and defaults for array length, view id, user name and heartbeat task
 * name.
 */
package com.ibm.iss.iic.opcua.utils;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.core.IdType;

public class Constants {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" + "IBM Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.\n\n";

	/**
	 * SPLIT is a single pipe character, while ARRAY_SPLIT is a two-character separator that never
	 * equals SPLIT.
	 */
	public static final String SPLIT = "|";
	public static final String ARRAY_SPLIT = "##";
	public static final int IBMUA_NAMESPACE_INDEX = 1;
	/**
	 * Built once when the class loads, as a string-typed NodeId. Its namespace index 1 is the
	 * position of the model URI in NAMESPACES, the second of its three entries.
	 */
	public static final NodeId NodeId_IBMModelServer = NodeId.get(IdType.String, IBMUA_NAMESPACE_INDEX, "ROOT_OBJECT||");

	/**
	 * The order of these entries matters: each URI's position in the array is the namespace index
	 * that IBMUA_NAMESPACE_INDEX refers to.
	 */
	public static final String[] NAMESPACES = new String[] { "http://seltevex.org/UA/", "http://ibm.com/iss/iic/model", "http://seltevex.org/UA/Diagnostics" };
	public static final int MAX_ATTRIBUTE_NUMBER = 22;

	// General Config Default Value
	public static final String WsnInitialContextFactory = "com.ibm.websphere.naming.WsnInitialContextFactory";
	public static final String Default_DB_JNDI_Reference = "";
	public static final String Default_DB_JNDIName = "";
	/**
	 * The item map below has its own cache name, separate from this default cache name.
	 */
	public static final String Default_Caching_JNDIName = "service/cache/uadistributedmap";
	public static final String Item_Caching_JNDIName = "service/cache/uadistributeditemmap";
	public static final String URL_RDFTYPE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";

	public static final String EJBJNDI_MVM = "java:comp/env/ejb/mvm";
	public static final String EJBJNDI_MODEL = "java:comp/env/ejb/modelAccess";
	public static final String EJBJNDI_DAS = "java:comp/env/ejb/DASFederator";
	public static final String EJBJNDI_HEARBEAT = "ejb/UAHeartbeatTask";

	public static final int MaxArrayLength = 10240;
	public static final String discoveryEndpointURL = "/discovery";

	// project area id
	public static final int DEFAULT_VIEWID = 1;

	public static final int DEFAULT_TrimPathNodeId = 0;
	public static final String DEFAULT_USERNAME = "UNAUTHENTICATED";
	public static final String DEFAULT_HEARTBEATTASK_NAME = "UA_HeartbeatTask_Name";
	// UA category
	public static final String OPCUACATEGORY = "OPCWEBSERVICE";

}
