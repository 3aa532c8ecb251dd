package com.ibm.iss.iic.das.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one CachingData per cache name, shared by every caller in the server, so that all
 * parts reading and writing a named cache see the same entries.
 */
public class CachingFactory {

	private static CachingData defaultInstance;

	private static final Map<String, CachingData> instances = new HashMap<String, CachingData>();

	/**
	 * The DAS data cache (current values by instance URI, adapter configuration).
	 */
	public static synchronized CachingData getCachingInstance() {
		if (defaultInstance == null) {
			defaultInstance = new CachingData();
		}
		return defaultInstance;
	}

	/**
	 * The cache of the given name (the JNDI name of the original distributed map).
	 */
	public static synchronized CachingData getCachingInstance(String jndiName) {
		CachingData data = instances.get(jndiName);
		if (data == null) {
			data = new CachingData();
			instances.put(jndiName, data);
		}
		return data;
	}
}
