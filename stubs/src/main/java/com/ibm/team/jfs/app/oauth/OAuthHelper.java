// Stand-in for the RDF store client library's OAuth signing: adds an OAuth 1.0 Authorization header with the PLAINTEXT signature method.
package com.ibm.team.jfs.app.oauth;

import com.ibm.team.jfs.app.http.util.UriUtil;

import java.util.UUID;

import org.apache.http.HttpRequest;

public final class OAuthHelper {

    private OAuthHelper() {
    }

    /**
     * Signs the request for the consumer and token (realm when not null); with replace the header
     * replaces an existing Authorization header, otherwise it is added.
     */
    public static void addAuthorizationHeader(HttpRequest request, String realm, OAuthConsumerProperties consumer,
            OAuthAccessToken token, boolean replace) {
        StringBuilder header = new StringBuilder("OAuth ");
        if (realm != null) {
            header.append("realm=\"").append(realm).append("\", ");
        }
        header.append("oauth_consumer_key=\"").append(UriUtil.encode(consumer.getConsumerKey())).append("\", ");
        if (token.getToken() != null && token.getToken().length() > 0) {
            header.append("oauth_token=\"").append(UriUtil.encode(token.getToken())).append("\", ");
        }
        header.append("oauth_signature_method=\"PLAINTEXT\", ");
        header.append("oauth_signature=\"").append(UriUtil.encode(UriUtil.encode(consumer.getConsumerSecret()) + "&"
            + UriUtil.encode(token.getSecret() == null ? "" : token.getSecret()))).append("\", ");
        header.append("oauth_timestamp=\"").append(System.currentTimeMillis() / 1000).append("\", ");
        header.append("oauth_nonce=\"").append(UUID.randomUUID()).append("\", ");
        header.append("oauth_version=\"1.0\"");
        if (replace) {
            request.setHeader("Authorization", header.toString());
        } else {
            request.addHeader("Authorization", header.toString());
        }
    }
}
