/*
 * Receives queue messages as a message-driven bean and copies every entry of a Map carried in an
 * ObjectMessage into a cache, each with an expiry read from the message's TimeToLive int property.
 * The cache is held in a static field that is filled from CachingFactory on the first
 * ObjectMessage and reused after that. Other message types and non-Map payloads are only logged at
 * FINE. JMS and other exceptions are logged at SEVERE and not rethrown, so onMessage returns
 * normally on every path.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

@SuppressWarnings({"unchecked", "rawtypes"})
@MessageDriven(activationConfig = { @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue")})

public class UpdateCache implements MessageListener {
	public static final  String COPYRIGHT = "Licensed Materials - Property of Acme Industries (c) Copyright Acme Industries 2009-2010  All rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Industries.";
	private static final String CLASS_NAME = UpdateCache.class.getCanonicalName();
	private static Logger	logger = Logger.getLogger(CLASS_NAME);
	private static final String Time_To_LIVE ="TimeToLive";
	// Shared by every bean instance of this class; it stays null until an ObjectMessage arrives.
	private static CachingData cache;

	/**
	 * Default constructor. 
	 */
	public UpdateCache() {
	}

	/**
     * @see MessageListener#onMessage(Message)
     */	
	public void onMessage(Message message) {
		final String methodName = "onMessage";
		// Trace the entry into this method
		if (logger.isLoggable(Level.FINE))
			logger.entering(getClass().getName(), methodName);

		if (message instanceof ObjectMessage ) {
			try {
			    if(cache == null)
			    	cache = CachingFactory.getCachingInstance();//Get Cache instance
			    // Under JMS property conversion rules, an absent or non-numeric TimeToLive makes
			    // this throw. The catch blocks below then log the failure, and no entry of this
			    // message is written.
			    int timeToLive = message.getIntProperty(Time_To_LIVE);
			    if(logger.isLoggable(Level.FINE))
					logger.fine("timeToLive=" +timeToLive);
			    ObjectMessage msg = (ObjectMessage) message;
			    Object obj = msg.getObject();
			    // Map keys are used as instance URIs. A non-String key fails the String cast in
			    // the loop, and entries written before that point stay in the cache.
			    if (obj instanceof Map) {	    
			    	Map<String, Object> objMap =(Map)obj;
				    Set<String> keys = objMap.keySet();
				    for(Iterator<String> it = keys.iterator(); it.hasNext();){
				    	String instanceURI = it.next();
					    if(logger.isLoggable(Level.FINE))
							logger.fine("Update Cache onMessage instanceURI =" + instanceURI);
					    Object cacheObj =  objMap.get(instanceURI);
					    // Both branches pass the same key and timeToLive. Here the value has the
					    // static type ICurrentDataResponse, which decides at compile time which
					    // updateValue overload is bound; the else branch passes it as Object.
					    if(cacheObj instanceof ICurrentDataResponse){
							ICurrentDataResponse dataResponse = (ICurrentDataResponse)cacheObj;
							if(logger.isLoggable(Level.FINE))
								logger.fine("hashmap value is ICurrentDataResponse");
							cache.updateValue(instanceURI, dataResponse, timeToLive);
					    }else
						 {
							 if(logger.isLoggable(Level.FINE))
									logger.fine("hashmap value is not ICurrentDataResponse");
							 cache.updateValue(instanceURI, cacheObj, timeToLive);
						 }
				    }    
			    	
			    }else
			    	if(logger.isLoggable(Level.FINE))
						logger.fine("object message is not a map object");
			}catch (JMSException je) {
			// JMSException is caught before the general Exception so JMS failures get their own
			// log text.
			logger.log(Level.SEVERE, "Incoming cache entrie has a JMS exception" +je.getMessage(), je);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Incoming cache entrie has an exception" +e.getMessage(), e);
		}
		} else
			if (logger.isLoggable(Level.FINE))
				logger.fine("Incoming cache entries is not an ObjectMessage");
		// Trace the exit for this method.
		if (logger.isLoggable(Level.FINE))
			logger.exiting(getClass().getName(), methodName);
	}

}
