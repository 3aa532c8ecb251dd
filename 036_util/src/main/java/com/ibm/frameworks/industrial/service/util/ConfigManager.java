/*
 * Lazily loads configuration through IICProperties from named resource references and serves it
 * through static lookups. Model access settings are one property set, loaded on the first
 * getModelAccessProperty call. Server settings come from a list resource that maps each server id
 * to the name of that server's own configuration resource. Each named resource is loaded into a
 * per-server map the first time getServerProperty or getDataServerType needs it. Data server types
 * are also cached per server id, either from setDataServerType or on first lookup. Every failure
 * in a public lookup reaches the caller as a TransientException whose message names the id or
 * property involved.
 */
package com.ibm.frameworks.industrial.service.util;

import com.ibm.exception.TransientException;
import com.ibm.is.iic.properties.IICProperties;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Provide configuration information loaded from the model server resource references
 */



public class ConfigManager {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Corp\n\n" + 
		"Example Corp Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"Example Corp.\n\n";

	protected static Logger m_log=Logger.getLogger(" com.ibm.frameworks.industrial.service.util.ConfigManager");

	public static final String DATA_SERVER_INITIALCONTEXTFACTORY = "dataServer.initialContextFactory";
	public static final String DATA_SERVER_PROVIDERURL = "dataServer.providerURL";
	public static final String DATA_SERVER_JNDINAME = "dataServer.jndiName";

	public static final String RTACCESS_SERVICE_INITIALCONTEXTFACTORY   = "rtAccessService.initialContextFactory";
	public static final String RTACCESS_SERVICE_PROVIDERURL = "rtAccessService.providerURL";
	public static final String RTACCESS_SERVICE_JNDINAME = "rtAccessService.jndiName";
	public static final String RTACCESS_SERVICE_MAXINACTIVEIINTERVAL = "rtAccessService.maxInactiveInterval";
	/**
	 * Each entry in this resource pairs a server id (key) with the resource name of that server's
	 * configuration (value); initialiseServerConfig loads every listed name.
	 */
	public static final String MODEL_SERVERS_LIST_JNDI = "eis/model/server/ModelServerListResourceReference";

	
	public static final String HSTACCESS_SERVICE_INITIALCONTEXTFACTORY   = "hstAccessService.initialContextFactory";
	public static final String HSTACCESS_SERVICE_PROVIDERURL = "hstAccessService.providerURL";
	public static final String HSTACCESS_SERVICE_JNDINAME = "hstAccessService.jndiName";


	/**
	 * Loaded as a single property set by initialiseModelAccessConfig and queried by
	 * getModelAccessProperty.
	 */
	public static final String MODEL_SERVER_PROPERTIES_JNDI = "eis/model/server/ModelServerDetailsResourceReference";

	public static final String MODEL_SERVER_INITIALCONTEXTFACTORY = "ModelServerInitialContextFactory";
	public static final String MODEL_SERVER_JNDINAME = "ModelServerJNDI";
	public static final String MODEL_SERVER_PROVIDERURL = "ModelServerProviderURL";

	public static final String SERVER_NAME_DELIMITER = "ServerNameDelimiter";

	/**
	 * Property key looked up in a server's properties by getDataServerType.
	 */
	public static final String DATA_SERVER_TYPE = "dataServer.type";

	/**
	 * Returned and cached by getDataServerType when no properties were loaded for the requested
	 * server id.
	 */
	public static final String DEFAULT_DATA_SERVER_TYPE = "SISCO";
	public static final String SISCO_DATA_SERVER = "SISCO_DAS";
	public static final String IBM_DATA_SERVER = "IBM_DAS";
	public static final String IBM_REMOTE_DATA_SERVER = "IBM_REMOTE_DAS";


	public static final String IBM_REMOTE_DATA_REQUEST_KEY = "request";
	public static final String IBM_REMOTE_DATA_REQUEST_VALUE = "remote";


	public static final String MEASUREMENT_VALUE_PROPERTY = "MeasurementValueProperty";
	public static final String MEASUREMENT_VALUE = "cim:RSM_MeasurementValue.value";


	public static final String DEFAULT_RTACCESSSOURCE = "Visulization Default";
	public static final String SOULUTIONS_STUDIO_RTACCESSSOURCE = "Sol_Studio";

	public static final String SERVER_ID_PROPERTY = "serverId";
	public static final String SUBSCRIPTION_HANDLE_PROPERTY = "subscriptionHandle";

	//Default DAFederator BindingName.
	public static final String Default_DAFederator_BindingName = "ejb/DASFederator";

	public static final String MeasurementMapping_Cache_JNDIName = "service/cache/das/measurementMappingCache";
	public static final int MeasurementMapping_Cache_TimeToLive = 28800;

	public static final String Subscriptions_Cache_JNDIName = "service/cache/das/subscriptionCache";
	public static final String ClientSession_Cache_JNDIName = "service/cache/das/clientSessionCache";


	//The session will not expire if heartbeat interval is <= 0
	public static long sessionCleanupTimeout = 15*60*1000L;          //Clean the session wherever it is not access since from 15 mins.
	public static long heartbeatInterval = 10*60*1000L;              //Session would be expired from 10 mins.
	public static long refreshInterval = 5000L;                      //Subscription refresh interval of every 5 secs.


	public static String SOL_STUDIO_MESUREMENTS_TOPIC_JNDINAME = "jms/HSDAAsyncUpdate";
	public static String SOL_STUDIO_MESUREMENTS_TCF_JNDINAME = "jms/DefaultEventTCF";



	//Service look up name
	public static final String Default_Timer_JNDI = "java:comp/env/tm/sessionMgt";
	public static final long Default_Timer_Delay = 60*1000;

	public static String JMSSERVICEHOME_JNDINAME = "java:comp/env/ejb/JmsFacade";
	public static final String WorkManager_JNDI_Reference = "java:comp/env/wm/default";

 	
	/**
	 * Volatile so the unsynchronized null check in getServerProperty sees the map only after
	 * initialiseServerConfig has built it completely and assigned it in one step.
	 */
	private static volatile Map<String,Properties> siscoServerConfigMap = null;
	private static Properties siscoServerConfigList=null;
	/**
	 * Null means not loaded yet; getModelAccessProperty then triggers a load on its next call.
	 */
	private static Properties modelServerConfigList=null;
	

	

	/**
	 * Guarded by the class lock, because both methods that touch it are static synchronized.
	 * Entries are never removed, and a null type read from properties is cached like any other
	 * value.
	 */
	private static Map<String,String> serverIdTodataServerTypeMap = new HashMap<String,String>();

	/**
	 * get the Model properties for particular propertyName
	 * @param propertyName
	 * @return
	 * @throws TransientException
	 */

	public static String getModelAccessProperty(String propertyName) throws TransientException{
		// Every exception here, including the TransientException thrown just below, is caught and
		// rethrown as a new TransientException carrying the property name and the original
		// message.
		try{
			if(modelServerConfigList==null){
				initialiseModelAccessConfig();
			}

			// Second check covers a load that returned without setting the field.
			if(modelServerConfigList==null){
				throw new TransientException("model access properties are not initialized");
			}
			// Yields null when the key is absent, and that null is returned to the caller without
			// an error.
			String value = modelServerConfigList.getProperty(propertyName);

			m_log.fine(new StringBuilder("getModelAccessProperty property: ").append(propertyName)
				.append(", value: ").append(value).toString());
			return value;
		}
		catch(Exception e){
			String exceptionMessage=new StringBuilder(" Exception getting model access propertyName:").append(propertyName)
				                              .append(" ").append(e.getMessage()).toString();
			m_log.severe(exceptionMessage);
			
			throw new TransientException(exceptionMessage);
		}
	}


	/**
	 * get the server details for a particular serverId and propertyName
	 * @param serverId
	 * @param propertyName
	 * @return
	 * @throws TransientException
	 */

	public static String getServerProperty(String serverId,String propertyName) throws TransientException{

		try{
			
			// Fast path without locking; initialiseServerConfig repeats this check under the class
			// lock, so concurrent first callers load the configuration only once.
			if(siscoServerConfigMap==null){
				initialiseServerConfig();
			}
			
			// An unknown serverId gives null, which leads to the TransientException below. With an
			// empty server list the map stays null, so this call throws NullPointerException,
			// which the catch turns into a TransientException.
			Properties property = getServerProperties(serverId);

			m_log.fine(new StringBuilder("getServerProperties(serverId) serverId:").append(serverId)
				   .append(" propertyName:").append(propertyName).append(" property obj:").append(property).toString());
			if(property == null){
				throw new TransientException(new StringBuilder("getServerProperties Properties is null for serverId:")
							                    .append(serverId).toString());
			}

			String value = property.getProperty(propertyName);
			m_log.fine(new StringBuilder("getServerProperties propertyName: ")
					.append(propertyName).append(", value: ").append(value).toString());
			return value;
		}
		catch(Exception e){
			String exceptionMessage=new StringBuilder(" Exception getting ServerProperties serverId:")
				.append(serverId)
				.append(" propertyName:").append(propertyName).append(" ")
				.append(e.getMessage()).toString();
			m_log.severe(exceptionMessage);
			throw new TransientException(exceptionMessage);
		}
	}
	
	
	
	// Retrieve Model Access config from eis/model/server/ModelServerDetailsResourceReference
	private static void initialiseModelAccessConfig(){

		m_log.fine("initialiseModelAccessConfig start ");

		// The field is set only after load returns, so if load throws, it stays null and the next
		// call tries again.
		IICProperties model_config_map = new IICProperties(); 
		model_config_map.load(MODEL_SERVER_PROPERTIES_JNDI);
        
		modelServerConfigList = model_config_map;
		
		m_log.fine(new StringBuilder("initialiseModelAccessConfig end modelServerConfigList:")
			.append(modelServerConfigList).toString());
	
	}
	
	// Loads a separate config for each server listed in the model server list
	private static synchronized void initialiseServerConfig() throws Exception{

		m_log.fine("initialiseServerConfig start ");
		// Rechecked under the lock because another thread may have finished loading after this
		// caller's unsynchronized check.
		if(siscoServerConfigMap!=null){
			return;
		}
		Map<String,Properties> loadedMap = null;

		
		IICProperties serverID_jndi_map = new IICProperties(); 
		serverID_jndi_map.load(MODEL_SERVERS_LIST_JNDI);

		siscoServerConfigList = serverID_jndi_map;
		if(siscoServerConfigList!=null){

			// For Debug
			printMap(siscoServerConfigList);
			
			// Loads each listed server's own resource in turn. The casts require String keys and
			// values; anything else throws ClassCastException to the caller.
			Iterator<Map.Entry<Object, Object>> entries = siscoServerConfigList.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<Object, Object> entry = entries.next();
				String serverId=(String)entry.getKey();
				String configJNDI=(String)entry.getValue();
				
				m_log.fine(new StringBuilder("initialiseServerConfig serverId:").append(serverId)
					   .append(" configJNDI:").append(configJNDI).toString());		
				
				
				IICProperties serverProperties = new IICProperties();
				serverProperties.load(configJNDI);
		        
				m_log.fine(new StringBuilder("\tServerId: ").append(serverId).toString());
				printMap(serverProperties);

				// Created only when the first entry arrives, so an empty list leaves the result
				// null.
				if(loadedMap==null){
					loadedMap = new HashMap<String,Properties>();	
				}
				loadedMap.put(serverId,serverProperties);

			}
			// Published only after every server has loaded, so readers never see a partial map. If
			// any load throws, the field stays null and the next call rebuilds everything from the
			// start.
			siscoServerConfigMap = loadedMap;
			m_log.fine("initialiseServerConfig end ");
		}
		else{
			String exceptionMessage="ServerConfigList is null ,unable to laod model server configuration eis/model/server/ModelServerListResourceReference";
			m_log.severe(exceptionMessage);
			throw new Exception(exceptionMessage);
		}
	}




	/**
	 * The first value recorded for a server id wins. Later calls for that id are ignored,
	 * including when getDataServerType has already cached a value.
	 */
	public static synchronized void setDataServerType(String serverId,String dataServerType){
		if(!serverIdTodataServerTypeMap.containsKey(serverId))
			serverIdTodataServerTypeMap.put(serverId, dataServerType);
	}

	/**
	 * Get the data server type from a specified serverid
	 * 
	 * @param serverId
	 * @return
	 * @throws TransientException
	 */
	public static synchronized String getDataServerType(String serverId) throws TransientException{

		try{

			// Uses containsKey rather than a null test on get, so a cached null type is returned
			// without loading again.
			if(serverIdTodataServerTypeMap.containsKey(serverId)){
				return serverIdTodataServerTypeMap.get(serverId);
			}

			if(siscoServerConfigMap==null){
				// This runs while the class lock is held. initialiseServerConfig synchronizes on
				// the same class, and Java monitors are reentrant, so the nested lock does not
				// block.
				initialiseServerConfig();
			}
			Properties property = getServerProperties(serverId);
			m_log.fine(new StringBuilder("getServerProperties(serverId) serverId:").append(serverId)
				   .append(" propertyName:").append(DATA_SERVER_TYPE).append(" property obj:").append(property).toString());
			// Example: an id missing from the server list caches and returns "SISCO". A listed
			// server whose properties lack dataServer.type caches and returns null.
			if(property != null){
				
				String value = property.getProperty(DATA_SERVER_TYPE);
				
				m_log.fine(new StringBuilder("getServerProperties propertyName: ")
						.append(DATA_SERVER_TYPE).append(", value: ").append(value).toString());
				serverIdTodataServerTypeMap.put(serverId, value);
				return value;
			}
			else{
				//Default it to SISCO
				serverIdTodataServerTypeMap.put(serverId, DEFAULT_DATA_SERVER_TYPE);
				return DEFAULT_DATA_SERVER_TYPE;
			}
		}
		catch(Exception e){
			String exceptionMessage=new StringBuilder(" Exception getting ServerProperties serverId:")
				.append(serverId)
				.append(" propertyName:").append(DATA_SERVER_TYPE).append(" ").append(e.getMessage()).toString();
			m_log.severe(exceptionMessage);
			throw new TransientException(exceptionMessage);
		}
	}

	/**
	 * For debug
	 * @param properties
	 */
	private static void printMap(Map properties){
		// Logs every entry at FINE. The casts assume String keys and values, as Properties from
		// the loads above normally hold.
		Iterator<Map.Entry<Object, Object>> entries = properties.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry<Object, Object> entry = entries.next();
			String key=(String)entry.getKey();
			String value=(String)entry.getValue();

			m_log.fine(new StringBuilder("printMap: ").append(key)
				   .append(", Value: ").append(value).toString());		
		}        
	}
	/**
	 * Requires the map to have been initialised; the callers above call initialiseServerConfig
	 * first when the field is null.
	 */
	private static Properties getServerProperties(String serverId){
		return siscoServerConfigMap.get(serverId);
	}
	
	
}
