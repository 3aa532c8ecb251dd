package com.ibm.iss.common.portlet;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.logger.core.CommonLogger;
import com.ibm.json.java.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.portlet.PortletPreferences;
import javax.portlet.PreferencesValidator;
import javax.portlet.ValidatorException;

/**
 * Base of the suite's preference validators. The checks add the key of each invalid value to a
 * list; a preference that is not set is not checked. handleFailedKeys then rejects the whole set.
 */
public abstract class ISSPreferencesValidator implements PreferencesValidator {

    /** Preference naming the portlet's resource bundle. */
    public static final String RESOURCE_BUNDLE_KEY = "com.ibm.iss.ioc.resourceBundle";
    /** Preference holding the portlet's title (or its key in the resource bundle). */
    public static final String TITLE_KEY = "com.ibm.iss.ioc.title";
    /** Preference naming the portlet's help JSP. */
    public static final String HELP_JSP_KEY = "com.ibm.iss.ioc.defaultHelpJSP";

    private static final ISSLogger logger = CommonLogger.singleton();

    /**
     * Adds key to failedKeys when its value does not match the regular expression.
     */
    protected void validatePreference(String key, String regex, PortletPreferences preferences,
            List<String> failedKeys) {
        String value = preferences.getValue(key, null);
        if (value != null && !Pattern.matches(regex, value)) {
            failedKeys.add(key);
        }
    }

    /**
     * Adds key to failedKeys when its value is neither "true" nor "false".
     */
    protected void validateAsBoolean(String key, PortletPreferences preferences, List<String> failedKeys) {
        String value = preferences.getValue(key, null);
        if (value != null && !"true".equalsIgnoreCase(value.trim()) && !"false".equalsIgnoreCase(value.trim())) {
            failedKeys.add(key);
        }
    }

    /**
     * Adds key to failedKeys when its value is not a JSON array.
     */
    protected void validateAsJsonArray(String key, PortletPreferences preferences, List<String> failedKeys) {
        String value = preferences.getValue(key, null);
        if (value == null) {
            return;
        }
        try {
            if (!value.trim().startsWith("[") || JSONArray.parse(value) == null) {
                failedKeys.add(key);
            }
        } catch (Exception e) {
            failedKeys.add(key);
        }
    }

    /**
     * Checks the preferences every ISS portlet has (title, resource bundle and help JSP) and
     * returns the keys of the invalid ones.
     */
    protected List<String> getCommonFailedKeys(PortletPreferences preferences) {
        List<String> failedKeys = new ArrayList<String>();
        validatePreference(TITLE_KEY, "^[\\w\\s!?&\\(\\)*:\\-]*$", preferences, failedKeys);
        validatePreference(HELP_JSP_KEY, "^[a-zA-Z][\\w]*$", preferences, failedKeys);
        validatePreference(RESOURCE_BUNDLE_KEY, "^([a-zA-Z][\\w\\.]*)?$", preferences, failedKeys);
        return failedKeys;
    }

    /**
     * Throws a ValidatorException naming the failed keys, when there are any.
     */
    protected void handleFailedKeys(List<String> failedKeys) throws ValidatorException {
        if (failedKeys != null && !failedKeys.isEmpty()) {
            logger.trace(this, "handleFailedKeys", "Invalid preferences: " + failedKeys);
            throw new ValidatorException("Invalid preference values: " + failedKeys, failedKeys);
        }
    }
}
