// Stand-in for the RDF store client library: the OAuth consumer key and secret a client signs its requests with.
package com.ibm.team.jfs.app.oauth;

public class OAuthConsumerProperties {

    private final String consumerKey;

    private final String consumerSecret;

    public OAuthConsumerProperties(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }
}
