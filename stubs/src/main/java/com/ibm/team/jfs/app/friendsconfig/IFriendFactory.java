// Stand-in for the RDF store client library: creates friends; INSTANCE is the library's own factory.
package com.ibm.team.jfs.app.friendsconfig;

import com.ibm.team.jfs.app.friendsconfig.internal.FriendFactory;

import java.net.URI;
import java.util.List;

public interface IFriendFactory {

    IFriendFactory INSTANCE = new FriendFactory();

    IFriend createFriend(String id, String title, List<String> oauthDomainURIs, URI rootServicesLocation,
        String oauthConsumerKey, String oauthConsumerSecret, boolean internal, boolean trustedConsumer);
}
