/*
 * Routes model-server adapter calls for a given server id to a fresh ModelClient that is built on
 * each call from the injected ModelAccess and ModelManagement beans. Reads, updates, rollbacks,
 * connection tests and SPARQL query/update go straight through to that client. The two eventNotify
 * variants first need a JMS connection factory and queue, which getUpstreamConnection resolves
 * through JNDI names from the "ModelMgmt" property category and caches in instance fields. SPARQL
 * calls turn ModelAdapterException into ModelAccessException, and every delegating method traces
 * entry and exit at FINER.
 */
package com.ibm.iss.iic.modelserver.adapter.ejb;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.model.adapter.ejb.ModelAdapterLocal;
import com.ibm.iss.iic.model.adapter.ejb.ModelAdapterRemote;
import com.ibm.iss.iic.model.adapter.utils.ModelAdapterException;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.iss.iic.modelserver.adapter.utils.ModelClient;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Session Bean implementation class ModelServerAdapter
 */
@Stateless
public class ModelServerAdapter implements ModelAdapterLocal, ModelAdapterRemote {
    
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme\n\n" +
        "Acme Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Acme Corp.\n\n";
    
    /**
     * Passed as the source class to every entering, exiting and logp call, so trace records name
     * this class; the logger resolves messages from the model server bundle.
     */
    private static String CLASSNAME = ModelServerAdapter.class.getName();
    private static Logger logger =
            Logger.getLogger(CLASSNAME,
                    ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
    
    /**
     * Holds the JMS factory and destination that getUpstreamConnection fills lazily; it stays null
     * until a lookup succeeds, and each bean instance keeps its own pair.
     */
    private ConnectionFactory jmsModelLoadQCF;
	private Destination jmsModelLoadQueue;
	
	/**
	 * Injected by bean name and handed, together with modelManagement, to every ModelClient this
	 * class creates.
	 */
	@EJB(beanName = "ModelAccessImpl")
	ModelAccess modelAccess;
	
	@EJB(beanName = "ModelManagementImpl")
	ModelManagement modelManagement;
	
    /**
     * Cache that getProperty reads first for the "ModelMgmt" property category before it falls
     * back to the default property map.
     */
    @Resource
    DistributedObjectCache iicProperties = null;

    @Override
    public String eventNotify(String serverid, Map event) throws ModelAdapterException {
    	final String METHOD_NAME = "eventNotify";
    	// The guard skips building the argument array when FINER tracing is off.
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, event });
		}
    	String result = "";
    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
    	
    	// the JMS connection info is looked up from the configuration once and kept for the bean's lifetime
    	if ( getUpstreamConnection() ) {
    		result = mc.eventNotify(event, jmsModelLoadQCF, jmsModelLoadQueue);
    	}
    	else {
    		logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Cannot get connection with upstream server, need to check JMS configuration.");
    	}
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }

    /**
     * Works like the Map variant, but passes a raw RDF string to the client, with the same
     * empty-string result when no upstream JMS pair is found.
     */
    public String eventNotify(String serverid, String rdfContent) throws ModelAdapterException {
    	final String METHOD_NAME = "eventNotify";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, rdfContent });
		}
    	String result = "";
    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
    	
    	// the JMS connection info is looked up from the configuration once and kept for the bean's lifetime
    	if ( getUpstreamConnection() ) {
    		result = mc.eventNotify(rdfContent, jmsModelLoadQCF, jmsModelLoadQueue);
    	}
    	else {
    		logger.logp(Level.WARNING, CLASSNAME, METHOD_NAME, "Cannot get connection with upstream server, need to check JMS configuration.");
    	}
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }

    public String[] getResourceIDs(String serverid, String[] rdfIDs, String classURI) throws ModelAdapterException {
        return null;
    }

    /**
     * Passes the request map to the client and returns its string result unchanged.
     */
    public String read(String serverid, Map<String, List<String>> request, String classURI) throws ModelAdapterException {
    	final String METHOD_NAME = "read";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, request, classURI });
		}
    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
    	// classURI is not used here
    	String result = mc.read(request);
    	
    	if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }

    /**
     * Reads by a list of URIs through the client and returns its result as is.
     */
    public String read(String serverid, String[] uris, String classURI) throws ModelAdapterException {
    	final String METHOD_NAME = "read";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, uris, classURI });
		}
    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
    	// classURI is not used here
    	
    	String result = mc.read(uris);
    	if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }

    public boolean register(String serverid) throws ModelAdapterException {
        return false;
    }
    
    public void registerAll() throws ModelAdapterException {
        
    }

    /**
     * Builds a client for the server id and reports whatever connectivity result the client
     * returns.
     */
    public boolean testConnection(String serverid) throws ModelAdapterException {
    	final String METHOD_NAME = "testConnection";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, serverid);
		}
    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
    	boolean result = mc.testConnection();
    	if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }

    public void unregister() throws ModelAdapterException {
        
    }

    /**
     * NOT_SUPPORTED makes the container run this update with no transaction context, suspending
     * any transaction the caller has.
     */
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    public long update(String serverid, String rdf, long usTransactionId) throws ModelAdapterException {
    	final String METHOD_NAME = "update";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, rdf, usTransactionId });
		}
    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
    	// Returns the long that the client's update produces.
    	long result = mc.update(rdf);
    	if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }

    /**
     * Passes the given transaction id to the client's rollback and returns its long result.
     */
    public long rollback(String serverid, long transactionId) throws ModelAdapterException {
    	final String METHOD_NAME = "rollback";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, transactionId });
		}
    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
    	long result = mc.rollback(transactionId);
    	if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }
    
    /**
     * Runs the SPARQL query through the client's secureQuery and declares only
     * ModelAccessException to callers.
     */
    public String query(String serverid, String sparqlRequest) throws ModelAccessException  {
    	final String METHOD_NAME = "query";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, sparqlRequest });
		}
    	String result = "";
    	try {
	    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
	    	result = mc.secureQuery(sparqlRequest);
    	} catch ( ModelAdapterException e ) {
    		// Keeps the original message and sets the adapter exception as the cause, so the
    		// underlying failure stays visible.
    		throw new ModelAccessException(e.getMessage(), e);
    	}
    	
    	if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }
    
	/**
	 * Mirrors query but calls secureUpdate, with the same rewrapping of ModelAdapterException.
	 */
	public String sparqlUpdate(String serverid, String sparqlRequest) throws ModelAccessException  {
    	final String METHOD_NAME = "sparqlUpdate";
    	if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME, new Object[] { serverid, sparqlRequest });
		}
    	String result = "";
    	
    	try {
	    	ModelClient mc = new ModelClient(serverid, modelAccess, modelManagement);
	    	result = mc.secureUpdate(sparqlRequest);
    	} catch ( ModelAdapterException e ) {
    		throw new ModelAccessException(e.getMessage(), e);
    	}
    	if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }
    	return result;
    }
    
    /**
     * Returns true once both JMS objects are known. Otherwise it reads the two JNDI names from
     * configuration and tries to look both up, leaving false on missing names, null lookups or a
     * NamingException.
     */
    private boolean getUpstreamConnection() {
		final String METHOD = "getUpstreamConnection";
		if(logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		boolean result = false;

		// Fast path: after one full success, later calls on this instance do no configuration
		// reads or JNDI lookups.
		if ( jmsModelLoadQCF != null && jmsModelLoadQueue != null ) {
			result = true;
		} else {
		
			// get jms connection info from the configuration
			String upstreamQCFJNDI = getProperty(
					"upstreamQCFJNDI", "");
			String upstreamQJNDI = getProperty(
					"upstreamQJNDI", "");
	
			// Missing or empty names mean no upstream JMS is configured, so no lookup is tried and
			// the result stays false.
			if (upstreamQCFJNDI == null || upstreamQCFJNDI.isEmpty()
					|| upstreamQJNDI == null || upstreamQJNDI.isEmpty()) {
				// no upstream JMS configuration
			} else {
				try {
					InitialContext ic = new InitialContext();
					jmsModelLoadQCF = (ConnectionFactory) ic
							.lookup(upstreamQCFJNDI);
					jmsModelLoadQueue = (Destination) ic.lookup(upstreamQJNDI);
					// Example: the factory resolves but the queue lookup returns null, so the
					// result is false and the factory stays cached; the next call fails the
					// fast-path check and looks up both again.
					if (jmsModelLoadQCF != null && jmsModelLoadQueue != null) {
						result = true;
					} else {
						// not able to find connection factory or destination
					}
				} catch (NamingException ne) {
					// not able to find connection factory or destination
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}
    	return result;
    }
    
    /**
     * Finds a key in the "ModelMgmt" category, first in the distributed cache and then in the
     * default MessageInitializer property map, and returns defaultValue when neither holds it.
     */
    private String getProperty(String key, String defaultValue) {
		final String categoryName = "ModelMgmt";
		@SuppressWarnings("unchecked")
		Map<String, String> properties = (HashMap<String, String>) iicProperties.get(categoryName);
		
		// Fallback runs only when the cache has no entry for the category; a cached map that lacks
		// the key does not trigger it.
		if (properties == null) {
			HashMap<String, HashMap<String, String>> propertyMap = MessageInitializer.getDefault(
	          null).getPropertyHashMap();
			properties  = propertyMap.get(categoryName);
		}
		
		String value = null;
		if(properties != null) 
			value = properties.get(key);
		
		// Here callers pass an empty-string default, so getUpstreamConnection gets "" rather than
		// null for an unset key.
		if(value == null) {
			value = defaultValue;
		}
		
		return value;
	}
    
}
