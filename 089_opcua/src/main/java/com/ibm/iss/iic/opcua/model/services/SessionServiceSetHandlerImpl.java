/*
 * Handles the session service requests for creating, activating and closing sessions by delegating
 * each to a new SessionManagement and sending back its response. Creation is the one case that
 * adds to the delegate's result: after SessionManagement builds the CreateSessionResponse, the
 * handler fills in the server's endpoint descriptions, software certificates and encoded
 * certificate, taken from IBMUATcpServer's static accessors. Delegation failures are logged at
 * SEVERE and rethrown as ServiceFaultException, and no response is sent then.
 */
package com.ibm.iss.iic.opcua.model.services;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.SessionManagement;
import com.ibm.iss.iic.opcua.server.IBMUATcpServer;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.core.ActivateSessionRequest;
import org.seltevex.ua.core.ActivateSessionResponse;
import org.seltevex.ua.core.CancelRequest;
import org.seltevex.ua.core.CancelResponse;
import org.seltevex.ua.core.CloseSessionRequest;
import org.seltevex.ua.core.CloseSessionResponse;
import org.seltevex.ua.core.CreateSessionRequest;
import org.seltevex.ua.core.CreateSessionResponse;
import org.seltevex.ua.core.SessionServiceSetHandler;
import org.seltevex.ua.transport.EndpointServiceRequest;

public class SessionServiceSetHandlerImpl implements SessionServiceSetHandler {

	public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Sample Vendor\n\n" //$NON-NLS-1$
			+ "Sample Vendor Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright Sample Vendor Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Sample Vendor Corp.\n\n"; //$NON-NLS-1$

	private static final String CLASS_NAME = SessionServiceSetHandlerImpl.class.getName();

	/**
	 * Logger shared by all instances, named after this class and obtained through OPCUALogger.
	 */
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	public SessionServiceSetHandlerImpl() {
		super();
	}

	/**
	 * Serves ActivateSession. This class passes no session context to SessionManagement, so
	 * matching the request to an existing session is left to activateSession.
	 */
	@Override
	public void onActivateSession(EndpointServiceRequest<ActivateSessionRequest, ActivateSessionResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onActivateSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req.getRequest());
		}

		ActivateSessionResponse res;
		try {
			SessionManagement sm = new SessionManagement();
			res = sm.activateSession(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		// Reached only when activateSession returned normally.
		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	@Override
	public void onCancel(EndpointServiceRequest<CancelRequest, CancelResponse> req) throws ServiceFaultException {
		String METHOD_NAME = "onCancel()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	/**
	 * Serves CloseSession with the same trace, delegate, wrap and send steps as onActivateSession.
	 */
	@Override
	public void onCloseSession(EndpointServiceRequest<CloseSessionRequest, CloseSessionResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onCloseSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req.getRequest());
		}

		CloseSessionResponse res;
		try {
			SessionManagement sm = new SessionManagement();
			res = sm.closeSession(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	/**
	 * Serves CreateSession. Unlike the other handlers here, it also completes the response with
	 * server identity data before sending it.
	 */
	@Override
	public void onCreateSession(EndpointServiceRequest<CreateSessionRequest, CreateSessionResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onCreateSession()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req.getRequest());
		}

		CreateSessionResponse res;
		try {
			SessionManagement sm = new SessionManagement();
			res = sm.createSession(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		// These fields are set outside the try, after the delegate has returned, so both the
		// FINEST trace and the sent response include them. An exception thrown here is not wrapped
		// in ServiceFaultException, and no response is sent.
		res.setServerEndpoints(IBMUATcpServer.getMyServer().getEndpointDescriptions());
		res.setServerSoftwareCertificates(IBMUATcpServer.getMyServer().getSoftwareCertificates());
		// getEncoded supplies the server certificate in its encoded byte form for the response.
		res.setServerCertificate(IBMUATcpServer.getMyServerCertificate().getEncoded());

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}
}
