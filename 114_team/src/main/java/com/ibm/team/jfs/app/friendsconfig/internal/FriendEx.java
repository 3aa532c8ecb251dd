/*
 * Adds a host consumer key and an scr location URI to Friend, and stores both as given; the id,
 * location check and defaults all come from the Friend constructor.
 */
package com.ibm.team.jfs.app.friendsconfig.internal;

import java.net.URI;
import java.util.List;

/**
 * Friend with some extensions used internal to Jazz FS.
 * 
 */
class FriendEx extends Friend implements IFriendEx
{

	private final String _hostConsumerKey;
	private final URI _scrLocation;

	protected FriendEx(String id, String title, List<String> oauthDomainURIs, URI rootServicesLocation, URI scrLocation, String oauthConsumerKey,
			String oauthConsumerSecret, boolean internal, String hostConsumerKey, boolean trustedConsumer)
	{
		// The superclass constructor runs first, so a non-internal FriendEx without a root
		// services location throws before these fields are set.
		super(id, title, oauthDomainURIs, rootServicesLocation, oauthConsumerKey, oauthConsumerSecret, internal, trustedConsumer);
		_hostConsumerKey = hostConsumerKey;
		_scrLocation = scrLocation;
	}

	public String getHostConsumerKey()
	{
		return _hostConsumerKey;
	}

	public URI getScrLocation()
	{
		return _scrLocation;
	}

}
