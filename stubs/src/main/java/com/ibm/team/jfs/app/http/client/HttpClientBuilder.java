// Stand-in for the RDF store client library: builds the HTTP client a server uses to call the store server.
package com.ibm.team.jfs.app.http.client;

public final class HttpClientBuilder {

    private HttpClientBuilder() {
    }

    /**
     * A new client for calls signed as an OAuth consumer; the consumer and token are set in the context
     * of each call. The store server stand-in asks for no authentication, so the client adds none.
     */
    public static JazzHttpClient buildOAuthProviderClient() {
        return new JazzHttpClient();
    }
}
