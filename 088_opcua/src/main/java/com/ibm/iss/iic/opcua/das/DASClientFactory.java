/*
 * Builds DASClient instances for session-related work. Both public overloads log entry and exit at
 * FINER and construct a new client in the same way: from the configured server URL, EJB name and
 * subscription message selector, with null for the first two constructor arguments. Neither
 * overload caches or shares a client, so each call returns a fresh instance.
 */
package com.ibm.iss.iic.opcua.das;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.utils.MessageUtil;
import com.ibm.iss.iic.opcua.utils.UAProperties;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.core.RequestHeader;

/**
 * A factory class for the DASClient
 */
public class DASClientFactory {

	public static final String COPYRIGHT  = "\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";

	//logger
	private static final String CLASSNAME = DASClientFactory.class.getName();
	private static Logger logger;

	static {
		logger = OPCUALogger.getLogger(CLASSNAME);
	}

	/**
	 * The private constructor keeps the class limited to its static factory methods.
	 */
	private DASClientFactory() {
	}

	/**
	 * Creates an DASClient from the RequestHeader
	 */
	public static DASClient createDASClient(RequestHeader header) {
		final String METHOD_NAME = "createDASClient(RequestHeader header)";//$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD_NAME);
		}

		DASClient client = null;

		// The session id is read from the request header for the FINER trace below; it is not
		// passed to the client.
		long sessionId = MessageUtil.getSessionId(header);

		if (logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME + "sessionId=" + sessionId);//$NON-NLS-1$
		}

		// Every setting comes from UAProperties, so clients from either overload differ only if
		// those properties change between calls.
		client = new DASClient(null, null, UAProperties.getDasServerURL(), 
				UAProperties.getDasServerEJB(), UAProperties.getSubscriptionMessageSelector());

		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return client;
	}

	/**
	 * Creates an DASClient from the sessionId
	 */
	public static DASClient createDASClient(long sessionId) {
		final String METHOD_NAME = "createDASClient(long sessionId)";//$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD_NAME);
		}

		DASClient client = null;

		if (logger.isLoggable(Level.FINER)){
			logger.finer(METHOD_NAME + "sessionId=" + sessionId);//$NON-NLS-1$
		}

		// Built the same way as in the header-based overload; the sessionId argument appears only
		// in the trace log.
		client = new DASClient(null, null, UAProperties.getDasServerURL(), 
				UAProperties.getDasServerEJB(), UAProperties.getSubscriptionMessageSelector());

		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD_NAME);
		}
		return client;
	}

}
