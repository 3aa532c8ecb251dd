// Stand-in for the RDF store client library: the IOException its HTTP layer throws for a 503 answer.
package com.ibm.team.jfs.app.http;

import java.io.IOException;

public class HttpServiceUnavailableException extends IOException {

    private static final long serialVersionUID = 1L;

    public HttpServiceUnavailableException(String message) {
        super(message);
    }

    public HttpServiceUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
