/*
 * Factory for java.util.logging loggers named after a component. A null component name falls back
 * to a fixed base name. The loggers are bound to the server message bundle unless a caller names
 * another bundle. Each method returns a plain Logger from Logger.getLogger, not an OPCUALogger.
 */
package com.ibm.iss.iic.opcua.loggers;

import com.ibm.iss.iic.opcua.OPCUAConstants;

import java.util.logging.Logger;

public class OPCUALogger extends Logger {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
			+ "IBM Integrated Information Core PID 5724-Y59\n\n"
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";
	
	private static String baseComponentName = "IIC_OPCUAServer";
	

	protected OPCUALogger(String name, String resourceBundleName) {
		super(name, resourceBundleName);
	}
	
	public static Logger getLogger(String componentName) {
		String localName = (componentName != null) ? componentName : baseComponentName;
		
		String localBundleName = OPCUAConstants.UA_SERVER_MESSAGE_BUNDLE;

		// Logger.getLogger throws IllegalArgumentException if a logger of this name already uses a
		// different bundle.
		return Logger.getLogger(localName, localBundleName);
	}
	

	/**
	 * No bundle is named here, so the base logger keeps whatever bundle, if any, it already has.
	 */
	public static Logger getLogger() {
		return Logger.getLogger(baseComponentName);
	}
	
	public static Logger getLogger(String componentName, String bundleName) {
		String localName = (componentName != null) ? componentName : baseComponentName;
		
		String localBundleName = (bundleName != null) ? bundleName : OPCUAConstants.UA_SERVER_MESSAGE_BUNDLE;

		return Logger.getLogger(localName, localBundleName);
	}
}
