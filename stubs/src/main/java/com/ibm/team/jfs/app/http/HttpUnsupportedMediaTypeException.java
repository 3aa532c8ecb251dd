// Stand-in for the RDF store client library: the IOException its HTTP layer throws for a 415 answer.
package com.ibm.team.jfs.app.http;

import java.io.IOException;

public class HttpUnsupportedMediaTypeException extends IOException {

    private static final long serialVersionUID = 1L;

    public HttpUnsupportedMediaTypeException(String message) {
        super(message);
    }

    public HttpUnsupportedMediaTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
