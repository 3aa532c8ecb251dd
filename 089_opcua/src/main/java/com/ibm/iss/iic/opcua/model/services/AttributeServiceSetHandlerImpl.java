/*
 * Serves the OPC UA attribute calls (history read, history update, read and write) by handing each
 * decoded request to AttributeManagement and sending back the response it builds. All four methods
 * follow the same order: trace entry, log the request at FINEST, delegate, log the result, send
 * the response, trace exit. When delegation throws, the error is logged as severe and rethrown as
 * a ServiceFaultException, and no response is sent from this class. The only shared state is the
 * static logger, so calls keep no data between them.
 */
package com.ibm.iss.iic.opcua.model.services;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.AttributeManagement;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.core.AttributeServiceSetHandler;
import org.seltevex.ua.core.HistoryReadRequest;
import org.seltevex.ua.core.HistoryReadResponse;
import org.seltevex.ua.core.HistoryUpdateRequest;
import org.seltevex.ua.core.HistoryUpdateResponse;
import org.seltevex.ua.core.ReadRequest;
import org.seltevex.ua.core.ReadResponse;
import org.seltevex.ua.core.WriteRequest;
import org.seltevex.ua.core.WriteResponse;
import org.seltevex.ua.transport.EndpointServiceRequest;

public class AttributeServiceSetHandlerImpl implements AttributeServiceSetHandler {
	
	   private static final String CLASS_NAME = AttributeServiceSetHandlerImpl.class.getName();
	    /**
	     * One static logger shared by every instance and every request thread.
	     */
	    private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	
	/*
	 * (non-Javadoc)
	 * @see org.seltevex.ua.core.AttributeServiceSetHandler#onHistoryRead(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onHistoryRead(
			EndpointServiceRequest<HistoryReadRequest, HistoryReadResponse> req)
			throws ServiceFaultException {
		
		String METHOD_NAME = "onHistoryRead()";
		 // The isLoggable checks skip the logging calls entirely when FINER or FINEST is off.
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		 
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + "History READ REQUEST");
            logger.finest(METHOD_NAME + req.getRequest());
        }
		 
    	HistoryReadResponse res;
		try
		{	
    		// A new AttributeManagement is built for every call with the fixed identity string
    		// "UNAUTHENTICATED", so nothing carries over from one request to the next in this
    		// class.
    		AttributeManagement attributeManagement = new AttributeManagement("UNAUTHENTICATED");
    		res = attributeManagement.historyRead(req.getRequest());
		}
		catch (Exception e)
		{
    		logger.severe(METHOD_NAME + e.getMessage());
            // The original exception becomes the cause; because this throws before sendResponse,
            // the reply to the client is left to the caller of this handler.
            throw new ServiceFaultException(e);
			
		}

		if (logger.isLoggable(Level.FINEST))
        {
            // Reached only after historyRead returned, so res is always assigned here.
            logger.finest(METHOD_NAME + "results: " + res);
		}
		// Send response
		req.sendResponse(res);
		
        // Exit is traced only on the success path; the catch block above leaves without it.
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
	}

	/*
	 * (non-Javadoc)
	 * @see org.seltevex.ua.core.AttributeServiceSetHandler#onHistoryUpdate(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onHistoryUpdate(
			EndpointServiceRequest<HistoryUpdateRequest, HistoryUpdateResponse> req)
			throws ServiceFaultException {
		
		String METHOD_NAME = "onHistoryUpdate()";
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		 
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + "History READ REQUEST");
            logger.finest(METHOD_NAME + req.getRequest());
        }
		 
    	HistoryUpdateResponse res;
		try
		{	
    		AttributeManagement attributeManagement = new AttributeManagement("UNAUTHENTICATED");
    		// Same pattern as onHistoryRead, delegating to historyUpdate with the same fixed
    		// identity.
    		res = attributeManagement.historyUpdate(req.getRequest());
		}
		catch (Exception e)
		{
    		logger.severe(METHOD_NAME + e.getMessage());
            throw new ServiceFaultException(e);
			
		}

		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + "results: " + res);
		}
		// Send response
		req.sendResponse(res);
		
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }		
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see org.seltevex.ua.core.AttributeServiceSetHandler#onRead(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onRead(
			EndpointServiceRequest<ReadRequest, ReadResponse> req)
			throws ServiceFaultException {
		
		String METHOD_NAME = "onRead()";
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		 
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + "READ REQUEST");
            logger.finest(METHOD_NAME + req.getRequest());
        }
		 
    	ReadResponse res;
		try
		{	
    		AttributeManagement attributeManagement = new AttributeManagement("UNAUTHENTICATED");
    		// Read requests go to AttributeManagement.read; any exception it raises becomes the
    		// service fault below.
    		res = attributeManagement.read(req.getRequest());
		}
		catch (Exception e)
		{
    		logger.severe(METHOD_NAME + e.getMessage());
            throw new ServiceFaultException(e);
			
		}

		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + "results: " + res);
		}
		// Send response
		req.sendResponse(res);
		
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }		
	}

	/*
	 * (non-Javadoc)
	 * @see org.seltevex.ua.core.AttributeServiceSetHandler#onWrite(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onWrite(
			EndpointServiceRequest<WriteRequest, WriteResponse> req)
			throws ServiceFaultException {
		
		String METHOD_NAME = "onWrite()";
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		 
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + "READ REQUEST");
            logger.finest(METHOD_NAME + req.getRequest());
        }
		 
    	WriteResponse res;
		try
		{	
    		AttributeManagement attributeManagement = new AttributeManagement("UNAUTHENTICATED");
    		// Write requests go to AttributeManagement.write; the response is sent only if this
    		// returns normally.
    		res = attributeManagement.write(req.getRequest());
		}
		catch (Exception e)
		{
    		logger.severe(METHOD_NAME + e.getMessage());
            throw new ServiceFaultException(e);
			
		}

		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + "results: " + res);
		}
		// Send response
		req.sendResponse(res);
		
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }
				
	}
	
 }
