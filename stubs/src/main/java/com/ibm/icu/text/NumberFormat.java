// Stand-in for the outside ICU com.ibm.icu.text.NumberFormat: number formatting handed on to java.text.NumberFormat.
package com.ibm.icu.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import com.ibm.icu.util.ULocale;

@SuppressWarnings("serial")
public class NumberFormat extends Format {

    private final java.text.NumberFormat delegate;

    private NumberFormat(java.text.NumberFormat delegate) {
        this.delegate = delegate;
    }

    public static NumberFormat getInstance(ULocale locale) {
        return new NumberFormat(java.text.NumberFormat.getInstance(locale.toLocale()));
    }

    public final String format(double number) {
        return delegate.format(number);
    }

    /**
     * A CurrencyAmount throws IllegalArgumentException here because only Number values pass, while
     * ICU's NumberFormat formats one.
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
