/*
 * Session manager that keeps no session state of its own and reads sessions from
 * DASClientSessionCache by handle. createSession only draws a random handle, getSession builds a
 * fresh RTAccessClientSession from the cached entry, and removeSession changes nothing.
 * getRTAccessSessionManager lazily creates one shared instance.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.exception.SessionTimeoutException;
import com.ibm.frameworks.industrial.service.util.DASClientSessionCache;
import com.ibm.frameworks.industrial.service.util.IDASClientSession;

import commonj.timers.TimerManager;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * The Session Manager class for DAS.
 * Reads sessions from DASClientSessionCache.
 */
public class RTAccessSessionManager_HA implements IRTAccessSessionManager {



    private static final String CLASS_NAME = RTAccessSessionManager_HA.class.getCanonicalName();
    protected static Logger m_log = Logger.getLogger(CLASS_NAME);

    private static boolean threadDone = true;
    private static RTAccessSessionManager_HA instance;
    private static TimerManager mgr;
    private static final SecureRandom HANDLE_GENERATOR = new SecureRandom();

    private RTAccessSessionManager_HA() {
    }

    public synchronized long createSession(long heartbeatInterval) {
        final String methodName = "createSession";
        if(m_log.isLoggable(Level.FINE)) {
            m_log.entering(CLASS_NAME, methodName);
            m_log.fine("heartbeatInterval="+heartbeatInterval);
        }
        
        // The session built below is not stored, so getSession finds this handle only if
        // DASClientSessionCache holds an entry under it.
        long subscriptionHandle = HANDLE_GENERATOR.nextLong();
        RTAccessClientSession session = new RTAccessClientSession();
        session.setMaxInactiveInterval(heartbeatInterval);
        session.setLastAccessedTime(new Date().getTime());
        //the session is not stored here
        if(m_log.isLoggable(Level.FINE)) {
            m_log.fine("subscriptionHandle="+subscriptionHandle);
            m_log.exiting(CLASS_NAME, methodName);
        }
        
        return subscriptionHandle;
    }
    
    /**
     * Creates the instance on the first call. Unlike RTAccessSessionManager, no cleanup timer is
     * scheduled here.
     */
    public static IRTAccessSessionManager getRTAccessSessionManager() throws NamingException {
        final String methodName = "getRTAccessSessionManager";
        if (instance == null) {
            instance = new RTAccessSessionManager_HA();
        }
        
        return instance;
    }
 
    @Override
    public RTAccessClientSession getSession(long subscriptionHandle) throws SessionTimeoutException {
        RTAccessClientSession rtAccessClientSession =null;
        IDASClientSession session = DASClientSessionCache.getDASClientSessionFromCache(subscriptionHandle);
        if(session !=null) {
            // A new object is built on every call, so its last-access time, idle limit and
            // never-expires flag are defaults, and changes made to it do not reach the cache.
            rtAccessClientSession = new RTAccessClientSession();
            //wrap the cached session's first subscription id in an RTAccessClientSession
            Set<Long> subscriptionIds = session.getSubscriptionIds();
            if (subscriptionIds != null && subscriptionIds.size() > 0) {
                // Takes the first element in the set's iteration order, so with several ids the
                // one chosen depends on the Set implementation. A null or empty set leaves the id
                // at -1, and isSubscriptionInitialized then reports false.
                long subscriptionId = (Long)subscriptionIds.toArray()[0];
                rtAccessClientSession.setSubscriptionId(subscriptionId);
            }
        }else {
            m_log.fine("Session Timeout subscriptionHandle="+subscriptionHandle);
            throw new SessionTimeoutException("Session Timeout SessionHandle:" + subscriptionHandle);    
        }
        return rtAccessClientSession;
    }



    @Override
    public boolean removeSession(long subscriptionHandle) {
        // Always reports success without touching the cache.
        return true;        
    }

    @Override
    public void stopSessionManager() {
        this.threadDone = true;
    }
}
