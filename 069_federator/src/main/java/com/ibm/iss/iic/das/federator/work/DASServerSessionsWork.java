/*
 * Opens a DAS session for a subscription as background work and records whether that succeeded.
 * The constructor, or the setters before run, supply the server id, source, subscription handle
 * and heartbeat interval. run passes them to DASSubscriptionService.createSession and stores the
 * boolean it returns. Any exception is turned into a ServiceFault instead of being thrown. The
 * caller checks isDasSessionCreated and getServiceFault after run.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.federator.subscriptions.DASSubscriptionService;
import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DASServerSessionsWork implements Work {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59IB\n\n" +
            "(C) Copyright Northwind Ltd. 2011, All Rights Reserved" +
            "\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Northwind Ltd.\n\n";
    private static final String CLASS_NAME = DASServerSessionsWork.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);

    private String serverId;
    private long subscriptionHandle;
    private long heartbeatInterval;
    private String source;
    private ServiceFault serviceFault;
    /**
     * Stays false when createSession throws, so a false value with a non-null serviceFault means
     * the attempt failed. A false value with no fault means the service itself returned false.
     */
    private boolean dasSessionCreated = false;

    public DASServerSessionsWork(String serverId, long subscriptionHandle, String source, long heartbeatInterval) {
        super();
        this.serverId = serverId;
        this.subscriptionHandle = subscriptionHandle;
        this.source = source;
        this.heartbeatInterval = heartbeatInterval;
    }

    /**
     * Empty; a release request does not stop a createSession call that is in progress.
     */
    public void release() {
    }

    /**
     * Reads the fields at call time, so setter changes made before run take effect.
     */
    public void run() {
        String methodName = "run";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        try {
            if (logger.isLoggable(Level.FINE)) {
                // Built only when FINE logging is on, so the string work is skipped otherwise.
                StringBuffer sb = new StringBuffer();
                sb.append("serverId=");
                sb.append(this.serverId);
                sb.append(" source=");
                sb.append(this.source);
                sb.append(" subscriptionHandle=");
                sb.append(this.subscriptionHandle);
                sb.append(" heartbeatInterval=");
                sb.append(this.heartbeatInterval);
                logger.fine(sb.toString());
            }

            // The call is static, so this work object holds no service state of its own; only its
            // result and any fault are kept here.
            this.dasSessionCreated = DASSubscriptionService.createSession(this.serverId, this.source,this.subscriptionHandle, this.heartbeatInterval);

            if (logger.isLoggable(Level.FINE))
                logger.fine("dasSessionCreated=" + this.dasSessionCreated);

        } catch (ServiceFault se) {
            // Only the message is logged, not the stack trace, unlike the read and write work
            // classes.
            logger.severe(se.getMessage());
            this.serviceFault = se;
        } catch (Exception e) {
            logger.severe(e.getMessage());
            // Non-fault exceptions get the literal code "Exception", with the message as both
            // detail fields.
            this.serviceFault = new ServiceFault("Exception",  e.getMessage(), e.getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public long getSubscriptionHandle() {
        return subscriptionHandle;
    }

    public void setSubscriptionHandle(long subscriptionHandle) {
        this.subscriptionHandle = subscriptionHandle;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public void setHeartbeatInterval(long heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ServiceFault getServiceFault() {
        return serviceFault;
    }

    /**
     * Lets a caller overwrite or clear the recorded fault, for example before running the same
     * object again.
     */
    public void setServiceFault(ServiceFault serviceFault) {
        this.serviceFault = serviceFault;
    }

    public boolean isDasSessionCreated() {
        return dasSessionCreated;
    }

    /**
     * Overwrites the outcome field that run also sets.
     */
    public void setDasSessionCreated(boolean dasSessionCreated) {
        this.dasSessionCreated = dasSessionCreated;
    }

}
