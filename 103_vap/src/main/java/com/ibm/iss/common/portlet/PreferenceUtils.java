package com.ibm.iss.common.portlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.logger.core.CommonLogger;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Map;

/**
 * Helpers for portlet preferences.
 */
public class PreferenceUtils {

    /** Key of the object that holds the entries whose values could be read. */
    public static final String SUCCESSFULLY_PARSED_ELEMENTS = "successfullyParsedElements";

    private static final ISSLogger logger = CommonLogger.singleton();

    private PreferenceUtils() {
    }

    /**
     * Turns a map of preference values into JSON. A value written as a JSON object or array
     * ("{...}" or "[...]") becomes that object or array, any other value stays a string. The
     * entries are returned under "successfullyParsedElements"; an entry whose JSON text cannot be
     * parsed is left out of it and logged.
     */
    public static JSONObject convertMapToJson(Map<String, String> map) {
        final String methodName = "convertMapToJson";
        JSONObject parsed = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();
                String trimmed = (value == null) ? "" : value.trim();
                try {
                    if (trimmed.startsWith("{")) {
                        parsed.put(entry.getKey(), JSONObject.parse(trimmed));
                    } else if (trimmed.startsWith("[")) {
                        parsed.put(entry.getKey(), JSONArray.parse(trimmed));
                    } else {
                        parsed.put(entry.getKey(), value);
                    }
                } catch (Exception e) {
                    logger.warning(PreferenceUtils.class, methodName,
                            "Preference " + entry.getKey() + " is not valid JSON: " + value);
                }
            }
        }
        JSONObject result = new JSONObject();
        result.put(SUCCESSFULLY_PARSED_ELEMENTS, parsed);
        return result;
    }
}
