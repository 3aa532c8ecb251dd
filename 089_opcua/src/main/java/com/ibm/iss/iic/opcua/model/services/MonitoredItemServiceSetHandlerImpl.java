/*
 * Serves OPC UA monitored-item calls by passing each request to MonitoredItemManagement and
 * sending its response back on the same request object. The create, delete, modify and
 * set-monitoring-mode handlers share one sequence: trace entry, log the request at FINEST,
 * delegate, log the result, send the response, trace exit. If delegation throws, the handler logs
 * the message as severe and throws a ServiceFaultException wrapping it, so no response is sent
 * from here. The static logger is the only state shared by the handlers.
 */
package com.ibm.iss.iic.opcua.model.services;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.MonitoredItemManagement;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.core.CreateMonitoredItemsRequest;
import org.seltevex.ua.core.CreateMonitoredItemsResponse;
import org.seltevex.ua.core.DeleteMonitoredItemsRequest;
import org.seltevex.ua.core.DeleteMonitoredItemsResponse;
import org.seltevex.ua.core.ModifyMonitoredItemsRequest;
import org.seltevex.ua.core.ModifyMonitoredItemsResponse;
import org.seltevex.ua.core.MonitoredItemServiceSetHandler;
import org.seltevex.ua.core.SetMonitoringModeRequest;
import org.seltevex.ua.core.SetMonitoringModeResponse;
import org.seltevex.ua.core.SetTriggeringRequest;
import org.seltevex.ua.core.SetTriggeringResponse;
import org.seltevex.ua.transport.EndpointServiceRequest;

public class MonitoredItemServiceSetHandlerImpl implements
		MonitoredItemServiceSetHandler {
	
	
	
	   private static final String CLASS_NAME = MonitoredItemServiceSetHandlerImpl.class.getName();
	    /**
	     * A class-wide logger; every handler method and thread writes through it.
	     */
	    private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	
	/*
	 * (non-Javadoc)
	 * @see org.seltevex.ua.core.MonitoredItemServiceSetHandler#onCreateMonitoredItems(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onCreateMonitoredItems(
			EndpointServiceRequest<CreateMonitoredItemsRequest, CreateMonitoredItemsResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onCreateMonitoredItems()";
		 // The FINER and FINEST guards keep tracing and request dumps from costing anything when
		 // those levels are disabled.
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + req.getRequest());
        }
    	CreateMonitoredItemsResponse res;
    	
		try
		{	
			// A new MonitoredItemManagement with the fixed "UNAUTHENTICATED" identity is built for
			// each request, so this handler keeps no objects across calls.
			MonitoredItemManagement monitoredItemManagement = new MonitoredItemManagement("UNAUTHENTICATED");
			res = monitoredItemManagement.createMonitoredItems(req.getRequest());
		}
		catch (Exception e)
		{
    		logger.severe(METHOD_NAME + e.getMessage());
            // The exception is wrapped as the cause of the fault; the method leaves before
            // sendResponse and before the exit trace.
            throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINEST))
        {
            // res is assigned here only because the catch block always throws, so the compiler
            // treats it as definitely set.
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
	 * @see org.seltevex.ua.core.MonitoredItemServiceSetHandler#onDeleteMonitoredItems(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onDeleteMonitoredItems(
			EndpointServiceRequest<DeleteMonitoredItemsRequest, DeleteMonitoredItemsResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onDeleteMonitoredItems()";
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + req.getRequest());
        }
    	DeleteMonitoredItemsResponse res;
    	
		try
		{	
			MonitoredItemManagement monitoredItemManagement = new MonitoredItemManagement("UNAUTHENTICATED");
			// Delete requests are delegated in the same way, and the result is sent unchanged.
			res = monitoredItemManagement.deleteMonitoredItems(req.getRequest());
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
            // Exit is traced only when the response was sent without an exception.
            logger.exiting(CLASS_NAME, METHOD_NAME);
        }

	}

	/*
	 * (non-Javadoc)
	 * @see org.seltevex.ua.core.MonitoredItemServiceSetHandler#onModifyMonitoredItems(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onModifyMonitoredItems(
			EndpointServiceRequest<ModifyMonitoredItemsRequest, ModifyMonitoredItemsResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onModifyMonitoredItems()";
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + req.getRequest());
        }
    	ModifyMonitoredItemsResponse res;
    	
		try
		{	
			MonitoredItemManagement monitoredItemManagement = new MonitoredItemManagement("UNAUTHENTICATED");
			// Modify requests go to modifyMonitoredItems; any failure turns into the service fault
			// below.
			res = monitoredItemManagement.modifyMonitoredItems(req.getRequest());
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
	 * @see org.seltevex.ua.core.MonitoredItemServiceSetHandler#onSetMonitoringMode(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onSetMonitoringMode(
			EndpointServiceRequest<SetMonitoringModeRequest, SetMonitoringModeResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onSetMonitoringMode()";
		 if (logger.isLoggable(Level.FINER)) {
	            logger.entering(CLASS_NAME, METHOD_NAME);
	        }
		
		if (logger.isLoggable(Level.FINEST))
        {
            logger.finest(METHOD_NAME + req.getRequest());
        }
    	SetMonitoringModeResponse res;
    	
		try
		{	
			MonitoredItemManagement monitoredItemManagement = new MonitoredItemManagement("UNAUTHENTICATED");
			// Monitoring-mode changes are delegated to setMonitoringMode, and its response object
			// is returned to the client as-is.
			res = monitoredItemManagement.setMonitoringMode(req.getRequest());
		}
		catch (Exception e)
		{
    		logger.severe(METHOD_NAME + e.getMessage());
            // Same failure rule as the other handlers: the exception is logged as severe, wrapped
            // in a ServiceFaultException and thrown, and no response is sent.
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
	 * @see org.seltevex.ua.core.MonitoredItemServiceSetHandler#onSetTriggering(org.seltevex.ua.transport.EndpointServiceRequest)
	 */
	public void onSetTriggering(
			EndpointServiceRequest<SetTriggeringRequest, SetTriggeringResponse> req)
			throws ServiceFaultException {
		System.out.println("onSetTriggering Not yet implement");
		System.out.println(req.getRequest());
		throw new RuntimeException("Not yet implement");
	}
	

}
