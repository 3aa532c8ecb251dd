// Stand-in for the RDF store client library: a hook that may answer a request of its HTTP client itself.
package com.ibm.team.jfs.app.http.client.handlers;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;

public interface ClientRequestHandler {

    /** The answer to the request, or null to let the client send it. */
    HttpResponse handle(HttpHost target, HttpRequest request, HttpContext context) throws IOException;
}
