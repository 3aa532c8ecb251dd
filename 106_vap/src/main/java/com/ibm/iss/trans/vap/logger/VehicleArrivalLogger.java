package com.ibm.iss.trans.vap.logger;

import com.ibm.iss.common.logger.ISSBaseLogger;
import com.ibm.ioc.logger.ISSLogger;

/**
 * Logger of the vehicle arrivals preview card.
 */
public class VehicleArrivalLogger extends ISSBaseLogger implements ISSLogger {

    private static VehicleArrivalLogger singleton;

    protected VehicleArrivalLogger() {
        super(VehicleArrivalLogger.class.getName(), "com.ibm.iss.trans.resources.TransMessages");
    }

    /**
     * Returns the shared logger, creating it on first use.
     */
    public static synchronized ISSLogger singleton() {
        if (singleton == null) {
            singleton = new VehicleArrivalLogger();
        }
        return singleton;
    }
}
