// Stand-in for the RDF store client library: keeps the OAuth token and consumer of a client in its HTTP context.
package com.ibm.team.jfs.app.oauth;

import org.apache.http.protocol.HttpContext;

public final class OAuthContextUtil {

    public static final String ACCESS_TOKEN = "com.ibm.team.jfs.app.oauth.accessToken";

    public static final String CONSUMER_PROPERTIES = "com.ibm.team.jfs.app.oauth.consumerProperties";

    private OAuthContextUtil() {
    }

    public static void setOAuthAccessToken(HttpContext context, OAuthAccessToken token) {
        context.setAttribute(ACCESS_TOKEN, token);
    }

    public static void setOAuthConsumerProperties(HttpContext context, OAuthConsumerProperties consumer) {
        context.setAttribute(CONSUMER_PROPERTIES, consumer);
    }
}
