package com.ibm.iss.iic.opcua.server.ejb;

import com.ibm.iss.iic.opcua.loggers.OPCUALogger;
import com.ibm.iss.iic.opcua.model.application.SubscriptionMessageParser;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Message Driven Bean implementation class for: DASSubscriptionMDB. Manages the receipt of subscription notifications.
 * Implements JMS MessageListener interface. 
 *
 */
@MessageDriven
   (
    activationConfig = {
      @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue")
    }
)
public class DASSubscriptionMDB implements MessageListener 
{	
	/** Constant holding copyright. */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n"
		+ "Examplesoft Integrated Information Core PID 5724-Y59IB"
		+ "\n\n(C) Copyright Examplesoft Corp. 2011, All Rights Reserved\n\n" 
		+ "US Government Users Restricted Rights - Use, duplication or\n" 
		+ "disclosure restricted by GSA ADP Schedule Contract with\n" 
		+ "Examplesoft Corp.\n" + "\n";

    /** Static class name of this message driven bean. */
	private final static String CLASSNAME = DASSubscriptionMDB.class.getName();
	
	/** Static logger for this bean. */
	private static Logger logger = OPCUALogger.getLogger(CLASSNAME) ;	
	
	/** Name of JMS property containing subscription handle. */
	private static final String SUBSCRIPTIONHANDLE = "subscriptionHandle";
	
	/** Name of JMS property containing subscription id. */
	private static final String SUBSCRIPTIONID = "subscriptionId";
	
	/** Name of JMS property containing source identifier. */
	private static final String SOURCE = "source";

    /**
     * Default constructor. 
     */
    public DASSubscriptionMDB() 
    {
    }

    /**
     * This method is called by the Java EE container. This method is called to deliver 
     * a message to the onMessage() method of the bean. onMessage must have public 
     * access and return void. It can take a single Message type argument. The Message 
     * object that the container passes into the onMessage method represents a 
     * communication from the message provider.
     *
     * @param message  the incoming message
     */
    public void onMessage(Message message) 
    {
    	final String METHOD_NAME = "onMessage()";
    	if (logger.isLoggable(Level.FINER)) {
    		logger.entering(CLASSNAME, METHOD_NAME);
    	}
    	
    	// A null message is ignored, and only the entering and exiting trace records are written
    	// for it.
    	if (message != null) 
    	{
        	try {
            	// The subscriptionHandle property supplies the value passed on as subscriptionId,
            	// and the subscriptionId property supplies monitoredItemId. Senders must set both
            	// under these names.
            	long subscriptionId = message.getLongProperty(SUBSCRIPTIONHANDLE);
            	long monitoredItemId = message.getLongProperty(SUBSCRIPTIONID);
            	// Source is read only for the trace below and is not passed to the parser.
            	String source = message.getStringProperty(SOURCE);
            	if (logger.isLoggable(Level.FINER)) {
            		logger.finer(METHOD_NAME + "subscriptionId=" + subscriptionId);
            		logger.finer(METHOD_NAME + "monitoredItemId=" + monitoredItemId);
            		logger.finer(METHOD_NAME + "source=" + source);
            	}
            	// Properties are read before the type check, so a message of another type still
            	// needs them. It is then logged as CDIAU0124E and dropped.
            	if (message instanceof ObjectMessage)
            	{
    	    		ObjectMessage objMessage = (ObjectMessage)message;

    	    		SubscriptionMessageParser sm = new SubscriptionMessageParser();
    	    		// A new parser is created per message, so no parser state is shared between
    	    		// deliveries.
    	    		sm.parseSubscriptionMessage(subscriptionId, monitoredItemId, objMessage.getObject());
    	    	}
            	else
            	{
            		logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0124E");
            	}
    		} catch (JMSException e) {
    			// The exception is not rethrown, so the container sees onMessage return normally.
    			e.printStackTrace();
        		logger.logp(Level.SEVERE, CLASSNAME, METHOD_NAME, "CDIAU0121E");
    		}
        }
		
    	if (logger.isLoggable(Level.FINER)) {
    		logger.exiting(CLASSNAME, METHOD_NAME);
    	}
    	return;
	}
}
