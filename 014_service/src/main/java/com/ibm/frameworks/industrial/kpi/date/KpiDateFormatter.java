package com.ibm.frameworks.industrial.kpi.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats the KPI services' dates with a pattern, in GMT (as the data acquisition server's
 * timestamps are).
 */
public class KpiDateFormatter {

    private final String pattern;

    public KpiDateFormatter(String pattern) {
        this.pattern = pattern;
    }

    public String format(long time) {
        return format(new Date(time));
    }

    public String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /** The current date and time, formatted. */
    public String getCurrentDate() {
        return format(new Date());
    }
}
