// Stand-in for the RDF store client library: sends HTTP requests through the clients of a factory.
package com.ibm.team.http.client;

import com.ibm.team.jfs.app.http.cache.IHttpCacheService;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public interface IHttpClientService {

    HttpResponse send(HttpHost host, HttpRequest request) throws HttpException, IOException;

    HttpResponse send(HttpRequest request) throws HttpException, IOException;

    void finalizeResponse(HttpResponse response) throws IOException;

    IHttpCacheService getCacheService();

    IHttpClientFactory getHttpClientFactory();

    void setHttpCacheService(IHttpCacheService httpCacheService);

    void setHttpClientFactory(IHttpClientFactory httpClientFactory);
}
