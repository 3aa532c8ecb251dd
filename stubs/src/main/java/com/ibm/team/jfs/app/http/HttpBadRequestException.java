// Stand-in for the RDF store client library: the IOException its HTTP layer throws for a 400 answer.
package com.ibm.team.jfs.app.http;

import java.io.IOException;

public class HttpBadRequestException extends IOException {

    private static final long serialVersionUID = 1L;

    public HttpBadRequestException(String message) {
        super(message);
    }

    public HttpBadRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
