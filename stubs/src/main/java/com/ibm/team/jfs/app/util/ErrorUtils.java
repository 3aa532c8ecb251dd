// Stand-in for the RDF store client library: turns an error answer of the store server into the exception of its status.
package com.ibm.team.jfs.app.util;

import com.ibm.team.jfs.app.http.HttpBadRequestException;
import com.ibm.team.jfs.app.http.HttpInternalServerErrorException;
import com.ibm.team.jfs.app.http.HttpNotFoundException;
import com.ibm.team.jfs.app.http.HttpServiceUnavailableException;
import com.ibm.team.jfs.app.http.HttpUnsupportedMediaTypeException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

public final class ErrorUtils {

    private ErrorUtils() {
    }

    /**
     * Returns for a status below 400; otherwise throws the exception of the status (400, 404, 415,
     * 500, 503), or a plain IOException for any other error status, with the status line and the
     * answer's text as message (prefixed by message when not null).
     */
    public static void handleErrorResponse(HttpResponse response, String message) throws IOException {
        int status = response.getStatusLine().getStatusCode();
        if (status < HttpStatus.SC_BAD_REQUEST) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (message != null) {
            text.append(message).append(": ");
        }
        text.append(response.getStatusLine());
        if (response.getEntity() != null) {
            String body = EntityUtils.toString(response.getEntity(), "UTF-8").trim();
            if (body.length() > 0) {
                text.append(": ").append(body);
            }
        }
        switch (status) {
        case HttpStatus.SC_BAD_REQUEST:
            throw new HttpBadRequestException(text.toString());
        case HttpStatus.SC_NOT_FOUND:
            throw new HttpNotFoundException(text.toString());
        case HttpStatus.SC_UNSUPPORTED_MEDIA_TYPE:
            throw new HttpUnsupportedMediaTypeException(text.toString());
        case HttpStatus.SC_INTERNAL_SERVER_ERROR:
            throw new HttpInternalServerErrorException(text.toString());
        case HttpStatus.SC_SERVICE_UNAVAILABLE:
            throw new HttpServiceUnavailableException(text.toString());
        default:
            throw new IOException(text.toString());
        }
    }
}
