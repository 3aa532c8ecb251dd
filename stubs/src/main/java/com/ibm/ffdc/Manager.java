// Stand-in for the application server's first-failure data capture Manager: records a failure with its context in the log.
package com.ibm.ffdc;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Manager {

    /** The process's failure recorder. */
    public static final Manager Ffdc = new Manager();

    private static final Logger logger = Logger.getLogger("ffdc");

    private Manager() {
    }

    /**
     * Logs the failure at SEVERE with where it happened (reporter, source id, probe id) and the objects the
     * caller hands in.
     */
    public void log(Throwable failure, Object reporter, String sourceId, String probeId, Object[] objects) {
        StringBuilder sb = new StringBuilder("First failure at ").append(sourceId).append(" probe ").append(probeId);
        if (reporter != null) {
            sb.append(" reporter ").append(reporter.getClass().getName());
        }
        if (objects != null) {
            sb.append(" data ").append(Arrays.deepToString(objects));
        }
        logger.log(Level.SEVERE, sb.toString(), failure);
    }
}
