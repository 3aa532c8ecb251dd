// Stand-in for the RDF store client library: where the list of friends is kept.
package com.ibm.team.jfs.app.friendsconfig;

import java.util.List;

public abstract class AbstractFriendsConfigStorage {

    public abstract List<IFriend> getFriends();

    public abstract void addNewFriend(IFriend friend);

    public abstract void applyUpdatesToFriend(IFriend updatedfriend);

    public abstract void removeFriend(IFriend friend);

    /** The friend of that id, or null. */
    public IFriend getFriendById(String id) {
        for (IFriend friend : getFriends()) {
            if (friend.getId().equals(id)) {
                return friend;
            }
        }
        return null;
    }
}
