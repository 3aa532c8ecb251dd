package com.ibm.ioc.stat.utils;

import java.util.TimeZone;

/**
 * Date helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The time zone named by an id ("Europe/Paris", "UTC", "GMT+02:00"), by an offset "+hh:mm",
     * "-hhmm" or "+hh", or by a number of minutes as a browser's Date.getTimezoneOffset() gives it
     * (UTC minus local time, so "-120" is UTC+2). Null or empty gives the program's default zone.
     */
    public static TimeZone parseTimeZoneNameOrOffset(String value) {
        if (value == null || value.trim().isEmpty()) {
            return TimeZone.getDefault();
        }
        String v = value.trim();
        if (v.matches("[+-]?\\d+") && !v.matches("[+-](\\d{2}|\\d{4})")) {
            int minutes = -Integer.parseInt(v);
            return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+",
                Math.abs(minutes) / 60, Math.abs(minutes) % 60));
        }
        if (v.matches("[+-]\\d{1,2}(:?\\d{2})?")) {
            return TimeZone.getTimeZone("GMT" + v);
        }
        return TimeZone.getTimeZone(v);
    }
}
