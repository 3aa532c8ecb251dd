// Stand-in for the RDF store client library: logs an HTTP message's first line and headers at debug level.
package com.ibm.team.jfs.app.http.util;

import org.apache.commons.logging.Log;
import org.apache.http.Header;
import org.apache.http.HttpMessage;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public final class HttpMessageUtil {

    private HttpMessageUtil() {
    }

    public static void logHttpMessage(Log log, HttpMessage message, String title) {
        if (!log.isDebugEnabled() || message == null) {
            return;
        }
        StringBuilder text = new StringBuilder(title).append(": ");
        if (message instanceof HttpRequest) {
            text.append(((HttpRequest) message).getRequestLine());
        } else if (message instanceof HttpResponse) {
            text.append(((HttpResponse) message).getStatusLine());
        }
        for (Header header : message.getAllHeaders()) {
            text.append('\n').append(header.getName()).append(": ").append(header.getValue());
        }
        log.debug(text.toString());
    }
}
