package com.ibm.iss.tpt.common.logging;

import com.ibm.iss.trans.common.logging.TransCommonLogger;

/**
 * Logger of the traffic prediction (forecast) components.
 */
public class TPTLogger extends TransCommonLogger {

    private static TPTLogger singleton;

    protected TPTLogger() {
        super(TPTLogger.class.getName());
    }

    /**
     * Returns the shared logger, creating it on first use.
     */
    public static synchronized TransCommonLogger singleton() {
        if (singleton == null) {
            singleton = new TPTLogger();
        }
        return singleton;
    }
}
