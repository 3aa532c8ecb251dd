/*
 * Forwards current-value reads and writes, and historical reads and inserts, to a remote
 * dispatcher picked by server id, and turns every failure into a ServiceFault. Each public method
 * follows the same path: optional FINE entry tracing, a lookup of the DispatcherRemote through
 * DataAccessHelper.getDispatcherRemote(serverId), a null check, one remote call whose result is
 * returned unchanged, then FINE exit tracing. Failures go through three catch blocks in order. A
 * ServiceFault is logged and rethrown as a new one built from its code and messages. A CORBA
 * NO_IMPLEMENT calls DataAccessHelper.clearCache for the server and becomes CDIDS2004E. Any other
 * exception becomes CDIDS2004E if its text names NO_IMPLEMENT, and CDIDS2001E otherwise.
 */
package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;
import com.ibm.iss.iic.das.federator.util.DataAccessHelper;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds no per-instance fields, so its methods can be called in any order and in any number on one
 * instance.
 */
public class DataAccessFacade {

    public static final String COPYRIGHT =
            "\n\n" + "Licensed Materials - Property of Example\n"
                    + "\n"
                    + "Example Integrated Information Core PID 5724-Y59IB\n"
                    + "\n"
                    + "(C) Copyright Example Corp. 2011, All Rights Reserved\n"
                    + "\n"
                    + "US Government Users Restricted Rights - Use, duplication or\n"
                    + "disclosure restricted by GSA ADP Schedule Contract with\n"
                    + "Example Corp.\n" + "\n";



    /** The CLASS_NAME */
    private static final String CLASS_NAME = DataAccessFacade.class.getCanonicalName();

    /**
     * Shared by all instances. Each method checks isLoggable(Level.FINE) before building trace
     * text, so the string work is skipped at normal log levels.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Nothing to set up, since every method looks up its remote afresh.
     */
    public DataAccessFacade() {

    }

    /**
     * This method will make remote asynchronous call to local DAS to perform read
     * ASync operation.
     * 
     * @param serverId
     * @param ApplicationId
     * @param sessionHandle
     * @param retrieve
     * @throws ServiceFault
     * @return long
     */
    public long asynchronousReadData(String serverId,
            String ApplicationId, long sessionHandle,
            IRetrieveCurrentDataRequest retrieve) throws ServiceFault {

        String methodName = "asynchronousReadData";
        // The -1 start value is never returned: on success the remote result replaces it, and
        // every failure path throws.
        long status = -1;

        // The parts are appended with no separator between the server id and the next label. For
        // serverId S1, application A and handle 7 the line reads serverId=S1ApplicationId=A
        // sessionHandle=7. The request object itself is not traced.
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            StringBuffer buffer = new StringBuffer();
            buffer.append("serverId=");
            buffer.append(serverId);
            buffer.append("ApplicationId=");
            buffer.append(ApplicationId);
            buffer.append(" sessionHandle=");
            buffer.append(sessionHandle);
            logger.fine(buffer.toString());
        }

        try {


            // The lookup runs on every call; no reference to the remote is kept between calls.
            DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);


            // This fault is thrown inside the try, so the first catch below takes it. That catch
            // logs it and rethrows a new ServiceFault built from its error code and messages, so
            // the caller still gets the server id text.
            if (remoteObj == null)
                throw new ServiceFault("CDIDS2004E ",
                        "Unable to connect to DAS Server,  " + serverId,
                        "Unable to connect to DAS Server,  " + serverId);

            // call remote method
            status = remoteObj.asynchronousReadData(ApplicationId,
                    sessionHandle, retrieve);

        } catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
            // A ServiceFault is logged twice: once with its stack trace through logp, and once as
            // a one-line summary that names the server. Only then is it replaced.
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            logger.severe("asynchronousReadData()::ServiceFault server " + serverId + " " + e.getMessage());
            throw new ServiceFault(e.getErrorCode(), e.getMessage(),
                    e.getLocalizedMessage());
        }
        // handle communication errors
        catch (org.omg.CORBA.NO_IMPLEMENT ex) {

            // NO_IMPLEMENT is an unchecked CORBA system exception, so without this block it would
            // reach the generic catch. Here it is handled first: clearCache is called for this
            // server and CDIDS2004E is thrown. Unlike the other branches, nothing is logged.
            DataAccessHelper.clearCache(serverId);
            throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", ex.getMessage());
        }

        catch (Exception e) {

            // For example, serverId S1 and an exception message of timeout give "Exception server
            // S1 timeout". A null message gives "Exception server S1 null".
            String expMessage = "Exception server " + serverId + " " + e.getMessage();
            logger.severe("asynchronousReadData()::" + expMessage);
            // Any other exception whose composed text contains the NO_IMPLEMENT class name is
            // reported with CDIDS2004E, like the direct catch above. clearCache is not called on
            // this path.
            if (expMessage.contains("org.omg.CORBA.NO_IMPLEMENT")){
                throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", e.getMessage());
            } else {
            // All remaining exceptions become CDIDS2001E. The composed text, with the server id,
            // is the message, and the original localized message goes in the last argument.
            throw new ServiceFault("CDIDS2001E", expMessage,
                    e.getLocalizedMessage());
            }
        }

        // Exit is traced only after a successful remote call, since every failure path has already
        // thrown.
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        // The long comes straight from the remote dispatcher; the facade neither checks nor
        // changes it.
        return status;

    }


    /**
     * This method will make remote asynchronous call to local DAS to perform
     * Write Async operation.
     * 
     * @param serverId
     * @param ApplicationId
     * @param sessionHandle
     * @param writeList
     * @throws ServiceFault
     * @return long
     */
    public long asynchronousWriteData(String serverId,
            String ApplicationId, long sessionHandle,
            List<IWriteValueRequestDto> writeList) throws ServiceFault {

        // As in asynchronousReadData, this start value is always overwritten on success, and every
        // failure throws.
        long status = -1;
        String methodName = "asynchronousWriteData";

        if (logger.isLoggable(Level.FINE)) {

            if (logger.isLoggable(Level.FINE)) {
                logger.entering(CLASS_NAME, methodName);
                StringBuffer buffer = new StringBuffer();
                buffer.append("serverId=");
                buffer.append(serverId);
                buffer.append("ApplicationId=");
                buffer.append(ApplicationId);
                buffer.append(" sessionHandle=");
                buffer.append(sessionHandle);
                logger.fine(buffer.toString());
            }
        }

        try {

            // Same lookup, null check and fault mapping as asynchronousReadData. The write list
            // goes to the remote as given, with no check here for null or empty.
            DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);

            if (remoteObj == null)
                throw new ServiceFault("CDIDS2004E ",
                        "Unable to connect to DAS Server,  " + serverId,
                        "Unable to connect to DAS Server,  " + serverId);

            // call remote method
            status = remoteObj.asynchronousWriteData(ApplicationId,
                    sessionHandle, writeList);

        } catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
            // Logged with its stack trace and again as a summary, then rebuilt from its error code
            // and messages.
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

            logger.severe("asynchronousWriteData()::ServiceFault server " + serverId + " " + e.getMessage());
            throw new ServiceFault(e.getErrorCode(), e.getMessage(),
                    e.getLocalizedMessage());
        }

        // handle communication errors
        catch (org.omg.CORBA.NO_IMPLEMENT ex) {
            // The cache for this server is cleared before CDIDS2004E is thrown; no log line is
            // written here.
            DataAccessHelper.clearCache(serverId);
            throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", ex.getMessage());
        }

        catch (Exception e)
        {

            // Composed the same way as in asynchronousReadData, for example "Exception server S1
            // timeout".
            String expMessage = "Exception server " + serverId + " " + e.getMessage();
            logger.severe("asynchronousWriteData()::" + expMessage);
            // A message that names NO_IMPLEMENT maps to CDIDS2004E without clearing the cache.
            // Anything else maps to CDIDS2001E.
            if (expMessage.contains("org.omg.CORBA.NO_IMPLEMENT")){
                throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server",  e.getMessage());
            } else {
            throw new ServiceFault("CDIDS2001E", expMessage,
                                   e.getLocalizedMessage());
            }
        }




        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        // The remote's long result is returned unchanged.
        return status;

    }


    /**
     * This method will make remote synchronous call to local DAS to perform call
     * synchronous Insert Replace Historical Data operation.
     * 
     * @param serverId
     * @param historicalWriteValueDtoList
     * @throws ServiceFault
     * @return List<IErrorHandleDto>
     */
    public List<IErrorHandleDto> callSyncInsertReplaceHistoricalData(String serverId,
            List<IHistoricalWriteValueDto> historicalWriteValueDtoList) throws ServiceFault {

        // Stays null only if the remote itself returns null, because every failure path throws
        // instead of returning.
        List<IErrorHandleDto> list = null;

        String methodName = "callSyncInsertReplaceHistoricalData";

        // Only the server id is traced; the historical values being inserted are not logged.
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("serverId " + serverId);
        }

        try {

            // Historical inserts pass no session handle or application id; the remote gets only
            // the value list.
            DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);


            if (remoteObj == null)
                throw new ServiceFault("CDIDS2004E ",
                        "Unable to connect to DAS Server,  " + serverId,
                        "Unable to connect to DAS Server,  " + serverId);

            // call remote method
            list = remoteObj.callSyncInsertReplaceHistoricalData(historicalWriteValueDtoList);

        }

        catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
            // A remote ServiceFault is logged with its stack trace and as a server summary, then
            // rethrown as a new fault with the same code and messages.
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            logger.severe("callSyncInsertReplaceHistoricalData()::ServiceFault server " + serverId + " " + e.getMessage());
            throw new ServiceFault(e.getErrorCode(), e.getMessage(),
                    e.getLocalizedMessage());
        }

        // handle communication errors
        catch (org.omg.CORBA.NO_IMPLEMENT ex) {

            // The cache is cleared only on this direct NO_IMPLEMENT catch, not on the text-match
            // path below.
            DataAccessHelper.clearCache(serverId);
            throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", ex.getMessage());
        }

        catch (Exception e) {

            // Same message composition and two-way code choice as the other methods.
            String expMessage = "Exception server " + serverId + " " + e.getMessage();
            logger.severe("callSyncInsertReplaceHistoricalData()::" + expMessage);
            if (expMessage.contains("org.omg.CORBA.NO_IMPLEMENT")){
                throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", e.getMessage());
            } else {
            throw new ServiceFault("CDIDS2001E", expMessage,
                                   e.getLocalizedMessage());
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        // Returns the remote's per-item result list as received.
        return list;

    }


    /**
     * This method will make remote synchronous call to local DAS to perform get
     * historical information.
     * 
     * @param serverId
     * @param historicalDataRequestList
     * @throws ServiceFault
     * @return IRetrieveHistoricalDataResponse[]
     */
    public IRetrieveHistoricalDataResponse[] getHistoricalData(String serverId,
            List<IRetrieveHistoricalDataRequest> historicalDataRequestList) throws ServiceFault {

        String methodName = "getHistoricalData";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("serverId " + serverId);
        }

        // Stays null only if the remote returns null, since every error path throws.
        IRetrieveHistoricalDataResponse[] hstResponse = null;

        try {

           // Same lookup and null check as the other methods. The fault code here has no trailing
           // space, unlike the asynchronous and insert methods.
           DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);


            if (remoteObj == null)
                throw new ServiceFault("CDIDS2004E",
                        "Unable to connect to DAS Server, " + serverId,
                        "Unable to connect to DAS Server, " + serverId);

            // The response array comes straight from the remote, so its length and order are
            // whatever the dispatcher returns for the request list.
            hstResponse = remoteObj.getHistoricalData(historicalDataRequestList);


        }

        catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
            // Logged with its stack trace and as a summary before being rebuilt from its code and
            // messages.
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);

            logger.severe("getHistoricalData()::ServiceFault server " + serverId + " " + e.getMessage());
            throw new ServiceFault(e.getErrorCode(), e.getMessage(),
                    e.getLocalizedMessage());
        }

        // handle communication errors
        catch (org.omg.CORBA.NO_IMPLEMENT ex) {

            // This server's cache is cleared before the caller sees CDIDS2004E.
            DataAccessHelper.clearCache(serverId);
            throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", ex.getMessage());
        }


        catch (Exception e) {

            String expMessage = "Exception server " + serverId + " " + e.getMessage();
            logger.severe("getHistoricalData()::" + expMessage);
            // Text match on the composed message decides between CDIDS2004E and CDIDS2001E,
            // without clearing the cache.
            if (expMessage.contains("org.omg.CORBA.NO_IMPLEMENT")){  
                throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", e.getMessage());
            } else {
            throw new ServiceFault("CDIDS2001E", expMessage,
                                   e.getLocalizedMessage());
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        // Returns the remote response array unchanged.
        return hstResponse;

    }

    /**
     * This method will make remote synchronous call to local DAS to perform
     * synchronous Write operation.
     * 
     * @param serverId
     * @param sessionHandle
     * @param writeList
     * @throws ServiceFault
     * @return List<IErrorHandleDto>
     */
    public List<IErrorHandleDto> synchronousWriteData(String serverId,
            long sessionHandle,
            List<IWriteValueRequestDto> writeList) throws ServiceFault {

        // Stays null only if the remote returns null; failures throw.
        List<IErrorHandleDto> list = null;

        String methodName = "synchronousWriteData";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("serverId " + serverId);
        }

        try {

            // The session handle is forwarded, but unlike asynchronousWriteData no application id
            // is sent.
            DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);


            if (remoteObj == null)
                throw new ServiceFault("CDIDS2004E",
                        "Unable to connect to DAS Server, " + serverId,
                        "Unable to connect to DAS Server, " + serverId);

            // The returned list comes from the remote as is, with no filtering here.
            list = remoteObj.synchronousWriteData(sessionHandle, writeList);

        }

        catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
            // Unlike the methods above, a ServiceFault here is logged only as a one-line summary,
            // without the stack trace through logp.
            logger.severe("synchronousWriteData()::ServiceFault  server " + serverId + " " + e.getMessage());
            throw new ServiceFault(e.getErrorCode(), e.getMessage(),
                    e.getLocalizedMessage());
        }
        // handle communication errors
        catch (org.omg.CORBA.NO_IMPLEMENT ex) {

            // The cache is cleared, and CDIDS2004E carries the CORBA exception's own message as
            // its last argument.
            DataAccessHelper.clearCache(serverId);
            throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", ex.getMessage());
        }

        catch (Exception e) {

            // For example, serverId S2 and a message of refused give "Exception server S2
            // refused".
            String expMessage = "Exception server " + serverId + " " + e.getMessage();
            logger.severe("synchronousWriteData()::" + expMessage);
            if (expMessage.contains("org.omg.CORBA.NO_IMPLEMENT")){  
                throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", e.getMessage());
            }  else {
                throw new ServiceFault("CDIDS2001E", expMessage,
                                   e.getLocalizedMessage());
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        // Returns the remote's result list unchanged.
        return list;

    }

    /**
     * This method will make remote synchronous call to local DAS to perform
     * synchronous Read operation.
     * 
     * @param serverId
     * @param retrieve
     * @throws ServiceFault
     * @return IRetrieveCurrentDataResponse
     */
    public IRetrieveCurrentDataResponse synchronousReadData(String serverId,
            IRetrieveCurrentDataRequest retrieve) throws ServiceFault {

        String methodName = "synchronousReadData";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("serverId " + serverId);
        }

        // Stays null only if the remote returns null, since every failure throws.
        IRetrieveCurrentDataResponse respAdapter = null;

        try

        {
			// The lookup, null check and fault mapping are the same as synchronousWriteData.
			DispatcherRemote remoteObj = DataAccessHelper.getDispatcherRemote(serverId);


			if (remoteObj == null)
				throw new ServiceFault("CDIDS2004E",
						"Unable to connect to DAS Server, " + serverId,
						"Unable to connect to DAS Server, " + serverId);

			// call remote method
			respAdapter = remoteObj.synchronousReadData(retrieve);


			// Exit is traced inside the try, right after the remote call, so it still runs only
			// when the call succeeds.
			if (logger.isLoggable(Level.FINE)) {
				logger.exiting(CLASS_NAME, methodName);
			}

        }

        catch (com.ibm.frameworks.industrial.dataServer.dto.ServiceFault e) {
            // As in synchronousWriteData, no stack trace is logged; only the summary with the
            // server id is written before rethrowing.
            logger.severe("synchronousReadData()::ServiceFault server " + serverId + " " + e.getMessage());
             throw new ServiceFault(e.getErrorCode(), e.getMessage(),
                    e.getLocalizedMessage());
        }
        // handle communication errors
        catch (org.omg.CORBA.NO_IMPLEMENT ex) {

            // The cache for this server is cleared, then CDIDS2004E is thrown without a log line.
            DataAccessHelper.clearCache(serverId);
            throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", ex.getMessage());
        }



        catch (Exception e) {

            // Same composition as the other methods. A null exception message shows up as the text
            // null.
            String expMessage = "Exception server " + serverId + " " + e.getMessage();
            logger.severe("synchronousReadData()::" + expMessage);
            if (expMessage.contains("org.omg.CORBA.NO_IMPLEMENT")){  
                throw new ServiceFault("CDIDS2004E",
                    "Unable to connect to DAS Server", e.getMessage());
            } else {
                throw new ServiceFault("CDIDS2001E", expMessage,
                                   e.getLocalizedMessage());
            }
        }

        // Returns the remote response as received, including null if the remote returns null.
        return respAdapter;
    }

}
