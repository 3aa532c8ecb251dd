// Stand-in for the RDF store client library: the parameters an HTTP request that came in through a servlet carries (servlet objects, local host, context path, protocol version).
package com.ibm.team.jfs.app;

import org.apache.http.HttpVersion;
import org.apache.http.ProtocolVersion;
import org.apache.http.params.HttpParams;

public final class RequestParams {

    public static final String SERVLET = "com.ibm.team.jfs.request.servlet";

    public static final String SERVLET_REQUEST = "com.ibm.team.jfs.request.servlet.request";

    public static final String SERVLET_RESPONSE = "com.ibm.team.jfs.request.servlet.response";

    public static final String SCHEME = "com.ibm.team.jfs.request.scheme";

    public static final String LOCAL_HOSTNAME = "com.ibm.team.jfs.request.local.hostname";

    public static final String LOCAL_PORT = "com.ibm.team.jfs.request.local.port";

    public static final String CONTEXT_PATH = "com.ibm.team.jfs.request.context.path";

    public static final String VERSION = "com.ibm.team.jfs.request.version";

    private RequestParams() {
    }

    public static Object getServlet(HttpParams params) {
        return params.getParameter(SERVLET);
    }

    public static Object getServletRequest(HttpParams params) {
        return params.getParameter(SERVLET_REQUEST);
    }

    public static Object getServletResponse(HttpParams params) {
        return params.getParameter(SERVLET_RESPONSE);
    }

    public static String getScheme(HttpParams params) {
        return (String) params.getParameter(SCHEME);
    }

    public static String getLocalHostname(HttpParams params) {
        return (String) params.getParameter(LOCAL_HOSTNAME);
    }

    public static int getLocalPort(HttpParams params) {
        return params.getIntParameter(LOCAL_PORT, -1);
    }

    public static String getContextPath(HttpParams params) {
        return (String) params.getParameter(CONTEXT_PATH);
    }

    /** The request's protocol version, HTTP/1.1 when none was set. */
    public static ProtocolVersion getVersion(HttpParams params) {
        ProtocolVersion version = (ProtocolVersion) params.getParameter(VERSION);
        return version == null ? HttpVersion.HTTP_1_1 : version;
    }
}
