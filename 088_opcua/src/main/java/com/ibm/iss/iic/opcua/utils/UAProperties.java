/*
 * Holds the OPC UA service's configuration as process-wide static state. setProperties stores a
 * Properties object, or one built from a string map, and at once derives every typed field from
 * its keys through the small private getXxxValue helpers, which fill in defaults where keys are
 * missing or empty. Callers then read the results through static getters, while the anonymous user
 * name and password are looked up on each call in a map held by a distributed cache. setJ2EEEnv
 * must run before setProperties to affect which URLs are loaded, and a later setProperties call
 * overwrites most values placed by the individual setters.
 */
package com.ibm.iss.iic.opcua.utils;

import com.ibm.util.EncodeString;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class UAProperties {
	/**
	 * Public, so the private-static filter in getString leaves this text out of the dump.
	 */
	public static final String COPYRIGHT = "\n"
			+ "\n"
			+ "Licensed Materials - Property of ExampleCo\n"
			+ "\n"
			+ "ExampleCo Integrated Information Core PID 5724-Y59IB\n"
			+ "\n"
			+ "(C) Copyright ExampleCo Corp. 2011, All Rights Reserved\n"
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "ExampleCo Corp.\n\n";

	/**
	 * Read only by getStringValueFromDynamicCache, which expects a string map stored under
	 * "OPCWEBSERVICE"; while it is null every dynamic lookup falls back to its default.
	 */
	private static DistributedObjectCache IICProperties;
	/**
	 * Assigned first in setProperties because every private lookup helper reads it; passing a null
	 * Properties makes the first lookup throw NullPointerException.
	 */
	private static Properties properties;
	private static String serverName;
	private static String filenameLog4jProperties;
	private static String IICUAServicesURL;
	private static String localHostname;
	private static boolean aggregation;
	/**
	 * Consulted inside setProperties: when true, the model and DAS provider URLs are not read and
	 * keep whatever values they already held.
	 */
	private static boolean J2EEEnv = false;
	private static String earRealPath = "";
	private static Object workManagerObj = null;
	/**
	 * Session id to proxy table; Hashtable rejects null values, which is why the setter removes
	 * the entry instead of storing null.
	 */
	private static Map<Long, Object> proxys = new Hashtable<Long, Object>();
	private static String port;
	private static String url;
	private static String modelServerEJB;
	private static String modelServerURL;
	private static String modelServerSecurityPrincipal;
	private static String modelServerSecurityCredentials;
	private static String dasServerEJB;
	private static String dasServerURL;
	private static String dasServerSecurityPrincipal;
	private static String dasServerSecurityCredentials;
	private static String modelServerRootNode;
	private static String modelMeasurementValuePropety;
	private static String modelEquipmentAlias;
	private static String modelNodeDisplayProperty;
	private static String federationURIDelimiter;
	private static String associationsString;
	/**
	 * Class URI to list of instance URIs, rebuilt by each setProperties call; null until the first
	 * call, never null afterwards because getAssociation always returns a map.
	 */
	private static Map<String, List<String>> associations;
	private static String[] hdaAggregates = null;
	private static String hdaAggregateString = null;
	/**
	 * Only replaced by setProperties when an alias key is configured, so otherwise it keeps its
	 * earlier value, which may be null.
	 */
	private static Map<String, String> propertyAliasMap;
	private static Map<String, String> nsAliasMap;
	/**
	 * Stays 1000 unless browse.max.nodereference holds a non-negative number.
	 */
	private static int maxNodeReference = 1000;
	private static String filenameServerPublicKey;
	private static String filenameServerTrustKey;
	private static String filenameServerPrivateKey;
	/**
	 * Replaced only when the matching property is non-empty, after that value passes through
	 * EncodeString.decodeString.
	 */
	private static String passwordKeyStore = "WebAS";
	private static String passwordKeyStoreTrust = "WebAS";
	private static boolean isAutoAcceptUntrustCert = false;
	private static String kerberosSPN = null;
	private static boolean isRemainDomainName = false;
	private static Map<String, String> externalUAURL;
	private static Map<String, String> externalUACertDer;
	private static Map<String, String> externalUACertPfx;
	private static String[] externalUANames;
	private static String subscriptionMessageSelector = "UA";
	/**
	 * Evaluates to 300000; kept unless subscription.heartbeat.interval is set to a non-negative
	 * number.
	 */
	private static long subscriptionHeartbeatInterval = 5 * 60 * 1000;
	/**
	 * Minimum update period in milliseconds, default 0.
	 */
	private static long minimumUpdatePeriodMs = 0;
	/**
	 * These cache timings stay 0 until setProperties assigns them through getIntValue with its
	 * defaults.
	 */
	private static int cacheWaitSecondAfterCreateAction;
	private static int cacheWaitSecondAfterBrowseAction;
	private static int cacheTimeToLiveSecond;
	private static int itemAttributesTimeToLive;
	private static int sha1TimeToLive;
	private static int browseCacheTimeToLive;

	/**
	 * Reads the XML in model.associations, takes the first associations element and, for each of
	 * its direct child elements, collects the classURI and instanceURI attributes, matched
	 * case-insensitively. Instance URIs are grouped by class URI, so two children with classURI
	 * "C" and instanceURIs "I1" and "I2" give {C=[I1, I2]}. Children lacking either attribute, or
	 * with an empty one, are skipped, and a missing associations element gives an empty map.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, List<String>> getAssociation() {
		// Also keeps the raw XML in a static field, so getString prints it.
		associationsString = properties.getProperty("model.associations");
		Map<String, List<String>> map = new HashMap<String, List<String>>();


		if (associationsString != null && associationsString.length() > 0) {

			try {

				// setFeature throws when the parser does not support a feature; that lands in the
				// catch below, and the result is an empty map.
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// do not resolve external entities or DTDs
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				dbf.setExpandEntityReferences(false);
				DocumentBuilder db = dbf.newDocumentBuilder();

				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(associationsString));

				Document doc = db.parse(is);
				NodeList nodes = doc.getElementsByTagName("associations");

				if (nodes.getLength() > 0) {

					Node associationsNode = nodes.item(0);

					NodeList associationList = associationsNode.getChildNodes();
					for (int i = 0; i < associationList.getLength(); i++) {

						Node propNode = associationList.item(i);
						NamedNodeMap associationAttributes = propNode
						.getAttributes();
						// text and comment nodes carry no attributes
						if (associationAttributes == null) {
							continue;
						}

						String classURI = null;
						String instanceURI = null;

						// If two attributes differ only in letter case, the one later in the
						// attribute map wins.
						for (int j = 0; j < associationAttributes
						.getLength(); j++) {

							if ("classURI"
									.equalsIgnoreCase(associationAttributes
											.item(j).getNodeName())) {
								classURI = associationAttributes.item(j)
										.getNodeValue();
							}
							if ("instanceURI"
									.equalsIgnoreCase(associationAttributes
											.item(j).getNodeName())) {
								instanceURI = associationAttributes.item(j)
										.getNodeValue();
							}
						}
						if ((classURI != null) && classURI.length() > 0
								&& (instanceURI != null)
								&& (instanceURI.length() > 0)) {
							List<String> list = map
							.get(classURI);
							if (list == null) {

								list = new ArrayList<String>();

							}
							list.add(instanceURI);
							// For an existing list this stores the same object again; it is needed
							// only when the list was just created.
							map.put(classURI, list);
						}
					}

					return map;
				}

			} catch (Exception e) {

				// Parse failures are printed but not rethrown; the caller gets whatever entries
				// were added before the failure.
				e.printStackTrace();

			}

		}
		return map;
	}

	/**
	 * Returns the shared map itself, so changes made by a caller are seen by every other reader.
	 */
	public static Map<String, List<String>> getAssociations() {
		return associations;
	}

	/**
	 * Boolean.parseBoolean is true only for "true" in any letter case, so a non-empty value such
	 * as "yes" yields false, not the default.
	 */
	private static boolean getBooleanValue(final String key, boolean defaultValue) {
		String str = properties.getProperty(key);

		if (null != str && str.length() != 0)
			return Boolean.parseBoolean(str);

		return defaultValue;
	}

	public static int getBrowseCacheTimeToLive() {
		return browseCacheTimeToLive;
	}

	public static int getCacheTimeToLiveSecond() {
		return cacheTimeToLiveSecond;
	}

	public static int getCacheWaitSecondAfterBrowseAction() {
		return cacheWaitSecondAfterBrowseAction;
	}

	public static int getCacheWaitSecondAfterCreateAction() {
		return cacheWaitSecondAfterCreateAction;
	}

	public static String getDasServerEJB() {
		return dasServerEJB;
	}

	public static String getDasServerSecurityCredentials() {
		return dasServerSecurityCredentials;
	}

	public static String getDasServerSecurityPrincipal() {
		return dasServerSecurityPrincipal;
	}

	public static String getDasServerURL() {
		return dasServerURL;
	}

	public static String getEarRealPath() {
		return earRealPath;
	}

	public static String getExternalUACertDer(String logicalId) {
		String str = externalUACertDer.get(logicalId);
		return str;
	}

	public static String getExternalUACertPfx(String logicalId) {
		String str = externalUACertPfx.get(logicalId);
		return str;
	}

	public static String[] getExternalUANames() {
		return externalUANames;
	}

	/**
	 * Returns null for a name not listed in externalua.names; before the first setProperties call
	 * the maps are null, so this and the two cert lookups throw NullPointerException.
	 */
	public static String getExternalUAURL(String logicalId) {
		String str = externalUAURL.get(logicalId);
		return str;
	}

	public static String getFederationURIDelimiter() {
		return federationURIDelimiter;
	}

	public static String getFilenameLog4jProperties() {
		return filenameLog4jProperties;
	}

	public static String getFilenameServerPrivateKey() {
		return filenameServerPrivateKey;
	}

	public static String getFilenameServerPublicKey() {
		return filenameServerPublicKey;
	}

	public static String getFilenameServerTrustKey() {
		return filenameServerTrustKey;
	}

	/**
	 * Returns the shared array, so changing an element changes it for all callers.
	 */
	public static String[] getHdaAggregates() {
		return hdaAggregates;
	}

	public static String getHdaAggregateString() {
		return hdaAggregateString;
	}

	public static DistributedObjectCache getIICProperties() {
		return IICProperties;
	}

	public static String getIICUAServicesURL() {
		return IICUAServicesURL;
	}

	/**
	 * An empty or missing value uses the default, but a non-numeric one throws
	 * NumberFormatException out of setProperties and leaves every later field in that call
	 * unassigned.
	 */
	private static int getIntValue(final String key, int defaultValue) {
		String str = properties.getProperty(key);

		if (null == str || str.length() == 0) {
			str = String.valueOf(defaultValue);
		}

		return Integer.parseInt(str);
	}

	public static int getItemAttributesTimeToLive() {
		return itemAttributesTimeToLive;
	}

	public static String getKerberosSPN() {
		return kerberosSPN;
	}

	/**
	 * The split argument is a regular expression; a present value yields a fixed-size list from
	 * Arrays.asList, while an absent one yields an empty ArrayList.
	 */
	private static List<String> getListOfStringValue(final String key, String split) {
		String str = properties.getProperty(key);

		List<String> list = new ArrayList<String>();
		if (str != null && str.length() > 0) {
			String[] array = str.split(split);
			list = Arrays.asList(array);
		}

		return list;
	}

	public static String getLocalHostname() {
		return localHostname;
	}

	public static int getMaxNodeReference() {
		return maxNodeReference;
	}

	public static long getMinimumUpdatePeriodMs() {
		return minimumUpdatePeriodMs;
	}

	public static String getModelEquipmentAlias() {
		return modelEquipmentAlias;
	}

	public static String getModelMeasurementValuePropety() {
		return modelMeasurementValuePropety;
	}


	public static String getModelNodeDisplayProperty() {
		return modelNodeDisplayProperty;
	}

	public static String getModelServerEJB() {
		return modelServerEJB;
	}

	public static String getModelServerRootNode() {
		return modelServerRootNode;
	}

	public static String getModelServerSecurityCredentials() {
		return modelServerSecurityCredentials;
	}

	public static String getModelServerSecurityPrincipal() {
		return modelServerSecurityPrincipal;
	}

	public static String getModelServerURL() {
		return modelServerURL;
	}

	public static Map<String,String> getNsAliasMap() {
		return nsAliasMap;
	}

	/**
	 * Read from the distributed cache on each call rather than at load time, with "" as the value
	 * handed to decodeString when nothing is cached.
	 */
	public static String getPasswordForAnonymous() {
		return EncodeString.decodeString(getStringValueFromDynamicCache("password.for.anonymous", ""));
	}

	public static String getPasswordKeyStore() {
		return passwordKeyStore;
	}

	public static String getPasswordKeyStoreTrust() {
		return passwordKeyStoreTrust;
	}

	public static String getPort() {
		return port;
	}

	public static Map<String, String> getPropertyAliasMap() {
		return propertyAliasMap;
	}

	public static String getServerName() {
		return serverName;
	}

	public static int getSha1TimeToLive() {
		return sha1TimeToLive;
	}

	/**
	 * Dumps every private static String, long, int and boolean field by reflection, one "name =
	 * value" per CRLF line. String fields whose name starts with "password" or ends with
	 * "Credentials" are left out. Maps,
	 * arrays and other types are not listed by the loop, which is why the two alias maps are
	 * appended separately after it.
	 */
	public static String getString() {
		StringBuffer sb = new StringBuffer();

		// Private fields of this class are readable through reflection from inside it, so no
		// setAccessible call is needed.
		Field[] fields = UAProperties.class.getDeclaredFields();

		for (Field f : fields) {
			int mod = f.getModifiers();

			if (((mod & Modifier.PRIVATE) != 0)
					&& ((mod & Modifier.STATIC) != 0)) {
				try {
					// Types are compared by name, so map, array, Object and cache fields pass none
					// of the four tests and are not listed.
					if (f.getType().getName().equals("java.lang.String") && !f.getName().startsWith("password")
							&& !f.getName().endsWith("Credentials")) {
						sb.append(f.getName());
						sb.append(" = ");
						// A null target is enough because every field reaching this point is
						// static.
						sb.append(f.get(null));
						sb.append("\r\n");
					}
					if (f.getType().getName().equals("long")) {
						sb.append(f.getName());
						sb.append(" = ");
						sb.append(f.get(null));
						sb.append("\r\n");
					}
					if (f.getType().getName().equals("int")) {
						sb.append(f.getName());
						sb.append(" = ");
						sb.append(f.get(null));
						sb.append("\r\n");
					}
					if (f.getType().getName().equals("boolean")) {
						sb.append(f.getName());
						sb.append(" = ");
						sb.append(f.get(null));
						sb.append("\r\n");
					}
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}
		// Keys come out in HashMap iteration order, which is unspecified.
		if (propertyAliasMap != null) {
			sb.append("propertyAliasMap.size()");
			sb.append(" = ");
			sb.append(propertyAliasMap.size());
			sb.append("\r\n");
			for (String key : propertyAliasMap.keySet()) {
				sb.append("propertyAliasMap.");
				sb.append(key);
				sb.append(" = ");
				sb.append(propertyAliasMap.get(key));
				sb.append("\r\n");
			}
		} else {
			sb.append("propertyAliasMap==null");
			sb.append("\r\n");
		}
		if (nsAliasMap != null) {
			sb.append("nsAliasMap.size()");
			sb.append(" = ");
			sb.append(nsAliasMap.size());
			sb.append("\r\n");
			for (String key : nsAliasMap.keySet()) {
				sb.append("nsAliasMap.");
				sb.append(key);
				sb.append(" = ");
				sb.append(nsAliasMap.get(key));
				sb.append("\r\n");
			}
		} else {
			sb.append("nsAliasMap==null");
			sb.append("\r\n");
		}
		return sb.toString();
	}

	/**
	 * Unlike the two-argument form, an empty value is returned as is and only a missing key
	 * becomes "".
	 */
	private static String getStringValue(final String key) {
		String str = properties.getProperty(key);

		if (null == str)
			str = "";

		return str;
	}

	private static String getStringValue(final String key, String defaultValue) {
		String str = properties.getProperty(key);

		if (null == str || str.length() == 0)
			str = defaultValue;

		return str;
	}

	/**
	 * The cached entry is cast to HashMap, so an entry of another Map type throws
	 * ClassCastException. A null cache, a missing entry or a missing key all give the default.
	 */
	@SuppressWarnings("unchecked")
	private static String getStringValueFromDynamicCache(final String key, String defaultValue) {
		String result = null;
		if (UAProperties.IICProperties != null) {
			Map<String, String> map = (HashMap<String, String>) UAProperties.IICProperties.get("OPCWEBSERVICE");
			if (map != null)
				result = map.get(key);
		}

		if (null == result)
			result = defaultValue;
		return result;
	}

	public static long getSubscriptionHeartbeatInterval() {
		return subscriptionHeartbeatInterval;
	}

	public static String getSubscriptionMessageSelector() {
		return subscriptionMessageSelector;
	}

	/**
	 * Returns null for a session id that has no registered proxy.
	 */
	public static Object getUaSoapXmlBinding_ISessionEndpoint_IICProxy(long sessionId) {
		return proxys.get(sessionId);
	}

	public static int getUaSoapXmlBinding_ISessionEndpoint_IICProxyLength() {
		return proxys.size();
	}

	public static void removeUaSoapXmlBinding_ISessionEndpoint_IICProxy(long sessionId) {
		proxys.remove(sessionId);
	}

	/**
	 * Returns -1 for a missing or empty key, so setProperties treats any negative result as not
	 * configured and keeps the existing value; an explicit "-5" is ignored the same way.
	 */
	private static int getUnsignedIntegerValue(final String key) {
		String str = properties.getProperty(key);

		if (null == str || str.length() == 0)
			str = "-1";

		return Integer.parseInt(str);
	}

	/**
	 * Same -1 rule as the int version; "60000" parses to 60000, and a non-numeric value throws
	 * NumberFormatException.
	 */
	private static long getUnsignedLongValue(final String key) {
		String str = properties.getProperty(key);

		if (null == str || str.length() == 0)
			str = "-1";

		return Long.parseLong(str);
	}

	public static String getUrl() {
		return url;
	}

	public static String getUsernameForAnonymous() {
		return getStringValueFromDynamicCache("username.for.anonymous", "");
	}

	public static Object getWorkManager() {
		return workManagerObj;
	}

	/**
	 * Reset by each setProperties call from das.aggregation, default true, so setAggregation holds
	 * only until the next load.
	 */
	public static boolean isAggregation() {
		return aggregation;
	}

	public static boolean isAutoAcceptUntrustCert() {
		return isAutoAcceptUntrustCert;
	}

	public static boolean isJ2EEEnv() {
		return J2EEEnv;
	}

	public static boolean isRemainDomainName() {
		return isRemainDomainName;
	}

	public static void setAggregation(boolean aggregation) {
		UAProperties.aggregation = aggregation;
	}


	public static void setEarRealPath(String earRealPath) {
		UAProperties.earRealPath = earRealPath;
	}

	public static void setExternalUANames(String[] externalUANames) {
		UAProperties.externalUANames = externalUANames;
	}

	public static void setFederationURIDelimiter(String federationURIDelimiter) {
		UAProperties.federationURIDelimiter = federationURIDelimiter;
	}

	public static void setFilenameLog4jProperties(String filename) {
		UAProperties.filenameLog4jProperties = filename;
	}

	public static void setFilenameServerPrivateKey(String filename) {
		UAProperties.filenameServerPrivateKey = filename;
	}

	public static void setFilenameServerPublicKey(String filename) {
		UAProperties.filenameServerPublicKey = filename;
	}

	public static void setFilenameServerTrustKey(String filename) {
		UAProperties.filenameServerTrustKey = filename;
	}

	/**
	 * No reload is needed after this, because the dynamic lookups read the cache on every call.
	 */
	public static void setIICProperties(DistributedObjectCache cache) {
		IICProperties = cache;
	}

	public static void setIICUAServicesURL(String uaServicesURL) {
		IICUAServicesURL = uaServicesURL;
	}

	/**
	 * Affects only setProperties calls made after it; values already loaded are not changed.
	 */
	public static void setJ2EEEnv(boolean j2eeEnv) {
		J2EEEnv = j2eeEnv;
	}

	public static void setKerberosSPN(String kerberosSPN) {
		UAProperties.kerberosSPN = kerberosSPN;
	}

	public static void setLocalHostname(String hostname) {
		UAProperties.localHostname = hostname;
	}

	/**
	 * A missing or empty value stores -1, not the field's initial 0; non-numeric text throws
	 * NumberFormatException.
	 */
	public static void setMinimumUpdatePeriodMs(String value) {
		if (null == value || value.length() == 0)
			value = "-1";

		UAProperties.minimumUpdatePeriodMs = Long.parseLong(value);
	}
	public static void setModelEquipmentAlias(String modelEquipmentAlias) {
		UAProperties.modelEquipmentAlias = modelEquipmentAlias;
	}


	public static void setModelMeasurementValuePropety(
			String modelMeasurementValuePropety) {
		UAProperties.modelMeasurementValuePropety = modelMeasurementValuePropety;
	}

	public static void setModelNodeDisplayProperty(
			String modelNodeDisplayProperty) {
		UAProperties.modelNodeDisplayProperty = modelNodeDisplayProperty;
	}

	public static void setModelServerEJB(String modelServerEJB) {
		UAProperties.modelServerEJB = modelServerEJB;
	}

	public static void setModelServerRootNode(String rootNode) {
		UAProperties.modelServerRootNode = rootNode;
	}

	public static void setModelServerURL(String modelServerURL) {
		UAProperties.modelServerURL = modelServerURL;
	}

	public static void setNsAliasMap(Map<String, String> nsAliasMap) {
		UAProperties.nsAliasMap = nsAliasMap;
	}

	public static void setPasswordKeyStore(String passwordKeyStore) {
		UAProperties.passwordKeyStore = passwordKeyStore;
	}

	/**
	 * Only entries with non-null keys and values are copied, because Properties rejects nulls; a
	 * null source gives an empty Properties, so every derived field takes its default.
	 */
	public static void setProperties(Map<String, String> source) {
		Properties props = new Properties();

		if (source != null) {
			Set<String> keys = source.keySet();

			for (String key : keys) {
				if (key != null && source.get(key) != null) {
					props.setProperty(key, source.get(key));
				}
			}
		}

		setProperties(props);
	}

	public static void setProperties(Properties pro) {
		UAProperties.properties = pro;
		// getStringValue turns a missing key into "", so these fields are never null after a load.
		port = getStringValue("server.port");
		url = getStringValue("server.url");
		modelServerEJB = getStringValue("model.server.ejbjndiname");
		// Outside J2EE mode the URL is read; inside it the previous value, possibly null, stays.
		if (!isJ2EEEnv())
			modelServerURL = getStringValue("model.server.provideurl");
		modelServerSecurityPrincipal = getStringValue("model.server.security.principal");
		modelServerSecurityCredentials = getStringValue("model.server.security.credentials");

		// A missing or empty key falls back to the given EJB name.
		dasServerEJB = getStringValue("das.server.ejbjndiname", "ejb/DASFederator");
		if (!isJ2EEEnv())
			dasServerURL = getStringValue("das.server.providerurl");

		dasServerSecurityPrincipal = getStringValue("das.server.security.principal");
		dasServerSecurityCredentials = getStringValue("das.server.security.credentials");

		if (getStringValue("subscription.mdb.selector").length() > 0) {
			subscriptionMessageSelector = getStringValue("subscription.mdb.selector");
		}
		// Missing gives -1 and keeps the current value, while "0" is accepted and stored.
		if (getUnsignedLongValue("subscription.heartbeat.interval") >= 0) {
			subscriptionHeartbeatInterval = getUnsignedLongValue("subscription.heartbeat.interval");
		}

		if (getUnsignedIntegerValue("browse.max.nodereference") >= 0) {
			maxNodeReference = getUnsignedIntegerValue("browse.max.nodereference");
		}

		serverName = getStringValue("server.name");

		// File names and the Kerberos name below are replaced only by non-empty values, so values
		// placed by setters survive a reload that does not configure them.
		if (getStringValue("cert.server.publickey.filename").length() > 0) {
			filenameServerPublicKey = getStringValue("cert.server.publickey.filename");
		}

		if (getStringValue("cert.server.trust.filename").length() > 0) {
			filenameServerTrustKey = getStringValue("cert.server.trust.filename");
		}

		if (getStringValue("cert.server.privatekey.filename").length() > 0) {
			filenameServerPrivateKey = getStringValue("cert.server.privatekey.filename");
		}

		if (getStringValue("cert.server.privatekey.password").length() > 0) {
			passwordKeyStore = EncodeString.decodeString(getStringValue("cert.server.privatekey.password"));
		}

		if (getStringValue("cert.server.trust.password").length() > 0) {
			passwordKeyStoreTrust = EncodeString.decodeString(getStringValue("cert.server.trust.password"));
		}

		if (getStringValue("security.kerberos.spn").length() > 0) {
			kerberosSPN = getStringValue("security.kerberos.spn");
		}

		// These two booleans are reset on every call, unlike the conditional assignments above.
		isAutoAcceptUntrustCert = getBooleanValue("cert.server.auto.accept.untrust", false);
		isRemainDomainName = getBooleanValue("remain.domainname", false);

		filenameLog4jProperties = getStringValue("log4j.properties.filename");

		modelServerRootNode = getStringValue("model.server.rootclass");
		modelMeasurementValuePropety = getStringValue("model.server.MeasurementValueProperty");
		// With alias "MV" and property "Value" the map becomes {MV=Value}, replacing any map
		// passed to setPropertyAliasMap.
		String modelMeasurementValuePropetyAlias = getStringValue("model.server.MeasurementValueProperty.alias");
		if (modelMeasurementValuePropetyAlias != null && modelMeasurementValuePropetyAlias.length() > 0) {
			propertyAliasMap = new HashMap<String, String>();
			propertyAliasMap.put(modelMeasurementValuePropetyAlias, modelMeasurementValuePropety);
		}

		hdaAggregateString = getStringValue("hdaAggregates");
		if (hdaAggregateString == null || hdaAggregateString.length() == 0)
			hdaAggregateString = "Interpolative##Average##Total##Minimum##Maximum##Count";
		// Splits on "##": the default yields six aggregate names, and "A##B" yields ["A", "B"].
		hdaAggregates = hdaAggregateString.split("##");
		modelEquipmentAlias = getStringValue("model.server.EquipmentAlias");
		modelNodeDisplayProperty = getStringValue("model.server.NodeDisplayProperty");
		federationURIDelimiter = getStringValue("model.server.federationuri.delimiter");


		cacheWaitSecondAfterCreateAction = getIntValue("cache.wait.second.after.create.action", 2);
		cacheWaitSecondAfterBrowseAction = getIntValue("cache.wait.second.after.browse.action", 2);
		// Defaults in seconds: 30 * 24 * 3600 = 2592000, and 24 * 3600 = 86400 for the next two.
		cacheTimeToLiveSecond = getIntValue("cache.timetolive.second", 30 * 24 * 3600);
		itemAttributesTimeToLive = getIntValue("cache.item.timetolive.second", 24 * 3600);
		sha1TimeToLive = getIntValue("cache.sha1.timetolive.second", 24 * 3600);
		browseCacheTimeToLive = getIntValue("cache.browse.timetolive.second", 3600);
		associations = getAssociation();
		aggregation = getBooleanValue("das.aggregation", true);

		String uaName = getStringValue("externalua.names");

		// Values are not trimmed, and "".split(",") gives [""], so a missing key still adds one
		// entry under the empty name, built from the keys "externalua.url." and so on; "a, b"
		// gives the names "a" and " b".
		externalUANames = uaName.split(",");
		// New maps are built on every call, so names dropped from the configuration disappear from
		// the lookups.
		externalUAURL = new HashMap<String, String>();
		externalUACertDer = new HashMap<String, String>();
		externalUACertPfx = new HashMap<String, String>();
		if (externalUANames != null && externalUANames.length > 0) {
			for (String str : externalUANames) {
				externalUAURL.put(str, getStringValue("externalua.url." + str));
				externalUACertDer.put(str, getStringValue("externalua.cert.der.filename." + str));
				externalUACertPfx.put(str, getStringValue("externalua.cert.pfx.filename." + str));
			}
		}
	}

	public static void setPropertyAliasMap(Map<String, String> propertyAliasMap) {
		UAProperties.propertyAliasMap = propertyAliasMap;
	}

	/**
	 * Holds only until the next setProperties call, which reassigns it from
	 * cache.sha1.timetolive.second.
	 */
	public static void setSha1TimeToLive(int sha1TTL) {
		sha1TimeToLive = sha1TTL;
	}

	/**
	 * A null proxy removes the session's entry, since Hashtable cannot store null.
	 */
	public static void setUaSoapXmlBinding_ISessionEndpoint_IICProxy(long sessionId, Object proxy) {
		if (null == proxy)
			proxys.remove(sessionId);
		else
			proxys.put(sessionId, proxy);
	}

	public static void setWorkManager(Object workManager) {
		workManagerObj = workManager;
	}

	/**
	 * Blocks instantiation; all state and behavior are static.
	 */
	private UAProperties() {
	}
}
