package com.ibm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The suite's internal timestamp text: "yyyyMMddHH:mm:ss.S" in GMT, the form the data access
 * services exchange. Other patterns are read and written in GMT too.
 */
public class IICInternalTimestamp {

	/** Pattern of the internal timestamp. */
	public static final String INTERNAL_FORMAT = "yyyyMMddHH:mm:ss.S";

	private IICInternalTimestamp() {
	}

	/**
	 * Reads an internal timestamp.
	 *
	 * @param timestamp text in the internal form
	 * @return the date
	 * @throws ParseException when the text is not in the internal form
	 */
	public static Date parse(String timestamp) throws ParseException {
		return parse(INTERNAL_FORMAT, timestamp);
	}

	/**
	 * Reads a timestamp in the given pattern.
	 *
	 * @param pattern a SimpleDateFormat pattern
	 * @param timestamp text in that pattern
	 * @return the date
	 * @throws ParseException when the text does not match the pattern
	 */
	public static Date parse(String pattern, String timestamp) throws ParseException {
		if (timestamp == null) {
			throw new ParseException("null timestamp", 0);
		}
		return newFormat(pattern).parse(timestamp);
	}

	/**
	 * Writes a date as an internal timestamp.
	 */
	public static String format(Date date) {
		return format(INTERNAL_FORMAT, date);
	}

	/**
	 * Writes a date in the given pattern.
	 *
	 * @param pattern a SimpleDateFormat pattern
	 */
	public static String format(String pattern, Date date) {
		return newFormat(pattern).format(date);
	}

	/** SimpleDateFormat is not thread-safe, so each call gets its own. */
	private static SimpleDateFormat newFormat(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format;
	}
}
