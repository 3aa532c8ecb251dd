// Stand-in for the RDF store client library: the HTTP parameters of the request the current thread serves.
package com.ibm.team.jfs.app.http.internal.params;

import org.apache.http.params.HttpParams;

public final class ThreadParams {

    private static final ThreadLocal<HttpParams> CURRENT = new ThreadLocal<HttpParams>();

    private ThreadParams() {
    }

    public static HttpParams get() {
        return CURRENT.get();
    }

    public static void set(HttpParams params) {
        CURRENT.set(params);
    }
}
