/*
 * Holds one client's session state: when it was last used, how long it may sit idle, whether it is
 * exempt from expiry, and a subscription id. A session manager sets the idle limit and refreshes
 * the last-access time. The cleanup timer in RTAccessSessionManager asks isSessionEligibleForGC
 * whether the session has idled past its limit. The subscription id starts at -1, which counts as
 * not yet set, and createSubscriptionId draws a random id that is never -1, so the two states stay
 * distinct.
 */
package com.ibm.frameworks.industrial.service;

import java.security.SecureRandom;
import java.util.Date;
import java.util.logging.Logger;

public class RTAccessClientSession {
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Acme Ltd. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Ltd.\n\n";
    protected Logger m_log = Logger.getLogger(this.getClass().getName());

    private static final SecureRandom ID_GENERATOR = new SecureRandom();

    private long lastAccessedTime;
    private boolean sessionNeverExpires = false;
    private long maxInactiveInterval;
    /**
     * -1 marks that no subscription exists yet. isSubscriptionInitialized tests only for this
     * value, so setSubscriptionId(-1) returns the session to the uninitialized state.
     */
    private long subscriptionId = -1L;

    public boolean isSubscriptionInitialized() {
        if (subscriptionId != -1) {
            return true;
        }

        return false;

    }

    public synchronized long createSubscriptionId() {
        long id;
        do {
            id = ID_GENERATOR.nextLong();
        } while (id == -1L);
        subscriptionId = id;
        return subscriptionId;
    }


    public boolean isSessionEligibleForGC() {

        if (sessionNeverExpires) {
            return false;
        }

        // Times are epoch milliseconds, matching what the managers store through
        // setLastAccessedTime.
        long currentTime = new Date().getTime();

        long inActiveTime = currentTime - lastAccessedTime;

        // The test is strictly greater than. With maxInactiveInterval 30000 and a last access at
        // 1000, the session becomes eligible from 31001 on, not at 31000.
        if (inActiveTime > maxInactiveInterval) {
            return true;
        }
        return false;

    }

    public synchronized void destroySession() {
    }

    public long getLastAccessedTime() {
        return lastAccessedTime;
    }

    public void setLastAccessedTime(long lastAccessedTime) {
        this.lastAccessedTime = lastAccessedTime;
    }

    public boolean isSessionNeverExpires() {
        return sessionNeverExpires;
    }

    public void setSessionNeverExpires(boolean sessionNeverExpires) {
        this.sessionNeverExpires = sessionNeverExpires;
    }

    public long getMaxInactiveInterval() {
        return maxInactiveInterval;
    }

    public void setMaxInactiveInterval(long maxInactiveInterval) {
        this.maxInactiveInterval = maxInactiveInterval;
    }

    public long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
