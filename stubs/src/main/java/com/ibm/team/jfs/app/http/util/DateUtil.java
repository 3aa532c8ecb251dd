// Stand-in for the RDF store client library: parses RFC 3339 times such as 2011-05-04T10:20:30.123Z or ...+02:00.
package com.ibm.team.jfs.app.http.util;

import java.text.ParseException;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

public final class DateUtil {

    private DateUtil() {
    }

    public static Date parseTimeRFC3339(String value) throws ParseException {
        try {
            return DatatypeConverter.parseDateTime(value.trim()).getTime();
        } catch (IllegalArgumentException e) {
            throw new ParseException(value, 0);
        }
    }
}
