package com.ibm.iss.common.portlet;

import com.ibm.iss.common.l10n.L10NUtils;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.ULocale;

import java.text.DateFormat;

/**
 * Presentation settings of the user: the locale and the date-time format that go with it.
 */
public class UserProfile {

    private static UserProfile singleton;

    protected UserProfile() {
    }

    /**
     * Returns the shared profile, creating it on first use.
     */
    public static synchronized UserProfile singleton() {
        if (singleton == null) {
            singleton = new UserProfile();
        }
        return singleton;
    }

    public ULocale getLocale() {
        return L10NUtils.getClientLocale();
    }

    /**
     * Returns a new formatter for dates with times (medium style) in the user's locale.
     */
    public SimpleDateFormat getDateTimeFormatter() {
        ULocale locale = getLocale();
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale.toLocale());
        String pattern = (format instanceof java.text.SimpleDateFormat)
                ? ((java.text.SimpleDateFormat) format).toPattern()
                : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, locale);
    }
}
