// Stand-in for the RDF store client library: the friends list over a storage, and the RDF vocabulary of a friends document.
package com.ibm.team.jfs.app.friendsconfig;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;

import java.net.URI;

public final class FriendsConfig {

    public static final String NS = "http://jazz.net/xmlns/prod/jazz/jfs/1.0/";

    public static final URI FRIEND_TYPE = URI.create(NS + "Friend");

    public static final Property RDF_TYPE_PREDICATE = RDF.type;

    public static final Property DC_TITLE_PREDICATE = DCTerms.title;

    public static final Property ROOT_SERVICE_PREDICATE = ResourceFactory.createProperty(NS, "rootServices");

    public static final Property OAUTH_DOMAIN_PREDICATE = ResourceFactory.createProperty(NS, "oauthDomain");

    public static final Property CONSUMER_KEY_PREDICATE = ResourceFactory.createProperty(NS, "oauthConsumerKey");

    public static final Property CONSUMER_SECRET_PREDICATE = ResourceFactory.createProperty(NS, "oauthConsumerSecret");

    public static final Property INTERNAL_PREDICATE = ResourceFactory.createProperty(NS, "internal");

    public static final Property ID_PREDICATE = ResourceFactory.createProperty(NS, "id");

    public static final Property TRUSTED_CONSUMER_PREDICATE = ResourceFactory.createProperty(NS, "trustedConsumer");

    private static FriendsConfig current;

    private final AbstractFriendsConfigStorage storage;

    private FriendsConfig(AbstractFriendsConfigStorage storage) {
        this.storage = storage;
    }

    /** The friends configuration, from now on kept in the given storage. */
    public static synchronized FriendsConfig getFriendsConfig(AbstractFriendsConfigStorage storage) {
        if (current == null || current.storage != storage) {
            current = new FriendsConfig(storage);
        }
        return current;
    }
}
