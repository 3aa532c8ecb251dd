package com.ibm.iif.ims.adapt.config;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The RSM (model) settings. They are read, at each call, from the suite's property cache
 * (MessageInitializer's object cache): the "RSM" category for the RSM properties, associations
 * and namespace aliases, the "ModelMgmt" category for the model management properties.
 * <ul>
 * <li>getRsmProperty(k), getRsmAssociation(k): the RSM entry k;</li>
 * <li>getRsmBaseProperties(): the comma-separated RSM entry "baseProperties";</li>
 * <li>getNamespaceMap(): the RSM entries "namespace.&lt;alias&gt;", alias to namespace;</li>
 * <li>getUFQL(): the RSM entry "UFQL", the path of the UFQL vocabulary file;</li>
 * <li>getGdaCacheAccessTimeout(): the RSM entry "gdaCacheAccessTimeout", in hours.</li>
 * </ul>
 */
public class RsmConfig {

	/** Category of the RSM settings in the property cache. */
	public static final String RSM_CATEGORY = "RSM";

	/** Category of the model management settings in the property cache. */
	public static final String MODEL_MGMT_CATEGORY = "ModelMgmt";

	/** Prefix of the RSM entries that map a namespace alias to its namespace. */
	public static final String NAMESPACE_PREFIX = "namespace.";

	/** Vocabulary file used when the RSM entry "UFQL" is not set. */
	public static final String DEFAULT_UFQL = "RSMDSLMap.properties";

	/** Hours used when the RSM entry "gdaCacheAccessTimeout" is not set or not a number. */
	public static final int DEFAULT_GDA_CACHE_ACCESS_TIMEOUT = 2;

	public RsmConfig() {
	}

	/**
	 * Gives an RSM property.
	 *
	 * @param key the property name
	 * @return the value, or null when it is not set
	 */
	public String getRsmProperty(String key) {
		return getCategory(RSM_CATEGORY).get(key);
	}

	/**
	 * Gives the URI of a configured RSM association.
	 *
	 * @param key the association name, e.g. "measurementValueToMeasurement"
	 * @return the association URI, or null when it is not set
	 */
	public String getRsmAssociation(String key) {
		return getCategory(RSM_CATEGORY).get(key);
	}

	/**
	 * Gives a model management property.
	 *
	 * @param key the property name
	 * @return the value, or null when it is not set
	 */
	public String getModelMgmtProperty(String key) {
		return getCategory(MODEL_MGMT_CATEGORY).get(key);
	}

	/**
	 * Gives the properties read for an instance when a query names none.
	 *
	 * @return the property names, an empty array when none is set
	 */
	public String[] getRsmBaseProperties() {
		String value = getRsmProperty("baseProperties");
		if (value == null || value.trim().length() == 0) {
			return new String[0];
		}
		String[] properties = value.split(",");
		for (int i = 0; i < properties.length; i++) {
			properties[i] = properties[i].trim();
		}
		return properties;
	}

	/**
	 * Gives the namespace aliases.
	 *
	 * @return alias (e.g. "cim") to namespace (e.g. "http://iec.ch/TC57/CIM-generic#")
	 */
	public Map<String, String> getNamespaceMap() {
		Map<String, String> namespaces = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> entry : getCategory(RSM_CATEGORY).entrySet()) {
			if (entry.getKey() != null && entry.getKey().startsWith(NAMESPACE_PREFIX)) {
				namespaces.put(entry.getKey().substring(NAMESPACE_PREFIX.length()), entry.getValue());
			}
		}
		return namespaces;
	}

	/**
	 * Gives the path of the UFQL vocabulary file: the RSM entry "UFQL", else the vocabulary shipped
	 * on the class path when it is a file there, else "RSMDSLMap.properties" in the working directory.
	 */
	public String getUFQL() {
		String value = getRsmProperty("UFQL");
		if (value != null) {
			return value;
		}
		URL shipped = RsmConfig.class.getClassLoader().getResource(DEFAULT_UFQL);
		if (shipped != null && "file".equals(shipped.getProtocol())) {
			try {
				return new File(shipped.toURI()).getPath();
			} catch (URISyntaxException e) {
				// the default applies
			}
		}
		return DEFAULT_UFQL;
	}

	/**
	 * Gives the time, in hours, after which an unused cached model object expires.
	 */
	public int getGdaCacheAccessTimeout() {
		String value = getRsmProperty("gdaCacheAccessTimeout");
		if (value != null) {
			try {
				return Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				// the default applies
			}
		}
		return DEFAULT_GDA_CACHE_ACCESS_TIMEOUT;
	}

	/**
	 * Gives the settings of a category, an empty map when the category is not in the cache.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, String> getCategory(String category) {
		Object properties = MessageInitializer.getDefault(null).getObjectCache().get(category);
		if (properties instanceof Map) {
			return (Map<String, String>) properties;
		}
		return new HashMap<String, String>();
	}
}
