/*
 * Exposes the data access operations as a SOAP web service and routes each call to a handler
 * class. read and write pick a synchronous or asynchronous handler from the request's async flag,
 * the time-series methods always use their single handler, and subscribe picks a handler from
 * whichever sub-request is set. Every handler is created anew per call, so requests share no state
 * beyond the static logger. Each method rethrows its own declared fault type as is and wraps any
 * other exception in that fault.
 */
package com.ibm.iss.iic.daservices;

import com.ibm.iss.iic.daservices.read.AsyncRead;
import com.ibm.iss.iic.daservices.read.SyncRead;
import com.ibm.iss.iic.daservices.read.TimeSeriesRead;
import com.ibm.iss.iic.daservices.subscribe.AddOrRemoveSubscription;
import com.ibm.iss.iic.daservices.subscribe.CreateSession;
import com.ibm.iss.iic.daservices.subscribe.Heartbeat;
import com.ibm.iss.iic.daservices.subscribe.ModifySubscription;
import com.ibm.iss.iic.daservices.subscribe.RemoveSession;
import com.ibm.iss.iic.daservices.subscribe.Subscribe;
import com.ibm.iss.iic.daservices.subscribe.Unsubscribe;
import com.ibm.iss.iic.daservices.utils.ServicesFault;
import com.ibm.iss.iic.daservices.write.AsyncWrite;
import com.ibm.iss.iic.daservices.write.SyncWrite;
import com.ibm.iss.iic.daservices.write.TimeSeriesWrite;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * DA Services
 */
@WebService(endpointInterface = "com.ibm.iss.iic.daservices.IDAServices", 
targetNamespace = "http://iic.iss.ibm.com/DAServices/", 
serviceName = "DAServices", 
portName = "DAServicesSOAP")
public class DAServicesSOAPImpl {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" + 
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	/**
	 * The canonical class name serves both as the logger name and as the source class in entering
	 * and exiting records.
	 */
	private static final String CLASS_NAME =  DAServicesSOAPImpl.class.getCanonicalName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * This method performs Sync/Async reads for more on the same
	 * look at ReadRequestType    
	 */
	public com.ibm.iss.iic.daservices.ReadResponseType read(ReadRequestType read) throws ReadFaultMsg {
		final String methodName = "read";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, "read");
		}
		ReadResponseType response = null;
		try{
			// A null request makes isAsync throw a NullPointerException, which the generic catch
			// below turns into a ReadFaultMsg with a null code, so the handlers' own null checks
			// are not reached from here.
			if(!read.isAsync()){
				SyncRead syncRead = new SyncRead();
				response = syncRead.read(read);
			}else{
				AsyncRead asyncRead = new AsyncRead();
				response = asyncRead.read(read);
			}
		}catch(ReadFaultMsg fault){
			// Faults already built by a handler, such as the null-request fault with its error
			// code, are passed on unwrapped so their details reach the client.
			throw fault;
		}catch(Exception e){
			// Any other exception becomes a read fault with a null code, carrying the exception's
			// message and localized message.
			throw new ReadFaultMsg("Exception", ServicesFault.createReadFault(null, e.getMessage(), e.getLocalizedMessage()));		}

		// Exit is logged only on success; a thrown fault skips this record.
		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, "read");
		}
		return response;
	}

	/**
	 * This will return historical data
	 * look at ReadTimeSeriesRequestType    
	 */
	public com.ibm.iss.iic.daservices.ReadResponseType readTimeSeries(ReadTimeSeriesRequestType readTimeSeries) throws ReadTimeSeriesFaultMsg {
		final String methodName = "readTimeSeries";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, "readTimeSeries");
		}
		ReadResponseType response = null;
		try{
			TimeSeriesRead timeSeriesRead = new TimeSeriesRead();
			response = timeSeriesRead.read(readTimeSeries);
		}catch(ReadTimeSeriesFaultMsg fault){
			throw fault;
		}catch(Exception e){
			throw new ReadTimeSeriesFaultMsg("Exception", ServicesFault.createReadTimeSeriesFault(null, e.getMessage(), e.getLocalizedMessage()));		}

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, "readTimeSeries");
		}
		return response;
	}


	/**
	 * This method performs Sync/Async Write for more on the same
	 * look at Write Request Type
	 */
	public WriteResponseType write(WriteRequestType write) throws WriteFaultMsg {
		final String methodName = "write";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, "write");
		}
		WriteResponseType response = null;
		try{
			// Same dispatch as read: false selects the synchronous writer, true the asynchronous
			// one.
			if(!write.isAsync()){
				SyncWrite syncWrite = new SyncWrite();
				response = syncWrite.write(write);
			}else{
				AsyncWrite asyncWrite = new AsyncWrite();
				response = asyncWrite.write(write);
			}
		}catch(WriteFaultMsg fault){
			throw fault;
		}catch(Exception e){
			throw new WriteFaultMsg("Exception", ServicesFault.createWriteFault(null, e.getMessage(), e.getLocalizedMessage()));		}

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, "write");
		}
		return response;
	}

	/**
	 * This method writes time series data
	 */
	public WriteResponseType writeTimeSeries(WriteRequestType writeTimeSeries) throws WriteTimeSeriesFaultMsg {
		// Trace records for this operation use the name writeHistorical, so filters on FINE
		// entering and exiting records must match that name rather than writeTimeSeries.
		final String methodName = "writeHistorical";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, "writeHistorical");
		}
		WriteResponseType response = null;
		try{
			// There is no sync or async choice here; every time-series write goes through the one
			// TimeSeriesWrite handler.
			TimeSeriesWrite historicalWrite = new TimeSeriesWrite();
			response = historicalWrite.write(writeTimeSeries);
		}catch(WriteTimeSeriesFaultMsg fault){
			throw fault;
		}catch(Exception e){
			throw new WriteTimeSeriesFaultMsg("Exception", ServicesFault.createWriteTimeSeriesFault(null, e.getMessage(), e.getLocalizedMessage()));		}

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, "writeHistorical");
		}
		return response;
	}

	/**
	 * This method will manage the subscribe API
	 */
	public SubscribeServiceResponseType subscribe(SubscribeServiceRequestType subscribe) throws SubscribeFaultMsg {
		final String methodName = "subscribe";
		if(logger.isLoggable(Level.FINE)){
			logger.entering(CLASS_NAME, "subscribe");
		}
		SubscribeServiceResponseType response = null;
		try{
			// Checks run in a fixed order and the first non-null sub-request wins; for example a
			// request carrying both a createSession and a heartBeat only creates the session.
			if(subscribe.getCreateSession() != null){
				CreateSession session = new CreateSession();
				response = session.createSession(subscribe.getCreateSession());
			}else if(subscribe.getHeartBeat() != null) {
				Heartbeat hb = new Heartbeat();
				response = hb.sendHeartbeat(subscribe.getHeartBeat());
			}else if(subscribe.getSubscribe()!=null){
				Subscribe ss = new Subscribe();
				response = ss.subscribeTags(subscribe.getSubscribe());
			}else if(subscribe.getModifySubscription() != null){
				ModifySubscription ms = new ModifySubscription();
				response = ms.modify(subscribe.getModifySubscription());
			}else if(subscribe.getAddOrRemoveSubscription() != null){
				AddOrRemoveSubscription addOrRemove = new AddOrRemoveSubscription();
				response = addOrRemove.addOrRemoveItems(subscribe.getAddOrRemoveSubscription());
			}else if(subscribe.getUnSubscribe() != null){
				Unsubscribe us = new Unsubscribe();
				response = us.delete(subscribe.getUnSubscribe());
			}else if(subscribe.getRemoveSession() != null){
				RemoveSession rs = new RemoveSession();
				response = rs.remove(subscribe.getRemoveSession());
			}else{
				// When no sub-request is set, nothing is dispatched and response stays null, so
				// null is returned to the caller without a fault.
				if(logger.isLoggable(Level.FINE))
					logger.fine("Not supported operation");
			}
		}catch(SubscribeFaultMsg fault){
			throw fault;
		}catch(Exception e){
			// Wrapping matches the other operations: a null code plus the exception's message and
			// localized message.
			throw new SubscribeFaultMsg("Exception", ServicesFault.createSubscribeFault(null, e.getMessage(), e.getLocalizedMessage()));		}

		if(logger.isLoggable(Level.FINE)){
			logger.exiting(CLASS_NAME, "subscribe");
		}
		return response;
	}

}
