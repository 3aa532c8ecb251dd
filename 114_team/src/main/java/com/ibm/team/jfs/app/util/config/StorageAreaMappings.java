package com.ibm.team.jfs.app.util.config;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpRequest;

public class StorageAreaMappings {

	/**
	 * Keys are storage-area prefixes and values are front-side prefixes. Translation in either
	 * direction swaps one prefix for the other.
	 */
	private static Map<String, String> mappings = Collections.synchronizedMap(new HashMap<String, String>());
	
	/**
	 * Adds a mapping from storage to the front side URL. This supports resource URIs in the storage area
	 * that differ from the application's view of those URIs.
	 * 
	 * @param storageAreaUrl must not be <code>null</code> or empty
	 * @param frontsideUrl  must not be <code>null</code> or empty
	 */
	public static void addMapping(String storageAreaUrl, String frontsideUrl) {
		if (storageAreaUrl == null || storageAreaUrl.length() == 0) {
			throw new IllegalArgumentException("storageAreaUrl must not be null");
		}
		if (frontsideUrl == null || frontsideUrl.length() == 0) {
			throw new IllegalArgumentException("frontsideUrl must not be null or empty");
		}
		// Only duplicate storage prefixes are rejected. The same front-side URL may appear under
		// two keys, so the reverse lookup may return either of them.
		if (mappings.containsKey(storageAreaUrl)) {
			throw new IllegalArgumentException("mapping already exists");
		}
		synchronized (mappings) {
			mappings.put(storageAreaUrl, frontsideUrl);
		}
	}

	/**
	 * Translates the storage area URI into the front side URI.
	 * 
	 * @param resourceUriInStorage the storage area URI of the resource. Must not be <code>null</code> or empty.
	 * @return the front side URI of the resource or <code>null</code> if no mapping exists for <code>resourceUriInStorage</code>.
	 */
	public static String getResourceUri(String resourceUriInStorage) {
		if (resourceUriInStorage == null || resourceUriInStorage.length() == 0) {
			throw new IllegalArgumentException("resourceUrlInStorage must not be null or empty");
		}

		// The lock on the map is held while iterating, because the synchronized wrapper does not
		// guard iteration.
		synchronized (mappings) {
			for (Map.Entry<String, String> entry : mappings.entrySet()) {
				if (resourceUriInStorage.startsWith(entry.getKey())) {
					String resourceName = resourceUriInStorage.substring(entry.getKey().length());
					return entry.getValue() + resourceName;
				}
			}
		}
		return null;
	}

	/**
	 * Translates the front side URI into the storage area URI.
	 * 
	 * @param resourceUri the front side URI of the resource. Must not be <code>null</code> or empty.
	 * @return the storage area URI of the resource or <code>null</code> if no mapping exists for <code>resourceUri</code>.
	 */
	public static String getResourceUriInStorage(String resourceUri) {
		if (resourceUri == null || resourceUri.length() == 0) {
			throw new IllegalArgumentException("resourceUrl must not be null or empty");
		}
		synchronized (mappings) {
			for (Map.Entry<String, String> entry : mappings.entrySet()) {
				if (resourceUri.startsWith(entry.getValue())) {
					String resourceName = resourceUri.substring(entry.getValue().length());
					return entry.getKey() + resourceName;
				}
			}
		}
		return null;
	}
	
	public static URI getResourceUriInStorage(HttpRequest request) {
		// Uses the request-line URI exactly as sent. URI.create throws IllegalArgumentException if
		// the joined string is not a valid URI.
		String uri = getResourceUriInStorage(request.getRequestLine().getUri());
	    if (uri != null) {
	    	return URI.create(uri);
	    } else {
	    	return null;
	    }
	}

}
