package com.ibm.iss.trans.common.logging;

/**
 * Logger of the traffic-level services.
 */
public class TransLogger extends TransCommonLogger {

    private static TransLogger singleton;

    protected TransLogger() {
        super(TransLogger.class.getName());
    }

    /**
     * Returns the shared logger, creating it on first use.
     */
    public static synchronized TransLogger singleton() {
        if (singleton == null) {
            singleton = new TransLogger();
        }
        return singleton;
    }
}
