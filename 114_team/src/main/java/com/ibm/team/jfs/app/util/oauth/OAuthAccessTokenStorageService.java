package com.ibm.team.jfs.app.util.oauth;

import com.ibm.team.jfs.app.friendsconfig.IFriend;
import com.ibm.team.jfs.app.oauth.OAuthAccessToken;

import java.io.IOException;

public abstract class OAuthAccessTokenStorageService {

	/**
	 * The field is volatile, so an instance set on one thread is visible to other threads without
	 * locking. It stays null until setInstance is called.
	 */
	static volatile OAuthAccessTokenStorageService instance;
	
	/**
	 * Returns a <code>{@link OAuthAccessToken}</code> for the current context. The context is a triple consisting of the user context (the
	 * user identified by the <code>{@link IFriend}</code>), <code>consumer key</code> and <code>consumer secret</code>.
	 * 
	 * @param friendConfiguration must not be <code>null</code>.
	 * @param consumerKey must not be <code>null</code>.
	 * @param consumerSecret must not be <code>null</code>.
 	 * @return a non-<code>null</code> OAuth access token
 	 * @throws IOException  if there was a problem generating a new token
	 */
	public abstract OAuthAccessToken getOAuthAccess(IFriend friendConfiguration, String consumerKey, String consumerSecret, String callbackUri) throws IOException;

	/**
	 * Returns a URL for an OAuth authentication uri.  
	 * 
	 * @param friendConfiguration must not be <code>null</code>.
	 * @param consumerKey must not be <code>null</code>.
	 * @param consumerSecret must not be <code>null</code>.
 	 * @return a non-<code>null</code> OAuth URL
 	 * @throws IOException  if there was a problem requesting the URL
	 */
	public abstract String requestAuthenticationURL(IFriend friendConfiguration, String consumerKey, String consumerSecret, String callbackUri) throws IOException ;
	
	/**
	 * Removes OAuth access.  <code>token</code> must not be <code>null</code>.  Returns <code>true</code> if removed, <code>false</code> if does not exist.
	 */
	public abstract boolean removeOauthAccess(String token);
	
	/**
	 * Returns the instance that implements the service.
	 */
	public static OAuthAccessTokenStorageService instance() {
		// Returns null if setInstance has not been called yet, so callers must handle that case.
		return instance;
	}
	
	/**
	 * Sets the instance implementing the service.
	 */
	public static void setInstance(OAuthAccessTokenStorageService instance) {
		// Replaces any earlier instance without notice; passing null clears it.
		OAuthAccessTokenStorageService.instance = instance;
	}
	
}
