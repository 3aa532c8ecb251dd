package com.ibm.iss.iic.das.adapter.common;

import com.ibm.util.IICInternalTimestamp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Timestamps of the adapters' requests and logs: a request carries the suite's internal timestamp
 * ("yyyyMMddHH:mm:ss.S", GMT); logs show local time.
 */
public class AdapterTimestampFormat {

	private static final String LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS z";

	private AdapterTimestampFormat() {
	}

	/**
	 * The time of a request's timestamp text (the internal form).
	 */
	public static Date parseRequestTimestamp(String timestamp) throws ParseException {
		return IICInternalTimestamp.parse(timestamp);
	}

	/**
	 * The date in local time, for logs; "null" for no date.
	 */
	public static String formatLocalTimestamp(Date date) {
		return date == null ? "null" : new SimpleDateFormat(LOCAL_FORMAT).format(date);
	}
}
