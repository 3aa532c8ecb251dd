// Stand-in for the RDF store client library: splits a request URI into its servlet context and the path inside it.
package com.ibm.team.jfs.internal.app.servlet.util;

import java.net.URI;

final class ServletUtil {

    private ServletUtil() {
    }

    /** The context path of the URI: "/" and its first path segment ("" for the root). */
    static String getContext(String uri) {
        String path = URI.create(uri).getRawPath();
        if (path == null || path.length() <= 1) {
            return "";
        }
        int slash = path.indexOf('/', 1);
        return slash < 0 ? path : path.substring(0, slash);
    }

    /**
     * The URI's path inside the context, without leading slash; with the query kept when
     * withQuery, and the leading slash kept when the context is the root and keepSlash.
     */
    static String getContextRelativePath(String uri, String context, boolean withQuery) {
        URI parsed = URI.create(uri);
        String path = parsed.getRawPath() == null ? "" : parsed.getRawPath();
        if (path.startsWith(context)) {
            path = path.substring(context.length());
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (withQuery && parsed.getRawQuery() != null) {
            path = path + "?" + parsed.getRawQuery();
        }
        return path;
    }
}
