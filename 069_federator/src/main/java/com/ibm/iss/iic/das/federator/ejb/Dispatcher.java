package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.ejb.DispatcherLocal;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.iss.iic.das.federator.subscriptions.DASClientSessionManagerFactory;
import com.ibm.iss.iic.das.federator.subscriptions.DASModifySubReplaceFacade;
import com.ibm.iss.iic.das.federator.subscriptions.DASModifySubUpdateFacade;
import com.ibm.iss.iic.das.federator.subscriptions.DASServerSessionsFacade;
import com.ibm.iss.iic.das.federator.subscriptions.DASSubFacade;
import com.ibm.iss.iic.das.federator.subscriptions.DASSubscriptionStatus;
import com.ibm.iss.iic.das.federator.subscriptions.DASUnSubFacade;
import com.ibm.iss.iic.das.federator.subscriptions.IDASClientSessionManager;
import com.ibm.iss.iic.das.federator.util.DASConfigurationManager;
import com.ibm.iss.iic.das.federator.util.DASIdentifier;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;

/**
 * The dispatcher class is a EJB for top level state less calls that Federator router module get deployed to
 * aggregate drivers under one logical data server.
 */
@Stateless()
@DeclareRoles({ "iicsystemAdmin", "iicdasAll", "iicrtReader", "iicrtWriter", "iichstReader", "iichstWriter" })
public class Dispatcher implements DispatcherRemote, DispatcherLocal {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

    private static final String CLASS_NAME = Dispatcher.class.getCanonicalName();

    private static Logger logger = Logger.getLogger(CLASS_NAME);

    @Resource
    private SessionContext context;

    /**
     * constructor
     */
    public Dispatcher() {
    	
    }

    /**
     * This method handles asynchronous read of buffered current data request. It identifies and assigns to respective
     * servers present in the request, sub-divides the request and dispatches to respective servers and returns the
     * transactionId.
     * 
     *@param ApplicationId
     *@param sessionHandle
     * @param - RetrieveCurrentData2 parameters
     * @return long
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public long asynchronousReadData(String ApplicationId, long sessionHandle, IRetrieveCurrentDataRequest retrieve)
            throws ServiceFault {
        final String methodName = "asynchronousReadData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("caller name= " + context.getCallerPrincipal().getName());
        }

        final long dummyHandle = -1;
        long retreiveResponse = -1;
        // Key is serverId and value is a request.
        final Map<String, IRetrieveCurrentDataRequest> readRequest = DASIdentifier.processSynchronousReadData(context,
                retrieve, dummyHandle, false);
        AsynchronousRead asynchronousRead = new AsynchronousRead();
        // Read request is sent to AsynchronousRead class for further processing.
        // Sends ApplicationId, sessionHandle, readRequest to the above class.

        retreiveResponse = asynchronousRead.asyncReadDispatch(ApplicationId, sessionHandle, readRequest);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, retreiveResponse);
        }
        return retreiveResponse;
    }

    /**
     * This method handles asynchronous write of buffered current data request. It identifies and assigns to respective
     * servers present in the request, sub-divides the request and dispatches to respective servers and returns the
     * transactionId.
     * 
     *@param ApplicationId
     *@param sessionHandle
     * @param -
     *            ClientID, TransactionID, DataValue parameters
     * @return long
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtWriter" })
    public long asynchronousWriteData(String ApplicationId, long sessionHandle, List<IWriteValueRequestDto> writeList)
            throws ServiceFault {
        final String methodName = "asynchronousWriteData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("caller name= " + context.getCallerPrincipal().getName());
        }
        long retreiveResponse = -1;

        // writeRequest is a map with key as serverId and value is
        // IWriteValueRequestDto
        // which contains clientId, transactionId, SaDataValueDto.
        final Map<String, List<IWriteValueRequestDto>> writeRequest = DASIdentifier
                .processSynchronousWriteData(context, writeList);
        AsynchronousWrite asynchronousWrite = new AsynchronousWrite();
        // Write request is passed to the below class AsynchronousWrite for
        // further processing and sub divisions after identifying server ids .
        retreiveResponse = asynchronousWrite.asyncWriteDispatch(ApplicationId, sessionHandle, writeRequest);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, retreiveResponse);
        }
        return retreiveResponse;
    }

    /**
     * This method handles synchronous insert or replace of a set of data values in the historical datasource.
     * 
     * @param List
     *            <IHistoricalWriteValueDto<&lt;&gt;> parameters a list of name/value pairs representing the data to be
     *            written.
     * @return - the list of error handles returned by the servers
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iichstWriter" })
    public List<IErrorHandleDto> callSyncInsertReplaceHistoricalData(
            List<IHistoricalWriteValueDto> historicalWriteValueDtoList) throws ServiceFault {
        List<IErrorHandleDto> ret = null;
        final String methodName = "callSyncInsertReplaceHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("caller name= " + context.getCallerPrincipal().getName());
        }
        // identify serverids
        final Map<String, List<IHistoricalWriteValueDto>> writeRequest = DASIdentifier
                .processSyncInsertReplaceHistoricalData(context, historicalWriteValueDtoList);
        HistoricalWrite historicalWrite = new HistoricalWrite();
        // pass to HistoricalWrite for subdivisions
        ret = historicalWrite.histWriteDispatch(writeRequest);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return ret;
    }

    /**
     * This is a HST non-Broadcast DispatcherAPI call for a list of history data points (not simply a single point). It
     * retrieves historical data points from the server
     * 
     * @param - List <IRetrieveHistoricalDataRequest>
     * @return - a List of the requested values and their status information.
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iichstReader" })
    public IRetrieveHistoricalDataResponse[] getHistoricalData(List<IRetrieveHistoricalDataRequest> retrieve)
            throws ServiceFault {
        final String methodName = "getHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("caller name= " + context.getCallerPrincipal().getName());
        }
        // identify server id
        final Map<String, List<IRetrieveHistoricalDataRequest>> readRequest = DASIdentifier.processHistoricalData(
                context, retrieve);
        HistoricalRead historicalRead = new HistoricalRead();
        // pass to HistoricalRead for further processing
        IRetrieveHistoricalDataResponse[] response = historicalRead.histReadDispatch(readRequest);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return response;
    }

    /**
     * Synchronously reads current data from the servers present in the request. When the request carries no
     * subscription handle, a generated handle is used and set on the response.
     * 
     * @param retrieve
     * @return the combined current data response
     * @throws ServiceFault
     */
    @Override
    @RolesAllowed({"iicsystemAdmin", "iicdasAll", "iicrtReader"})
    public IRetrieveCurrentDataResponse synchronousReadData(IRetrieveCurrentDataRequest retrieve) throws ServiceFault {
        final String methodName = "synchronousReadData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("caller name= " + context.getCallerPrincipal().getName());
        }
        final long subscriptionHandle = retrieve.getSubscriptionHandle();
        long dummyHandle = -1;
        if (subscriptionHandle == -1) {
            UUID uuidClient = UUID.randomUUID();
            dummyHandle = uuidClient.hashCode();
        }
        IRetrieveCurrentDataResponse retreiveResponse = new RetrieveCurrentDataResponse();
        // identify server id
        final Map<String, IRetrieveCurrentDataRequest> readRequest = DASIdentifier.processSynchronousReadData(context,
                retrieve, dummyHandle, false);
        SynchronousRead synchronousRead = new SynchronousRead();
        // pass to SynchronousRead for further processing and sub-division of request
        retreiveResponse = synchronousRead.syncReadDispatch(readRequest);
        if (subscriptionHandle != -1) {
            retreiveResponse.setSubscriptionHandle(subscriptionHandle);
        } else {
            retreiveResponse.setSubscriptionHandle(dummyHandle);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return retreiveResponse;
    }

    /**
     * This is a synchronous non-broadcast DispatcherAPI call for a list of writes data points (not simply a single
     * point). It allows data to be written to any number of data points in any data source type associated with this
     * DAS.
     * 
     * @param List
     *            <IWriteValueRequestDto>
     * @return - List<IErrorHandleDto>
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtWriter" })
    public List<IErrorHandleDto> synchronousWriteData(long sessionHandle, List<IWriteValueRequestDto> writeList)
            throws ServiceFault {
        List<IErrorHandleDto> ret = null;
        final String methodName = "synchronousWriteData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("caller name= " + context.getCallerPrincipal().getName());
        }

        // identify server id
        // writeRequest is a Map with key as serverId and value is
        // IWriteValueRequestDto
        // contains clientId, transactionId, SaDataValueDto.
        final Map<String, List<IWriteValueRequestDto>> writeRequest = DASIdentifier.processSynchronousWriteData(
                context, writeList);
        SynchronousWrite synchronousWrite = new SynchronousWrite();
        ret = synchronousWrite.syncWriteDispatch(sessionHandle, writeRequest);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return ret;
    }

    /**
     * This createSession variant is not supported in the DAS Federator and always fails.
     * 
     * @param source identifies the client.
     * @param heartbeatInterval the expected heartbeat interval.
     * @throws ServiceFault always
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public long createSession(String source, long heartbeatInterval) throws ServiceFault {
        throw new ServiceFault("ServiceFault",
                "Interfaces createSession(String source, long heartbeatInterval) is not supported in the DAS Federator",
                null);
    }

    /**
     * This method createSession operation. This operation is used to set up a DA client to be able to invoke either the
     * Subscribe or Unsubscribe operations.
     * 
     * @param source Identifies the client.
     * @param long subscriptionHandle coming from client.
     * @param heartbeatInterval Specify the expected interval at which it invokes the Heartbeat operation.
     * @return boolean true successfully created session or false for failed to create a session.
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public boolean createSession(String source, long subscriptionHandle, long heartbeatInterval) throws ServiceFault {
        boolean status = false;
        final String methodName = "createSession";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("caller name: " + context.getCallerPrincipal().getName());
        }
        IDASClientSessionManager dasSessionManager = DASClientSessionManagerFactory.createDASClientSessionManager();
        status = dasSessionManager.createSession(source, subscriptionHandle, heartbeatInterval);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, status);
        }
        return status;
    }

    /**
     * This method tells us that a session is still alive. This is required for clients who have established a subscribe
     * session and clients who have established an unsubscribe session.
     * 
     * @param subscriptionHandle
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public void heartbeat(long subscriptionHandle) throws ServiceFault {
        final String methodName = "heartbeat";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("caller name= " + context.getCallerPrincipal().getName());
        }
        DASServerSessionsFacade.heartbeat(subscriptionHandle);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * This method used for modification of subscription. This method is used while calling modifySubscribe from the
     * client. We only add Items,"there are no REMOVE items operation"
     * 
     * @param long subscriptionId
     * @param RetrieveCurrentData2 parameters
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public boolean modifySubscription(long subscriptionId, IRetrieveCurrentDataRequest request) throws ServiceFault {
        final String methodName = "modifySubscription";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("subscriptionId= " + subscriptionId);
        }
        Map<String, IRetrieveCurrentDataRequest> readRequest = DASIdentifier.processSynchronousReadData(context,
                request, -1, true);
        long subscriptionHandle = request.getSubscriptionHandle() != 0 ? request.getSubscriptionHandle()
                : DASClientSessionManagerFactory.createDASClientSessionManager().getSubHandleFromSubId(subscriptionId);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("subscriptionHandle= " + subscriptionHandle);
        }
        final Set<String> serverIds = readRequest.keySet();
        new DASServerSessionsFacade().createDASServerSession(subscriptionHandle, serverIds);
        boolean status = false;
        DASSubscriptionStatus dasSubscriptionStatus = new DASSubscriptionStatus();
        if (dasSubscriptionStatus.hasNewSubscriptions(subscriptionHandle, subscriptionId, readRequest)) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("There are new subscriptions");
            }
            Map<String, IRetrieveCurrentDataRequest> oldSubRequest = dasSubscriptionStatus.getOldSubscriptions();
            Map<String, IRetrieveCurrentDataRequest> newSubRequest = dasSubscriptionStatus.getNewSubscriptions();
            if (oldSubRequest != null) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("oldSubRequest is not empty,going to call modifySubscription");
                }
                status = DASModifySubReplaceFacade.modifySubscription(subscriptionHandle, subscriptionId,
                        readRequest);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("modifySubscription status=" + status);
                }
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("oldSubRequest is empty");
                }
            }
            if (newSubRequest != null) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("There are new subscriptions,going to call subscribe");
                }
                long refreshInterval = dasSubscriptionStatus.getRefreshInterval();
                subscriptionId = DASSubFacade.subscribe(subscriptionHandle, readRequest, subscriptionId,
                        refreshInterval);
                status = true;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("subscribe subscriptionId=" + subscriptionId + " status=" + status);
                }
            }
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("There is no new subscription,going to call modifySubscription");
            }
            status = DASModifySubReplaceFacade.modifySubscription(subscriptionHandle, subscriptionId, readRequest);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("modifySubscription status=" + status);
            }
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return status;
    }

    /**
     * This method used for modification of subscription. This method is used while calling modifySubscribe from the
     * client.
     * 
     * @param long subscriptionId
     * @param boolean subscribe, true for add items to subscription and false for remove items from subscription
     * @param RetrieveCurrentData2 parameters
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public boolean modifySubscription(long subscriptionId, boolean subscribe, IRetrieveCurrentDataRequest request)
            throws ServiceFault {
        final String methodName = "modifySubscription";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("subscriptionId= " + subscriptionId);
            logger.fine("subscribe= " + subscribe);
        }
        final Map<String, IRetrieveCurrentDataRequest> readRequest = DASIdentifier.processSynchronousReadData(context,
                request, -1, true);
        long subscriptionHandle = request.getSubscriptionHandle() != 0 ? request.getSubscriptionHandle()
                : DASClientSessionManagerFactory.createDASClientSessionManager().getSubHandleFromSubId(subscriptionId);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("subscriptionHandle= " + subscriptionHandle);
        }
        if (subscribe) {
            final Set<String> serverIds = readRequest.keySet();
            new DASServerSessionsFacade().createDASServerSession(subscriptionHandle, serverIds);
        }
        boolean status = false;
        if (subscribe) {
            DASSubscriptionStatus dasSubscriptionStatus = new DASSubscriptionStatus();
            if (dasSubscriptionStatus.hasNewSubscriptions(subscriptionHandle, subscriptionId, readRequest)) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("There are new subscriptions");
                }
                Map<String, IRetrieveCurrentDataRequest> oldSubRequest = dasSubscriptionStatus.getOldSubscriptions();
                Map<String, IRetrieveCurrentDataRequest> newSubRequest = dasSubscriptionStatus.getNewSubscriptions();
                if (oldSubRequest != null) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("oldSubRequest is not empty,going to call modifySubscription");
                    }
                    status = DASModifySubUpdateFacade.modifySubscription(subscriptionHandle, subscriptionId,
                            subscribe, readRequest);
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("modifySubscription status=" + status);
                    }
                } else {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("oldSubRequest is empty");
                    }
                }
                if (newSubRequest != null) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("There are new subscriptions,going to call subscribe");
                    }
                    long refreshInterval = dasSubscriptionStatus.getRefreshInterval();
                    subscriptionId = DASSubFacade.subscribe(subscriptionHandle, readRequest, subscriptionId,
                            refreshInterval);
                    status = true;
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("subscribe subscriptionId=" + subscriptionId + " status=" + status);
                    }
                }
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("There is no new subscription,going to call modifySubscription");
                }
                status = DASModifySubUpdateFacade.modifySubscription(subscriptionHandle, subscriptionId, subscribe,
                        readRequest);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("modifySubscription status=" + status);
                }
            }
        } else {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("Going to unsubscribe");
            }
            status = DASModifySubUpdateFacade.modifySubscription(subscriptionHandle, subscriptionId, subscribe,
                    readRequest);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return status;
    }

    /**
     * This subscribe variant is not supported in the DAS Federator and always fails.
     * 
     * @param RetrieveCurrentData2 parameters
     * @param long refreshInterval
     * @throws ServiceFault always
     */
    @Override
    public long subscribe(IRetrieveCurrentDataRequest request, long refreshInterval) throws ServiceFault {
        throw new ServiceFault("ServiceFault",
                "Interfaces subscribe(IRetrieveCurrentDataRequest request long refreshInterval) is nor supported in the DAS Federator",
                null);

    }

    /**
     * To create a subscription on items and a refresh interval provided by the client. The subscriptionId is returned
     * to the client and is used to refer to the subscription.
     * 
     * @param long subscriptionId
     * @param RetrieveCurrentData2 parameters
     * @param long refreshInterval
     * @return long, subscriptionId
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public long subscribe(long subscriptionId, IRetrieveCurrentDataRequest request, long refreshInterval)
            throws ServiceFault {
        final String methodName = "subscribe";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("caller name: " + context.getCallerPrincipal().getName());
            logger.fine("refreshInterval: " + refreshInterval);
        }
        long minimumUpdatePeriod = DASConfigurationManager.getMinimumUpdatePeriod();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("minimumUpdatePeriodMS: " + minimumUpdatePeriod);
        }
        if (minimumUpdatePeriod != -1) {
            if (refreshInterval < minimumUpdatePeriod) {
                refreshInterval = minimumUpdatePeriod;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("updated refreshInterval: " + refreshInterval);
                }
            }
        }
        final Map<String, IRetrieveCurrentDataRequest> readRequest = DASIdentifier.processSynchronousReadData(context,
                request, -1, true);
        long subscriptionHandle = request.getSubscriptionHandle();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("subscriptionHandle= " + subscriptionHandle);
        }
        final Set<String> serverIds = readRequest.keySet();
        new DASServerSessionsFacade().createDASServerSession(subscriptionHandle, serverIds);
        subscriptionId = DASSubFacade.subscribe(subscriptionHandle, readRequest, subscriptionId, refreshInterval);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, subscriptionId);
        }
        return subscriptionId;
    }

    /**
     * This method removeSession operation. This operation is used to destroy a DA client's subscription session. All
     * the resources associated to the client's subscribe session will be freed.
     * 
     * @param subscriptionHandle identifies the subscription.
     * @return boolean true successfully removed session or false for failed to remove a session.
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public boolean removeSession(long subscriptionHandle) throws ServiceFault {
        boolean status = false;
        final String methodName = "removeSession";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            StringBuffer buffer = new StringBuffer();
            buffer.append("caller name:");
            buffer.append(context.getCallerPrincipal().getName());
            buffer.append(" subscriptionHandle:");
            buffer.append(subscriptionHandle);
            logger.fine(buffer.toString());
        }
        status = DASServerSessionsFacade.removeSession(subscriptionHandle);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, status);
        }
        return status;
    }

    /**
     * This method unSubscribe operation. This method is used to destroy an existing subscription on a client's
     * connection. All the resources for this subscription will be freed.
     * 
     * @param long subscriptionId coming from client.
     * @return boolean true successfully unsubscribed or false for failed to unsubscribe.
     */
    @Override
    @RolesAllowed({ "iicsystemAdmin", "iicdasAll", "iicrtReader" })
    public boolean unSubscribe(long subscriptionId) throws ServiceFault {
        boolean status = false;
        final String methodName = "unSubscribe";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            StringBuffer buffer = new StringBuffer();
            buffer.append("caller name:");
            buffer.append(context.getCallerPrincipal().getName());
            buffer.append(" subscriptionId:");
            buffer.append(subscriptionId);
            logger.fine(buffer.toString());
        }
        status = DASUnSubFacade.unSubscribe(subscriptionId);
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName, status);
        }
        return status;
    }

}
