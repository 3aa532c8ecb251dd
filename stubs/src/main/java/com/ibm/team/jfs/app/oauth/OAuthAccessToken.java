// Stand-in for the RDF store client library: an OAuth access token and its secret (empty for two-legged access).
package com.ibm.team.jfs.app.oauth;

public class OAuthAccessToken {

    private final String token;

    private final String secret;

    public OAuthAccessToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}
