// Stand-in for the RDF store client library: the IOException its HTTP layer throws for a 404 answer.
package com.ibm.team.jfs.app.http;

import java.io.IOException;

public class HttpNotFoundException extends IOException {

    private static final long serialVersionUID = 1L;

    public HttpNotFoundException(String message) {
        super(message);
    }

    public HttpNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
