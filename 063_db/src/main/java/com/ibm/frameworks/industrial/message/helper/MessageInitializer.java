package com.ibm.frameworks.industrial.message.helper;

import com.ibm.websphere.cache.DistributedObjectCache;
import com.ibm.ws.cache.InMemoryDistributedMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Loads the components' configuration properties, one map per category, and puts them into the
 * component properties cache (service/cache/IIFComponentProperties) that the components read.
 * <p>
 * A category's properties are the plain properties file
 * com/ibm/frameworks/industrial/message/properties/&lt;category&gt;.properties, shipped in the
 * resources of the part that owns the category; a category without a file is left out.
 */
public class MessageInitializer {

	private static final String CLASS_NAME = MessageInitializer.class.getName();

	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private static final String PROPERTIES_PATH = "com/ibm/frameworks/industrial/message/properties/";

	/**
	 * The categories the components read.
	 */
	private static final String[] CATEGORIES = { "DATASERVER", "OPCWEBSERVICE", "RSM", "ModelMgmt", "Audit" };

	private static final String CACHE_NAME = "service/cache/IIFComponentProperties";

	private static MessageInitializer defaultInitializer;

	private final HashMap<String, HashMap<String, String>> propertyHashMap =
			new HashMap<String, HashMap<String, String>>();

	private DistributedObjectCache boundCache;

	private DistributedObjectCache localCache;

	private MessageInitializer() {
		for (String category : CATEGORIES) {
			HashMap<String, String> properties = load(category);
			if (properties != null) {
				propertyHashMap.put(category, properties);
			}
		}
	}

	/**
	 * The initializer, created on the first call; creating it loads the categories and puts them into
	 * the component properties cache. The argument is not used (callers pass null).
	 */
	public static synchronized MessageInitializer getDefault(Object context) {
		if (defaultInitializer == null) {
			defaultInitializer = new MessageInitializer();
			defaultInitializer.getObjectCache();
		}
		return defaultInitializer;
	}

	/**
	 * The loaded properties: category name to the category's key/value map.
	 */
	public HashMap<String, HashMap<String, String>> getPropertyHashMap() {
		return propertyHashMap;
	}

	/**
	 * The component properties cache bound in JNDI, filled with the loaded categories when first
	 * found. While none is bound (for example outside a component), a cache of this initializer
	 * holding the categories.
	 */
	public synchronized DistributedObjectCache getObjectCache() {
		if (boundCache == null) {
			boundCache = lookupCache();
			if (boundCache != null) {
				boundCache.putAll(propertyHashMap);
			}
		}
		if (boundCache != null) {
			return boundCache;
		}
		if (localCache == null) {
			localCache = new InMemoryDistributedMap();
			localCache.putAll(propertyHashMap);
		}
		return localCache;
	}

	private static DistributedObjectCache lookupCache() {
		String[] names = { "java:comp/env/" + CACHE_NAME, CACHE_NAME };
		for (String name : names) {
			try {
				Object cache = new InitialContext().lookup(name);
				if (cache instanceof DistributedObjectCache) {
					return (DistributedObjectCache) cache;
				}
			} catch (NamingException e) {
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(name + " is not bound: " + e.getMessage());
				}
			}
		}
		return null;
	}

	private static HashMap<String, String> load(String category) {
		String resource = PROPERTIES_PATH + category + ".properties";
		InputStream in = MessageInitializer.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			return null;
		}
		Properties properties = new Properties();
		try {
			properties.load(in);
		} catch (IOException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "load", resource + ": " + e.getMessage(), e);
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
		HashMap<String, String> map = new HashMap<String, String>();
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			map.put((String) entry.getKey(), (String) entry.getValue());
		}
		return map;
	}
}
