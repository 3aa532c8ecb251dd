package com.ibm.iss.trans.vap.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shared helpers of the offline data loader: line separator, calendars and date formats by time
 * zone, and the time-of-day check of stop opening hours.
 */
public final class InfrastructureData {

	public static final String NEWLINE = System.getProperty("line.separator");

	private InfrastructureData() {
	}

	/** A calendar in the named time zone (e.g. "UTC"). */
	public static Calendar getCalendar(String timeZone) {
		return Calendar.getInstance(TimeZone.getTimeZone(timeZone));
	}

	/** A date format of the pattern in the named time zone, or in the local one when it is null. */
	public static DateFormat getDateFormat(String pattern, String timeZone) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		if (timeZone != null) {
			df.setTimeZone(TimeZone.getTimeZone(timeZone));
		}
		df.setLenient(false);
		return df;
	}

	/** A date format of the pattern in UTC. */
	public static DateFormat getDateFormatInUTC(String pattern) {
		return getDateFormat(pattern, "UTC");
	}

	/**
	 * True when the time of day of time (in UTC) lies between the opening and closing times of day,
	 * both included. A closing time before the opening time means the range runs past midnight.
	 */
	public static boolean timeInRange(Date time, Date opening, Date closing) throws ParseException {
		DateFormat df = getDateFormatInUTC("HH:mm:ss");
		String t = df.format(time);
		String from = df.format(opening);
		String to = df.format(closing);
		if (from.compareTo(to) <= 0) {
			return t.compareTo(from) >= 0 && t.compareTo(to) <= 0;
		}
		return t.compareTo(from) >= 0 || t.compareTo(to) <= 0;
	}
}
