/*
 * Forwards subscription service requests unchanged to the upstream server over the shared session
 * channel stored in SessionChannelTable under a null key, and sends each upstream response
 * straight back. Every forwarding handler follows the same steps: it logs entry, prints the
 * request to standard error, looks up the channel, calls the matching channel method, logs and
 * prints the result, and replies. The session handler puts the channel in the table during create
 * or activate, so one of those must run before any request here. Only ServiceResultException is
 * wrapped as a ServiceFaultException, and other runtime exceptions propagate unchanged.
 */
package com.ibm.iss.iic.opcua.model.services.opc;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.SessionChannelTable;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.application.SessionChannel;
import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;
import org.seltevex.ua.core.CreateSubscriptionRequest;
import org.seltevex.ua.core.CreateSubscriptionResponse;
import org.seltevex.ua.core.DeleteSubscriptionsRequest;
import org.seltevex.ua.core.DeleteSubscriptionsResponse;
import org.seltevex.ua.core.ModifySubscriptionRequest;
import org.seltevex.ua.core.ModifySubscriptionResponse;
import org.seltevex.ua.core.PublishRequest;
import org.seltevex.ua.core.PublishResponse;
import org.seltevex.ua.core.RepublishRequest;
import org.seltevex.ua.core.RepublishResponse;
import org.seltevex.ua.core.SetPublishingModeRequest;
import org.seltevex.ua.core.SetPublishingModeResponse;
import org.seltevex.ua.core.SubscriptionServiceSetHandler;
import org.seltevex.ua.core.TransferSubscriptionsRequest;
import org.seltevex.ua.core.TransferSubscriptionsResponse;
import org.seltevex.ua.transport.EndpointServiceRequest;

/**
 * The class keeps no fields, so all session state lives in the shared table entry.
 */
public class OPCSubscriptionServiceSetHandlerImpl implements SubscriptionServiceSetHandler {
    private static final String CLASS_NAME = "SubscriptionServiceSetHandlerImpl";

	@Override
	public void onCreateSubscription( EndpointServiceRequest<CreateSubscriptionRequest, CreateSubscriptionResponse> req) throws ServiceFaultException {
		final String METHOD_NAME = "onCreateSubscription()";
		final Logger logger = OPCUALogger.getLogger(CLASS_NAME);
		// Level ALL is set on every call so that the finer result messages below pass the logger's
		// own level check.
		logger.setLevel(Level.ALL);
		
		logger.entering(getClass().getName(), METHOD_NAME);
		System.err.println("%%%%%%"+METHOD_NAME+req.getRequest());
		try {
  			// The session handler treats a null result here as no channel yet, and in that case
  			// the next call throws a NullPointerException that the catch below does not cover.
  			SessionChannel mySessionChannel =  SessionChannelTable.get(null);
  			
		    // The request object is passed through unchanged, so the upstream server assigns the
		    // subscription ids and revises the parameters.
		    CreateSubscriptionResponse res = mySessionChannel.CreateSubscription((CreateSubscriptionRequest)req.getRequest());
		    logger.finer(METHOD_NAME + "results: " + res);
			System.err.println("%%%%%%"+METHOD_NAME+res);
		    req.sendResponse(res);
  	  	} catch ( ServiceResultException e ) {
  	  		e.printStackTrace();
  	  		throw new ServiceFaultException(e);
  	  	} 	
		
		// This line runs only on success, because the catch always rethrows.
		logger.exiting(getClass().getName(), METHOD_NAME);
		
	}

	@Override
	public void onDeleteSubscriptions(EndpointServiceRequest<DeleteSubscriptionsRequest, DeleteSubscriptionsResponse> req) throws ServiceFaultException {
		final String METHOD_NAME = "onDeleteSubscriptions()";
		final Logger logger = OPCUALogger.getLogger(CLASS_NAME);
		logger.setLevel(Level.ALL);
		
		logger.entering(getClass().getName(), METHOD_NAME);
		System.err.println("%%%%%%"+METHOD_NAME+req.getRequest());
		try {
  			SessionChannel mySessionChannel =  SessionChannelTable.get(null);
  			
		    // Deletion acts only on upstream subscriptions, and nothing is held locally, so there
		    // is no local cleanup.
		    DeleteSubscriptionsResponse res = mySessionChannel.DeleteSubscriptions((DeleteSubscriptionsRequest)req.getRequest());
		    logger.finer(METHOD_NAME + "results: " + res);
			System.err.println("%%%%%%"+METHOD_NAME+res);
		    req.sendResponse(res);
  	  	} catch ( ServiceResultException e ) {
  	  		e.printStackTrace();
  	  		throw new ServiceFaultException(e);
  	  	} 	
		
		logger.exiting(getClass().getName(), METHOD_NAME);
		
	}

	@Override
	public void onModifySubscription(EndpointServiceRequest<ModifySubscriptionRequest, ModifySubscriptionResponse> req) throws ServiceFaultException {
		final String METHOD_NAME = "onModifySubscription()";
		final Logger logger = OPCUALogger.getLogger(CLASS_NAME);
		logger.setLevel(Level.ALL);

		logger.entering(getClass().getName(), METHOD_NAME);
		System.err.println("%%%%%%"+METHOD_NAME+req.getRequest());
		try {
  			SessionChannel mySessionChannel =  SessionChannelTable.get(null);
  			
		    // The modification goes through the same channel as creation, so it reaches the
		    // subscriptions created through this handler.
		    ModifySubscriptionResponse res = mySessionChannel.ModifySubscription((ModifySubscriptionRequest)req.getRequest());
		    logger.finer(METHOD_NAME + "results: " + res);
			System.err.println("%%%%%%"+METHOD_NAME+res);
		    req.sendResponse(res);
  	  	} catch ( ServiceResultException e ) {
  	  		e.printStackTrace();
  	  		throw new ServiceFaultException(e);
  	  	} 	
		
		logger.exiting(getClass().getName(), METHOD_NAME);
		
	}

	@Override
	public void onPublish(EndpointServiceRequest<PublishRequest, PublishResponse> req) throws ServiceFaultException {
		final String METHOD_NAME = "onPublish()";
		final Logger logger = OPCUALogger.getLogger(CLASS_NAME);
		logger.setLevel(Level.ALL);
		
		logger.entering(getClass().getName(), METHOD_NAME);
		System.err.println("%%%%%%"+METHOD_NAME+req.getRequest());
		// The prints 1, 2 and 3 on standard error mark the points before the lookup, before the
		// upstream publish call and after it.
		System.err.println(1);

		try {
  			SessionChannel mySessionChannel =  SessionChannelTable.get(null);
  			    			
		    System.err.println(2);
  			PublishResponse res = mySessionChannel.Publish((PublishRequest)req.getRequest());
		    System.err.println(3);
  			
		    logger.finer(METHOD_NAME + "results: " + res);
			System.err.println("%%%%%%"+METHOD_NAME+res);

			// The first notification is decoded only when the upstream message carries at least
			// one, and only so its class and content can be printed; the response sent is not
			// changed.
			if (res.getNotificationMessage().getNotificationData().length>0) {
				
				@SuppressWarnings("rawtypes")
				Class clz = res.getNotificationMessage().getNotificationData()[0].decode().getClass();
				String clzname = clz.getName();
				System.err.println("^^^^"+clzname);
				System.err.println("^^^^"+res.getNotificationMessage().getNotificationData()[0].decode());

			}
		    
		    
		    // The upstream publish response, including its notification message, is returned as
		    // received.
		    req.sendResponse(res);
  	  	} catch ( ServiceResultException e ) {
  	  		e.printStackTrace();
  	  		throw new ServiceFaultException(e);
  	  	} 	
		
		logger.exiting(getClass().getName(), METHOD_NAME);
	}

	@Override
	public void onRepublish(EndpointServiceRequest<RepublishRequest, RepublishResponse> req) throws ServiceFaultException {
		throw new RuntimeException("Not yet implement");
	}

	@Override
	public void onSetPublishingMode(EndpointServiceRequest<SetPublishingModeRequest, SetPublishingModeResponse> req) throws ServiceFaultException {
		final String METHOD_NAME = "onSetPublishingMode()";
		final Logger logger = OPCUALogger.getLogger(CLASS_NAME);
		logger.setLevel(Level.ALL);
		
		logger.entering(getClass().getName(), METHOD_NAME);
		System.err.println("%%%%%%"+METHOD_NAME+req.getRequest());
		try {
  			SessionChannel mySessionChannel =  SessionChannelTable.get(null);
  			    			
  			// The publishing mode change applies to the upstream subscriptions named in the
  			// request, and their per-subscription results come back unchanged.
  			SetPublishingModeResponse res = mySessionChannel.SetPublishingMode((SetPublishingModeRequest)req.getRequest());
  			
		    logger.finer(METHOD_NAME + "results: " + res);
			System.err.println("%%%%%%"+METHOD_NAME+res);

		    req.sendResponse(res);
  	  	} catch ( ServiceResultException e ) {
  	  		e.printStackTrace();
  	  		throw new ServiceFaultException(e);
  	  	} 	
		
		logger.exiting(getClass().getName(), METHOD_NAME);
		
	}

	@Override
	public void onTransferSubscriptions(EndpointServiceRequest<TransferSubscriptionsRequest, TransferSubscriptionsResponse> req) throws ServiceFaultException {
		throw new RuntimeException("Not yet implement");
	}	
	
}
