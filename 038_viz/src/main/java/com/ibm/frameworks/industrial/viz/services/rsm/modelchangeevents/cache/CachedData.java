package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache;

/**
 * An entry a cache manager found for a uri: the key it is cached under, the uri, the cached
 * value, the kind of element it describes (ICacheManager TYPE_*) and the cache it came from
 * (ICacheManager CACHE_*).
 */
public class CachedData {

	private Object key;
	private String uri;
	private String parentUri;
	private Object value;
	private int dataType;
	private int primaryCache;

	public Object getKey() {
		return key;
	}

	public void setKey(Object key) {
		this.key = key;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getParentUri() {
		return parentUri;
	}

	public void setParentUri(String parentUri) {
		this.parentUri = parentUri;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getPrimaryCache() {
		return primaryCache;
	}

	public void setPrimaryCache(int primaryCache) {
		this.primaryCache = primaryCache;
	}
}
