// Stand-in for the RDF store client library: the https socket factory of its HTTP client, over the JVM's default SSL context.
package com.ibm.team.jfs.app.http.ssl;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpParams;

public class SslSocketFactory extends SSLSocketFactory {

    /** The client's parameters are not used: connections trust what the JVM trusts. */
    public SslSocketFactory(HttpParams params) {
        super(defaultContext());
    }

    private static SSLContext defaultContext() {
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
