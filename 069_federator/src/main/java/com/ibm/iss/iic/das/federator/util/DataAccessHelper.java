/*
 * Resolves a data server id to a remote DispatcherRemote stub, picking the lookup by the DAS type
 * configured for that id. Stubs from JNDI lookups are cached per id in two static maps: one for
 * SISCO_DAS and one shared by IBM_DAS and IBM_REMOTE_DAS. Each map is read and written only while
 * synchronized on itself. clearCache drops an id so the next request looks its stub up again, and
 * lookup failures surface as ServiceFault with code CDIDS2004E.
 */
package com.ibm.iss.iic.das.federator.util;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * Provides access to the data server
 * 
 */
public class DataAccessHelper {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/** Class name for logging */
	private static final String CLASS_NAME = DataAccessHelper.class.getCanonicalName();

	/** Logging variable */
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Cache for ids whose configured type is SISCO_DAS; only getSiscoDas fills it.
	 */
	private static HashMap<String, DispatcherRemote> serverIdToSiscoDispatcherMap = new HashMap<String, DispatcherRemote>();

	/**
	 * Cache filled by getIBMDas, holding ids of both the IBM_DAS and the IBM_REMOTE_DAS type.
	 */
	private static HashMap<String, DispatcherRemote> serverIdToIBMDispatcherMap = new HashMap<String, DispatcherRemote>();

	/**
	 * Type names compare ignoring case. A null type is a fault, but a type matching none of the
	 * three names returns null with no fault.
	 */
	public static DispatcherRemote getDispatcherRemote(String serverId) throws ServiceFault {

		String methodName = "getDispatcherRemote";

		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		DispatcherRemote remoteObj = null;
		try {

			String dasType = DASConfigurationManager.getDasType(serverId);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("serverId=" + serverId);
				logger.fine("DASType=" + dasType);
			}

			if (dasType == null) {
				throw new ServiceFault("Fail to find Das Type", "Fail to find Das Type", null);
			} else if (dasType.equalsIgnoreCase("SISCO_DAS")) {
				remoteObj = getSiscoDas(serverId);
			} else if (dasType.equalsIgnoreCase("IBM_DAS")) {
				remoteObj = getIBMDas(serverId);
			} else if (dasType.equalsIgnoreCase("IBM_REMOTE_DAS")) {
				remoteObj = getIBMDas(serverId);
			}
		} catch (ServiceFault e) {
			// ServiceFaults pass through unchanged; any other exception is wrapped in a new fault
			// with the code "Exception".
			logger.severe(e.getMessage());

			throw e;
		} catch (Exception e) {
			logger.severe(e.getMessage());			
			throw new ServiceFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

		return remoteObj;
	}

	/**
	 * The lock is held only for the cache check and for the store, not during the lookup. Two
	 * first calls for one id may therefore both look it up, and the later put replaces the earlier
	 * entry.
	 */
	public static DispatcherRemote getIBMDas(String serverId) throws ServiceFault {
		try {

			String methodName = "getIBMDas";

			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
				logger.fine("serverId:" + serverId);
			}

			synchronized (serverIdToIBMDispatcherMap) {
				if (serverIdToIBMDispatcherMap.containsKey(serverId)) {
					return serverIdToIBMDispatcherMap.get(serverId);
				}
			}

			// The JNDI name is configured per server id. The InitialContext below is built with no
			// environment, unlike the model-access lookup, which passes factory and URL settings.
			String jndiName = DASConfigurationManager.getDasJNDI(serverId);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("jndiName:" + jndiName);
			}

			// Get the initial context
			InitialContext ic = new InitialContext();

			// Lookup the object
			Object obj = ic.lookup(jndiName);

			DispatcherRemote remoteObject = (DispatcherRemote) PortableRemoteObject.narrow(obj, DispatcherRemote.class);

			// A null narrow result becomes a fault and is never cached.
			if (remoteObject == null) {
				throw new ServiceFault("CDIDS2004E",
                        "Unable to connect to DAS Server,See system log for more detail",
                        "Fail to find Dispatcher Remote Object");
			}

			synchronized (serverIdToIBMDispatcherMap) {
				serverIdToIBMDispatcherMap.put(serverId, remoteObject);
			}

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}

			return remoteObject;
		} catch (ServiceFault e) {
			logger.severe(e.getMessage());
			throw e;
		} catch (NamingException e) {
			
			logger.severe("Fail to find Dispatcher Remote Object: " + e.getMessage());

			throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server,See system log for more detail",
                    e.getMessage());
		} catch (NO_IMPLEMENT e) {

			// A CORBA NO_IMPLEMENT from the lookup or narrow maps to the same code with a shorter
			// message and is not logged.
			throw new ServiceFault("CDIDS2004E","Unable to connect to DAS Server", e.getMessage());

		} catch (Exception e) {

			logger.severe("Fail to find Dispatcher Remote Object: " + e.getMessage());

			throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server,See system log for more detail",
                    e.getMessage());
		}
	}

	/**
	 * Follows the same check, lookup, narrow and store steps as getIBMDas, but against the SISCO
	 * cache.
	 */
	public static DispatcherRemote getSiscoDas(String serverId) throws ServiceFault {
		try {

			String methodName = "getSiscoDas";

			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
				logger.fine("serverId:" + serverId);
			}

			synchronized (serverIdToSiscoDispatcherMap) {
				if (serverIdToSiscoDispatcherMap.containsKey(serverId)) {
					return serverIdToSiscoDispatcherMap.get(serverId);
				}
			}

			String jndiName = DASConfigurationManager.getDasJNDI(serverId);

			if (logger.isLoggable(Level.FINE)) {
				logger.fine("jndiName:" + jndiName);
			}

			// Get the initial context
			InitialContext ic = new InitialContext();

			// Lookup the object
			Object obj = ic.lookup(jndiName);

			DispatcherRemote remoteObject = (DispatcherRemote) PortableRemoteObject.narrow(obj, DispatcherRemote.class);

			if (remoteObject == null) {

				throw new ServiceFault("CDIDS2004E",
                        "Unable to connect to DAS Server,See system log for more detail",
                        "Fail to find Dispatcher Remote Object");
			}

			synchronized (serverIdToSiscoDispatcherMap) {
				serverIdToSiscoDispatcherMap.put(serverId, remoteObject);
			}

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}

			return remoteObject;
		} catch (NamingException e) {

			logger.severe("Fail to find Dispatcher Remote Object: " + e);

			throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server,See system log for more detail",
                    e.getMessage());
		} catch (NO_IMPLEMENT e) {

			throw new ServiceFault("CDIDS2004E","Unable to connect to DAS Server", e.getMessage());
			
		} catch (Exception e) {

			logger.severe("Fail to find Dispatcher Remote Object: " + e);

			throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server,See system log for more detail",
                    e.getMessage());
		}
	}

	/**
	 * The IBM cache is checked first, and the method returns as soon as it removes an entry there.
	 * The SISCO cache is consulted only when the id is absent from the IBM one, so an id held in
	 * both needs two calls. Exceptions are logged and not rethrown.
	 */
	public static void clearCache(String serverId) {

		try {
			String methodName = "clearCache";

			if (logger.isLoggable(Level.FINE)) {
				logger.entering(CLASS_NAME, methodName);
				logger.fine("serverId:" + serverId);
			}

			synchronized (serverIdToIBMDispatcherMap) {
				if (serverIdToIBMDispatcherMap.containsKey(serverId)) {
					serverIdToIBMDispatcherMap.remove(serverId);

					return;
				}
			}

			synchronized (serverIdToSiscoDispatcherMap) {
				if (serverIdToSiscoDispatcherMap.containsKey(serverId)) {
					serverIdToSiscoDispatcherMap.remove(serverId);

				}
			}

			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}

		} catch (Exception e) {
			logger.severe("clearCache: " + e.getMessage());	
		}

	}
}
