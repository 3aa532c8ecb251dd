package com.ibm.iss.iic.model.server.jfs;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.websphere.cache.DistributedObjectCache;

import commonj.timers.Timer;
import commonj.timers.TimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All state is static and shared by every instance, and serverDataList is the lock guarding it. An
 * instance carries only the context used by init and the heartbeat.
 */
public class JfsServerConfig implements TimerListener {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	private static final String CLASSNAME = JfsServerConfig.class.getName();
	private static final Logger logger = Logger.getLogger( 
			           CLASSNAME, 
			           ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	private static List<String> serverDataDiscoveryList = new ArrayList<String>();
	private static List<String> activeServerList = new ArrayList<String>();
	private static Map<String, JfsServerData> serverDataList = new HashMap<String, JfsServerData>();
	private static int serverDataListSize;	
	private static int currentIndex = 0;    
    private static String timestamp = "";
    private static long lastTransaction = 0;
    private ModelServerContext modelServerContext;
	
    /**
     * Initializes the Jfs server config if it has not been done so already.
     */
	public void init( ModelServerContext modelServerContext ) {
		
		this.modelServerContext = modelServerContext;
		
    	String currentTimestamp = getJfsRegistrationTimestamp();
		// If there is no data, then do the intialization. Also check if there
		// were any updates made.
    	if ( serverDataList.size() == 0 || !currentTimestamp.equals( JfsServerConfig.timestamp )) {			
			synchronized( serverDataList ) {
			    // Remember the registration timestamp being loaded
				JfsServerConfig.timestamp = currentTimestamp;
				serverDataList.clear();
				serverDataDiscoveryList.clear();
				
				DistributedObjectCache iicProperties = 
				         modelServerContext.getIicProperties();
				String categoryName = "ModelMgmt";
				@SuppressWarnings("unchecked")
				Map<String, String> properties = 
				   (HashMap<String, String>) iicProperties.get( categoryName );
				Set<String> propertyKeys = properties.keySet();   
				
				// Each "jfs.secret<suffix>" property defines one server. The suffix picks the
				// matching properties, e.g. "jfs.secret2" reads "jfs.key2",
				// "jfs.discoveryService2" and "jfs.timestamp2". The map is keyed by discovery URI,
				// so a repeated URI keeps only its last data but appears twice in the discovery
				// list.
				for ( String propertyKey : propertyKeys ){
					if ( propertyKey.startsWith( "jfs.secret" ) ){
						String index = propertyKey.substring( 
								"jfs.secret".length() );
						String secret = modelServerContext.getProperty( 
								"jfs.secret" + index, null );
						String key = modelServerContext.getProperty( 
								"jfs.key" + index, null );
						String discoveryService = modelServerContext.getProperty( 
								"jfs.discoveryService" + index, null );
						String timestamp = modelServerContext.getProperty( 
								"jfs.timestamp" + index, null );
						JfsServerData jfsServerData = new JfsServerData( secret, key, discoveryService, timestamp );
						// Get the last transaction for this model server.
						long lastTransaction = getLastTransactionId( "dispatcher." + discoveryService, 
								modelServerContext);
						// Update the last transaction for the model server
						jfsServerData.setLastTransaction( lastTransaction );
						serverDataList.put( discoveryService, jfsServerData );
						serverDataDiscoveryList.add( discoveryService );
					}
				}
				// Copy the discovery URI's to the active server list and the size of active servers
				activeServerList.clear();
				// After a reload every configured server is active again, since new JfsServerData
				// starts active, whatever earlier heartbeats found.
				activeServerList.addAll( serverDataDiscoveryList );
				serverDataListSize = activeServerList.size();
				JfsServerConfig.lastTransaction = getLastTransactionId(
						"dispatcher.transaction.id", modelServerContext );
			}
		}
	}
	
	/**
	 * Gets the list of discovery service URI's for all servers being serviced. 
	 * @return List of all discovery service URI's. If there are no URI's then an empty list is returned.
	 */
	public static List<String> getDiscoveryUriList(  ){
		
		// Returns a copy, so callers may iterate it while the shared list is rebuilt.
		List<String> discoveryUri = new ArrayList<String>();
		synchronized( serverDataList ) {
		    discoveryUri.addAll(serverDataDiscoveryList);
		}
		return discoveryUri;
	}
	
	/**
	 * Gets the jfs server configuration data (represented as {@link JfsServerData}) for the provided 
	 *   discovery service URI.
	 *    
	 * @param discoveryService - the discovery service URI.
	 * @return the jfs server configuration data represented as {@link JfsServerData}.
	 */
	public static JfsServerData getServerConfig( String discoveryService ){
		// discoveryService must be a configured URI; an unknown one yields null here and the
		// isActive call below fails.
		JfsServerData jfsServerData;
		// Remove the jfs server config data for the provided
		//  data if it is inactive.
		synchronized( serverDataList ) {
			jfsServerData = serverDataList.get( discoveryService );
			// An inactive server is dropped from the rotation and the round robin restarts at 0.
			// Its data is still returned.
			if ( ! jfsServerData.isActive() ) {
				// Remove the server from the active server list and the number of servers
				activeServerList.remove( discoveryService );
		        serverDataListSize = activeServerList.size();
		        currentIndex = 0;
		    	if ( logger.isLoggable(Level.FINE) ){
		    		logger.logp( Level.FINE, CLASSNAME, "getServerConfig(String)", 
		    			  "Repository server inactive removing server: " + discoveryService +
		    			   " activeServerList:" + activeServerList );
		    	}
		    }
		}	
		
		return jfsServerData;
	}
	
	/**
	 * Gets the next jfs server confiuration data for the next discovery service URI.
	 * @return the jfs server confiuration data for the next discovery service URI.
	 * 
	 * @throws ModelAccessException if there are no more jfs server's configured. 
	 */
	public static JfsServerData getServerConfig() throws ModelAccessException {
	    final String METHOD = "getServerConfig";	
        JfsServerData jfsServerData = null;

        synchronized( serverDataList ) {
		    // Round robin over the active list. A server that is inactive or behind the global
		    // lastTransaction is removed and the search retries. For example, with [A,B,C] and
		    // currentIndex 2, C is returned and the index wraps to 0. An empty list ends the loop
		    // with CDIMS0363W.
		    while( jfsServerData == null || ! jfsServerData.isActive() ) {
			    if ( serverDataListSize == 0 ) {
				    logger.logp( Level.WARNING, CLASSNAME, METHOD, "CDIMS0363W");
				    logger.logp( Level.WARNING, CLASSNAME, METHOD, new JfsServerConfig().toString());
				    throw new ModelAccessException( "CDIMS0363W" );
			    }
			    // Get the next URI using round robin
			    String discoveryService = activeServerList.get( currentIndex );
			    jfsServerData = serverDataList.get( discoveryService );
			    if ( jfsServerData.isActive() && jfsServerData.getLastTransaction() >= lastTransaction ) {
				    currentIndex++;
				    if ( currentIndex >= serverDataListSize ) {
					    currentIndex = 0;
				    }
			    } else {
				    // Remove the inactive server from the active server list
				    activeServerList.remove( currentIndex );
				    serverDataListSize = activeServerList.size();
				    currentIndex = 0;
				    jfsServerData = null;
			    	if ( logger.isLoggable(Level.FINE) ) {
			    		logger.logp( Level.FINE, CLASSNAME, "getServerConfig()", 
			    			         "Repository server inactive removing server: " + discoveryService +
			    			          " activeServerList:" + activeServerList );
			    	}
			    }
		    }
        }
        return jfsServerData;	
	}
	
	/**
	 * Runs this time out out when the time interval elapses. Will perform a heart beat 
	 * on the discovery service URI to find if it is active.
	 * If a heart beat (ping) fails then the jfs server configured will be removed from 
	 * the active list of jfs servers and the retry will continue with the elements in the
	 * active list.
	 * If the discovery service URI is again found as active then it will be added to the 
	 * active list.
	 */
	@Override
	public void timerExpired( Timer timer ){
	    final String METHOD = "timerExpired";	
		if (logger.isLoggable( Level.FINEST) ) logger.logp(Level.FINER, CLASSNAME, METHOD, 
				"heartbeat timer with data: " + this);
		String sparql = 
				"SELECT ?obj WHERE { <http://dummy.com#test> <http://dummy.com#pred> ?obj . }";
		ArrayList<String> serverList = null;
		ArrayList<String> activeServerList = null;
		synchronized( serverDataList ){
	   		// Reload and snapshot under the lock, so the loop below works on copies and holds no
	   		// lock during repository calls.
	   		init ( modelServerContext );
    		serverList = new ArrayList<String>( serverDataDiscoveryList );
    		activeServerList = new ArrayList<String>(
    				JfsServerConfig.activeServerList );
    		serverDataListSize = activeServerList.size();
		}
		
		for ( String server : serverList ){
			// This call also removes the server from the shared active list if it is marked
			// inactive.
			JfsServerData jfsServerData = getServerConfig( server );
			// An active server may still have an out-of-date last transaction
			if ( activeServerList.contains( server ) && jfsServerData.isActive() ) {
				if ( ! activeServerList.contains( server ) || 
					         jfsServerData.isActive() ) {
					// Make sure that the Jfs Server has last transaction
					// greater or equal to the latest transaction that was delegated 
					// to Jfs servers by this model server
					if ( jfsServerData.getLastTransaction() >= lastTransaction ) {
						continue;
					}
					// If the last transaction is out of sync then it should be updated
					long transactionId = getLastTransactionId( "dispatcher." + server, modelServerContext );
					if ( transactionId >= lastTransaction ) {
						if (logger.isLoggable( Level.FINER) ) logger.logp(Level.FINER, CLASSNAME, METHOD, 
							 "transaction ID out of sync. Updating "
							 + " transaction ID: " + transactionId + " for server: " + jfsServerData);
						jfsServerData.setLastTransaction( transactionId );
						// Server not having last transactionid might still be active 
						//   so add it to the active server list.
						synchronized( serverDataList ) {
							if ( ! JfsServerConfig.activeServerList.contains( server ) ) {
								JfsServerConfig.activeServerList.add( server );
							}
							serverDataListSize = JfsServerConfig.activeServerList.size();
						}
					}
					continue;
				} 
			} 
		    // Only servers not active or missing from the snapshot reach this point and are pinged
		    // with a query. Any Throwable keeps them out of the active list.
		    try {
		    	if (logger.isLoggable( Level.FINEST) ) logger.logp(Level.FINEST, CLASSNAME, METHOD, 
		    			"Found server: " + server +
		 	      " down issuing a query to check status.");
			    // If there is a query exception then the server is down. 
			    //    Remove the jfs server uri.
			    activeServerList.remove( server );
			    jfsServerData.setLastHeartbeat( 
					System.currentTimeMillis() );
			    JfsUtility jfsUtility = new JfsUtility();
		        jfsUtility.init(modelServerContext, server);
		        // The heartbeat can just query any graph. A call to the repository server is all
	    		// that is necessary to verify the up time of the repository server. 
	    		jfsUtility.query(sparql, true); 				
			    // The server is up
				if (logger.isLoggable( Level.FINER) ) logger.logp(Level.FINER, CLASSNAME, METHOD,   
					     "Marking server up after successful ping server: "
				   			 + jfsServerData);
	    		jfsServerData.setServerUp();
  			    synchronized( serverDataList ) {
                    // Only a server with the latest transaction rejoins the active list
				    if ( jfsServerData.getLastTransaction() >= lastTransaction ) { 
                        JfsServerConfig.activeServerList.add( server );
		     	        serverDataListSize =  JfsServerConfig.activeServerList.size();	
	    			    if (logger.isLoggable( Level.FINER) ) logger.logp(Level.FINER, CLASSNAME, METHOD,  
	    				    	"Adding server: " + server + " to active server list: " + this );		    					    	
					} 
                }
		    } catch (final Throwable e) {
		    	// The server is still down
	    		synchronized( serverDataList ){
    		    	if ( JfsServerConfig.activeServerList.contains( server ) ){
    		    	   JfsServerConfig.activeServerList.remove( server );
    		    	   serverDataListSize = JfsServerConfig.activeServerList.size();
    				   // Keeps the round-robin index within the shrunken list.
    				   if ( currentIndex >= serverDataListSize ){
    				       currentIndex = 0;
    				   }
		    		}	
		    	}
		    }
		} 		
	}
	
	/**
	 * Gets the time stamp for the storing the jfs registration data.
	 * @return the date as a string representing the date when the last jfs registration was done.
	 */
	private String getJfsRegistrationTimestamp() {
		// Returns "" when no row exists or the query fails, and init compares that value with the
		// stored timestamp.
		String timestamp = "";
		String sql = 
			"SELECT VALUE FROM IIC.CDI_PROPERTIES" + 
		                                        " WHERE NAME IN ('jfs.register.timestamp')";
		List<String> outputFields = new ArrayList<String>();
		outputFields.add( "VALUE" );
		try{
		    List<Map<String, String>> propertyList = modelServerContext.getJDBCHandlerQueryAccess().getEntries(
                    sql, null, outputFields );
            if ( propertyList.size() > 0 ) {
            	timestamp = propertyList.get( 0 ).get( "VALUE" );            
            }
		} catch ( ModelAccessException e ) {
		}
		
		return timestamp;
	
	}
	
   /**
    * Get the last transaction ID successfully delegated to the jfs server.
    * The transaction ID's are stored in the cdi properties table with the key 
    *   as the jfs server discovery service URI.
    * @param name is the discovery service URI for the jfs server being requested.
    * @return the last transaction ID that was delegated to the jfs server.
    */	
	private static long getLastTransactionId( String name, ModelServerContext modelServerContext ){
		// Returns 0 when no row exists or the query fails. A non-numeric VALUE throws
		// NumberFormatException, which the catch below does not cover.
		long timestamp = 0;
		String sql = 
			"SELECT VALUE FROM IIC.CDI_PROPERTIES" + 
		                                        " WHERE NAME IN (?)";
		List<String> outputFields = new ArrayList<String>();
		outputFields.add( "VALUE" );
		List<Object> param = new ArrayList<Object>();
		param.add( name );
		try{
		    List<Map<String, String>> propertyList = modelServerContext.getJDBCHandlerQueryAccess().getEntries(
                    sql, param, outputFields );
            if ( propertyList.size() > 0 ) {
            	String temp = propertyList.get( 0 ).get( "VALUE" ); 
            	timestamp = Long.parseLong( temp ); 
            }
		} catch ( ModelAccessException e ){
		}
		
		return timestamp;
		
	}
	
	/**
	 * Sets the transaction id for the jfs server being serviced and also 
	 *   for the entire model server. The transaction Id is only updated if it
	 *   is greater than the current transaction ID. Also if the  jfs server 
	 *   had been marked as down it is considered up again.   
	 * 
	 * @param lastTransaction is the latest transaction ID that was delegated   
	 *        to the Jfs server.
	 * @param discoveryService is the jfs server discovery service URI.
	 * @throws ModelAccessException if the transaction cannot be set to the database.  
	 */
	public static void setLastTransaction( long lastTransaction, String discoveryService, ModelServerContext modelServerContext ) throws ModelAccessException{
		// If this is the latest transaction update it for all jfs servers
		synchronized( serverDataList ) {
			// The global last transaction only moves forward, both in memory and in the database.
			if ( lastTransaction > JfsServerConfig.lastTransaction ) {
				JfsServerConfig.lastTransaction = lastTransaction;
				setTransactionId( "dispatcher.transaction.id",
						String.valueOf( lastTransaction), modelServerContext );
			}
		// Individual server matching of the transaction id 
			JfsServerData jfsServerData = getServerConfig( discoveryService );
			jfsServerData.setLastTransaction( lastTransaction );	
		    setTransactionId( "dispatcher." + 
			                  discoveryService,String.valueOf( lastTransaction), modelServerContext);
		
		    // An active server with the latest transaction that is missing
		    //  from the active server list is added back to it.
		    if ( jfsServerData.isActive() && 
			         jfsServerData.getLastTransaction() >= JfsServerConfig.lastTransaction &&
		             ! activeServerList.contains( discoveryService ) ) {
				activeServerList.add( discoveryService );
				serverDataListSize = activeServerList.size();
			}
		}
	}
	
	/**
	 * Sets the transaction id.
	 * The lock that is being held is before the method call 
	 * @param name represents the cdi property name and also 
	 *    the jfs server URI if the property is for a specific 
	 *    jfs server in the backend.
	 * @param transactionId is the latest transaction id value 
	 *    that is being set.
	 * @throws ModelAccessException if the transaction could not be 
	 *    registered in the transaction table. 
	 */
	private static void setTransactionId( String name, String transactionId, 
			                              ModelServerContext modelServerContext ) throws ModelAccessException{
		String sql = null;
		
		boolean update = false;
		// An existing value above 0 means a row exists, so it is updated. A stored 0 reads the
		// same as no row and takes the insert path.
		if ( getLastTransactionId( name, modelServerContext ) > 0 ) {
			sql = "UPDATE IIC.CDI_PROPERTIES" + " SET VALUE = ? WHERE NAME = ?" +
			      " AND VALUE < ?" ;
			update = true;
		} else {
			sql = 	"INSERT INTO IIC.CDI_PROPERTIES" +
               " (VALUE, NAME) VALUES(?,?)" ;
		}

		List<List<Object>> parameters = new ArrayList<List<Object>>();
		List<Object> param = new ArrayList<Object>();
		param.add(transactionId);
		param.add(name);
		if ( update ) {
			// Parameter order follows the placeholders: value, name, then value again for the
			// "VALUE < ?" guard.
			param.add(transactionId);
		}
		parameters.add(param);
		modelServerContext.getJDBCHandlerQueryAccess().updateBatch( sql, parameters);
		
	}

	/**
	 * Gets a string representation of the jfs server configurations. Generally used 
	 *   at debugging and trace levels.
	 * @return a string representation of the jfs server configuration data.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("JfsServerConfig [serverDataDiscoveryList=");
		builder.append(serverDataDiscoveryList);
		builder.append(", activeServerList=");
		builder.append(activeServerList);
		builder.append(", serverDataList=");
		builder.append(serverDataList);
		builder.append(", serverDataListSize=");
		builder.append(serverDataListSize);
		builder.append(", currentIndex=");
		builder.append(currentIndex);
		builder.append(", timestamp=");
		builder.append(timestamp);
		builder.append(", lastTransaction=");
		builder.append(lastTransaction);
		builder.append(", modelServerContext=");
		builder.append(modelServerContext);
		builder.append("]");
		return builder.toString();
	}
	
}
