// Stand-in for the RDF store client library: URI text helpers (encoding, slashes, query parameters).
package com.ibm.team.jfs.app.http.util;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UriUtil {

    private UriUtil() {
    }

    /** Percent-encodes a value for a URI query or path segment (UTF-8, space as %20). */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String trimTrailingSlash(String value) {
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    public static String trimLeadingSlash(String value) {
        return value.startsWith("/") ? value.substring(1) : value;
    }

    public static String trimSlashes(String value) {
        return trimLeadingSlash(trimTrailingSlash(value));
    }

    public static boolean isAbsoluteUri(String value) {
        try {
            return URI.create(value).isAbsolute();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The first segment of the URI's path (the application's context root), "/" + segment; "" for none. */
    public static String getAppContext(URI uri) {
        String path = uri.getPath();
        if (path == null || path.length() <= 1) {
            return "";
        }
        path = trimLeadingSlash(path);
        int slash = path.indexOf('/');
        return "/" + (slash < 0 ? path : path.substring(0, slash));
    }

    /** The parameters of a query string ("a=1&b=2&a=3"), decoded, each name with all its values. */
    public static Map<String, String[]> parseQueryParameters(String query) {
        Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.length() == 0) {
                    continue;
                }
                int equals = pair.indexOf('=');
                String name = decode(equals < 0 ? pair : pair.substring(0, equals));
                String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
                List<String> list = values.get(name);
                if (list == null) {
                    list = new ArrayList<String>();
                    values.put(name, list);
                }
                list.add(value);
            }
        }
        Map<String, String[]> result = new LinkedHashMap<String, String[]>();
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toArray(new String[entry.getValue().size()]));
        }
        return result;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
