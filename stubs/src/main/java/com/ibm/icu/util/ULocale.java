// Stand-in for the outside ICU com.ibm.icu.util.ULocale: a locale handed on to java.util.Locale.
package com.ibm.icu.util;

import java.io.Serializable;
import java.util.Locale;

public final class ULocale implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final ULocale ENGLISH = new ULocale(Locale.ENGLISH);

    private final Locale locale;

    private ULocale(Locale locale) {
        this.locale = locale;
    }

    public ULocale(String language, String country) {
        this(new Locale(language, country));
    }

    public static ULocale forLocale(Locale locale) {
        return locale == null ? null : new ULocale(locale);
    }

    public static ULocale getDefault() {
        return new ULocale(Locale.getDefault());
    }

    public Locale toLocale() {
        return locale;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ULocale && ((ULocale) o).locale.equals(locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }

    /**
     * A locale with a script prints as zh_CN_#Hans here, from java.util.Locale, where ICU's
     * ULocale gives zh_Hans_CN.
     */
    @Override
    public String toString() {
        return locale.toString();
    }
}
