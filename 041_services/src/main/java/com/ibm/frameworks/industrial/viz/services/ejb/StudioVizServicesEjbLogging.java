/*
 * Holds the resource bundle name and message keys for this package's logging; RsmAccessRunAsRole
 * repeats the same values as literals.
 */
package com.ibm.frameworks.industrial.viz.services.ejb;

/**
 * Constants related to logging.
 */
public final class StudioVizServicesEjbLogging {
	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	public static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.viz.services.ejb.log";
	/**
	 * Logged by RsmAccessRunAsRole when its final attempt to get RsmAccess fails.
	 */
	public static final String SEVERE_CANT_GET_RSMACCESS = "CDIVS0450E";
	/**
	 * Logged after each failed attempt during the retry loop.
	 */
	public static final String WARNING_TRYING_TO_GET_RSMACCESS = "CDIVS0451W";


}
