/*
 * Holds per-request state for model server calls: the EJB session context, the JMS notification
 * handles, the JDBC handler, the upstream queue handles and a cache of configuration properties
 * under the "ModelMgmt" category. Most typed settings go through getProperty, which reads that
 * category from the cache, falls back to MessageInitializer's object cache and then its property
 * map, and returns the caller's default when nothing is found. Query results are stored in and
 * read from a cache that is looked up by JNDI name through the session context.
 * needPropogateUpstream must resolve the upstream queue fields before propogateUpstream can send
 * anything.
 */
package com.ibm.iss.iic.model.server;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.model.adapter.ejb.ModelAdapterLocal;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.iss.iic.model.server.jfs.JfsUtility;
import com.ibm.iss.iic.model.server.store.IQueryHelper;
import com.ibm.iss.iic.model.server.store.ModelRepositoryFactory;
import com.ibm.iss.iic.modelserver.adapter.utils.MessagePublisher;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBContext;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Convenience class to hold ModelServer-specific runtime information.
 */
public class ModelServerContext {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
			+ "IBM Integrated Information Core "
			+ "PID 5724-Y59"
			+ "\n\n(C) Copyright IBM Corp. 2011"
			+ ", All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "IBM Corp.\n\n";

	private static String CLASSNAME = ModelServerContext.class.getName();
	/**
	 * The logger is bound to the model server message bundle, so codes such as CDIMS0184W passed
	 * to logp are keys resolved from that bundle.
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME,
			ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	/**
	 * Used for caller identity, role checks and the JNDI lookups of the query cache and the
	 * rdfstore data source.
	 */
	private final EJBContext sessionContext;
	private final ConnectionFactory jmsNotificationConnectionFactory;
	private final Destination jmsNotificationDestination;
	private final JDBCHandlerQueryAccess jdbcHandler;
	private String serverId;
	/**
	 * Filled lazily by getCurrentJavaEEUsername unless setUser has already set it.
	 */
	private String user;
	private ModelAdapterLocal modelAdapter;
	private DistributedObjectCache iicProperties;
	/**
	 * Both upstream fields stay null until needPropogateUpstream resolves them.
	 */
	private ConnectionFactory upstreamQCF; // upstream JMS queue connection factory
	private Destination upstreamQ; // upstream JMS queue
	/**
	 * Created on the first getQueryHelper call and reused afterwards.
	 */
	private IQueryHelper queryHelper;
	/**
	 * When true, clearQueryCache does nothing.
	 */
	private boolean isModelRepository;

	/**
	 * Only assigns fields; serverId, user and the model adapter are set later through setters, and
	 * the query helper is created lazily.
	 */
	public ModelServerContext(EJBContext sessionContext,
			ConnectionFactory jmsNotificationConnectionFactory,
			Destination jmsNotificationDestination,
			JDBCHandlerQueryAccess jdbcHandler, JfsUtility jfsUtility, DistributedObjectCache iicProperties,
			boolean isModelRepository) throws ModelAccessException {

		this.iicProperties = iicProperties;
		this.sessionContext = sessionContext;
		this.jmsNotificationConnectionFactory = jmsNotificationConnectionFactory;
		this.jmsNotificationDestination = jmsNotificationDestination;
		this.jdbcHandler = jdbcHandler;
		this.isModelRepository = isModelRepository;
	}

	public EJBContext getSessionContext() {
		return sessionContext;
	}

	/**
	 * Returns the cache itself, not the category map. If "ModelMgmt" is missing, the field is
	 * swapped for MessageInitializer's default object cache. If the category is still missing, the
	 * whole property map is copied into that cache. Values stored under the category must be
	 * HashMaps, or the casts throw ClassCastException.
	 */
	public DistributedObjectCache getIicProperties() {
		final String METHOD = "getIicProperties";
		String categoryName = "ModelMgmt";
		@SuppressWarnings("unchecked")
		Map<String, String> properties = (HashMap<String, String>) iicProperties
				.get(categoryName);

		if (properties == null) {
			// The replaced field is what every later getter and getProperty call reads.
			iicProperties = MessageInitializer.getDefault(null)
					.getObjectCache();
			@SuppressWarnings("unchecked")
			Map<String, String> temp = (HashMap<String, String>) iicProperties
					.get(categoryName);
			properties = temp;
		}
		if (properties == null) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0184W");
			@SuppressWarnings("unchecked")
			HashMap<String, HashMap<String, String>> propertyMap = MessageInitializer
					.getDefault(null).getPropertyHashMap();

			iicProperties = MessageInitializer.getDefault(null)
					.getObjectCache();

			@SuppressWarnings("unchecked")
			Map<String, String> temp = (HashMap<String, String>) iicProperties
					.get(categoryName);
			properties = temp;
			// putAll runs only when the category is absent from the cache but present in the
			// property map, and it copies every category in that map, not just "ModelMgmt".
			if (properties == null && propertyMap.get(categoryName) != null) {
				iicProperties.putAll(propertyMap);
			}
			properties = (HashMap<String, String>) iicProperties
					.get(categoryName);
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0185W",
					properties);

		}

		return iicProperties;
	}

	public IQueryHelper getQueryHelper() throws ModelAccessException {
		if (queryHelper == null)
			queryHelper = ModelRepositoryFactory.getQueryHelper(this);

		return queryHelper;
	}

	/**
	 * The id is the current time in milliseconds, so two calls in the same millisecond return the
	 * same id.
	 */
	public String getRequestId() {
		return String.valueOf(System.currentTimeMillis());
	}

	public String getRequesterLanguage() {
		return "100";
	}

	/**
	 * Same lookup chain as getIicProperties, but the last fallback reads the category straight
	 * from the property map without writing it into the cache. For example, if both caches lack
	 * "ModelMgmt" and the map holds validationEnabled=false, the call returns "false". A missing
	 * key yields defaultValue.
	 */
	public String getProperty(String key, String defaultValue) {
		final String METHOD = "getProperty";
		String categoryName = "ModelMgmt";
		@SuppressWarnings("unchecked")
		Map<String, String> properties = (HashMap<String, String>) iicProperties
				.get(categoryName);

		if (properties == null) {
			// The field is replaced here too, so later reads use the default object cache.
			iicProperties = MessageInitializer.getDefault(null)
					.getObjectCache();

			@SuppressWarnings("unchecked")
			Map<String, String> temp = (HashMap<String, String>) iicProperties
					.get(categoryName);
			properties = temp;
		}
		if (properties == null) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0184W");

			@SuppressWarnings("unchecked")
			HashMap<String, HashMap<String, String>> propertyMap = MessageInitializer
					.getDefault(null).getPropertyHashMap();
			// Nothing is cached, so every call repeats this fallback and both warnings until the
			// cache holds the category.
			properties = propertyMap.get(categoryName);
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0185W",
					properties);

		}

		String value = null;

		if (properties != null) {
			value = properties.get(key);
		}

		// Reached when the category or the key is absent, or the stored value is null.
		if (value == null) {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(
						Level.FINE,
						CLASSNAME,
						METHOD,
						"Failed to get configuration property " + key
								+ " from cache. Using default value:"
								+ defaultValue);
			}
			value = defaultValue;
		}

		return value;
	}

	public ConnectionFactory getJmsNotificationConnectionFactory() {
		return jmsNotificationConnectionFactory;
	}

	public Destination getJmsNotificationDestination() {
		return jmsNotificationDestination;
	}

	public JDBCHandlerQueryAccess getJDBCHandlerQueryAccess() {
		return jdbcHandler;
	}

	public int getLoadImportTransactionSize() {
		// A configured value that is not an integer makes Integer.parseInt throw
		// NumberFormatException to the caller; there is no fallback here, unlike
		// getIndexableLiteralLength.
		return Integer.parseInt(getProperty("loadImportTransactionSize", "300"));
	}

	public int getClearTransactionSize() {
		return Integer.parseInt(getProperty("clearTransactionSize", "1000"));
	}

	public int getTranasctionTimeoutMs() {
		// The default of 600000 ms is ten minutes.
		return Integer.parseInt(getProperty("tranasctionTimeoutMs", "600000"));
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public ModelAdapterLocal getModelAdapter() {
		return modelAdapter;
	}

	public void setModelAdapter(ModelAdapterLocal modelAdapter) {
		this.modelAdapter = modelAdapter;
	}

	public boolean isValidationEnabled() {
		// Boolean.parseBoolean accepts only "true", ignoring case. Any other configured text
		// disables validation even though the default is "true".
		return Boolean.parseBoolean(getProperty("validationEnabled", "true"));
	}

	public boolean isEnumerationValidationEnabled() {
		return Boolean.parseBoolean(getProperty(
				"enumerationValidationEnabled", "false"));
	}

	public boolean isGraphSecurityEnabled() {
		return Boolean.parseBoolean(getProperty("graphSecurityEnabled", "false"));
	}
	
	public boolean isResourceSecurityEnabled() {
		return Boolean.parseBoolean(getProperty("resourceSecurityEnabled",
				"false"));
	}

	public int getIndexableLiteralLength() {
		// An unparsable value is logged as CDIMS0179W with the key and the bad text, and 1024 is
		// returned instead.
		String lengthstr = getProperty("indexableLiteralLength", "1024");
		int length = 1024;
		try {
			length = Integer.parseInt(lengthstr);
		} catch (Exception e) {
			logger.logp(Level.WARNING, CLASSNAME, "getIndexableLiteralLength",
					"CDIMS0179W", new String[] { "indexableLiteralLength",
							lengthstr });
		}
		return length;
	}
	
	/**
	 * determine if perform reasoning or not
	 */
	public boolean isOwlReasoning() {
		// Any configured value other than "true", ignoring case, turns reasoning off.
		return Boolean.parseBoolean(getProperty("owlReasoningEnabled", "true"));
	}	

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * The caller principal's name is read only once and then kept. A value given to setUser
	 * earlier takes precedence over it.
	 */
	public String getCurrentJavaEEUsername() {
		if (user == null) {
			user = sessionContext.getCallerPrincipal().getName();
		}
		return user;
	}

	public boolean isCallerAdmin() {
		// Membership in either role is enough.
		if (sessionContext.isCallerInRole("iicsystemAdmin")
				|| sessionContext.isCallerInRole("modelserverAdmin"))
			return true;
		else
			return false;
	}

	public void clearQueryCache() {
		final String METHOD = "clearQueryCache";

		// Any failure in the lookup or the clear is logged as a warning and not rethrown, so
		// callers such as hasEnoughMemory go on.
		if (!isModelRepository && sessionContext != null) {
			try {
				DistributedObjectCache cache = (DistributedObjectCache) sessionContext
						.lookup("service/cache/iic/modelserver/querycache");

				if (cache != null) {
					cache.clear();
				}
			} catch (Exception e) {
				logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getLocalizedMessage(), e);
			}
		}

	}

	/**
	 * The SPARQL text is the cache key, so identical query strings share one entry. The
	 * time-to-live and inactivity values come from properties with a default of -1. A non-integer
	 * value throws NumberFormatException before anything is stored.
	 */
	public void storeQueryInCache(String sparql, QueryCacheObject result) {
		DistributedObjectCache cache = (DistributedObjectCache) sessionContext
				.lookup("service/cache/iic/modelserver/querycache");

		if (cache != null) {
			String timeToLiveString = getProperty("queryCache.ttl", "-1");
			String inactivityString = getProperty("queryCache.inact", "-1");
			cache.put(sparql, result, 5, Integer.parseInt(timeToLiveString),
					Integer.parseInt(inactivityString),
					2, null);
		}
	}

	public QueryCacheObject getQueryResultFromCache(String sparql) {

		DistributedObjectCache cache = (DistributedObjectCache) sessionContext
				.lookup("service/cache/iic/modelserver/querycache");

		QueryCacheObject result = null;

		if (cache != null) {
			try {
				// An entry of another type under this key is evicted and treated as a miss.
				result = (QueryCacheObject) cache.get(sparql);
			} catch (ClassCastException e) {
				cache.remove(sparql);
				result = null;
			}
		} else {
			result = null;
		}

		return result;
	}

	/**
	 * Available memory is unallocated heap plus free allocated heap: maxMemory - totalMemory +
	 * freeMemory. With max 1000 MB, total 800 and free 50, available is 250, and 250*100 >=
	 * 1000*10 passes the default 10% threshold. With free 30 MB, available is 230, which still
	 * passes. Below the threshold, the method optionally clears the query cache, runs gc and
	 * checks again. It returns false only if the second check also fails.
	 */
	public boolean hasEnoughMemory(boolean clearCache) {
		final String METHOD = "hasEnoughMemory";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { clearCache });
		}

		boolean hasEnough = true;

		Runtime runtime = Runtime.getRuntime();
		long totalMemory = runtime.totalMemory();
		long maxMemory = runtime.maxMemory();
		long freeMemory = runtime.freeMemory();

		// Determine available memory
		long availableMemory = (maxMemory - totalMemory + freeMemory);

		//determine the percentage of available memory and evaluate with
		//free percentage threshold
		String freeMemoryPercentThreshold = getProperty(
				"freeMemoryPercentThreshold", "10");

		int freeMemoryThreshold = 10;
		try {
			// An unparsable threshold keeps the default of 10 percent.
			freeMemoryThreshold = Integer.parseInt(freeMemoryPercentThreshold);
		} catch (Exception e) {
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, CLASSNAME, METHOD,
						"freeMemoryPercentThreshold should use integer within 100.");
		}

		// Both sides are multiplied instead of dividing, which avoids integer truncation of the
		// percentage.
		if (availableMemory * 100 < maxMemory * freeMemoryThreshold) {
			if (clearCache) {
				// Clear internal caches
				clearQueryCache();
			}

			// Attempt to free up more space
			runtime.gc();

			// Recheck available memory
			runtime = Runtime.getRuntime();
			totalMemory = runtime.totalMemory();
			maxMemory = runtime.maxMemory();
			freeMemory = runtime.freeMemory();
			availableMemory = (maxMemory - totalMemory + freeMemory);

			if (availableMemory * 100 < maxMemory * freeMemoryThreshold) {
				hasEnough = false;
				if (logger.isLoggable(Level.WARNING)) {
					logger.logp(
							Level.WARNING,
							CLASSNAME,
							METHOD,
							"CDIMS0186W",
							new Object[] {
									(availableMemory * 100) / maxMemory,
									freeMemoryThreshold, totalMemory,
									maxMemory, freeMemory });
				}
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(
							Level.FINER,
							CLASSNAME,
							METHOD,
							"Current memory usage display.  Free memory percent {0}% "
									+ "is smaller than threshold {1}%. Total Memory : {2} Max Memory: {3} Free Memory: {4}.",
							new Object[] {
									(availableMemory * 100) / maxMemory,
									freeMemoryThreshold, totalMemory,
									maxMemory, freeMemory });
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, hasEnough);
		}

		return hasEnough;
	}

	/**
	 * After the first success the resolved handles stay in the fields, so later calls skip the
	 * JNDI lookups. If either property is empty or missing, the result is false.
	 */
	public boolean needPropogateUpstream() {
		final String METHOD = "needPropogateUpstream";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		boolean result = false;
		if (upstreamQCF != null && upstreamQ != null)
			result = true;
		else {
			String upstreamQCFJNDI = getProperty("upstreamQCFJNDI", "");
			String upstreamQJNDI = getProperty("upstreamQJNDI", "");
			if (upstreamQCFJNDI != null && ! upstreamQCFJNDI.isEmpty() &&
				    upstreamQJNDI != null && ! upstreamQJNDI.isEmpty()) {
				try {
					// A NamingException is logged and the result stays false. upstreamQCF may
					// still be set if only the second lookup failed.
					InitialContext ic = new InitialContext();
					upstreamQCF = (ConnectionFactory) ic.lookup(upstreamQCFJNDI);
					upstreamQ = (Destination) ic.lookup(upstreamQJNDI);
					if (upstreamQCF != null && upstreamQ != null)
						result = true;
				} catch (NamingException e) {
					logger.logp(Level.WARNING, CLASSNAME, METHOD, e.getLocalizedMessage(), e);
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}
		return result;
	}

	/**
	 * No lookup is done here; if needPropogateUpstream has not resolved both fields, nothing is
	 * sent and false is returned.
	 */
	public boolean propogateUpstream(TransactionType transactionType, String rdfString) {
		final String METHOD = "propogateUpstream";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {transactionType, rdfString});
		}

		boolean result = false;
		if (upstreamQCF != null && upstreamQ != null)
			result = MessagePublisher.sendMessage(upstreamQCF, upstreamQ, transactionType, rdfString);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}
		return result;
	}

	/**
	 * Each call looks up the data source again and hands out a new connection, which the caller
	 * must close.
	 */
	public Connection getRdf() throws SQLException {

		DataSource source = (DataSource) sessionContext
				.lookup("jdbc/rdfstore");
		return source.getConnection();
	}

	/**
	 * Updates are blocked only when disable.updates equals exactly "true", case-sensitive, and the
	 * caller's name differs from system.user (default "iicsystemuser"). A blocked call throws
	 * ModelAccessException with code CDIMS0362E.
	 */
	public void updatePermitted() throws ModelAccessException {
		String disableUpdates = this.getProperty("disable.updates", "false");
		if (disableUpdates.equals("true")) {
			String systemUser = this.getProperty("system.user", "iicsystemuser");
			if (!systemUser.equals(sessionContext.getCallerPrincipal().getName()))
				throw new ModelAccessException("CDIMS0362E");
		}
	}
}
