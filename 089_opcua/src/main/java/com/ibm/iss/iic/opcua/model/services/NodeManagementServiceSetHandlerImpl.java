/*
 * Answers the node-management service requests that reach this handler: browsing, continuing a
 * browse, and translating browse paths to node ids. Each of those three handlers builds a fresh
 * NodeManagement for the call, passes it the decoded request, and sends whatever it returns back
 * through the EndpointServiceRequest. A failure inside that delegation is logged at SEVERE and
 * rethrown wrapped in a ServiceFaultException, so no response is sent for that request. The class
 * holds no per-request fields, and only the static logger is shared between calls.
 */
package com.ibm.iss.iic.opcua.model.services;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.NodeManagement;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.core.AddNodesRequest;
import org.seltevex.ua.core.AddNodesResponse;
import org.seltevex.ua.core.AddReferencesRequest;
import org.seltevex.ua.core.AddReferencesResponse;
import org.seltevex.ua.core.BrowseNextRequest;
import org.seltevex.ua.core.BrowseNextResponse;
import org.seltevex.ua.core.BrowseRequest;
import org.seltevex.ua.core.BrowseResponse;
import org.seltevex.ua.core.DeleteNodesRequest;
import org.seltevex.ua.core.DeleteNodesResponse;
import org.seltevex.ua.core.DeleteReferencesRequest;
import org.seltevex.ua.core.DeleteReferencesResponse;
import org.seltevex.ua.core.NodeManagementServiceSetHandler;
import org.seltevex.ua.core.QueryFirstRequest;
import org.seltevex.ua.core.QueryFirstResponse;
import org.seltevex.ua.core.QueryNextRequest;
import org.seltevex.ua.core.QueryNextResponse;
import org.seltevex.ua.core.RegisterNodesRequest;
import org.seltevex.ua.core.RegisterNodesResponse;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsRequest;
import org.seltevex.ua.core.TranslateBrowsePathsToNodeIdsResponse;
import org.seltevex.ua.core.UnregisterNodesRequest;
import org.seltevex.ua.core.UnregisterNodesResponse;
import org.seltevex.ua.transport.EndpointServiceRequest;

public class NodeManagementServiceSetHandlerImpl implements NodeManagementServiceSetHandler {

	/**
	 * Fully qualified class name, used as the source class in the entering and exiting trace
	 * records and as the logger name.
	 */
	private static final String CLASS_NAME = NodeManagementServiceSetHandlerImpl.class.getName();

	/**
	 * Obtained once per class from OPCUALogger under CLASS_NAME and shared by every instance and
	 * call.
	 */
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);

	@Override
	public void onAddNodes(EndpointServiceRequest<AddNodesRequest, AddNodesResponse> req) throws ServiceFaultException {
		String METHOD_NAME = "onAddNodes()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	@Override
	public void onAddReferences(EndpointServiceRequest<AddReferencesRequest, AddReferencesResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onAddReferences()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	/**
	 * Serves Browse. The NodeManagement instance computes the BrowseResponse from the request, and
	 * this method only traces, forwards the result and converts failures.
	 */
	@Override
	public void onBrowse(EndpointServiceRequest<BrowseRequest, BrowseResponse> req) throws ServiceFaultException {
		String METHOD_NAME = "onBrowse()";
		// Each guard skips the trace call when its level is disabled, and with it the toString of
		// the request or response. In java.util.logging, entering and exiting write FINER records.
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req.getRequest());
		}

		BrowseResponse res;
		try {
			// A new NodeManagement is created per request with the literal string shown as its
			// only argument, and the same literal is used by each delegating handler in this
			// class.
			NodeManagement nodeManagement = new NodeManagement("UNAUTHENTICATED");
			res = nodeManagement.browse(req.getRequest());
		} catch (Exception e) {
			logger.severe(METHOD_NAME + e.getMessage());
			throw new ServiceFaultException(e);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + "results: " + res);
		}

		// Reached only after the delegate returned normally. sendResponse sits outside the try, so
		// anything it throws propagates unwrapped and the exiting trace is skipped.
		req.sendResponse(res);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, METHOD_NAME);
		}
	}

	/**
	 * Serves BrowseNext, which in OPC UA resumes an earlier browse from its continuation points.
	 * This class keeps no state between calls, so resuming depends entirely on what
	 * NodeManagement.browseNext can look up.
	 */
	@Override
	public void onBrowseNext(EndpointServiceRequest<BrowseNextRequest, BrowseNextResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onBrowseNext()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req.getRequest());
		}

		BrowseNextResponse res;
		try {
			NodeManagement nodeManagement = new NodeManagement("UNAUTHENTICATED");
			res = nodeManagement.browseNext(req.getRequest());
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

	@Override
	public void onDeleteNodes(EndpointServiceRequest<DeleteNodesRequest, DeleteNodesResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onDeleteNodes()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	@Override
	public void onDeleteReferences(EndpointServiceRequest<DeleteReferencesRequest, DeleteReferencesResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onDeleteReferences()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	@Override
	public void onQueryFirst(EndpointServiceRequest<QueryFirstRequest, QueryFirstResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onQueryFirst()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	@Override
	public void onQueryNext(EndpointServiceRequest<QueryNextRequest, QueryNextResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onQueryNext()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	@Override
	public void onRegisterNodes(EndpointServiceRequest<RegisterNodesRequest, RegisterNodesResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onRegisterNodes()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}

	/**
	 * Serves TranslateBrowsePathsToNodeIds with the same trace, delegate, wrap and send sequence
	 * as onBrowse, calling translateBrowsePathsToNodeIdsResponse on the delegate.
	 */
	@Override
	public void onTranslateBrowsePathsToNodeIds(
			EndpointServiceRequest<TranslateBrowsePathsToNodeIdsRequest, TranslateBrowsePathsToNodeIdsResponse> req)
					throws ServiceFaultException {
		String METHOD_NAME = "onTranslateBrowsePathsToNodeIds()";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, METHOD_NAME);
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(METHOD_NAME + req.getRequest());
		}

		TranslateBrowsePathsToNodeIdsResponse res;
		try {
			NodeManagement nodeManagement = new NodeManagement("UNAUTHENTICATED");
			res = nodeManagement.translateBrowsePathsToNodeIdsResponse(req.getRequest());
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

	@Override
	public void onUnregisterNodes(EndpointServiceRequest<UnregisterNodesRequest, UnregisterNodesResponse> req)
			throws ServiceFaultException {
		String METHOD_NAME = "onUnregisterNodes()";
		logger.severe(METHOD_NAME + " Not yet implement");
		throw new RuntimeException(METHOD_NAME + " Not yet implement");
	}
}
