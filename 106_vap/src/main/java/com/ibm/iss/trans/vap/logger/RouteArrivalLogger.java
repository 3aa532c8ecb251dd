package com.ibm.iss.trans.vap.logger;

import com.ibm.iss.common.logger.ISSBaseLogger;
import com.ibm.ioc.logger.ISSLogger;

/**
 * Logger of the route arrivals preview card.
 */
public class RouteArrivalLogger extends ISSBaseLogger implements ISSLogger {

    private static RouteArrivalLogger singleton;

    protected RouteArrivalLogger() {
        super(RouteArrivalLogger.class.getName(), "com.ibm.iss.trans.resources.TransMessages");
    }

    /**
     * Returns the shared logger, creating it on first use.
     */
    public static synchronized ISSLogger singleton() {
        if (singleton == null) {
            singleton = new RouteArrivalLogger();
        }
        return singleton;
    }
}
