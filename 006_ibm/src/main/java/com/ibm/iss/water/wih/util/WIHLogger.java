package com.ibm.iss.water.wih.util;

import com.ibm.iss.common.logger.ISSBaseLogger;
import com.ibm.iss.common.logger.ISSLogger;

/**
 * WIH logger wrapper class.
 * provide tracing and error logging capability using wrapped ISSLogger.
 */
public class WIHLogger extends ISSBaseLogger {

    public static final String COPYRIGHT =

        "\n\nLicensed Materials - Property of IBM\n\n5725-D71\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n"

            + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n"

            + "IBM Corp.\n\n";
	
	/**
	 * Shared instance, created on the first call to singleton().
	 */
	private static ISSLogger logger;
	private static final String COMPONENT = WIHLogger.class.getName();
	private static final String RESOURCE_BUNDLE = "com.ibm.iss.water.wih.util.resources.common";
	
    /**
     * Logs under this class's name and resolves message text from the common resource bundle.
     */
    public WIHLogger() {
        super(COMPONENT, RESOURCE_BUNDLE);
    }

	/**
	 * Returns the shared logger, creating it on first use.
	 * @return the shared WIH logger
	 */
    public static ISSLogger singleton() {
        if (logger == null) {
            logger = new WIHLogger();
        }
        
        return logger;
    }
}
