/*
 * Stateless session bean that fronts the data server's current-value reads and writes, historical
 * reads and writes, asynchronous requests and subscription sessions. When an instance is built, it
 * collects every endpoint adapter, builds two inverse id maps from them and stores all three in a
 * static cache shared by every instance. Each business method is limited to a set of roles by
 * annotation and logs the caller at FINE. It then delegates to a new helper object, or, for
 * asynchronous calls, publishes the request to a JMS queue and returns the caller's asyncId.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.iss.iic.das.props.EndpointAdapter;
import com.ibm.iss.iic.das.publisher.SIBusPublisher;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;

/**
 * Session Bean implementation class Dispatcher
 * 
 */
@Stateless
@DeclareRoles({"iicsystemAdmin", "iicdasAll", "iicrtReader", "iicrtWriter", "iichstReader", "iichstWriter"})
public class Dispatcher implements DispatcherRemote, DispatcherLocal {
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp (c) Copyright Example Corp. 2009-2010  All rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    // Used as the source class name in the entering and exiting log records of every method below.
    private static final String CLASS_NAME = Dispatcher.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);

    // Static and public, so all Dispatcher instances in the class loader read and write the same
    // object; it stays null until the first instance's initialize creates it.
    public static CachingData cache = null;

    /** The session context. */
    @Resource
    private SessionContext context;

    // Runs once per bean instance after the SessionContext is injected; each pooled instance
    // rebuilds the maps and overwrites the same three cache entries.
    @PostConstruct
    public synchronized void initialize() {
        String methodName = "initialize";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        try {

            // Adapters arrive keyed by a String; only the values are walked below, and the whole
            // table is cached unchanged under "adapters".
            Hashtable<String, EndpointAdapter> adapters = EndpointAdapter.getAllEndpointAdapters();
            EndpointAdapter adapter;

            // logicalIdMap goes from logical id to adapter id and adapterIdMap the reverse; an
            // adapter with logical id L1 and adapter id A1 yields L1 -> A1 and A1 -> L1.
            Hashtable<String, String> logicalIdMap = new Hashtable<String, String>();
            Hashtable<String, String> adapterIdMap = new Hashtable<String, String>();

            for (Iterator<EndpointAdapter> it = adapters.values().iterator(); it.hasNext();) {
                adapter = it.next();
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(new StringBuilder("adapter=").append(adapter.toString()).toString());
                }

                // Adapters without a logical id stay in "adapters" but are left out of both maps.
                // Hashtable rejects nulls, so a logical id paired with a null adapter id throws
                // NullPointerException, which ends up as EJBException below. When two adapters
                // share a logical id, the one iterated later wins.
                if (adapter.getLogical_id() != null) {
                    logicalIdMap.put(adapter.getLogical_id(), adapter.getAdapter_id());
                    adapterIdMap.put(adapter.getAdapter_id(), adapter.getLogical_id());
                }
            }

            // The cache instance is fetched only once; later instances reuse it and just replace
            // the entries.
            if (cache == null) {
                cache = CachingFactory.getCachingInstance();
            }
            // Entries are stored after both maps are fully built, so a failure in the loop leaves
            // any earlier cached values in place.
            cache.putCacheValue("adapters", adapters);
            cache.putCacheValue("logicalIdMap", logicalIdMap);
            cache.putCacheValue("adapterIdMap", adapterIdMap);

        } catch (Exception e) {
            // Any failure, from the adapter lookup, the loop or the cache factory, is logged as
            // SEVERE and rethrown as EJBException. The container then discards this instance, and
            // the exiting log is not written.
            logger.log(Level.SEVERE, "Dispatcher initialize got exception", e);
            throw new EJBException(e);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
    }

    // Current-value reads need iicrtReader or one of the two broad roles.
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public IRetrieveCurrentDataResponse synchronousReadData(IRetrieveCurrentDataRequest retrieve) throws ServiceFault {
        String methodName = "synchronousReadData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            // The caller principal is looked up only when FINE logging is enabled, so this adds no
            // cost otherwise.
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }

        // A new SynchronousRead is created per call, so no read state survives between calls on
        // this stateless bean.
        SynchronousRead synchronousRead = new SynchronousRead();
        // A ServiceFault from the helper passes straight to the caller, skipping the exiting log.
        IRetrieveCurrentDataResponse ret = synchronousRead.syncReadDispatch(retrieve);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return ret;
    }

    // Historical reads take a list of requests and return an array of responses, and need
    // iichstReader rather than iicrtReader.
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iichstReader"})
    public IRetrieveHistoricalDataResponse[] getHistoricalData(List<IRetrieveHistoricalDataRequest> retrieve)
            throws ServiceFault {
        String methodName = "getHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }

        HistoricalRead historicalRead = new HistoricalRead();
        IRetrieveHistoricalDataResponse[] ret = historicalRead.histReadDispatch(retrieve);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return ret;
    }

    // Current-value writes need iicrtWriter; sessionHandle is passed to the helper without any
    // check here.
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtWriter"})
    public List<IErrorHandleDto> synchronousWriteData(long sessionHandle, List<IWriteValueRequestDto> writeList)
            throws ServiceFault {
        String methodName = "synchronousWriteData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }

        SynchronousWrite synchronousWrite = new SynchronousWrite();
        List<IErrorHandleDto> ret = synchronousWrite.syncWriteDispatch(sessionHandle, writeList);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return ret;
    }

    // Historical inserts or replaces need iichstWriter, which is separate from the current-value
    // writer role.
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iichstWriter"})
    public List<IErrorHandleDto> callSyncInsertReplaceHistoricalData(List<IHistoricalWriteValueDto> historicalWriteValueDtoList)
            throws ServiceFault {
        String methodName = "callSyncInsertReplaceHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }

        // As with the other helpers, a fresh HistoricalWrite per call; its error handles are
        // returned as is.
        HistoricalWrite historicalWrite = new HistoricalWrite();
        List<IErrorHandleDto> ret = historicalWrite.histWriteDispatch(historicalWriteValueDtoList);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return ret;
    }

    // Unlike the synchronous read, this returns as soon as the request is queued and does no read
    // work itself.
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public long asynchronousReadData(String applicationId, long asyncId, IRetrieveCurrentDataRequest retrieve) throws ServiceFault {
        String methodName = "asynchronousReadData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
            logger.fine(new StringBuilder("applicationId= ").append(applicationId).toString());
            logger.fine(new StringBuilder("asyncId= ").append(asyncId).toString());
        }

        // These properties travel with the message: applicationId, asyncId (boxed to Long) and a
        // request name. The request name tells this read apart from an asynchronous write on the
        // same queue.
        HashMap<String, Object> messageProperties = new HashMap<String, Object>();
        messageProperties.put("applicationId", applicationId);
        messageProperties.put("asyncId", asyncId);
        messageProperties.put("request", "asynchronousReadData");

        SIBusPublisher publisher = new SIBusPublisher();
        // Both the connection factory and the queue are found by JNDI name, and the request object
        // itself is the message payload.
        publisher.jndiQueuePublish("jms/das.qcf", "jms/das.async.request.q", retrieve, messageProperties, 0L);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        // The returned id is the caller-supplied asyncId, not a generated one, so it is only as
        // unique as the caller makes it.
        return asyncId;
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtWriter"})
    public long asynchronousWriteData(String applicationId, long asyncId, List<IWriteValueRequestDto> writeList)
            throws ServiceFault {
        String methodName = "asynchronousWriteData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
            logger.fine(new StringBuilder("applicationId= ").append(applicationId).toString());
            logger.fine(new StringBuilder("asyncId= ").append(asyncId).toString());
        }

        HashMap<String, Object> messageProperties = new HashMap<String, Object>();
        messageProperties.put("applicationId", applicationId);
        messageProperties.put("asyncId", asyncId);
        // Same queue as asynchronous reads; the "asynchronousWriteData" request name is the only
        // marker that separates the two.
        messageProperties.put("request", "asynchronousWriteData");
        SIBusPublisher publisher = new SIBusPublisher();
        // The whole write list goes out as a single message payload.
        publisher.jndiQueuePublish("jms/das.qcf", "jms/das.async.request.q", writeList, messageProperties, 0L);

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return asyncId;
    }

    // The subscription methods from here on log only the caller, with no entering or exiting
    // records. All of them accept the reader role, including those that change or remove
    // subscriptions.
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public long createSession(String source, long heartbeatInterval) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        // A fresh Subscribe per call; any session state must live outside this bean, since nothing
        // is kept in its fields.
        Subscribe subsribe = new Subscribe();
        return subsribe.createSession(source, heartbeatInterval);
    }

    // This overload takes an existing subscriptionHandle and returns a boolean from the helper
    // instead of a new handle.
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public boolean createSession(String source, long subscriptionHandle, long heartbeatInterval) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        return subsribe.createSession(source, subscriptionHandle, heartbeatInterval);
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public boolean removeSession(long subscriptionHandle) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        return subsribe.removeSession(subscriptionHandle);
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public void heartbeat(long subscriptionHandle) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        subsribe.heartbeat(subscriptionHandle);
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public long subscribe(IRetrieveCurrentDataRequest request, long refreshInterval) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        return subsribe.subscribe(request, refreshInterval);
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public long subscribe(long subscriptionId, IRetrieveCurrentDataRequest request, long refreshInterval) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        return subsribe.subscribe(subscriptionId, request, refreshInterval);
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public boolean unSubscribe(long subscriptionHandle) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        return subsribe.unSubscribe(subscriptionHandle);
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public boolean modifySubscription(long subscriptionId, IRetrieveCurrentDataRequest request) throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        return subsribe.modifySubscription(subscriptionId, request);
    }

    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public boolean modifySubscription(long subscriptionId, boolean subscribe, IRetrieveCurrentDataRequest request)
            throws ServiceFault {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(new StringBuilder("caller name= ").append(this.context.getCallerPrincipal().getName()).toString());
        }
        Subscribe subsribe = new Subscribe();
        return subsribe.modifySubscription(subscriptionId, subscribe, request);
    }

}
