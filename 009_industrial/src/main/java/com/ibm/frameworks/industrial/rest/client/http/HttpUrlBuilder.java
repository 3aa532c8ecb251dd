/*
 * Static helpers that assemble request URLs from a base and path pieces and append URL-encoded
 * query parameters, turning malformed results into RestClientConfigurationException. The
 * multi-part buildUrl joins the pieces and then goes through the string form, so every path ends
 * in the same query and error handling.
 */
package com.ibm.frameworks.industrial.rest.client.http;

import com.ibm.frameworks.industrial.rest.client.exception.RestClientConfigurationException;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds the URLs of REST requests: protocol://host:port/context/path/uri?query.
 */
public final class HttpUrlBuilder {

    private HttpUrlBuilder() {
    }

    /** True for a URL with a protocol, such as http://host/x; false for null or a relative URI. */
    public static boolean isAbsoluteUrl(String uri) {
        return uri != null && uri.matches("[A-Za-z][A-Za-z0-9+.-]*://.*");
    }

    public static URL buildUrl(String url) {
        return buildUrl(url, null);
    }

    public static URL buildUrl(String url, Map<String, String> queryParams) {
        try {
            return new URL(url + query(url.contains("?") ? "&" : "?", queryParams));
        } catch (MalformedURLException e) {
            throw new RestClientConfigurationException("Invalid URL [" + url + "]: " + e.getMessage());
        }
    }

    public static URL buildUrl(String protocol, String host, int port, String context, String path, String uri) {
        return buildUrl(protocol, host, port, context, path, uri, false, null);
    }

    /**
     * @param encodeUri whether the uri is URL-encoded as one path segment
     */
    public static URL buildUrl(String protocol, String host, int port, String context, String applicationPath,
            String uri, boolean encodeUri, Map<String, String> queryParams) {
        StringBuilder url = new StringBuilder(protocol).append("://").append(host).append(':').append(port);
        // Null or empty pieces are skipped, and slashes at each piece's ends are trimmed so
        // exactly one "/" joins them.
        for (String segment : new String[] { context, applicationPath, encodeUri ? encodePathSegment(uri) : uri }) {
            if (segment != null && segment.length() > 0) {
                url.append('/').append(segment.replaceAll("^/+|/+$", ""));
            }
        }
        return buildUrl(url.toString(), queryParams);
    }

    private static String query(String separator, Map<String, String> queryParams) {
        StringBuilder query = new StringBuilder();
        if (queryParams != null) {
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                // Keys and values are form-encoded, so a space becomes "+" in the query.
                query.append(query.length() == 0 ? separator : "&").append(encode(param.getKey())).append('=')
                    .append(encode(param.getValue()));
            }
        }
        return query.toString();
    }

    private static String encodePathSegment(String value) {
        String encoded = encode(value);
        // URLEncoder writes a space as "+", which in a path is a literal plus, so it is turned
        // into %20; "/" is encoded as %2F, keeping the uri one segment.
        return encoded == null ? null : encoded.replace("+", "%20");
    }

    private static String encode(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
