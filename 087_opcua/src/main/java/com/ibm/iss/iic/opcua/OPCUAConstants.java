/*
 * Shared constants for the OPC UA server code. It holds a namespace URI table and the name of the
 * server message bundle. It also loads that bundle twice, once fixed to English and once for the
 * default locale.
 */
package com.ibm.iss.iic.opcua;

import java.util.Locale;
import java.util.ResourceBundle;

public interface OPCUAConstants {

	static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of IBM\n\n" + 
					"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
					"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"IBM Corp.\n\n";

	static final String[] namespaces = new String[]{ "", "http://ibm.com/iss/iic/sample/IBMOilUpstreamSampleRDF",
		"http://iec.ch/TC57/CIM-generic"};
	
	static final String UA_SERVER_MESSAGE_BUNDLE = "IIC15_IBMOPCUAServer_CDIAU";
	
	/**
	 * Both bundles load when the interface is first initialized, so a missing bundle fails at that
	 * point, not at the first lookup.
	 */
	static final ResourceBundle RESOURCE_BUNDLE_ENGLISH = ResourceBundle.getBundle(UA_SERVER_MESSAGE_BUNDLE, Locale.ENGLISH);
	static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(UA_SERVER_MESSAGE_BUNDLE);

	
	
	static final String WS_Server_SecurityPolicyUri="http://seltevex.org/UA/SecurityPolicy#None";
	

}
