/*
 * Handles the subscription service requests for creating, modifying and deleting subscriptions,
 * switching their publishing mode, and publishing, delegating each to a SubscriptionManagement
 * built for that single call. Every delegating handler follows one sequence: trace entry, pass the
 * decoded request to the delegate, trace the result, send it through the EndpointServiceRequest,
 * and trace exit. Exceptions raised by the delegate are logged at SEVERE and rethrown wrapped in a
 * ServiceFaultException before anything is sent. Each call builds its own SubscriptionManagement
 * and this class keeps no fields beyond its logger, so nothing carried from one request to the
 * next, such as the subscriptions themselves, is held here.
 */
package com.ibm.iss.iic.opcua.model.services;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.SubscriptionManagement;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.common.ServiceFaultException;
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
 * Handler for the subscription service set
 */
public class SubscriptionServiceSetHandlerImpl implements SubscriptionServiceSetHandler {

	/**
	 * Class name passed as the source class to the entering and exiting trace records and used to
	 * name the logger.
	 */
	private static final String CLASS_NAME = SubscriptionServiceSetHandlerImpl.class.getName();

	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	/**
	 * Serves CreateSubscription. The delegate's createSubscription produces the whole response,
	 * and this method only traces, sends it and converts failures.
	 */
	@Override
	public void onCreateSubscription(EndpointServiceRequest<CreateSubscriptionRequest, CreateSubscriptionResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onCreateSubscription()";

		// The FINER check gates both the entry trace and the request dump. The dump is written at
		// FINEST, so it appears only when the logger is at FINEST; at exactly FINER the string is
		// still built, then discarded by finest.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(METHOD_NAME + req.getRequest());
		}

		CreateSubscriptionResponse res;
		try {
			SubscriptionManagement subscriptionManagement = new SubscriptionManagement();
			res = subscriptionManagement.createSubscription(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		// Reached only after the delegate succeeded; an exception from sendResponse itself is not
		// caught here.
		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	/**
	 * Serves DeleteSubscriptions by the same sequence as onCreateSubscription, with
	 * deleteSubscriptions as the delegate call.
	 */
	@Override
	public void onDeleteSubscriptions(
			EndpointServiceRequest<DeleteSubscriptionsRequest, DeleteSubscriptionsResponse> req)
					throws ServiceFaultException {
		String METHOD_NAME = "onDeleteSubscriptions()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(METHOD_NAME + req.getRequest());
		}

		DeleteSubscriptionsResponse res;
		try {
			SubscriptionManagement subscriptionManagement = new SubscriptionManagement();
			res = subscriptionManagement.deleteSubscriptions(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	/**
	 * Serves ModifySubscription the same way, via modifySubscription.
	 */
	@Override
	public void onModifySubscription(
			EndpointServiceRequest<ModifySubscriptionRequest, ModifySubscriptionResponse> req)
					throws ServiceFaultException {
		String METHOD_NAME = "onModifySubscription()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(METHOD_NAME + req.getRequest());
		}

		ModifySubscriptionResponse res;
		try {
			SubscriptionManagement subscriptionManagement = new SubscriptionManagement();
			res = subscriptionManagement.modifySubscription(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	/**
	 * Serves Publish the same way. The result is sent as soon as SubscriptionManagement.publish
	 * returns, so any waiting for notifications to become available has to happen inside that
	 * call.
	 */
	@Override
	public void onPublish(EndpointServiceRequest<PublishRequest, PublishResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onPublish()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(METHOD_NAME + req.getRequest());
		}

		PublishResponse response;
		try {
			SubscriptionManagement subscriptionManagement = new SubscriptionManagement();
			response = subscriptionManagement.publish(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finest(METHOD_NAME + "results: " + response);
		}

		req.sendResponse(response);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	@Override
	public void onRepublish(EndpointServiceRequest<RepublishRequest, RepublishResponse> req)
			throws ServiceFaultException {
		System.out
				.println("onRepublish Not yet implement");
		System.out.println(req.getRequest());
		throw new RuntimeException("Not yet implement");

	}

	/**
	 * Serves SetPublishingMode the same way, via setPublishingMode.
	 */
	@Override
	public void onSetPublishingMode(
			EndpointServiceRequest<SetPublishingModeRequest, SetPublishingModeResponse> req)
					throws ServiceFaultException {
		String METHOD_NAME = "onSetPublishingMode()";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
			logger.finest(METHOD_NAME + req.getRequest());
		}

		SetPublishingModeResponse res;
		try {
			SubscriptionManagement subscriptionManagement = new SubscriptionManagement();
			res = subscriptionManagement.setPublishingMode(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	@Override
	public void onTransferSubscriptions(
			EndpointServiceRequest<TransferSubscriptionsRequest, TransferSubscriptionsResponse> req)
					throws ServiceFaultException {
		System.out.println(
						"onTransferSubscriptions Not yet implement");
		System.out.println(req.getRequest());
		throw new RuntimeException("Not yet implement");
	}
}
