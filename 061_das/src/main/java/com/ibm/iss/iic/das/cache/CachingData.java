package com.ibm.iss.iic.das.cache;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A cache of keyed objects, shared in this server through CachingFactory. Entries put with a time
 * to live (seconds) expire after it; other entries stay until removed.
 */
public class CachingData {

	private final Map<Object, Entry> map = new ConcurrentHashMap<Object, Entry>();

	/**
	 * A cached value and the time (ms) it expires at, 0 for never.
	 */
	private static class Entry {
		final Object value;

		final long expires;

		Entry(Object value, long expires) {
			this.value = value;
			this.expires = expires;
		}

		boolean isExpired() {
			return expires > 0 && System.currentTimeMillis() >= expires;
		}
	}

	CachingData() {
	}

	/**
	 * The value under key, or null when there is none or it has expired.
	 */
	public Object getCacheValue(Object key) {
		Entry entry = map.get(key);
		if (entry == null) {
			return null;
		}
		if (entry.isExpired()) {
			map.remove(key, entry);
			return null;
		}
		return entry.value;
	}

	/**
	 * Puts value under key with no expiry.
	 */
	public boolean putCacheValue(Object key, Object value) {
		if (key == null || value == null) {
			return false;
		}
		map.put(key, new Entry(value, 0));
		return true;
	}

	/**
	 * Puts value under key, replacing any earlier value; it expires after timeToLive seconds
	 * (no expiry when timeToLive is not positive).
	 */
	public boolean updateValue(Object key, Object value, int timeToLive) {
		if (key == null || value == null) {
			return false;
		}
		long expires = timeToLive > 0 ? System.currentTimeMillis() + timeToLive * 1000L : 0;
		map.put(key, new Entry(value, expires));
		return true;
	}

	/**
	 * Removes the value under key and returns it (null when there was none).
	 */
	public Object removeCacheValue(Object key) {
		Entry entry = map.remove(key);
		return entry == null || entry.isExpired() ? null : entry.value;
	}

	/**
	 * The keys of the entries that have not expired.
	 */
	public Set getCacheKeys() {
		Set<Object> keys = new HashSet<Object>();
		for (Iterator<Object> it = new ArrayList<Object>(map.keySet()).iterator(); it.hasNext();) {
			Object key = it.next();
			if (getCacheValue(key) != null) {
				keys.add(key);
			}
		}
		return keys;
	}

	/**
	 * The cached current value responses of the requests' instance URIs, in request order; the
	 * requests with no cached response are left out, so a shorter array means some are missing.
	 */
	public ICurrentDataResponse[] getDataResponses(ICurrentDataRequest[] requests) {
		List<ICurrentDataResponse> responses = new ArrayList<ICurrentDataResponse>();
		if (requests != null) {
			for (ICurrentDataRequest request : requests) {
				Object value = request == null || request.getInstanceURI() == null ? null
						: getCacheValue(request.getInstanceURI());
				if (value instanceof ICurrentDataResponse) {
					responses.add((ICurrentDataResponse) value);
				}
			}
		}
		return responses.toArray(new ICurrentDataResponse[responses.size()]);
	}
}
