package com.ibm.iss.trans.vap.common.logging;

import com.ibm.iss.common.logger.ISSBaseLogger;
import com.ibm.iss.common.logger.ISSLogger;

/**
 * Logger of the vehicle-arrival services. Besides the common calls it traces the parameters a REST
 * request came with. Its messages (CIHIT...) come from the transportation bundle.
 */
public class VAPLogger extends ISSBaseLogger {

    private static final String RESOURCE_BUNDLE = "com.ibm.iss.trans.resources.TransMessages";

    private static VAPLogger singleton;

    protected VAPLogger() {
        super(VAPLogger.class.getName(), RESOURCE_BUNDLE);
    }

    /**
     * Returns the shared logger, creating it on first use.
     */
    public static synchronized ISSLogger singleton() {
        if (singleton == null) {
            singleton = new VAPLogger();
        }
        return singleton;
    }

    /** Traces the value of a query parameter. */
    public void traceQueryParameter(String name, Object value) {
        trace(this, "traceQueryParameter", "query parameter " + name + " = " + value);
    }

    /** Traces the value of a request header. */
    public void traceHeaderParameter(String name, Object value) {
        trace(this, "traceHeaderParameter", "header " + name + " = " + value);
    }

    /** Traces the value of a path parameter. */
    public void tracePathParameter(String name, Object value) {
        trace(this, "tracePathParameter", "path parameter " + name + " = " + value);
    }
}
