// Stand-in for the RDF store client library: the IOException its HTTP layer throws for a 500 answer.
package com.ibm.team.jfs.app.http;

import java.io.IOException;

public class HttpInternalServerErrorException extends IOException {

    private static final long serialVersionUID = 1L;

    public HttpInternalServerErrorException(String message) {
        super(message);
    }

    public HttpInternalServerErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
