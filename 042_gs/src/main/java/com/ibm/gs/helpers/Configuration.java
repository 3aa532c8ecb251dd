package com.ibm.gs.helpers;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Reads data server settings from a distributed object cache found through JNDI. The cache
 * reference is held statically and is looked up on first use.
 */
public class Configuration {

	/** Class Name */
	private static final String CLASS_NAME = Configuration.class.getName();

	/** Logger object */
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/** JNDI entry for cached properties. */
	private static String propertiesCache = "java:comp/env/service/cache/IIFComponentProperties";
	
	/**
	 * Set only by initCache. It stays null until the first lookup, so getNumberFomatting checks it
	 * before reading.
	 */
	private static DistributedObjectCache distributedObjectCache =null;
	
	private static final String DAS_NUMBER_FORMATTING = "NumberFormatting";
	
	public static String DAS_NUMBER_FORMATTING_ON = "on";
	
	public static String DAS_NUMBER_FORMATTING_OFF = "off";
	

	/**
	 * Looks up the distributed object cache holding the data server properties.
	 */
	private static void initCache() {
		String methodName = "initCache";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		HashMap<String, String> contextParamsMap = null;
		InitialContext ic = null;
		
		try {
			ic = new InitialContext();
			// Get the default cache
			distributedObjectCache = (DistributedObjectCache) ic.lookup(propertiesCache);
			contextParamsMap = (HashMap) distributedObjectCache.get("DATASERVER");
			
			if(logger.isLoggable(Level.FINE)) {
				logger.fine("contextParamsMap: " + contextParamsMap);
			}
			
			// If the JNDI cache has no "DATASERVER" entry, the static reference is replaced by the
			// MessageInitializer cache, so later reads go to that cache.
			if(contextParamsMap == null) {
				// if properties are not found in the default properties cache,
				// get the cache created by message initializer and get the properties
				distributedObjectCache = MessageInitializer.getDefault(null).getObjectCache();
				contextParamsMap = (HashMap) distributedObjectCache.get("DATASERVER");
			}			
		} catch (NamingException e) {
			logger.severe(e.getMessage());
			// Lookup failures are rethrown unchecked. getNumberFomatting catches them and falls
			// back to "off".
			throw new RuntimeException(e.getMessage(), e);
		} catch (Exception e) {
			logger.severe(e.getMessage());
			throw new RuntimeException(e.getMessage(), e);
		}
		
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
	}

	

	/**
	 * Gets the number formatting value from the distributed cache.
	 * Returns "off" when no valid value is found.
	 */
	public static String getNumberFomatting() throws ServiceFault {
		String methodName = "getNumberFomatting";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		
		HashMap<String, String> data = null;

		try {
			if (distributedObjectCache == null) {
				initCache();
			}
			
			data = (HashMap) distributedObjectCache.get("DATASERVER");
			
			// On a miss the cache is looked up again before a second read.
			if(data == null) {
				initCache();
				data = (HashMap) distributedObjectCache.get("DataServer");
			}
			
			// data can still be null here. The resulting exception is caught below and leads to
			// the default.
			String value = data.get(DAS_NUMBER_FORMATTING);
			
			// Only "on" or "off" is accepted, in any case. The value is returned as stored, so
			// "ON" comes back upper case. Anything else, including a missing key, falls through to
			// "off".
			if (value != null && 
					(value.equalsIgnoreCase(DAS_NUMBER_FORMATTING_OFF) ||
					 value.equalsIgnoreCase(DAS_NUMBER_FORMATTING_ON))) {			
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("NumberFomatting:"+ value);
				}
				return value;
			}
		} catch (Exception e) {
			// Errors are logged, not thrown, so callers always get a value back.
			logger.severe("distributedObjectCache:"+ distributedObjectCache);
			String exceptionMessage = " Exception getting NumberFomatting from DAS Configuration "
				+ e.getMessage();
			logger.severe(exceptionMessage);
		}
				
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Setting default value for NumberFomatting:" +
					 DAS_NUMBER_FORMATTING_OFF);
			logger.exiting(CLASS_NAME, methodName);
		}
		return DAS_NUMBER_FORMATTING_OFF;
	}	
}
