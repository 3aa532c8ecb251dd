package com.ibm.ioc.stat.dto;

import java.sql.Timestamp;
import java.text.DateFormat;

/**
 * A point in time and its text in a given format.
 */
public class DateTime {

    public final Timestamp time;
    public final String text;

    public DateTime(Timestamp time, DateFormat format) {
        this.time = time;
        this.text = format.format(time);
    }
}
