// Stand-in for the RDF store client library: host and authority helpers over HttpCore's HttpHost.
package com.ibm.team.jfs.app.http.util;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpHost;

public final class HostUtil {

    private HostUtil() {
    }

    public static HttpHost uriToHost(String uri) throws URISyntaxException {
        return uriToHost(new URI(uri));
    }

    public static HttpHost uriToHost(URI uri) {
        return new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
    }

    /** The host as a URI with the given path (none when null). */
    public static URI hostToUri(HttpHost host, String path) {
        return URI.create(host.toURI() + (path == null ? "" : path));
    }

    /** Same scheme, host (case folded) and port, the scheme's default port standing for an absent one. */
    public static boolean authorityEquivalent(URI a, URI b) {
        return a.getScheme().equalsIgnoreCase(b.getScheme()) && a.getHost().equalsIgnoreCase(b.getHost())
            && port(a) == port(b);
    }

    private static int port(URI uri) {
        if (uri.getPort() >= 0) {
            return uri.getPort();
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }
}
