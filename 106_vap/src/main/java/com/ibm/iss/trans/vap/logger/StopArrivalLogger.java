package com.ibm.iss.trans.vap.logger;

import com.ibm.iss.common.logger.ISSBaseLogger;
import com.ibm.ioc.logger.ISSLogger;

/**
 * Logger of the stop arrivals preview card.
 */
public class StopArrivalLogger extends ISSBaseLogger implements ISSLogger {

    private static StopArrivalLogger singleton;

    protected StopArrivalLogger() {
        super(StopArrivalLogger.class.getName(), "com.ibm.iss.trans.resources.TransMessages");
    }

    /**
     * Returns the shared logger, creating it on first use.
     */
    public static synchronized ISSLogger singleton() {
        if (singleton == null) {
            singleton = new StopArrivalLogger();
        }
        return singleton;
    }
}
