/*
 * Describes one peer server as a set of values: id, title, OAuth domain URIs, OAuth consumer key
 * and secret, root services location, and internal and trusted-consumer flags. Every constructor
 * chains into the eight-argument one. That constructor applies the validation and defaults once,
 * so every instance satisfies the same rules. getService builds a RootServicesUtil from the stored
 * location on its first call and reuses it afterwards. Equality and hashing depend on the id
 * alone.
 */
package com.ibm.team.jfs.app.friendsconfig.internal;

import com.ibm.team.jfs.app.discovery.utils.RootServicesUtil;
import com.ibm.team.jfs.app.friendsconfig.IFriend;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Friend implements IFriend
{

	private final String id;
	private final String title;
	private final URI rootServicesLocation;
	private final String oauthConsumerKey;
	private final String oauthConsumerSecret;
	private final List<String> oauthDomainURIs;
	private final boolean internal;
	private final boolean trustedConsumer;

	/**
	 * Left null until getService first needs it, then kept for later lookups.
	 */
	private RootServicesUtil rootServices;

	protected Friend(URI rootServicesLocation)
	{
		// Passes internal as false, so a null or empty location makes the main constructor throw
		// IllegalArgumentException.
		this(null, null, null, rootServicesLocation, null, null, false, false);
	}

	protected Friend(String id, String title, List<String> oauthDomainURIs, URI rootServicesLocation, String oauthConsumerKey, String oauthConsumerSecret,
			boolean internal)
	{
		this(id, title, oauthDomainURIs, rootServicesLocation, oauthConsumerKey, oauthConsumerSecret, internal, false);
	}

	protected Friend(String id, String title, List<String> oauthDomainURIs, URI rootServicesLocation, String oauthConsumerKey, String oauthConsumerSecret,
			boolean internal, boolean trustedConsumer)
	{
		// verify that the rootServicesLocation is non-null and non-empty for
		// non-internal friends.
		if (!internal && (rootServicesLocation == null || rootServicesLocation.toString().equals("")))
		{
			throw new IllegalArgumentException("Argument rootServicesLocation must not be null or empty for non-internal friend");
		}

		// A missing id becomes a random UUID string, so two friends built from identical data
		// without ids never compare equal.
		if (id == null)
		{
			id = UUID.randomUUID().toString();
		}
		this.id = id;
		this.title = title;
		// A null list is replaced by an empty one, so callers can iterate without null checks; a
		// non-null list is stored as given.
		this.oauthDomainURIs = (oauthDomainURIs == null ? Collections.<String> emptyList() : oauthDomainURIs);
		this.rootServicesLocation = rootServicesLocation;
		this.oauthConsumerKey = oauthConsumerKey;
		this.oauthConsumerSecret = oauthConsumerSecret;
		this.internal = internal;
		this.trustedConsumer = trustedConsumer;
	}

	public String getTitle()
	{
		return title;
	}

	public List<String> getOauthDomainURIs()
	{
		return (oauthDomainURIs == null ? Collections.<String> emptyList() : oauthDomainURIs);
	}

	public URI getRootServicesLocation()
	{
		return rootServicesLocation;
	}

	public String getOauthConsumerKey()
	{
		return oauthConsumerKey;
	}

	public String getOauthConsumerSecret()
	{
		return oauthConsumerSecret;
	}

	public boolean isInternal()
	{
		return internal;
	}

	public boolean isTrustedConsumer()
	{
		return trustedConsumer;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * With no root services location, which only internal friends may have, this returns null
	 * without any lookup.
	 */
	public String getService(String ns, String name)
	{
		if (rootServices == null && rootServicesLocation != null)
		{
			rootServices = RootServicesUtil.instance(rootServicesLocation.toString());
		}
		if (rootServices != null)
		{
			return rootServices.getService(ns, name);
		}
		return null;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		if (!(o instanceof Friend))
			return false;

		Friend that = (Friend) o;
		// Only ids are compared, so a FriendEx and a Friend with the same id are equal even if
		// their titles or keys differ; id is never null after construction.
		return id.equals(that.id);
	}

	@Override
	public int hashCode()
	{
		// Hashes the same id that equals compares, so equal friends always share a hash code.
		return id.hashCode();
	}

	@Override
	public String toString()
	{
		String diagnostics = String.format("Friend Id:'%s', Title: '%s', Root Services Location: '%s'", id, title, rootServicesLocation);
		return diagnostics;
	}

}
