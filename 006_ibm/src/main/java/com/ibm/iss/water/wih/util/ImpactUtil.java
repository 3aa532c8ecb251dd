/*
 * Converts between ISO-8601-style timestamp strings, epoch milliseconds, JDBC Timestamps and DB2
 * timestamp text. parseDateTime splits its input into date, time and offset and parses it with a
 * new formatter on each call, while formatDateTime shares one static formatter under a lock. main
 * runs sample values through both directions.
 */
package com.ibm.iss.water.wih.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/*
 * This is the impact utility.
 * 
 */

public class ImpactUtil {
	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of IBM\n\n" + //$NON-NLS-1$ 
			"5725-D71\n\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$ 
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$ 
			"IBM Corp.\n\n"; //$NON-NLS-1$

	/**
	 * SimpleDateFormat is not thread-safe, so formatDateTime synchronizes on this shared instance;
	 * it formats in the JVM default time zone.
	 */
	private static final SimpleDateFormat DATE_TIME_FORMAT = 
			new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

	/**
	 * Returns epoch milliseconds. The offset starts at the larger of the first '+' index and the
	 * first '-' index after 'T', so 12:00:01.123-08:00 gives time 12:00:01.123 and zone GMT-0800.
	 * Without an offset the JVM default zone applies. Input with no 'T', or a time with no
	 * fractional part, throws ParseException.
	 */
	public static long parseDateTime(String timestamp) throws ParseException {
		String dateStr = null, timeStr = null, timezoneStr = null;
		String[] pairs = timestamp.split("T");
		if (pairs.length > 1) {
			dateStr = pairs[0];
			int position = Math.max(pairs[1].indexOf('+'), pairs[1].indexOf('-'));
			if (position != -1) {
				timeStr = pairs[1].substring(0, position);
				timezoneStr = pairs[1].substring(position);
			} else {
				timeStr = pairs[1];
			}
		} else {
			throw new ParseException("Timestamp format error", 0);
		}
		
		// S reads the fraction as a whole count of milliseconds, so it is padded or cut to three
		// digits first: ".1" is 100 ms, ".123" is 123 ms and ".1234" is 123 ms.
		timeStr = timeStr.replaceFirst("\\.(?<fraction>\\d+)", ".${fraction}00")
				.replaceFirst("(\\.\\d{3})\\d+", "$1");
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S");
		Date date = null;
		if (timezoneStr != null) {
			// Colons are removed so that +08:00 becomes GMT+0800, a custom zone ID form that
			// TimeZone accepts.
			String gmt = "GMT" + timezoneStr.replaceAll("\\:", "");
			TimeZone timeZone = TimeZone.getTimeZone(gmt);
			formater.setTimeZone(timeZone);
		}
		
		if (dateStr != null && timeStr != null) {
			date = formater.parse(dateStr +  "T" + timeStr);
		} else if (dateStr != null && timeStr == null) {
			date = formater.parse(dateStr + "T" + "00:00:00.000");
		} else {
			throw new ParseException("Timestamp format error", 0);
		}

		// This yields the same value as date.getTime().
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		long time = calendar.getTimeInMillis();
		
		return time;
	}
	
	public static String formatDateTime(Date date) {
		String timestamp;
		synchronized (DATE_TIME_FORMAT) {
			timestamp = DATE_TIME_FORMAT.format(date);
		}
		// Z writes the offset as +hhmm starting at index 23, so splitting at 26 inserts a colon:
		// ...01.000+0800 becomes ...01.000+08:00.
		return timestamp.substring(0, 26) + ":" + timestamp.substring(26);
	}
	
	public static long getTimeInMillis(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		long time = calendar.getTimeInMillis();
		return time;
	} 
	
	public static Timestamp createSqlTimestamp(long timeInMills) {
		return new Timestamp(timeInMills);
	}
	
	public static String formatDB2TimeStamp(Timestamp ts) {
		// SSS prints milliseconds and the quoted 000 pads them to the six fractional digits of a
		// DB2 timestamp, e.g. .000000 for 1339452001000; the default time zone is used.
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'");
		String timestamp = formater.format(ts);
		return timestamp;
	}
	
	public static void main (String[] args) throws ParseException {
		// These calls only check that each sample parses without a ParseException; their results
		// are not printed.
		parseDateTime("2012-06-11T12:00:01.1");
		parseDateTime("2012-06-11T12:00:01.12");
		parseDateTime("2012-06-11T12:00:01.123");
		parseDateTime("2012-06-11T12:00:01.1234");
		
		parseDateTime("2012-06-11T12:00:01.123+08:00");
		parseDateTime("2012-06-11T12:00:01.123-08:00");
		parseDateTime("2012-06-11T12:00:01.123+10:00");
		parseDateTime("2012-06-11T12:00:01.123-10:00");
		parseDateTime("2012-06-11T12:00:01.0-10:00");
	
		System.out.println(formatDateTime(new Timestamp(1339452001000L)));
		System.out.println(formatDB2TimeStamp(new Timestamp(1339452001000L)));
	}
	
}
