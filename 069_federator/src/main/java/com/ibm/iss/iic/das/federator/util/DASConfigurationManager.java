/*
 * Resolves data-access-server settings for the federator from a string property map stored under
 * the DATASERVER key of a distributed object cache found by JNDI. The cache reference is looked up
 * lazily by initCache on first use; if the entry is absent there, it is filled from
 * MessageInitializer's default properties. Every public getter follows the same path: init the
 * cache if needed, read the map, validate one property and fall back to a default or throw a
 * ServiceFault. Most failure paths clear the shared cache reference so the next call looks it up
 * again. Per-server configurations and the dynamic-caching flag are memoized in static fields.
 */
package com.ibm.iss.iic.das.federator.util;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Connector configuration manager.
 */
public class DASConfigurationManager {

	/**
	 * Class Name
	 */
	private static final String CLASS_NAME = DASConfigurationManager.class
			.getName();

	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * JNDI Key to get Cache
	 */
	private static String propertiesCache = "java:comp/env/service/cache/IIFComponentProperties";

	/**
	 * Instance of Cache from cache
	 */
	private static DistributedObjectCache distributedObjectCache = null;

	/**
	 * private DASConfiguration
	 */
	private static Map<String, DASConfiguration> dasConfigurationMap = Collections.synchronizedMap(new HashMap<String, DASConfiguration>());

	/**
	 * These are the keys in the in-memory cache for DAS Configuration.
	 */
	
	private static final String DAS_NAME_KEY = "DAS.X.Name";
	/**
	 * Like DAS_NAME_KEY, these templates hold an X that getDASKey replaces with an entry's index,
	 * so DAS.X.Type becomes DAS.12.Type for index 12.
	 */
	private static final String DAS_TYPE_KEY = "DAS.X.Type";
	private static final String DAS_JNDI_KEY = "DAS.X.JNDI";
	private static final String DAS_CONFIG_URI_KEY = "DAS.X.ConfigURL";
	/**
	 * From here on the keys are plain property names read directly from the DATASERVER map, with
	 * no index substitution.
	 */
	private static final String DAS_WRITE_SECURITY = "dataWriteSecurity";
	private static final String DAS_MINIMUL_UPDATE_PERIOD = "minimumUpdatePeriodMs";
	private static final String DAS_WRITE_AUDIT = "dasWriteAudit";
	private static final String DAS_READ_AUDIT = "dasReadAudit";
    private static final String DAS_TOPIC_SPACE = "dasTopicSpace";
    private static final String DAS_SUBSCRIPTION_TOPIC_PREFIX = "dasSubscriptionTopicPrefix";
    private static final String DAS_ASYNCHRONISM_TOPIC_PREFIX = "dasAsynchronismTopicPrefix";
	public static String DAS_WRITE_SECURITY_ON = "on";
	public static String DAS_WRITE_SECURITY_OFF = "off";
	
	public static String DAS_WRITE_AUDIT_ON = "on";
	public static String DAS_WRITE_AUDIT_OFF = "off";
	
	public static String DAS_READ_AUDIT_ON = "on";
	public static String DAS_READ_AUDIT_OFF = "off";
	
	// These default values will be used if no value provide in the PBB for the dasTopicSpace etc.
	public static String DAS_DEFAULT_TOPIC_SPACE = "Default.Topic.Space";
    public static String DAS_DEFAULT_SUBSCRIPTION_TOPIC_PREFIX = "subscription";
    public static String DAS_DEFAULT_ASYNCHRONISM_TOPIC_PREFIX = "asynchronism";
	
	private static final String DAS_DYNAMIC_DATA_CACHING = "dynamicDataCaching";
	public static String DYNAMIC_DATA_CACHING_ON = "on";
	public static String DYNAMIC_DATA_CACHING_OFF = "off";

	/**
	 * To store the value of the DYNAMIC_DATA_CACHING attribute
	 */
	private static String dynamicDataCaching = null;
	
	
	// PBB parameter for the DAS Mapping cache time out
	private static final String MAPPING_CACHE_TIMEOUT = "mappingCacheTimeout"; 


	/**
	 * Initialize Cache
	 * 
	 */
	private static void initCache() {
		String methodName = "initCache";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		HashMap<String, String> contextParamsMap = null;
		// initialize cache
		try {
			// A NamingException from this lookup is logged and rethrown as a RuntimeException,
			// which every public caller's catch-all then handles.
			InitialContext ic = new InitialContext();
			distributedObjectCache = (DistributedObjectCache) ic
					.lookup(propertiesCache);
			// The cache stores the DATASERVER category as a raw HashMap of property name to string
			// value; the cast is unchecked.
			contextParamsMap = (HashMap) distributedObjectCache.get("DATASERVER");

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("contextParamsMap: "
						+ contextParamsMap);
			}

			// The lookup result is replaced by MessageInitializer's object cache before all
			// default properties are copied into it, so later getters read from that cache.
			if (contextParamsMap == null) {
				
					// If the memory data is not initialized from PBB create it 
					HashMap<String, HashMap<String, String>> properties = MessageInitializer
                    .getDefault(null).getPropertyHashMap();
             distributedObjectCache = MessageInitializer.getDefault(null)
                    .getObjectCache();
				     distributedObjectCache.putAll(properties);

			}
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw new RuntimeException(e.getMessage(), e);
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Gets the DAS Configuration for the specified Connector
	 * 
	 * @param serverId
	 * @return DasConfiguration object
	 */
	public static DASConfiguration getDASConfiguration(String serverId)
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {

		// Everything in this block, including the fault thrown for an unknown serverId, is caught
		// below and rethrown with the same code and an extended message.
		try {

			// A null reference means either first use or a reset after an earlier failure.
			if (distributedObjectCache == null) {
				initCache();
			}

			// Memoized configurations are returned without touching the cache; this class only
			// adds entries, so a later change in the cache is not seen for a serverId already
			// resolved.
			if (dasConfigurationMap.containsKey(serverId)) {
				return dasConfigurationMap.get(serverId);
			}
			
			HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
			
			// If the category is missing, the cache is re-initialized and read again under the
			// DataServer key.
			if (data == null) {
				initCache();
				data = (HashMap) distributedObjectCache
						.get("DataServer");
			}
				
			DASConfiguration dasConfiguration = getDASConfiguration(
					data,
					serverId);
			// The private lookup returns null when no .Name property matches serverId, which is
			// turned into fault CDIDS2003E.
			if (dasConfiguration == null) {
				String exceptionMessage = " Exception getting DAS Configuration for serverId:"
						+ serverId;
				logger.severe(exceptionMessage);
				throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
						"CDIDS2003E", exceptionMessage, null);
			}
			
			dasConfigurationMap.put(serverId, dasConfiguration);
			return dasConfiguration;
		} catch (Exception e) {
			String exceptionMessage = " Exception getting DAS Configuration for serverId:"
					+ serverId + " " + e.getMessage();
			logger.log(Level.SEVERE, exceptionMessage, e);
			// Clearing the reference forces initCache to look the cache up again on the next call
			// to any getter.
			distributedObjectCache = null;// reset the cache
			throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
					"CDIDS2003E", exceptionMessage, null);
		}
	}
	
	/**
	 * Gets the DasType
	 * @param serverId
	 * @return  DasType
	 * @throws ServiceFault
	 */
	public static String getDasType(String serverId)
	throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		try {
			// A fault from getDASConfiguration is caught here as well, logged a second time and
			// wrapped in a new fault.
			DASConfiguration dasConfiguration = getDASConfiguration(serverId);
			return dasConfiguration.getDasType();			
		} catch (Exception e) {
			String exceptionMessage = " Exception getting DAS Configuration for serverId:"
				+ serverId + " " + e.getMessage();
			logger.log(Level.SEVERE, exceptionMessage, e);
			distributedObjectCache = null;// reset the cache
			throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
						"CDIDS2003E", exceptionMessage, null);
		}				
	}
	
	/**
	 * Gets the DasJNDI
	 * @param serverId
	 * @return  DasJNDI
	 * @throws ServiceFault
	 */
	public static String getDasJNDI(String serverId)
	throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		try {
			DASConfiguration dasConfiguration = getDASConfiguration(serverId);
			return dasConfiguration.getDasJNDI();			
		} catch (Exception e) {
			String exceptionMessage = " Exception getting DAS Configuration for serverId:"
				+ serverId + " " + e.getMessage();
			logger.log(Level.SEVERE, exceptionMessage, e);
			distributedObjectCache = null;// reset the cache
			// Unlike getDasType, this fault carries only the underlying message, without the
			// serverId.
			throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
						"CDIDS2003E", e.getMessage(), null);
		}
	}

	/**
	 * Returns the value of the 'DynamicDataCaching' PPB parameter
	 * @return DynamicDataCaching[on|off]
	 * @throws ServiceFault
	 */
	public static String getDynamicDataCaching() throws ServiceFault {
		try {
			// Once resolved, including to the default, the value is returned from the field and
			// the cache is not read again.
			if (dynamicDataCaching != null) {
				return dynamicDataCaching;
			}

			if (distributedObjectCache == null) {
				initCache();
			}
			HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
			if (data == null) {
				initCache();
				data = (HashMap) distributedObjectCache
						.get("DataServer");
			}

			// If data is still null after the retry, this throws NullPointerException and the
			// catch block returns on without memoizing it.
			String value = data.get(DAS_DYNAMIC_DATA_CACHING);
			if (value != null) {
				// The stored value keeps its configured case, so OFF is returned as OFF; callers
				// comparing it should ignore case.
				if (value.equalsIgnoreCase(DYNAMIC_DATA_CACHING_ON)
						| value.equalsIgnoreCase(DYNAMIC_DATA_CACHING_OFF)) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("DynamicDataCaching=" + value);
					}
					dynamicDataCaching = value;
				} else {
					String expMessage = "Invalid values set for DynamicDataCaching it should be set"
							+ " to either on or off :" + value;
					logger.severe(expMessage);
					// An invalid setting such as yes is logged and replaced by on, and that
					// default is memoized.
					dynamicDataCaching = DYNAMIC_DATA_CACHING_ON;
				}
			} else {
				String expMessage = "DynamicDataCaching was not added as the PPB parameter";
				logger.severe(expMessage);
				// A missing property also resolves to on and is memoized.
				dynamicDataCaching = DYNAMIC_DATA_CACHING_ON;
			}
		} catch (Exception e) {
			String exceptionMessage = " Exception getting DynamicDataCaching value from DAS"
					+ " Configuration " + e.getMessage();
			logger.warning(e.getMessage() + " " + exceptionMessage);
			// return the default value
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Setting default value for DynamicDataCaching:"
						+ DYNAMIC_DATA_CACHING_ON);
			}
			// Unlike the other getters, this path leaves the cache reference untouched.
			return DYNAMIC_DATA_CACHING_ON;
		}

		return dynamicDataCaching;
	}
	
	/**
	 * To get the Write Security mode
	 * 
	 * @return DatawriteSecurity[on|off]
	 * @throws ServiceFault
	 */
	public static String getDataWriteSecurity()
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {

		try {
			

			if (distributedObjectCache == null) {
				initCache();
			}
			HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
			if (data == null) {
				initCache();
				data = (HashMap) distributedObjectCache
						.get("DataServer");
			}	

			String value = data.get(DAS_WRITE_SECURITY);
			if (value != null) {
				// A valid value is returned as configured; anything else falls through to the
				// default below.
				if (value.equalsIgnoreCase(DAS_WRITE_SECURITY_OFF)|
						value.equalsIgnoreCase(DAS_WRITE_SECURITY_ON)) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("DataWriteSecurity:" + value);
					}
					return value;
				} else {
					String expMessage = "Invalid values set for DataWriteSecurity it should be set"
							+ " to either on or off :" + value;
					logger.severe(expMessage);
				}
			} else {
				String expMessage = "DataWriteSecurity was not added as the PPB parameter";
				logger.severe(expMessage);
			}
		} catch (Exception e) {
			logger.severe("distributedObjectCache:" + distributedObjectCache);

			String exceptionMessage = " Exception getting DataWriteSecurity from DAS"
					+ " Configuration " + e.getMessage();
			logger.log(Level.SEVERE, exceptionMessage, e);
			distributedObjectCache = null;// reset the cache
		}
		
		
			// return the default value
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Setting default value for DataWriteSecurity:"
						+ DAS_WRITE_SECURITY_OFF);
			}
			// Reached for a missing, invalid or unreadable setting, so write security is off
			// unless explicitly set to on or off.
			return DAS_WRITE_SECURITY_OFF;
	
	}
	
	/**
	 * To get the mapping cache Timeout
	 * @return mapping cache timeout, 28800 by default
	 */
	  
	public static int getMappingCacheTimeout()
	 {

		// Every path overwrites this value, so -1 is never returned.
		int cacheTimeOut =-1;
		try {
			

			if (distributedObjectCache == null) {
				initCache();
			}
			HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
			if (data == null) {
				initCache();
				data = (HashMap) distributedObjectCache
						.get("DataServer");
			}	

			String value = data.get(MAPPING_CACHE_TIMEOUT);
			
			if (value != null) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("mappingCacheTimeout:" + value);
					}
					 // The value is parsed without trimming, so a setting such as 600 with a
					 // trailing space throws NumberFormatException and ends in the catch block
					 // with the default; zero and negative values pass through unchanged.
					 cacheTimeOut=Integer.parseInt(value);				
			} else {
				String expMessage = "Invalid values set for mappingCacheTimeout" +
						" ,setting the default value :28800" ;
					
				logger.severe(expMessage);
				
				// The default of 28800 is used both when the property is missing here and when
				// reading or parsing fails below.
				cacheTimeOut = 28800 ; 
			}
		} catch (Exception e) {
			 // Besides falling back to the default, this path clears the cache reference like the
			 // other getters.
			 int defaultTimeout = 28800;

			String exceptionMessage = " Exception getting mappingCacheTimeout from DAS"
					+ " Configuration " + e.getMessage()+
					" ,setting the default value :" + defaultTimeout;
			
			logger.log(Level.SEVERE, exceptionMessage, e);
			distributedObjectCache = null;// reset the cache
			
			cacheTimeOut = defaultTimeout;
		}
		
		
			
			return cacheTimeOut;
	
	
	}

	
	
	/**
	 * To get the adapter read audit mode
	 * 
	 * @return DasReadAudit[on|off]
	 * @throws ServiceFault
	 */
	public static String getDASReadAudit()
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {

		try {
			

			if (distributedObjectCache == null) {
				initCache();
			}
			HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
			if (data == null) {
				initCache();
				data = (HashMap) distributedObjectCache
						.get("DataServer");
			}

			String value = data.get(DAS_READ_AUDIT);
			// Missing and invalid values are not logged here; both fall through to the off default
			// below.
			if (value != null &&
					(value.equalsIgnoreCase(DAS_READ_AUDIT_OFF)|
						value.equalsIgnoreCase(DAS_READ_AUDIT_ON))) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("DasReadAudit:" + value);
					}
					return value;
			} 		
		} catch (Exception e) {
			logger.severe("distributedObjectCache:" + distributedObjectCache);

			String exceptionMessage = " Exception getting DasReadAudit from DAS"
					+ " Configuration " + e.getMessage();
			logger.log(Level.SEVERE, exceptionMessage, e);
			distributedObjectCache = null;// reset the cache
		}
		
		
			// return the default value
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Setting default value for DasReadAudit:"
						+ DAS_READ_AUDIT_OFF);
			}
			// Read auditing is therefore off unless the property is a case-insensitive on or off.
			return DAS_READ_AUDIT_OFF;
	}
	
	
	/**
	 * To get the adapter write audit mode
	 * 
	 * @return DasWriteAudit[on|off]
	 * @throws ServiceFault
	 */
	public static String getDASWriteAudit()
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {

		try {
			

			if (distributedObjectCache == null) {
				initCache();
			}
			HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
			if (data == null) {
				initCache();
				data = (HashMap) distributedObjectCache
						.get("DataServer");
			}

			String value = data.get(DAS_WRITE_AUDIT);
			// Same rule as read audit: only on or off in any case is accepted; every other case
			// yields the off default below.
			if (value != null &&
					(value.equalsIgnoreCase(DAS_WRITE_AUDIT_OFF)|
						value.equalsIgnoreCase(DAS_WRITE_AUDIT_ON))) {
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("DasWriteAudit:" + value);
					}
					return value;
			} 		
		} catch (Exception e) {
			logger.severe("distributedObjectCache:" + distributedObjectCache);

			String exceptionMessage = " Exception getting DasWriteAudit from DAS"
					+ " Configuration " + e.getMessage();
			logger.log(Level.SEVERE, exceptionMessage, e);
			distributedObjectCache = null;// reset the cache
		}
		
		
			// return the default value
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Setting default value for DasWriteAudit:"
						+ DAS_WRITE_AUDIT_OFF);
			}
			return DAS_WRITE_AUDIT_OFF;
	}

	/**
	 * Returns the minimumUpdatePeriodMs setting as a long, with -1 when the property is missing
	 * and a ServiceFault when reading or parsing fails.
	 */
	public static long getMinimumUpdatePeriod()
	   throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {

	try {
			if (distributedObjectCache == null) {
				   initCache();
			}

			HashMap<String, String> data = (HashMap) distributedObjectCache
						.get("DATASERVER");
			if (data == null) {
				initCache();
				data = (HashMap) distributedObjectCache
						.get("DataServer");
			}

			String value = data.get(DAS_MINIMUL_UPDATE_PERIOD);
			if (value != null) {
				// The value is trimmed before parsing, so a setting of 500 with surrounding spaces
				// yields 500, while 5s throws and becomes a ServiceFault.
				long longValue = Long.parseLong(value.trim());
				return longValue;
			}    
			else
			{
				logger.severe("minimumUpdatePeriodMs is null in the DATASERVER category");
				// Callers must treat -1 as not configured rather than as a period.
				return -1;
			}
	} catch (Exception e) {

			String exceptionMessage = " Exception getting minimumUpdatePeriodMs from "
					 +" DATASERVER category " + e.getMessage();
			logger.log(Level.SEVERE, exceptionMessage, e);
			distributedObjectCache = null;// reset the cache
			throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
					 "CDIDS2003E", exceptionMessage, null);
	}
	}
	
	
// get the value of the dasTopicSpace 
//------------------------------------------------------------------------
public static String getDASTopicSpace() throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault
{	String value = DAS_DEFAULT_TOPIC_SPACE; 
	
	try {
		if (distributedObjectCache == null) {
			   initCache();
		}

		HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
		if (data == null) {
			initCache();
			data = (HashMap) distributedObjectCache
					.get("DataServer");
		}

		 // The initial default assigned above is overwritten here; only a null lookup restores it.
		 value = data.get(DAS_TOPIC_SPACE);
		 if (value == null) {
			logger.severe("DAS TopicSpace is null in the DATASERVER category. Use Default TopicSpace");
			value = DAS_DEFAULT_TOPIC_SPACE;
		 } 
		 return value;
	} catch (Exception e) {

		String exceptionMessage = " Exception getting dasTopicSpace from "
				 +" DATASERVER category " + e.getMessage();
		logger.log(Level.SEVERE, exceptionMessage, e);
		distributedObjectCache = null;// reset the cache
		// Only failures to reach the configuration raise a fault; a missing property alone yields
		// the default topic space.
		throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
				 "CDIDS2003E", exceptionMessage, null);
	}

}

public static String getDASSubscriptionTopicPrefix() throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault{
	
	// Follows the same pattern as getDASTopicSpace: a missing property gives the subscription
	// default, a read failure a ServiceFault.
	String value = DAS_DEFAULT_SUBSCRIPTION_TOPIC_PREFIX;

	try {
		if (distributedObjectCache == null) {
			   initCache();
		}

		HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
		if (data == null) {
			initCache();
			data = (HashMap) distributedObjectCache
					.get("DataServer");
		}

		 value = data.get(DAS_SUBSCRIPTION_TOPIC_PREFIX);
		 if (value == null) {
			logger.severe("DAS Subscription Topic Prefix is null in the DATASERVER category. " +
					"Use Default SubscriptionTopicPrefix");
			value = DAS_DEFAULT_SUBSCRIPTION_TOPIC_PREFIX;
		 }
		 return value;
	} catch (Exception e) {

		String exceptionMessage = " Exception getting dasSubscriptionTopicPrefix from "
				 +" DATASERVER category " + e.getMessage();
		logger.log(Level.SEVERE, exceptionMessage, e);
		distributedObjectCache = null;// reset the cache
		throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
				 "CDIDS2003E", exceptionMessage, null);
	}

}

public static String getDASAsynchronismTopicPrefix() throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault
{
	// Follows the same pattern, with asynchronism as the default when the property is missing.
	String value = DAS_DEFAULT_ASYNCHRONISM_TOPIC_PREFIX;
	
	try {
		if (distributedObjectCache == null) {
			   initCache();
		}

		HashMap<String, String> data = (HashMap) distributedObjectCache
					.get("DATASERVER");
		if (data == null) {
			initCache();
			data = (HashMap) distributedObjectCache
					.get("DataServer");
		}

		 value = data.get(DAS_ASYNCHRONISM_TOPIC_PREFIX);
		 if (value == null) {
			logger.severe("DAS Asynchronous Topic Prefix is null in the DATASERVER category. " +
					"Use Default Asynchronous topic prefix");
			value = DAS_DEFAULT_ASYNCHRONISM_TOPIC_PREFIX;
		 }
		 return value;
	} catch (Exception e) {

		String exceptionMessage = " Exception getting dasAsynchronismTopicPrefix from "
				 +" DATASERVER category " + e.getMessage();
		logger.log(Level.SEVERE, exceptionMessage, e);
		distributedObjectCache = null;// reset the cache
		throw new com.ibm.frameworks.industrial.dataServer.dto.ServiceFault(
				 "CDIDS2003E", exceptionMessage, null);
	}
}
	/**
	 * private method to get the DAS Configuration
	 * 
	 * @param cacheMap
	 * @param serverId
	 * @return DAS Configuration, or null if none matches the serverId
	 */
	private static DASConfiguration getDASConfiguration(
			HashMap<String, String> cacheMap, String serverId) {
		String methodName = "getDASConfiguration";

		if (logger.isLoggable(Level.FINE)) {

			logger.entering(CLASS_NAME, methodName);
		}
		DASConfiguration dASConfiguration = null;
		// Keys are scanned in HashMap order, so if two .Name entries match the same serverId,
		// which one wins depends on that order.
		Set<String> set = cacheMap.keySet();
		Iterator <String>iter = set.iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			if (key != null) {
				key = key.trim();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("Key:" + key);
				}
				// Any key ending in .Name is considered, not just those starting with DAS., but
				// the other properties are always read from DAS.<index>. keys.
				if (key.endsWith(".Name")) {
					String value = cacheMap.get(key);
					// Server names match ignoring case, so a serverId of ibmdataserver finds
					// DAS.0.Name set to IBMDataServer.
					if (value.equalsIgnoreCase(serverId)) {
						dASConfiguration = new DASConfiguration();
						// For DAS.12.Name the index is 12, from which nameKey, jndiKey, typeKey
						// and configUriKey become DAS.12.Name, DAS.12.JNDI, DAS.12.Type and
						// DAS.12.ConfigURL.
						String dasIndex = getDASIndex(key);
						String nameKey = getDASKey(DAS_NAME_KEY, dasIndex);
						String jndiKey = getDASKey(DAS_JNDI_KEY, dasIndex);
						String typeKey = getDASKey(DAS_TYPE_KEY, dasIndex);
						String configUriKey = getDASKey(DAS_CONFIG_URI_KEY,
								dasIndex);

						// Each missing property is logged and left unset on the configuration
						// rather than failing the lookup, so a partial entry is still returned and
						// memoized by the caller.
						if (cacheMap.containsKey(nameKey)) {
							dASConfiguration.setDasName(cacheMap
									.get(nameKey));
						} else {
							logger.severe("DasName is null for serverId:"
									+ serverId);
						}

						if (cacheMap.containsKey(jndiKey)) {
							dASConfiguration.setDasJNDI(cacheMap
									.get(jndiKey));
						} else {
							logger.severe("DasJNDI is null for serverId:"
									+ serverId);
						}

						if (cacheMap.containsKey(typeKey)) {
							dASConfiguration.setDasType(cacheMap
									.get(typeKey));
						} else {
							logger.severe("DasType is null for serverId:"
									+ serverId);
						}

						if (cacheMap.containsKey(configUriKey)) {
							dASConfiguration.setDasConfigURL(cacheMap
									.get(configUriKey));
						} else {
							logger
									.severe("DasConfigURL is null for serverId:"
											+ serverId);
						}

						if (logger.isLoggable(Level.FINE)) {
							logger.exiting(CLASS_NAME, methodName);
						}
						// The first matching entry ends the scan.
						return dASConfiguration;
					}
				}
			}
		}

		logger.severe("DASConfiguration is not initilaized for serverId:"
				+ serverId);

		// Still null here, which the public overload reports as a ServiceFault.
		return dASConfiguration;
	}

	/**
	 * private method to get the index
	 * 
	 * @param key
	 * @return the part of the key between the first and the last dot
	 */
	private static String getDASIndex(String key) {

		// For DAS.12.Name the first dot is at 3 and the last at 6, so substring(4, 6) gives 12; an
		// index containing dots, as in DAS.a.b.Name, comes back as a.b.
		int startIndex = key.indexOf(".");
		int endIndex = key.lastIndexOf(".");
		// A key with a single dot, such as Foo.Name, gives a start past the end, so substring
		// throws; the public lookup turns that into a ServiceFault.
		return key.substring(startIndex + 1, endIndex);
	}

	/**
	 * private method to get the DAS key
	 * 
	 * @param dasServerProperty
	 * @param dasIndex
	 * @return the property key with X replaced by the index
	 */
	private static String getDASKey(String dasServerProperty, String dasIndex) {
		// Every X in the template is replaced; each template here contains exactly one, in the
		// index position.
		return dasServerProperty.replace("X", dasIndex);
	}

	// Test use only
	public static void main(String[] args) {
		
		
		// Builds a DATASERVER-style map by hand and calls the private lookup directly, so no JNDI
		// cache is needed.
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("DAS.0.Name", "IBMDataServer");
		data.put("DAS.0.Type", "IBM_DAS");
		data.put("DAS.0.JNDI", "ejb/iic_cell/das_cluster/JNDI/ibm");
		data.put("DAS.0.ConfigURL", "http://AdapterConfigURL (port 80)");

		// A two-digit index checks that getDASIndex takes the whole text between the first and
		// last dot.
		data.put("DAS.12.Name", "SISCODataServer");
		data.put("DAS.12.Type", "SISCO_DAS");
		data.put("DAS.12.JNDI", "ejb/iic_cell/das_cluster/JNDI?sisco");
		data.put("DAS.12.ConfigURL", "http://AdapterConfigURL (port 80)");

		// Expected to match the DAS.0 entry and print a configuration with its name, type, JNDI
		// name and config URL.
		DASConfiguration dasC1 = DASConfigurationManager.getDASConfiguration(data,"IBMDataServer");

	    System.out.println(dasC1);

	}

}
