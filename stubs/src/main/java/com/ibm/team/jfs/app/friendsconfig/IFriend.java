// Stand-in for the RDF store client library: a friend application (another server this one trusts).
package com.ibm.team.jfs.app.friendsconfig;

public interface IFriend {

    String getId();
}
