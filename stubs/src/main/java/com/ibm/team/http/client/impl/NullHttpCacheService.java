// Stand-in for the RDF store client library: the cache service that caches nothing and sends every request.
package com.ibm.team.http.client.impl;

import com.ibm.team.jfs.app.http.cache.IHttpCacheService;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HttpContext;

public final class NullHttpCacheService implements IHttpCacheService {

    public static final NullHttpCacheService INSTANCE = new NullHttpCacheService();

    private NullHttpCacheService() {
    }

    public HttpResponse execute(HttpClient client, HttpHost host, HttpRequest request, HttpContext context)
            throws IOException {
        return client.execute(host, request, context);
    }
}
