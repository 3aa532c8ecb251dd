package com.ibm.iss.iic.opcua.utils;

import java.security.SecureRandom;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

import com.ibm.util.IICInternalTimestamp;

/**
 * Conversions the UA server shares: internal timestamps, namespace aliases and endpoint URLs.
 */
public class DataUtil {

	private static final SecureRandom RANDOM = new SecureRandom();

	private DataUtil() {
	}

	/** A UA time as the data access services' internal timestamp text. */
	public static String convertGregorianCalendar(Calendar calendar) {
		return IICInternalTimestamp.format(calendar.getTime());
	}

	/** An internal timestamp text as a UTC calendar; null when the text is not one. */
	public static Calendar convertGregorianCalendar(String timestamp) {
		try {
			Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			calendar.setTime(IICInternalTimestamp.parse(timestamp));
			return calendar;
		} catch (ParseException e) {
			return null;
		}
	}

	/** Replaces a leading namespace URI with its alias; aliases maps alias to URI. */
	public static String replaceUriToAlias(String value, Map<String, String> aliases) {
		if (value != null && aliases != null) {
			for (Map.Entry<String, String> alias : aliases.entrySet()) {
				if (alias.getValue() != null && value.startsWith(alias.getValue())) {
					return alias.getKey() + value.substring(alias.getValue().length());
				}
			}
		}
		return value;
	}

	/** Replaces a leading alias with its namespace URI; aliases maps alias to URI. */
	public static String replaceAliasToUri(String value, Map<String, String> aliases) {
		if (value != null && aliases != null) {
			for (Map.Entry<String, String> alias : aliases.entrySet()) {
				if (value.startsWith(alias.getKey())) {
					return alias.getValue() + value.substring(alias.getKey().length());
				}
			}
		}
		return value;
	}

	/** The URL without surrounding blanks and trailing slashes. */
	public static String trimUrl(String url) {
		String result = url == null ? "" : url.trim();
		while (result.endsWith("/")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/** The last length characters of value, or all of it when it is shorter. */
	public static String getLastString(String value, int length) {
		return value.length() <= length ? value : value.substring(value.length() - length);
	}

	/** A random start for the id counters, positive and far from overflowing. */
	public static long getRandomSeed() {
		return RANDOM.nextInt(Integer.MAX_VALUE);
	}
}
