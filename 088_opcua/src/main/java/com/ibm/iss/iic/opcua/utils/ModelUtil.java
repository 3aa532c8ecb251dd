package com.ibm.iss.iic.opcua.utils;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This utility class provides methods used by NodeIdParser.
 */

public class ModelUtil {

    private static final String CLASS_NAME = ModelUtil.class.getName();
    private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

    /**
     * Default constructor that inhibits creation by instantiation
     */
    private ModelUtil() {
    }

    /**
     * This method returns the URI trimmed by removing the namespace
     * 
     * @param uri string to be trimmed
     * @return the trimmed URI
     */
    public static String removeNamespace(String uri) {
        final String METHOD_NAME = "removeNamespace()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        // A null URI gives null.
        if (uri == null) {
            return null;
        }
        String result = "";
        // The string is split at the first '#': "ns#Pump1" gives "Pump1" and "a#b#c" gives "b#c".
        // Without a '#', the URI comes back unchanged.
        int index = uri.indexOf("#");
        if (index >= 0) {
            result = uri.substring(index + 1);
        } else {
            result = uri;
        }
        return result;
    }
}
