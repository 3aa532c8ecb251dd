// Stand-in for the outside ICU com.ibm.icu.text.DateFormat: date/time formatting handed on to java.text.DateFormat.
package com.ibm.icu.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("serial")
public class DateFormat extends Format {

    public static final int MEDIUM = java.text.DateFormat.MEDIUM;

    /** The java.text format doing the work. */
    protected final java.text.DateFormat delegate;

    protected DateFormat(java.text.DateFormat delegate) {
        this.delegate = delegate;
    }

    public static DateFormat getDateInstance(int style) {
        return new DateFormat(java.text.DateFormat.getDateInstance(style));
    }

    public static DateFormat getDateInstance(int style, Locale locale) {
        return new DateFormat(java.text.DateFormat.getDateInstance(style, locale));
    }

    public static DateFormat getTimeInstance(int style) {
        return new DateFormat(java.text.DateFormat.getTimeInstance(style));
    }

    public static DateFormat getTimeInstance(int style, Locale locale) {
        return new DateFormat(java.text.DateFormat.getTimeInstance(style, locale));
    }

    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        return delegate.format(date, toAppendTo, pos);
    }

    /**
     * A Calendar throws IllegalArgumentException here because java.text.DateFormat takes only a
     * Date or a Number, while ICU's DateFormat formats a Calendar.
     */
    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        return delegate.format(obj, toAppendTo, pos);
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return delegate.parseObject(source, pos);
    }
}
