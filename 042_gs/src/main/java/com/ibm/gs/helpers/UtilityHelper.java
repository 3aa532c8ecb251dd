package com.ibm.gs.helpers;

import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.util.IICInternalTimestamp;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;

/**
 * The UtilityHelper class provides static helper methods that can be used
 * for general purposes.
 */

public class UtilityHelper {
	private static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2008.";

	private final static Logger logger = Logger.getLogger(UtilityHelper.class.toString());

	/**
	 * This method returns Calendar value for the date
	 * 
	 * @param dateStr the date string to parse
	 * @return a Calendar set to the parsed date
	 * @throws ParseException if the date string cannot be parsed
	 */
	public static Calendar getCalendar(String dateStr) throws ParseException {
		// The Calendar uses the default time zone and locale; only its time is replaced by the
		// parsed date.
		Calendar resp = Calendar.getInstance();
		// Parses with IICInternalTimestamp's own format; a ParseException reaches the caller.
		Date date = IICInternalTimestamp.parse(dateStr);
		resp.setTime(date);
		return resp;
	}

	
	
	public static void main(String[] args) {
		// Sample timestamp in the default yyyyMMddHH:mm:ss pattern; the result is printed.
		String opcTimestamp="2011082611:00:00";
		String time=null;
		try {
			time=GS_InputValidationHelper.validateAndUpdateTimeStamp(opcTimestamp);
		} catch (GenericServiceFault e) {
			e.printStackTrace();
		}
			System.out.println(time);

	}

}
