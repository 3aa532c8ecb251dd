package com.ibm.iss.trans.service.util;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
    /**
     * This one instance is shared by every caller. SimpleDateFormat is not thread-safe, which is
     * why parse runs inside a lock on it.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
    /**
     * These are zero-based offsets in "yyyy-MM-dd HH:mm:ss+hh:mm": the zone sign is at 19 and the
     * zone colon at 22.
     */
    public static final int TIMEZONE_COLON_REMOVE_IDX = 22;
    public static final int PLUS_SYMBOL_INSERT_IDX = 19;
    private static ISSLogger logger = TPTLogger.singleton();
    
    /**
     * Take a date string in the format yyyy-MM-dd HH:mm:ss+hh:mm and
     * convert it to a Timestamp object
     */
    public static Timestamp formatDate(String dateStr) throws ISSException {
        
        // Input shorter than 23 characters fails on charAt or substring with
        // StringIndexOutOfBoundsException, not ISSException.
        Date date = null;
        String isoStr = null;
        
        // adjust date string to be ISO 8601 compliant
        if (dateStr.charAt(PLUS_SYMBOL_INSERT_IDX) == ' ') {
            // no + symbol. add it and remove the colon in the timezone
            isoStr = dateStr.substring(0, PLUS_SYMBOL_INSERT_IDX) + "+"
            + dateStr.substring(PLUS_SYMBOL_INSERT_IDX + 1, TIMEZONE_COLON_REMOVE_IDX)
            + dateStr.substring(TIMEZONE_COLON_REMOVE_IDX + 1);
        } else {
            // remove the colon in the timezone
            isoStr = dateStr.substring(0, TIMEZONE_COLON_REMOVE_IDX)
            + dateStr.substring(TIMEZONE_COLON_REMOVE_IDX + 1);
        }
        
        try {
            // have to synchronize this bit - SimpleDateFormat can be fickle
            // about multithreaded environments
            synchronized (df) {
                date = df.parse(isoStr);
            }
        } catch (ParseException e) {
            // The message carries the adjusted string, not the caller's original, and the
            // ParseException is kept as the cause.
            ISSException parsingException = new ISSException(logger
                    .formatMessage("CIHIT50001E", isoStr), e);
            throw parsingException;
        }
        
        return new Timestamp(date.getTime());
    }
}
