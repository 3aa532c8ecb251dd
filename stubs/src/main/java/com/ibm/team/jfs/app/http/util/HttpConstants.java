// Stand-in for the RDF store client library: HTTP method names.
package com.ibm.team.jfs.app.http.util;

public final class HttpConstants {

    public enum HttpMethod {
        GET, HEAD, POST, PUT, DELETE, OPTIONS, TRACE
    }

    private HttpConstants() {
    }
}
