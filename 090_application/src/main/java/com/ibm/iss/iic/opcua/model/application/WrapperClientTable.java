/*
 * Keeps one connected WrapperClient per logical id in a lazily created static Hashtable, so
 * callers that use the same id share a connection. Both overloads look up the id first and return
 * any cached client unchanged. On a miss they build a client, call connect, and store it only if
 * connect returns without one of the four caught exceptions. A failed or refused creation logs the
 * reason and returns null and leaves no entry, so the next call for that id tries again.
 */
package com.ibm.iss.iic.opcua.model.application;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;

/** 
 *  Map of logical Ids to UA Wrapper Clients
 *  
 *  A table of logical Ids and Clients
 *  Must be a singleton, static
 *  provides static methods that can be called by other classes.
 * 
 */

public class WrapperClientTable {

    public static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
            + "Licensed Materials - Property of Examplesoft\n\n" //$NON-NLS-1$
            + "Examplesoft Integrated Information Core PID 5724-Y59IB\n\n" //$NON-NLS-1$
            + "(C) Copyright Examplesoft Ltd. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
            + "Examplesoft Ltd.\n\n"; //$NON-NLS-1$

    private static final String CLASS_NAME = WrapperClientTable.class.getName();
    private static Logger logger =  OPCUALogger.getLogger(CLASS_NAME);
        
	/**
	 * Created on first use by either overload and holds only clients whose connect call succeeded.
	 * Hashtable rejects null keys, so logicalId must not be null.
	 */
	private static Hashtable<String, WrapperClient> table;

	/**
	 * On a cache hit the certificate file names and the URL are ignored, so passing different
	 * values for an id that already has a client has no effect.
	 */
	public static WrapperClient getWrapperClient(String logicalId, String filenameUACertDer, String filenameUACertPfx, String uaURL) {
		final String METHOD_NAME = "getWrapperClient()"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASS_NAME, METHOD_NAME);
		}
		
		if (table == null) {
			table = new java.util.Hashtable<String, WrapperClient>();
		}
		WrapperClient client = table.get(logicalId);

		if (null == client) {
			if (logger.isLoggable(Level.FINER)){
				logger.finer(METHOD_NAME + "null == client");
			}
			
			// A null or empty URL skips creation entirely: a warning with message key CDIAU0109W
			// and the id is logged, and null is returned.
			if (uaURL != null && uaURL.length() > 0) {
				client = new WrapperClient(filenameUACertDer, 
						                      filenameUACertPfx,
						                      uaURL);
				
				try {
					// put follows connect, so a client whose connect threw is never stored and is
					// dropped by setting it to null.
					client.connect();
					// store in the table only if it was successful
					table.put(logicalId, client);						
				} 
				catch (ServiceFaultException e) {
					logger.severe(METHOD_NAME + e.getMessage());
					client = null;
				} catch (IOException e) {
					logger.severe(METHOD_NAME + e.getMessage());
					client = null;
				} catch (ServiceResultException e) {
					logger.severe(METHOD_NAME + e.getMessage());
					client = null;
				} catch (URISyntaxException e) {
					logger.severe(METHOD_NAME + e.getMessage());
					client = null;
				}
			}
			else {
				logger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "CDIAU0109W", new Object[]{logicalId});  //$NON-NLS-1$
			}
		}
		
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}	
		return client;	
	}
    
	/**
	 * Unlike the other overload, this one does no URL check before building the client. The whole
	 * properties map goes to the WrapperClient constructor, and a connect failure again yields
	 * null with nothing cached.
	 */
	public static WrapperClient getWrapperClient(String logicalId, 
												                Map<String, String>  properties) {
		
        final String METHOD_NAME = "getWrapperClient()";	 //$NON-NLS-1$
        if (logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD_NAME);
        }
        
        if (table == null) {
            table = new java.util.Hashtable<String, WrapperClient>();
        }
        WrapperClient client = table.get(logicalId);

        if (null == client) { 
            if (logger.isLoggable(Level.FINER)){
                logger.finer(METHOD_NAME + "null == client");
            }
            client = new WrapperClient(properties);
            
            try {
                client.connect();
                // store in the table only if it was successful
                table.put(logicalId, client);						
            } 
            catch (ServiceFaultException e) {
                logger.severe(METHOD_NAME + e.getMessage());
                client = null;
            } catch (IOException e) {
                logger.severe(METHOD_NAME + e.getMessage());
                client = null;
            } catch (ServiceResultException e) {
                logger.severe(METHOD_NAME + e.getMessage());
                client = null;
            } catch (URISyntaxException e) {
                logger.severe(METHOD_NAME + e.getMessage());
                client = null;
            }
        }
       
        if (logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }	
        return client;	
	}

}
