// Stand-in for the RDF store client library: the HTTP context of the request the current thread serves.
package com.ibm.team.jfs.app;

import org.apache.http.protocol.HttpContext;

public final class ThreadContext {

    private static final ThreadLocal<HttpContext> CURRENT = new ThreadLocal<HttpContext>();

    private ThreadContext() {
    }

    public static HttpContext get() {
        return CURRENT.get();
    }

    public static void set(HttpContext context) {
        CURRENT.set(context);
    }
}
