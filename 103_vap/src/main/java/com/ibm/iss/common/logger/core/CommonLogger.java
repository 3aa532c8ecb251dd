package com.ibm.iss.common.logger.core;

import com.ibm.iss.common.logger.ISSBaseLogger;
import com.ibm.iss.common.logger.ISSLogger;

/**
 * Logger of the common layer, used by shared classes such as the preference validators.
 */
public class CommonLogger extends ISSBaseLogger {

    private static final String COMPONENT = CommonLogger.class.getName();
    private static final String RESOURCE_BUNDLE = "com.ibm.iss.common.resources.Messages";

    private static ISSLogger singleton;

    protected CommonLogger() {
        super(COMPONENT, RESOURCE_BUNDLE);
    }

    /**
     * Returns the shared logger, creating it on first use.
     */
    public static synchronized ISSLogger singleton() {
        if (singleton == null) {
            singleton = new CommonLogger();
        }
        return singleton;
    }
}
