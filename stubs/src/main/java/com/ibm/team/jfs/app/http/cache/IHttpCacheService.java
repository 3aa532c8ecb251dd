// Stand-in for the RDF store client library: runs a request through an HTTP cache.
package com.ibm.team.jfs.app.http.cache;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HttpContext;

public interface IHttpCacheService {

    HttpResponse execute(HttpClient client, HttpHost host, HttpRequest request, HttpContext context)
        throws IOException, URISyntaxException;
}
