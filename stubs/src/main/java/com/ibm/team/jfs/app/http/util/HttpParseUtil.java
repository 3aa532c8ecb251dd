// Stand-in for the RDF store client library: reading header values and comparing media types.
package com.ibm.team.jfs.app.http.util;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpMessage;

public final class HttpParseUtil {

    private HttpParseUtil() {
    }

    /** The value of the message's first header of that name; null when there is none or no message. */
    public static String getHeaderValue(String name, HttpMessage message) {
        if (message == null) {
            return null;
        }
        Header header = message.getFirstHeader(name);
        return header == null ? null : header.getValue();
    }

    /**
     * Whether the two content types name the same media type (type/subtype, case folded, parameters
     * left out); a "*" on either side matches any type or subtype. The parameters map is not used.
     */
    public static boolean isMimeTypeMatchesContentType(String mimeType, String contentType, Map<String, String> parameters) {
        if (mimeType == null || contentType == null) {
            return false;
        }
        MediaRange a = MediaRange.parse(mimeType);
        MediaRange b = MediaRange.parse(contentType);
        return a.matches(b) || b.matches(a);
    }
}
