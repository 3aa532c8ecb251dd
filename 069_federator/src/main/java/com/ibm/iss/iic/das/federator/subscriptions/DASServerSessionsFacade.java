/*
 * Manages a client's sessions on the individual DAS servers behind one subscription handle.
 * createDASServerSession opens sessions in parallel for servers the client session does not yet
 * have. It records every opened or already open server in dasServerSessionList, and on a fault
 * calls undoCreateSession, which removes those server sessions and then drops the client session
 * through cleanDASClientSession. The static heartbeat and removeSession methods walk the server
 * IDs stored in the client session and call DASSubscriptionService once per server. With the HA
 * session manager, changes to the client session are saved through DASClientSessionCache.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.service.util.DASClientSession;
import com.ibm.frameworks.industrial.service.util.DASClientSessionCache;
import com.ibm.iss.iic.das.federator.response.ServiceFaultAggregator;
import com.ibm.iss.iic.das.federator.work.DASServerSessionsWork;
import com.ibm.websphere.asynchbeans.WorkItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class DASServerSessionsFacade.
 */
public class DASServerSessionsFacade extends DASFacadeBase {

	/** The Constant CLASS_NAME. */
	private final static String CLASS_NAME = DASServerSessionsFacade.class
			.getCanonicalName();
	
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/** The logger. */
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/** The DASSessionList class variable for storing the successfully opened DAS sessions */

	private List<String> dasServerSessionList = new ArrayList<String>();

/**
 * Creates the DAS server session.
 * 
 * @param subscriptionHandle
 *            the subscription handle
 * @param serverIds
 *            the server ids
 * @return true, if successful
 * @throws ServiceFault
 *             the service fault
 */
	public boolean createDASServerSession(long subscriptionHandle,
			Set<String> serverIds) throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		boolean dasSessionCreated = false;
		final String methodName = "createDASServerSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("subscriptionHandle=" + subscriptionHandle);
		}

		try {
			initWorkManager();
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();
			DASClientSession clientSession = dasSessionManager.getSession(
					subscriptionHandle, false);
			// The heartbeat interval and source are read once and handed to every new
			// server-session work item.
			long heartbeatInterval = clientSession.getHeartbeatInterval();
			String source = clientSession.getSource();
			ArrayList<WorkItem> items = new ArrayList<WorkItem>();
			Iterator<String> iter = serverIds.iterator();
			while (iter.hasNext()) {
				String serverId = iter.next();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId " + serverId);
				}
				// Servers that already have a session are recorded without being reopened, so an
				// undo triggered by another server will remove them as well.
				dasSessionCreated = clientSession
						.isDasServerSessionCreated(serverId);
				if (dasSessionCreated) {
					dasServerSessionList.add(serverId);
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("DAS Session exists");
					}
				} else {
					WorkItem item = workManager.startWork(new DASServerSessionsWork(
							serverId, subscriptionHandle, source, heartbeatInterval));
					items.add(item);
				}
			}
			// When every server already had a session, nothing is joined and true is returned at
			// once, skipping the exit log.
			if (items.size() <= 0) {				
				return true;
			}
			List<ServiceFault> serviceFaultList = null;
			boolean join_return = workManager.join(items, false, -1);
			if (!join_return) {
				throw new ServiceFault("CDIDS3001E", "WorkManager join timeout",
						null);
			}
			// Reset so the result reflects only this batch; a failed item with a null fault sets
			// this false without throwing, so the method can return false normally.
			dasSessionCreated = true;
			if (items.size() > 0) {
				for (int j = 0; j < items.size(); j++) {
					DASServerSessionsWork requestWork = (DASServerSessionsWork) items
							.get(j).getResult();
					String serverId = requestWork.getServerId();
					if (!requestWork.isDasSessionCreated()) {
						dasSessionCreated = false;
						ServiceFault serviceFault = requestWork
								.getServiceFault();
						if (serviceFault != null && serviceFaultList == null) {
							serviceFaultList = new ArrayList<ServiceFault>();
						}
						if (serviceFault != null) {
							serviceFaultList.add(serviceFault);

						}
					} else {
						// Recording happens before the client session update, so a later failure's
						// undo includes this server.
						dasServerSessionList.add(serverId);
						clientSession.updateServerId(serverId);
						// A failed cache write throws from inside the loop, and the catch below
						// then undoes every server recorded so far.
						if (dasSessionManager instanceof DASClientSessionManager_HA) {
							boolean cacheStatus = DASClientSessionCache
									.updateDASClientSessionToCache(
											subscriptionHandle, clientSession);
							if (!cacheStatus) {
								logger.severe("cache updation failed");
								throw new ServiceFault("cache updation failed",
										"cache updation failed,Please check the logs for more details",
										null);
							}
						}
					}
				}
				// Example: with three server IDs, one is already open and two are started; one
				// start succeeds and one faults. The list then holds two servers, both are
				// removed, the client session is cleaned, and the merged fault is thrown.
				if (serviceFaultList != null && serviceFaultList.size() > 0) {					
					// The aggregate thrown after this undo is caught by the ServiceFault handler
					// below, which calls undoCreateSession a second time.
					undoCreateSession(subscriptionHandle);
					ServiceFault serviceFault = ServiceFaultAggregator
							.aggregateServiceFault(serviceFaultList);
					if (logger.isLoggable(Level.FINE)) {
						logger.fine("serviceFault:" + serviceFault);
					}
					if (serviceFault != null) {
						throw serviceFault;
					}
				}
			}			
		} catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
			logger.severe(e.getMessage());			
			// Every failure path, including the join timeout and cache faults, rolls back before
			// propagating.
			undoCreateSession(subscriptionHandle);
			throw e;
		}
		catch (Exception e) {
			logger.severe(e.getMessage());			
			undoCreateSession(subscriptionHandle);
			throw new ServiceFault("CDIDS3001E",
					"Exception in create DAS Server Session " + e.getMessage(),
					e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, dasSessionCreated);
		}
		return dasSessionCreated;
	}

	/**
	 * This API sends heartbeat to all dataservers.
	 * 
	 * @param subscriptionHandle
	 *            the subscription handle
	 * @throws ServiceFault
	 *             the service fault
	 */
	public static void heartbeat(long subscriptionHandle) throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		try {
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();
			DASClientSession clientSession = dasSessionManager
					.getSession(subscriptionHandle);
			Iterator<String> iter = clientSession.getServerIds();
			// A missing or empty server list is only logged at FINE level, and the method returns
			// without error.
			if (iter == null || (!(iter.hasNext()))) {			
				String expMessage = "serverIds corresponding to the subscriptionHandle is empty,may be the client is sending the heart beat before subscribe:"
						+ subscriptionHandle;
				if (logger.isLoggable(Level.FINE)) {
					logger.fine(expMessage);					
				}			
			}
			while (iter != null && iter.hasNext()) {
				String serverId = iter.next();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId " + serverId);
				}
				// Servers receive heartbeats one at a time; a fault from one ends the loop, so
				// later servers get none.
				DASSubscriptionService.heartbeat(serverId, subscriptionHandle);
			}
		} catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
			logger.severe(e.getMessage());			
			throw e;
		} catch (Exception e) {
			logger.severe(e.getMessage());			
			throw new ServiceFault("CDIDS3001E",
					"Exception in sending heartbeat " + e.getMessage(),
					e.getLocalizedMessage());
		}
	}

	/**
	 * This API sends removeSession call to all dataservers.
	 * 
	 * @param subscriptionHandle
	 *            the subscription handle
	 * @return true, if successful
	 * @throws ServiceFault
	 *             the service fault
	 */
	public static boolean removeSession(long subscriptionHandle)
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		// Holds the outcome of the last server's removal only, which decides both the return value
		// and whether the client session is dropped.
		boolean status = false;
		final String methodName = "removeSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}
		try {
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();
			DASClientSession dasClientSession = dasSessionManager.getSession(
					subscriptionHandle, false);
			// Unlike in heartbeat, a null iterator is not checked here; the resulting
			// NullPointerException is caught below and rethrown as a CDIDS3001E fault.
			Iterator<String> iter = dasClientSession.getServerIds();
			while (iter.hasNext()) {
				String serverId = iter.next();
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("serverId:" + serverId);
				}
				status = DASSubscriptionService.removeSession(serverId,
						subscriptionHandle);	
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("status:" + status);
				}				
				if (status) {					
					// On success the server ID is removed through the iterator and through
					// removeServerId; the cache write result is not checked here, unlike in
					// createDASServerSession.
					iter.remove();
					dasClientSession.removeServerId(serverId);
					if (dasSessionManager instanceof DASClientSessionManager_HA) {
						DASClientSessionCache.updateDASClientSessionToCache(
								subscriptionHandle, dasClientSession);					
					}
				}
			}
			// Example: with servers A and B, A's removal succeeds and B's fails. A is taken out of
			// the session, status ends false, and the client session is kept. With no server IDs
			// at all, status stays false and nothing is removed.
			if(status){			
				dasSessionManager.removeSession(subscriptionHandle);
			}
		} catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
			logger.severe(e.getMessage());			
			throw e;
		} catch (Exception e) {
			logger.severe(e.getMessage());			
			throw new ServiceFault("CDIDS3001E",
					"Exception in removeSession " + e.getMessage(),
					e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, status);
		}
		return status;
	}

/**
 * Undo create session.
 * 
 * @param subscriptionHandle
 *            the subscription handle
 * @throws ServiceFault
 *             the service fault
 */
	private void undoCreateSession(long subscriptionHandle)
			throws com.ibm.frameworks.industrial.dataServer.dto.ServiceFault {
		final String methodName = "undoCreateSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
		}

		// Each removal is tried on its own; an exception from one server is logged and the loop
		// moves on, and the returned status is only logged.
		Iterator<String> iter = dasServerSessionList.iterator();
		while (iter.hasNext()) {
			String serverId = iter.next();
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("serverId=" + serverId);

			}
			try {
				boolean status = DASSubscriptionService.removeSession(serverId,
						subscriptionHandle);
				if (logger.isLoggable(Level.FINE)) {
					logger.fine("status=" + status);
				}
			} catch (Exception e) {
				logger.severe(e.getMessage());
			}
		}
		// Runs no matter how many server removals failed above.
		cleanDASClientSession(subscriptionHandle);
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}

	}

	/**
	 * Removes the subscription mapping and the client session for the
	 * handle, logging and ignoring any failure.
	 * 
	 * @param subscriptionHandle
	 *            the subscription handle
	 */
	private void cleanDASClientSession(long subscriptionHandle){
		try{
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();
			dasSessionManager.removeSubIdFromSubHandle(
					subscriptionHandle);
		}
		catch(Exception e){
			logger.severe(e.getMessage());
		}
		// This separate try lets the session removal run even when clearing the subscription ID
		// mapping above failed.
		try{			
			IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory
					.createDASClientSessionManager();
			dasSessionManager.removeSession(subscriptionHandle);
		}
		catch(Exception e){				
			logger.severe(e.getMessage());
		}
	}
}
