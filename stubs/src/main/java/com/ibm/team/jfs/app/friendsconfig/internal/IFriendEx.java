// Stand-in for the RDF store client library: a friend with the extra data of the newer friend format (no extra member is called).
package com.ibm.team.jfs.app.friendsconfig.internal;

import com.ibm.team.jfs.app.friendsconfig.IFriend;

public interface IFriendEx extends IFriend {
}
