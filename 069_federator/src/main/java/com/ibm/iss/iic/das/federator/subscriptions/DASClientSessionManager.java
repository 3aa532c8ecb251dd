/*
 * Keeps client subscription sessions in a static in-memory table keyed by subscription handle,
 * plus an instance map from subscription id to handle. getDASSessionManager creates the single
 * instance and, while threadDone is true, looks up a commonj TimerManager through JNDI and
 * schedules the instance as a repeating listener; timerExpired then destroys and removes sessions
 * whose isSessionEligibleForGC reports true. createSession rejects duplicate handles, and
 * getSession refreshes a session's last-accessed time. removeSubIdFromSubHandle finds a session's
 * subscription ids through its table entry, so it must run before removeSession for that handle or
 * the id mappings are left behind.
 */
package com.ibm.iss.iic.das.federator.subscriptions;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.service.util.ConfigManager;
import com.ibm.frameworks.industrial.service.util.DASClientSession;
import com.ibm.iss.iic.das.exception.DASServiceFault;

import commonj.timers.Timer;
import commonj.timers.TimerListener;
import commonj.timers.TimerManager;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;

public class DASClientSessionManager implements TimerListener , IDASClientSessionManager {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Exampleco\n\n"+
				"Exampleco Integrated Information Core PID 5724-Y59IB\n\n"+
				"(C) Copyright Exampleco 2011, All Rights Reserved\n\n"+
				"US Government Users Restricted Rights - Use, duplication or\n"+
				"disclosure restricted by GSA ADP Schedule Contract with\n"+
				"Exampleco.\n\n";
	private static final String CLASS_NAME = DASClientSessionManager.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * True while no cleanup timer is scheduled, both at start and after stopSessionManager;
	 * getDASSessionManager schedules only when it is true, and timerExpired skips its pass when it
	 * is true.
	 */
	private static boolean threadDone = true;
	private static DASClientSessionManager instance;
	private static TimerManager mgr;

	/**
	 * Static, so every caller shares the same sessions; check-then-act steps below also lock the
	 * table itself so that the pair of calls acts as one step.
	 */
	protected static Hashtable<Long , DASClientSession> clientSessionMap = new Hashtable<Long , DASClientSession>();//Hashtable is a thread safe collection
	/**
	 * Maps subscription id to subscription handle; HashMap has no locking of its own, so each
	 * access below synchronizes on the map.
	 */
	private HashMap<Long, Long> subIDToSubHandleMap = new HashMap<Long, Long>();
	/**
	 * Most recently scheduled timer, kept so stopSessionManager can cancel it.
	 */
	private static Timer timer;

	private DASClientSessionManager(){
	}
	/**
	 * Synchronized so concurrent first calls create one instance and schedule one timer; the JNDI
	 * lookup result is cached in mgr, and each call made while threadDone is true schedules a new
	 * timer, so a call after stopSessionManager restarts cleanup.
	 */
	public static synchronized IDASClientSessionManager getDASSessionManager() throws ServiceFault{
		if( instance == null ){
			instance = new DASClientSessionManager();
		}
		if( threadDone == true ){
			try {
				if( mgr == null ){
					InitialContext ctx = new InitialContext();		
					mgr = (TimerManager) ctx.lookup("java:comp/env/tm/sessionMgt"); // timer manager name
				}
				timer = mgr.schedule(instance, 60000, ConfigManager.sessionCleanupTimeout); //wait 1 min for the 1st execution ; then repeat at the configured cleanup interval
				// Set only after schedule succeeds, so a failed lookup or schedule leaves
				// threadDone true and the next call tries again.
				threadDone = false;
			}catch (Exception e) {
				logger.severe( e.getMessage() );
				// Any naming or scheduling exception is logged and rethrown as a fault with code
				// CDIDS3001E; the instance has already been created.
				throw new DASServiceFault("CDIDS3001E" , "Exception: "+e.getMessage() , e.getLocalizedMessage());
			}
		}

		return instance;
	}
	@Override
	public boolean createSession( String source, long subscriptionHandle, long heartbeatInterval) throws ServiceFault {
		String methodName =  "createSession";
		if( logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME , methodName );
			StringBuffer buffer = new StringBuffer();
			buffer.append("source:");
			buffer.append(source);
			buffer.append(" subscriptionHandle:");
			buffer.append(subscriptionHandle);
			buffer.append(" heartbeatInterval:");
			buffer.append(heartbeatInterval);
			logger.fine(buffer.toString());
		}
		DASClientSession session = new DASClientSession();
		session.setHeartbeatInterval( heartbeatInterval );
		session.setLastAccessedTime( (new Date()).getTime() );
		session.setSource(source);
		// Without this lock two callers with the same handle could both pass containsKey, and the
		// second put would replace the first session instead of failing.
		synchronized( clientSessionMap ){
			if( clientSessionMap.containsKey( subscriptionHandle ) ){
				logger.severe( "Duplicated Session Exception: Check if subscriptionHandle is existed subscriptionHandle:"+subscriptionHandle);
				throw new DASServiceFault("CDIDS3003E" , "Duplicated Session Exception: Check if subscriptionHandle is existed subscriptionHandle:"+subscriptionHandle , null);
			}
			clientSessionMap.put( subscriptionHandle , session );
		}		
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName);
		}
		return true;
	}

	@Override
	public DASClientSession getSession( long subscriptionHandle ) throws ServiceFault{
		DASClientSession session = null;
		synchronized( clientSessionMap ){
			if( !clientSessionMap.containsKey(subscriptionHandle) ){
				logger.severe( "Invalid Session Exception: SubscriptionHandle is not valid "+subscriptionHandle );
				throw new DASServiceFault("CDIDS3002E" , "Invalid Session Exception: SubscriptionHandle is not valid "+subscriptionHandle  , null);
			}
			session = clientSessionMap.get( subscriptionHandle );	
			session.setLastAccessedTime( (new Date()).getTime() );
		}
		return session;
	}
	@Override
	public DASClientSession getSession(long subscriptionHandle,
			boolean updateCache) throws ServiceFault {
		return getSession(subscriptionHandle);
	}

	@Override
	public boolean removeSession( long subscriptionHandle ){
		synchronized (clientSessionMap) {
			if( clientSessionMap.containsKey( subscriptionHandle ) ){
				clientSessionMap.remove( subscriptionHandle );
				return true;
			}else{
				return false;
			}			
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
		synchronized (subIDToSubHandleMap) {
			// Removing before put ends in the same state as a plain put; the branch exists so the
			// overwrite can be logged.
			if(subIDToSubHandleMap.containsKey(subscriptionId)){
				subIDToSubHandleMap.remove(subscriptionId);
				if( logger.isLoggable(Level.FINE)) {
					logger.fine("subscriptionId already exists in subIDToSubHandleMap " + subscriptionId);
				}
			}
			subIDToSubHandleMap.put(subscriptionId, subscriptionHandle);

		}
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName);
		}
	}
	
	@Override
	public void removeSubIdFromSubHandle(long subscriptionHandle){
		String methodName =  "removeSubIdFromSubHandle";
		if( logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME , methodName );
			logger.fine("subscriptionHandle:" + subscriptionHandle);
		}
		// Locks clientSessionMap and then subIDToSubHandleMap; code that needs both locks should
		// take them in this order to avoid deadlock.
		synchronized (clientSessionMap) {
			DASClientSession session = clientSessionMap.get(subscriptionHandle);
			if ( session != null) {
				// walk through each subscription id and remove
				Set<Long> subIds = session.getSubscriptionIds();
				if ( subIds != null && (!subIds.isEmpty()) ) {
					Iterator<Long> iter = subIds.iterator();
					while ( iter.hasNext() ) {
						long subId = iter.next();
						synchronized (subIDToSubHandleMap) {
							subIDToSubHandleMap.remove(subId);
						}
						if( logger.isLoggable(Level.FINE)) {
							logger.fine("Removed subId=" + subId);
						}
					}					
				}				
			}
			
		}
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName);
		}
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
		synchronized (subIDToSubHandleMap) {
			if(subIDToSubHandleMap.containsKey(subscriptionId)) {
				subIDToSubHandleMap.remove(subscriptionId);
				if( logger.isLoggable(Level.FINE)) {
					logger.fine("subscriptionId removed from subIDToSubHandleMap");
				}
			}
		}
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName);
		}
		
	}

	@Override
	public long getSubHandleFromSubId(final long subscriptionId) throws ServiceFault{
		synchronized (subIDToSubHandleMap) {
			if(subIDToSubHandleMap.containsKey(subscriptionId)){
				return (subIDToSubHandleMap.get(subscriptionId));
			}else{
				throw new DASServiceFault("CDIDS3002E", "Invalid subscriptionId:"+subscriptionId , null);
			}
		}
	}
	
	@Override
	public void stopSessionManager(){
		threadDone = true;	
		if( timer != null ){
			timer.cancel();
		}
	}
	@Override
	public void timerExpired(Timer arg0) {
		String methodName =  "timerExpired";
		if( logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME , methodName );
		}
		if( threadDone == false ){
			try {
				Enumeration<Long> enm = clientSessionMap.keys();
				while( enm.hasMoreElements() ){
					Long key = enm.nextElement();	
					DASClientSession clientSession = clientSessionMap.get(key);
					// Locking the session makes the eligibility check, destroySession and removal
					// one step for any code that synchronizes on the same session object.
					synchronized (clientSession) {
						if( clientSession != null && clientSession.isSessionEligibleForGC() ){
							clientSession.destroySession();
							removeSession( key );
							if( logger.isLoggable(Level.FINE)) {
								logger.fine("removeSession " + key);
							}
						}
					}
	
				}
			} catch (Exception e) {
				// An exception ends only the current pass; it is logged and the repeating timer
				// runs the next pass.
				logger.severe( e.getMessage() );
			}
		}
		if( logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME , methodName);
		}
	}

}
