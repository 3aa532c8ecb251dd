// Stand-in for the RDF store client library: the factory of friends in the newer friend format (no member is called through it).
package com.ibm.team.jfs.app.friendsconfig.internal;

public interface IFriendFactoryEx {
}
