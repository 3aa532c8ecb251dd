/*
 * Carries out one subscription change on a DAS server as background work, and keeps a boolean
 * status and any ServiceFault. Each of the four constructors fills only the fields some operations
 * need. run picks the DASSubscriptionService call from operation: subscribe, unsubscribe, or one
 * of two modify forms. Exceptions never leave run. They are logged and stored, so the caller reads
 * getStatus and getServiceFault once run has finished.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.iss.iic.das.federator.subscriptions.DASSubscriptionService;
import com.ibm.websphere.asynchbeans.Work;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DASSubscriptionsWork implements Work {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59IB\n\n" +
            "(C) Copyright Northwind Ltd. 2011, All Rights Reserved" +
            "\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Northwind Ltd.\n\n";
    private static final String CLASS_NAME = DASSubscriptionsWork.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);

    private String serverId;
    private long subscriptionId;
    private IRetrieveCurrentDataRequest request;
    private long refreshInterval;
    private boolean subscribe;
    /**
     * Stays false when the operation is unknown or its service call throws.
     */
    private boolean status=false; // default will be false.

    /**
     * These codes select the branch in run; any other value does nothing.
     */
    public static final int SUBSCRIBE = 1;
    public static final int MODIFY_SUBSCRIPTIONS_UPDATE =2;
    public static final int MODIFY_SUBSCRIPTIONS_REPLACE = 3;
    public static final int UN_SUBSCRIBE = 4;

    /**
     * Public and mutable, so a caller can change it before run executes.
     */
    public int operation;
    private ServiceFault serviceFault;

    /**
     * Sets request but neither subscribe nor refreshInterval. With MODIFY_SUBSCRIPTIONS_UPDATE,
     * subscribe stays false. With SUBSCRIBE, refreshInterval is 0.
     */
    public DASSubscriptionsWork(String serverId, long subscriptionId,IRetrieveCurrentDataRequest request,int operation){
	super();
	this.serverId = serverId;
	this.subscriptionId = subscriptionId;
	this.request = request;
        this.operation = operation;
    }

    /**
     * The only constructor that sets subscribe. MODIFY_SUBSCRIPTIONS_UPDATE reads that flag
     * together with request.
     */
    public DASSubscriptionsWork(String serverId, long subscriptionId,boolean subscribe,
    				IRetrieveCurrentDataRequest request,int operation){
        super();
        this.serverId = serverId;
        this.subscriptionId = subscriptionId;
        this.request = request;
        this.subscribe = subscribe;
        this.operation = operation;
    }


    /**
     * Leaves request null and refreshInterval 0. UN_SUBSCRIBE needs only serverId and
     * subscriptionId, so those values matter only for the other operations.
     */
    public DASSubscriptionsWork(String serverId, long subscriptionId,int operation){
	super();
	this.serverId = serverId;
	this.subscriptionId = subscriptionId;
        this.operation = operation;
    }

    /**
     * The only constructor that sets refreshInterval, which only the SUBSCRIBE branch passes on.
     */
    public DASSubscriptionsWork(String serverId, long subscriptionId, IRetrieveCurrentDataRequest request,long refreshInterval,int operation){
        super();
        this.serverId = serverId;
        this.subscriptionId = subscriptionId;
        this.request = request;
        this.refreshInterval = refreshInterval;
        this.operation = operation;

    }


    public void release() {
    }

    public void run() {
        String methodName = "run";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        try {
            // Each case logs its own inputs when FINE is on, then calls a different service
            // method.
            switch(this.operation){

                case DASSubscriptionsWork.SUBSCRIBE:
                        if (logger.isLoggable(Level.FINE)) {
                            StringBuffer sb = new StringBuffer();
                            sb.append("serverId=");
                            sb.append(this.serverId);
                            sb.append(" subscriptionId=");
                            sb.append(this.subscriptionId);
                            sb.append(" refreshInterval=");
                            sb.append(this.refreshInterval);
                            sb.append(" operation=");
                            sb.append("SUBSCRIBE");
                            logger.fine(sb.toString());
                        }

                        // subscribe returns no value here, so success is inferred. status becomes
                        // true only if this call returns without an exception.
                        DASSubscriptionService.subscribe(this.serverId, this.subscriptionId, this.request,this.refreshInterval);
                        this.status = true;
                        logger.fine("status="+this.status);
                        break;
                case DASSubscriptionsWork.UN_SUBSCRIBE:
                         if (logger.isLoggable(Level.FINE)) {
                                StringBuffer sb = new StringBuffer();
                                sb.append("serverId=");
                                sb.append(this.serverId);
                                sb.append(" subscriptionId=");
                                sb.append(this.subscriptionId);
                                sb.append(" subscribe=");
                                sb.append(this.subscribe);
                                sb.append(" operation=");
                                sb.append("UN_SUBSCRIBE");
                                logger.fine(sb.toString());
                         }

                        // Here status is taken from the service's result. Example: if unSubscribe
                        // returns false, status is false and serviceFault stays null.
                        this.status =DASSubscriptionService.unSubscribe(this.serverId, this.subscriptionId);
                        logger.fine("status="+this.status);
                        break;

                case DASSubscriptionsWork.MODIFY_SUBSCRIPTIONS_UPDATE:
                    if (logger.isLoggable(Level.FINE)) {
                        StringBuffer sb = new StringBuffer();
                        sb.append("serverId=");
                        sb.append(this.serverId);
                        sb.append(" subscriptionId=");
                        sb.append(this.subscriptionId);
                        sb.append(" subscribe=");
                        sb.append(this.subscribe);
                        sb.append(" operation=");
                        sb.append("MODIFY_SUBSCRIPTIONS_UPDATE");
                        logger.fine(sb.toString());
                        }

                        // The three-argument form of modifySubscription, with the subscribe flag
                        // passed through, selects the update variant.
                        this.status = DASSubscriptionService.modifySubscription(this.serverId, this.subscriptionId, this.subscribe,this.request);
                        logger.fine("status="+this.status);
                        break;

                case DASSubscriptionsWork.MODIFY_SUBSCRIPTIONS_REPLACE:
                        if (logger.isLoggable(Level.FINE)) {
                                StringBuffer sb = new StringBuffer();
                                sb.append("serverId=");
                                sb.append(this.serverId);
                                sb.append(" subscriptionId=");
                                sb.append(this.subscriptionId);
                                sb.append(" operation=");
                                sb.append("MODIFY_SUBSCRIPTIONS_REPLACE");
                                logger.fine(sb.toString());
                         }

                         // The overload without the subscribe flag is the replace variant;
                         // subscribe is ignored here.
                         this.status = DASSubscriptionService.modifySubscription(this.serverId, this.subscriptionId, this.request);
                         logger.fine("status="+this.status);
                         break;
                // Unknown codes leave both status false and serviceFault null, so the caller
                // cannot tell them from a false result.
                default:
                        break;
            }
        } catch (ServiceFault se) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, se.getMessage(), se);
            this.serviceFault = se;
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // The exception message is used as the fault code as well as the detail. Example: a
            // message "timeout" gives a fault whose code is "timeout".
            this.serviceFault = new ServiceFault(e.getMessage(), e.getMessage(), e.getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(this.getClass().getName(), methodName);
        }

    }

    public String getServerId() {
        return serverId;
    }


    public long getSubscriptionId() {
        return subscriptionId;
    }


    public IRetrieveCurrentDataRequest getRequest() {
        return request;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public int getOperation() {
        return operation;
    }

    public ServiceFault getServiceFault() {
        return serviceFault;
    }

    /**
     * Meaningful only once run has finished. Before that it is false.
     */
    public boolean getStatus() {
        return status;
    }

}
