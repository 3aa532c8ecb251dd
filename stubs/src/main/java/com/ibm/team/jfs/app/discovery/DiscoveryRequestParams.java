// Stand-in for the RDF store client library: options of one discovery request (HTTP context, cache time).
package com.ibm.team.jfs.app.discovery;

import org.apache.http.protocol.HttpContext;

public class DiscoveryRequestParams {

    private HttpContext httpContext;

    private Integer cacheRefreshInterval;

    public HttpContext getHttpContext() {
        return httpContext;
    }

    /** Seconds the discovered services are kept for this request, instead of Discovery's interval; null for that. */
    public Integer getCacheRefreshInterval() {
        return cacheRefreshInterval;
    }

}
