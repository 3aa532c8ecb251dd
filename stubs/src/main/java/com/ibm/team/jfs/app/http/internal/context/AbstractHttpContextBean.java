// Stand-in for the RDF store client library: a bean whose properties are kept as attributes of an HTTP context.
package com.ibm.team.jfs.app.http.internal.context;

import org.apache.http.protocol.HttpContext;

public abstract class AbstractHttpContextBean {

    private final HttpContext httpContext;

    protected AbstractHttpContextBean(HttpContext httpContext) {
        this.httpContext = httpContext;
    }

    public HttpContext getHttpContext() {
        return httpContext;
    }
}
