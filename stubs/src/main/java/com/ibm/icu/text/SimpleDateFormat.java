// Stand-in for the outside ICU com.ibm.icu.text.SimpleDateFormat: pattern formatting handed on to java.text.SimpleDateFormat.
package com.ibm.icu.text;

import com.ibm.icu.util.ULocale;

@SuppressWarnings("serial")
public class SimpleDateFormat extends DateFormat {

    public SimpleDateFormat(String pattern, ULocale locale) {
        super(new java.text.SimpleDateFormat(pattern, locale.toLocale()));
    }
}
