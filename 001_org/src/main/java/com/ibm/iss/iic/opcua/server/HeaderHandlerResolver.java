/*
 * Supplies JAX-WS with a handler chain holding a single HeaderHandler bound to the session id
 * given at construction. Every port served by this resolver therefore sends that session's
 * credentials.
 */
package com.ibm.iss.iic.opcua.server;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

public class HeaderHandlerResolver implements HandlerResolver {

	
	public static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of Example Corp\n\n" +
	"Example Corp Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"Example Corp.\n\n";

    private static final String CLASS_NAME = HeaderHandlerResolver.class.getName(); 
	private static Logger logger = OPCUALogger.getLogger(CLASS_NAME);
	

	/**
	 * Passed unchanged to each HeaderHandler this resolver creates.
	 */
	private long sessionId;

	public HeaderHandlerResolver(long sessionId) {

		this.sessionId = sessionId;
	}
	

	/**
	 * Builds a new list and a new handler on each call and ignores portInfo. Callers can change
	 * the returned list without affecting later chains.
	 */
	@Override
	public List<Handler> getHandlerChain(PortInfo portInfo) {
		final String METHOD_NAME = "getHandlerChain()";
		
		if (logger.isLoggable(Level.FINER)) logger.entering(CLASS_NAME, METHOD_NAME);
		
		List<Handler> handlerChain = new ArrayList<Handler>();
		HeaderHandler hh = new HeaderHandler(sessionId);
		handlerChain.add(hh);
		
		if (logger.isLoggable(Level.FINER)) logger.exiting(CLASS_NAME, METHOD_NAME);
		
		return handlerChain;
	}
	
	
}
