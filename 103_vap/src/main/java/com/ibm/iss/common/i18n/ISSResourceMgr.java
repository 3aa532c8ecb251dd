package com.ibm.iss.common.i18n;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;

import java.text.MessageFormat;
import java.util.MissingResourceException;

/**
 * Loads the suite's message bundles and reads texts from them with a fallback.
 */
public class ISSResourceMgr {

    private ISSResourceMgr() {
    }

    /**
     * Returns the bundle baseName for the locale (with the usual fallback to less specific
     * locales). Throws MissingResourceException when no such bundle exists.
     */
    public static UResourceBundle getBundleInstance(ULocale locale, String baseName) {
        return UResourceBundle.getBundleInstance(baseName, locale != null ? locale : ULocale.getDefault());
    }

    /**
     * Returns the text of key, or defaultValue when the bundle is null or has no such key.
     */
    public static String getString(UResourceBundle rb, String key, String defaultValue) {
        if (rb == null || key == null) {
            return defaultValue;
        }
        try {
            return rb.getString(key);
        } catch (MissingResourceException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the text of key with the arguments filled in ({0}, {1}, ...), or defaultValue when
     * the bundle is null or has no such key.
     */
    public static String getString(UResourceBundle rb, String key, String[] args, String defaultValue) {
        String text = getString(rb, key, null);
        if (text == null) {
            return defaultValue;
        }
        if (args == null || args.length == 0) {
            return text;
        }
        return MessageFormat.format(text, (Object[]) args);
    }
}
