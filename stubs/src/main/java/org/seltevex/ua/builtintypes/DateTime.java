// Stand-in for the OPC UA stack's DateTime: a UTC instant kept in milliseconds since 1970.
package org.seltevex.ua.builtintypes;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DateTime implements Serializable, Comparable<DateTime> {

	private static final long serialVersionUID = 1L;

	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	/**
	 * OPC UA DateTime has 100-nanosecond resolution, but this stub keeps only milliseconds, so
	 * finer precision is lost.
	 */
	private final long millis;

	public DateTime(long millis) {
		this.millis = millis;
	}

	public DateTime(Calendar calendar) {
		this.millis = calendar.getTimeInMillis();
	}

	public static DateTime currentTime() {
		return new DateTime(System.currentTimeMillis());
	}

	public GregorianCalendar getUtcCalendar() {
		GregorianCalendar c = new GregorianCalendar(UTC);
		c.setTimeInMillis(millis);
		return c;
	}

	public long getTimeInMillis() {
		return millis;
	}

	public int compareTo(DateTime o) {
		return millis < o.millis ? -1 : (millis == o.millis ? 0 : 1);
	}

	public boolean equals(Object obj) {
		return obj instanceof DateTime && ((DateTime) obj).millis == millis;
	}

	public int hashCode() {
		return (int) (millis ^ (millis >>> 32));
	}

	public String toString() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		f.setTimeZone(UTC);
		return f.format(new java.util.Date(millis));
	}
}
