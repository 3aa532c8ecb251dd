package com.ibm.iss.common.json;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.logger.core.CommonLogger;
import com.ibm.json.java.JSONObject;

import java.io.IOException;

/**
 * JSON helpers.
 */
public class JSONUtils {

    private static final ISSLogger logger = CommonLogger.singleton();

    private JSONUtils() {
    }

    /**
     * Returns the JSON text of the object, or null when the object is null or cannot be written.
     */
    public static String convertToString(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return json.serialize();
        } catch (IOException e) {
            logger.exception(JSONUtils.class, "convertToString", e);
            return null;
        }
    }
}
