// Stand-in for the RDF store client library: the factory of its OAuth authentication scheme; the store server stand-in sends no challenge, so answering one is done as HTTP Basic.
package com.ibm.team.jfs.app.http.client.internal.auth;

import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthSchemeFactory;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.params.HttpParams;

public class OAuthSchemeFactory implements AuthSchemeFactory {

    public AuthScheme newInstance(HttpParams params) {
        return new BasicScheme();
    }
}
