/*
 * Holds at most one connected and activated OPC UA WrapperClient and hands that same instance to
 * every caller. Each public method is synchronized on the container, so creation and disconnection
 * never interleave. getWrapperClient builds the client on its first call, or on the first call
 * after a disconnect. returnWrapperClient does nothing. resetWrapperClients and
 * disconnectWrapperClients both disconnect the client and clear the field, so the next get builds
 * a new one.
 */
package com.ibm.iss.iic.das.adapter.opc.endpoint;

import com.ibm.iss.iic.opcua.model.application.WrapperClient;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.common.ServiceResultException;

public class WrapperClientContainer {
	public final static String COPYRIGHT = OPCAdapterConstants.COPYRIGHT;

	private static final String CLASS_NAME = WrapperClientContainer.class.getName();
	private static final Logger LOG = Logger.getLogger(CLASS_NAME);

	/**
	 * Null means no client is connected. Only getWrapperClient sets this field, and only
	 * disconnectWrapperClients clears it.
	 */
	private WrapperClient wrapperClient;

	/**
	 * Constructor.
	 */
	public WrapperClientContainer() {
		return;
	}

	/**
	 * Get the wrapper client, creating and activating it on first use.
	 */
	public synchronized WrapperClient getWrapperClient(String endpoint_url, final Map<String, String> properties, int maxSessions)
	throws ServiceFaultException, IOException, ServiceResultException, URISyntaxException {

		final String methodName = OPCAdapterConstants.GET_WRAPPER_CLIENT_METHOD;
		if (LOG.isLoggable(Level.FINEST)) {
			LOG.entering(CLASS_NAME, methodName);
		}

		// The check and the creation both run under the lock, so concurrent first callers share
		// one client. If creation throws, the field stays null and the next call tries again.
		if (this.wrapperClient == null) {
			// create a new one
			this.wrapperClient = createWrapperClient(properties);
		}

		if (LOG.isLoggable(Level.FINEST)) {
			LOG.exiting(CLASS_NAME, methodName);
		}

		return this.wrapperClient;
	}

	/**
	 * Return the client.
	 */
	synchronized public void returnWrapperClient(WrapperClient wrapperClient) {
		final String methodName = "returnWrapperClient";
		if (LOG.isLoggable(Level.FINEST)) {
			LOG.entering(CLASS_NAME, methodName);
		}

		// don't need to do anything

		if (LOG.isLoggable(Level.FINEST)) {
			LOG.exiting(CLASS_NAME, methodName);
		}
	}

	/**
	 * Create a new wrapper client.
	 */
	private WrapperClient createWrapperClient(final Map<String, String> properties)
	throws ServiceFaultException, IOException, ServiceResultException, URISyntaxException {

		final String methodName = "createWrapperClient";
		if (LOG.isLoggable(Level.FINEST)) {
			LOG.entering(CLASS_NAME, methodName);
		}

		WrapperClient wrapperClient = new WrapperClient(properties);
		// connect runs outside the try block, so if it throws there is nothing to disconnect.
		wrapperClient.connect();
		// A flag is used instead of a catch, so any failure from createSessionChannel or activate
		// still propagates unchanged after the cleanup.
		boolean activated = false;
		try {
			wrapperClient.createSessionChannel();
			wrapperClient.activate();
			activated = true;
		} finally {
			// On a failed session setup the connection is closed, so no half-opened client is
			// returned or left open.
			if (!activated) {
				wrapperClient.disconnnect();
			}
		}

		if (LOG.isLoggable(Level.FINE)) {
			String message =
					"Wrapper Client activated, hashcode: " + wrapperClient.hashCode();
			LOG.fine(message);
		}
		if (LOG.isLoggable(Level.FINEST)) {
			LOG.exiting(CLASS_NAME, methodName);
		}
		return wrapperClient;
	}

	/**
	 * Reset by disconnecting the wrapper client.
	 */
	public synchronized void resetWrapperClients() {
		final String methodName = "resetWrapperClients";
		if (LOG.isLoggable(Level.FINEST)) {
			LOG.entering(CLASS_NAME, methodName);
		}

		// A reset is the same as a disconnect. Java locks are reentrant, so calling another
		// synchronized method on this object cannot deadlock.
		this.disconnectWrapperClients();

		if (LOG.isLoggable(Level.FINEST)) {
			LOG.exiting(CLASS_NAME, methodName);
		}

		return;
	}

	/**
	 * Disconnect and drop the wrapper client.
	 */
	public synchronized void disconnectWrapperClients() {
		final String methodName = "disconnectWrapperClients";
		if (LOG.isLoggable(Level.FINE)) {
			LOG.entering(CLASS_NAME, methodName);
		}

		// When no client exists this does nothing, so repeated calls are harmless.
		if (wrapperClient != null) {
			if (LOG.isLoggable(Level.FINE)) {
				String message = "Disconnecting wrapper client, hashcode: " + wrapperClient.hashCode();
				LOG.fine(message);
			}
			wrapperClient.disconnnect();
			// If disconnnect throws, this line is skipped and the old client stays in the field.
			wrapperClient = null;
		}

		if (LOG.isLoggable(Level.FINE)) {
			LOG.exiting(CLASS_NAME, methodName);
		}

		return;
	}

}
