/*
 * Sends one JMS message to a destination per call, opening a new connection, session and producer
 * each time and closing all three afterward. One form sends the text as a TextMessage tagged with
 * the transaction type. The other copies up to three known fields from a map into a MapMessage.
 * Both forms mark the message with a SERVERTYPE property. They return true only after the send
 * completes, and any exception is logged at SEVERE and turned into false instead of being thrown.
 */
package com.ibm.iss.iic.modelserver.adapter.utils;

import com.ibm.iss.iic.model.server.TransactionType;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MapMessage;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

/**
 * Utility class to send messages to the Queue.
 */
public class MessagePublisher {
    /** The copyright statement. */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n"
        + "Acme Integrated Information Core PID 5724-Y59\n\n"
        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with\n"
        + "Acme Corp.\n\n";
    /** Class name for log and trace. */
    private static final String CLASSNAME = MessagePublisher.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    /**
     * A null transactionType makes name() throw inside the try, so the method returns false
     * without sending.
     */
    public static boolean sendMessage(ConnectionFactory qcf, Destination queue, TransactionType transactionType, String message) {
        final String METHOD_NAME = "sendMessage()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD_NAME, new Object[] {qcf, queue, transactionType, message});
        }
        boolean result = false;
        
        Connection connection = null;
        Session session = null;
        MessageProducer producer = null;
        try {
                connection = qcf.createConnection();
                // The session is non-transacted with AUTO_ACKNOWLEDGE, so the send takes effect
                // without any commit call.
                session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                producer = session.createProducer(queue);
                TextMessage textMessage = session.createTextMessage(message);
                // These are message properties, not body content, so consumers can filter on them
                // with message selectors.
                textMessage.setStringProperty("transactionType",transactionType.name());
                textMessage.setStringProperty("SERVERTYPE", "ibm");
                producer.send(textMessage);
                // Reached only if every step above succeeded. An exception at any earlier step
                // leaves the result false.
                result = true;

        } catch (Exception e) {
            // Only the exception message is logged, not its stack trace.
            logger.severe(e.getMessage());
        } finally {
        	// Each close sits in its own try, so a failure, including a resource left null because
        	// an earlier step failed, does not skip the remaining closes. Resources close in
        	// reverse order of creation.
        	try {
                producer.close();
        	} catch(Exception e) { // Ignore
        	}
        	
        	try {
                session.close();
        	} catch(Exception e) { // Ignore
        	}
        	
        	try {
                connection.close();
        	} catch(Exception e) { // Ignore
        	}       	
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }

        return result;
    }

    /**
     * Only the keys REMOTETRANSID, STATUS and CONTENT are read. Other keys are ignored, and null
     * or absent values are left out of the message.
     */
    public static boolean sendMessage(ConnectionFactory qcf, Destination queue, Map<String, Object> message) {
        final String METHOD_NAME = "sendMessage()";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD_NAME, message);
        }
        boolean result = false;
        Connection connection = null;
        Session session = null;
        MessageProducer producer = null;

        try {
            connection = qcf.createConnection();
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            producer = session.createProducer(queue);
            MapMessage mapMessage = session.createMapMessage();
            
            if(message.get("REMOTETRANSID") != null) {
            	// The cast requires a Long value. An Integer here, for example, throws
            	// ClassCastException, which is caught, so the method returns false.
            	mapMessage.setLong("REMOTETRANSID", (Long)message.get("REMOTETRANSID"));
            }
            if(message.get("STATUS") != null) {
            	mapMessage.setBoolean("STATUS", (Boolean)message.get("STATUS"));
            }
            if(message.get("CONTENT") != null) {
            	mapMessage.setString("CONTENT", (String)message.get("CONTENT"));
            }
            
            // Set as a message property rather than a map entry, matching the text form.
            mapMessage.setStringProperty("SERVERTYPE", "ibm");
           
            producer.send(mapMessage);
            result = true;

        } catch (Exception e) {
            logger.severe(e.getMessage());
        } finally {
        	// Closed the same way as in the text form, so cleanup runs whether or not the send
        	// succeeded.
        	try {
                producer.close();
        	} catch(Exception e) { // Ignore
        	}
        	
        	try {
                session.close();
        	} catch(Exception e) { // Ignore
        	}
        	
        	try {
                connection.close();
        	} catch(Exception e) { // Ignore
        	}
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD_NAME, result);
        }

        return result;
    }
}
