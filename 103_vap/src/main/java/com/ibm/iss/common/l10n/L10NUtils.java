package com.ibm.iss.common.l10n;

import com.ibm.icu.util.ULocale;

/**
 * Locale helpers.
 */
public class L10NUtils {

    private L10NUtils() {
    }

    /**
     * Returns the locale to present texts in. The calls that need it carry no request, so this is
     * the locale the program runs with.
     */
    public static ULocale getClientLocale() {
        return ULocale.getDefault();
    }
}
