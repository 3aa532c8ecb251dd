// Stand-in for the RDF store client library: the names of an application's bootstrap properties.
package com.ibm.team.jfs.app.util.config;

public class BootstrapConfigPropertyNames {

    public String getPropNameForDiscoveryUrl() {
        return "discoveryUrl";
    }

    public String getPropNameForApplicationRootUrl() {
        return "applicationRootUrl";
    }

    public String getPropNameConsumerKey() {
        return "consumerKey";
    }

    public String getPropNameConsumerSecret() {
        return "consumerSecret";
    }
}
