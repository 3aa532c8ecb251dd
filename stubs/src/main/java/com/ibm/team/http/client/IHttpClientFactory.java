// Stand-in for the RDF store client library: makes (and keeps) one HTTP client per target host.
package com.ibm.team.http.client;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.params.HttpParams;

public interface IHttpClientFactory {

    HttpClient getHttpClient(HttpHost host);

    HttpParams getHostHttpParams(HttpHost host);

    void setHostHttpParams(HttpHost host, HttpParams params);

    HttpParams getDefaultHttpParams();

    void setDefaultHttpParams(HttpParams params);
}
