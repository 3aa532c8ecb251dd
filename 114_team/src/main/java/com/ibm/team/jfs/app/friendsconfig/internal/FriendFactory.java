/*
 * Builds IFriend instances through overloaded methods that differ only in which values the caller
 * supplies. The scr-location overload returns a FriendEx, and the rest return a plain Friend. Each
 * overload passes its arguments straight to a constructor. Validation, id generation and the
 * empty-list default therefore happen in Friend.
 */
package com.ibm.team.jfs.app.friendsconfig.internal;

import com.ibm.team.jfs.app.friendsconfig.IFriend;
import com.ibm.team.jfs.app.friendsconfig.IFriendFactory;

import java.net.URI;
import java.util.List;

public class FriendFactory implements IFriendFactory, IFriendFactoryEx
{

	public FriendFactory()
	{
	}

	public IFriend createFriend(URI rootServicesLocation)
	{
		// Creates a non-internal friend with no id, so the location must be non-null and
		// non-empty, and a random id is assigned.
		return new Friend(rootServicesLocation);
	}

	public IFriend createFriend(String title, List<String> oauthDomainURIs, URI rootServicesLocation, String oauthConsumerKey, String oauthConsumerSecret)
	{
		// Passes a null id and internal false, so a UUID is generated, a location is required and
		// trustedConsumer ends up false.
		return createFriend(null, title, oauthDomainURIs, rootServicesLocation, oauthConsumerKey, oauthConsumerSecret, false);
	}

	public IFriend createFriend(String id, String title, List<String> oauthDomainURIs, URI rootServicesLocation, String oauthConsumerKey, String oauthConsumerSecret,
			boolean internal)
	{
		return new Friend(id, title, oauthDomainURIs, rootServicesLocation, oauthConsumerKey, oauthConsumerSecret, internal);
	}

	public IFriend createFriend(String id, String title, List<String> oauthDomainURIs, URI rootServicesLocation, String oauthConsumerKey, String oauthConsumerSecret,
			boolean internal, boolean trustedConsumer)
	{
		return new Friend(id, title, oauthDomainURIs, rootServicesLocation, oauthConsumerKey, oauthConsumerSecret, internal, trustedConsumer);
	}

	public IFriend createFriend(String id, String title, List<String> oauthDomainURIs, URI rootServicesLocation, URI scrLocation, String oauthConsumerKey,
			String oauthConsumerSecret, boolean internal, String hostConsumerKey, boolean trustedConsumer)
	{
		// This is the only overload that creates a FriendEx, so only its results keep the host
		// consumer key and the scr location.
		return new FriendEx(id, title, oauthDomainURIs, rootServicesLocation, scrLocation, oauthConsumerKey, oauthConsumerSecret, internal, hostConsumerKey,
				trustedConsumer);
	}

}
