/*
 * Keeps client sessions in memory in a static table keyed by random handles, and expires idle ones
 * on a timer. getRTAccessSessionManager builds the single instance. When no timer is active, it
 * looks up a TimerManager by JNDI name and schedules the instance to fire after 60 seconds, then
 * every ConfigManager.sessionCleanupTimeout. createSession stores a new session under a fresh
 * handle, getSession refreshes its last-access time on each lookup, and timerExpired removes
 * sessions past their idle limit. stopSessionManager sets the shared flag that makes later timer
 * calls do nothing and lets the next getRTAccessSessionManager call schedule again.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.exception.SessionTimeoutException;
import com.ibm.frameworks.industrial.service.util.ConfigManager;

import commonj.timers.Timer;
import commonj.timers.TimerListener;
import commonj.timers.TimerManager;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The Session Manager class for DAS.  Takes care of sessions
 */
public class RTAccessSessionManager implements TimerListener, IRTAccessSessionManager {


    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Ltd.\n\n";
    private static final String CLASS_NAME =
        RTAccessSessionManager.class.getCanonicalName();
    protected static Logger m_log = Logger.getLogger(CLASS_NAME);

    protected static Hashtable<Long, RTAccessClientSession> sessionTable =
            new Hashtable<Long, RTAccessClientSession>();
    /**
     * True while no cleanup timer is active. It starts true so that the first
     * getRTAccessSessionManager call schedules one, and it is shared by all callers because it is
     * static.
     */
    private static boolean threadDone = true;
    private static RTAccessSessionManager instance;
    private static TimerManager mgr;
    private static final SecureRandom HANDLE_GENERATOR = new SecureRandom();

    private RTAccessSessionManager() {
    }

    /**
     * Get instance of session manager
     * @return IRTAccessSessionManager
     * @throws NamingException
     */
    public static synchronized IRTAccessSessionManager getRTAccessSessionManager() throws NamingException {
        final String methodName = "getRTAccessSessionManager";
        if (instance == null) {
            instance = new RTAccessSessionManager();
        }
        if (threadDone) {
            try {
                // The TimerManager is looked up only once and is reused when scheduling again
                // after stopSessionManager.
                if(mgr == null){
                   //Look up the TimerManager from the initial context
                   InitialContext ctx = new InitialContext();
                   mgr =
                   (TimerManager)ctx.lookup("java:comp/env/tm/sessionMgt");
                }
                mgr.schedule(instance, 60000, ConfigManager.sessionCleanupTimeout);
                // Set only after scheduling succeeds, so a failed lookup leaves the flag true and
                // the next call tries again.
                threadDone = false;
            } catch (NamingException e) {
               m_log.logp(Level.SEVERE, CLASS_NAME,  methodName, e.getMessage(), e);
               throw e;

            }
        }
        return instance;
    }


    public synchronized long createSession(long heartbeatInterval) {
        final String methodName = "createSession";
        if(m_log.isLoggable(Level.FINE)) {
            m_log.entering(CLASS_NAME, methodName);
            m_log.fine("heartbeatInterval="+heartbeatInterval);
        }
        
        // Handles are random 64-bit values. put replaces any existing entry, so a repeated value
        // would overwrite the session stored under it.
        long subscriptionHandle = HANDLE_GENERATOR.nextLong();
        RTAccessClientSession session = new RTAccessClientSession();
        // The heartbeat interval becomes the idle limit, which isSessionEligibleForGC compares
        // against elapsed milliseconds.
        session.setMaxInactiveInterval(heartbeatInterval);
        session.setLastAccessedTime(new Date().getTime());
        sessionTable.put(subscriptionHandle, session);
        if(m_log.isLoggable(Level.FINE)) {
            m_log.fine("subscriptionHandle="+subscriptionHandle);
            m_log.exiting(CLASS_NAME, methodName);
        }
        return subscriptionHandle;
    }
    
    @Override
    public RTAccessClientSession getSession(long handle) throws SessionTimeoutException {
        RTAccessClientSession session = null;
        // Locking the table makes the containsKey/get pair and the access-time update one step
        // with respect to removeSession, which locks the same object.
        synchronized(sessionTable){
            if (!sessionTable.containsKey(handle)) {
                m_log.fine("Session Timeout subscriptionHandle="+handle);
                throw new SessionTimeoutException("Session Timeout SessionHandle:" + handle);
            } else {
                session = sessionTable.get(handle);
                // Each successful lookup counts as activity and pushes back expiry.
                session.setLastAccessedTime(new Date().getTime());
            }
        }
        
        return session;
    }



    @Override
    public boolean removeSession(long handle) {
        synchronized(sessionTable){
            if(sessionTable.containsKey(handle)){
                sessionTable.remove(handle);
               return true; 
            }else{
                return false;
            }
            
        }
    }

    @Override
    public void stopSessionManager() {
        this.threadDone = true;
    }

    @Override
    public void timerExpired(Timer timer) 
    {
        // Once stopSessionManager has run, sweeps are skipped; the timer itself is not cancelled
        // here.
        if (!threadDone) {
            try {
                Enumeration<Long> enm = sessionTable.keys();
                while (enm.hasMoreElements()) {
                    Long key = enm.nextElement();
                    RTAccessClientSession clientSession = sessionTable.get(key);
                    synchronized (clientSession) {
                        if (clientSession != null && clientSession.isSessionEligibleForGC()) {
                            // destroySession runs before the entry is removed from the table.
                            clientSession.destroySession();
                            removeSession(key);
                        }
                    }
                    
                }
            } catch (Exception e) {
                // Any exception ends this sweep, and the remaining sessions are checked on the
                // next timer call.
                m_log.severe(e.getMessage());
            }
        }

    }



}
