package com.ibm.ioc.l10n;

import com.ibm.icu.util.ULocale;

import java.util.Locale;

import javax.ws.rs.core.SecurityContext;

/**
 * The locale a request is answered in.
 */
public final class L10NUtils {

    private L10NUtils() {
    }

    /**
     * The locale named by the locale parameter ("en", "en_US" or "en-US"), else the first language
     * of the Accept-Language header, else the program's default locale.
     */
    public static ULocale getLocale(SecurityContext sc, String locale, String acceptLanguage) {
        String tag = locale;
        if ((tag == null || tag.trim().isEmpty()) && acceptLanguage != null) {
            tag = acceptLanguage.split(",")[0];
            int q = tag.indexOf(';');
            if (q >= 0) {
                tag = tag.substring(0, q);
            }
        }
        if (tag == null || tag.trim().isEmpty() || tag.trim().equals("*")) {
            Locale l = Locale.getDefault();
            return new ULocale(l.getLanguage(), l.getCountry());
        }
        String[] parts = tag.trim().split("[-_]");
        return new ULocale(parts[0], parts.length > 1 ? parts[1] : "");
    }
}
