/*
 * Offers the same session operations as the in-memory manager but keeps sessions in
 * DASClientSessionCache and id-to-handle mappings in DASSubscriptionCache through static calls,
 * holding no session data itself. getDASSessionManager creates the single instance and schedules
 * it on a JNDI-looked-up TimerManager while threadDone is true, and timerExpired then destroys and
 * removes eligible sessions found in the cache. getSession writes the refreshed session back with
 * updateDASClientSessionToCache, while getSession with updateCache false sets the time only on the
 * returned object. removeSubIdFromSubHandle reads the session from the cache, so it must run
 * before removeSession for that handle.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.service.util.ConfigManager;
import com.ibm.frameworks.industrial.service.util.DASClientSession;
import com.ibm.frameworks.industrial.service.util.DASClientSessionCache;
import com.ibm.iss.iic.das.exception.DASServiceFault;

import commonj.timers.Timer;
import commonj.timers.TimerListener;
import commonj.timers.TimerManager;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;

/**
 * Manager to maintain the client session state for the subscription in the
 * cache. This is for High Availability to maintain the state in the cache.
 */
public class DASClientSessionManager_HA implements TimerListener,
		IDASClientSessionManager {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Exampleco\n\n"
			+ "Exampleco Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Exampleco 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Exampleco.\n\n";
	private static final String CLASS_NAME = DASClientSessionManager_HA.class
			.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * True while no cleanup timer is scheduled; getDASSessionManager schedules only when true and
	 * timerExpired skips its pass when true.
	 */
	private static boolean threadDone = true;
	private static DASClientSessionManager_HA instance;
	private static TimerManager mgr;
	/**
	 * Most recently scheduled timer, kept so stopSessionManager can cancel it.
	 */
	private static Timer timer;

	private DASClientSessionManager_HA() {

	}

	/**
	 * Synchronized so concurrent first calls create one instance and one timer; the TimerManager
	 * lookup is cached, and every call while threadDone is true schedules again, first run after
	 * 60000 ms and then at ConfigManager.sessionCleanupTimeout.
	 */
	public static synchronized IDASClientSessionManager getDASSessionManager()
			throws ServiceFault {

		if (instance == null) {
			instance = new DASClientSessionManager_HA();
		}

		if (threadDone == true) {
			try {
				
				if (mgr == null) {
					InitialContext ctx = new InitialContext();
					mgr = (TimerManager) ctx.lookup("java:comp/env/tm/sessionMgt"); 
				}
				timer = mgr.schedule( instance, 60000, ConfigManager.sessionCleanupTimeout); 
				// Set only after scheduling succeeds, so a failure leaves threadDone true and a
				// later call retries; the exception becomes a CDIDS3001E fault.
				threadDone = false;
				
			} catch (Exception e) {

				logger.severe(e.getMessage());
				throw new DASServiceFault("CDIDS3001E", "Exception: "
						+ e.getMessage(), e.getLocalizedMessage());
			}
		}

		return instance;
	}

	@Override
	public boolean createSession(String source, long subscriptionHandle,
			long heartbeatInterval) throws ServiceFault {

		String methodName = "createSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);

			StringBuffer buffer = new StringBuffer();
			buffer.append("source:");
			buffer.append(source);
			buffer.append(" subscriptionHandle:");
			buffer.append(subscriptionHandle);
			buffer.append(" heartbeatInterval:");
			buffer.append(heartbeatInterval);

			logger.fine(buffer.toString());
		}
		
		boolean status = false;
		DASClientSession session = DASClientSessionCache
				.getDASClientSessionFromCache(subscriptionHandle);
		if (session != null) {
			logger.severe("Duplicated Session Exception: Check if subscriptionHandle is existed subscriptionHandle:"
					+ subscriptionHandle);
			throw new DASServiceFault(
					"CDIDS3003E",
					"Duplicated Session Exception: Check if subscriptionHandle is existed subscriptionHandle:"
							+ subscriptionHandle, null);
		}

		session = new DASClientSession();
		session.setHeartbeatInterval(heartbeatInterval);
		session.setLastAccessedTime((new Date()).getTime());
		session.setSource(source);
		status = DASClientSessionCache.updateDASClientSessionToCache(
				subscriptionHandle, session);

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, status);
		}

		return status;
	}

	@Override
	public DASClientSession getSession(long subscriptionHandle)
			throws ServiceFault {
		DASClientSession session = DASClientSessionCache
				.getDASClientSessionFromCache(subscriptionHandle);
		if (session != null) {
			session.setLastAccessedTime((new Date()).getTime());
			DASClientSessionCache.updateDASClientSessionToCache(
					subscriptionHandle, session);
		} else {
			logger.severe("Invalid Session Exception: SubscriptionHandle is not valid "
					+ subscriptionHandle);
			throw new DASServiceFault(
					"CDIDS3002E",
					"Invalid Session Exception: SubscriptionHandle is not valid "
							+ subscriptionHandle, null);
		}

		return session;
	}

	@Override
	public DASClientSession getSession(long subscriptionHandle,
			boolean updateCache) throws ServiceFault {
		DASClientSession session = null;
		if (updateCache == false) {
			session = DASClientSessionCache
					.getDASClientSessionFromCache(subscriptionHandle);
			if (session == null) {
				logger.severe("Invalid Session Exception: SubscriptionHandle is not valid "
						+ subscriptionHandle);
				throw new DASServiceFault(
						"CDIDS3002E",
						"Invalid Session Exception: SubscriptionHandle is not valid "
								+ subscriptionHandle, null);
			}
			session.setLastAccessedTime((new Date()).getTime());
		} else {
			session = this.getSession(subscriptionHandle);
		}

		return session;
	}

	@Override
	public boolean removeSession(long subscriptionHandle) {

		String methodName = "removeSession";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("subscriptionHandle=" + subscriptionHandle);
		}
		
		boolean status = DASClientSessionCache.removeSubscriptionHandle(subscriptionHandle);

		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName, status);
		}
		
		return status;
	}

	@Override
	public void removeSubId(long subscriptionId) throws ServiceFault {
		String methodName =  "removeSubId";
		if( logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME , methodName );
			StringBuffer buffer = new StringBuffer();
			buffer.append("subscriptionId:");
			buffer.append(subscriptionId);
			logger.fine(buffer.toString());
		}
		
		boolean status = DASSubscriptionCache.removeSubscriptionId(subscriptionId);
		
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName , status);
		}
		
	}
	
	@Override
	public void removeSubIdFromSubHandle(long subscriptionHandle) {
		String methodName =  "removeSubIdFromSubHandle";
		if( logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME , methodName );
			logger.fine("subscriptionHandle:" + subscriptionHandle);
		}
		
		DASClientSession session = DASClientSessionCache.getDASClientSessionFromCache(subscriptionHandle);
		if (session != null) {
			// walk through each subscription id and remove
			Set<Long> subIds = session.getSubscriptionIds();
			if ( subIds != null && (!subIds.isEmpty()) ) {
				Iterator<Long> iter = subIds.iterator();
				while ( iter.hasNext() ) {
					long subId = iter.next();
					DASSubscriptionCache.removeSubscriptionId(subId);
					if( logger.isLoggable(Level.FINE)) {
						logger.fine("Removed subId=" + subId);
					}
				}
			}
			
		}
		
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName);
		}
	}
	
	@Override
	public void updateSubIdToSubHandle(final long subscriptionId , final long subscriptionHandle){
		String methodName =  "updateSubIDToSubHandelMap";
		if( logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME , methodName );
			StringBuffer buffer = new StringBuffer();
			buffer.append("subscriptionId:");
			buffer.append(subscriptionId);
			buffer.append(" subscriptionHandle:");
			buffer.append(subscriptionHandle);
			logger.fine(buffer.toString());
		}
		boolean status = DASSubscriptionCache.updateSubscriptionHandleToCache(subscriptionId, subscriptionHandle);
		
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName , status);
		}
	}	
	
	@Override
	public long getSubHandleFromSubId(final long subscriptionId) throws ServiceFault {
		
		long subscriptionHandle = -1;
		String methodName =  "getSubHandleFromSubId";
		if( logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME , methodName );
			logger.fine("subscriptionId="+subscriptionId);
		}
		
		subscriptionHandle = DASSubscriptionCache.getSubscriptionHandleFromCache(subscriptionId); 
		if ( subscriptionHandle == -1) {
			throw new DASServiceFault("CDIDS3002E", "Invalid subscriptionId:"+subscriptionId, null);
		}
		
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName);
		}		
		
		return subscriptionHandle;
	}

	@Override
	public void stopSessionManager() {
		threadDone = true;
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void timerExpired(Timer arg0) {

		String methodName = "timerExpired";

		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		if (threadDone == false) {
			try {
				Set subHandles = DASClientSessionCache.getSubscriptionHandlesFromCache();
				if (subHandles != null && (!subHandles.isEmpty()) ) {
					
					Iterator iter = subHandles.iterator();
					while(iter.hasNext()) {
						// Elements of the raw set are cast to Long; any other type throws
						// ClassCastException, which ends the pass through the catch below.
						long subHandle = (Long)iter.next();
						DASClientSession clientSession = DASClientSessionCache.getDASClientSessionFromCache(subHandle);
						if (clientSession != null) {
							if (clientSession != null && clientSession.isSessionEligibleForGC()) {
								clientSession.destroySession();
								removeSession(subHandle);
								if (logger.isLoggable(Level.FINE))
									logger.fine("removeSession " + subHandle);
							}
						}						
					}										
				}

			} catch (Exception e) {

				// An exception ends only this pass; it is logged and the repeating timer runs the
				// next one.
				logger.severe(e.getMessage());

			}
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);
	}
}
