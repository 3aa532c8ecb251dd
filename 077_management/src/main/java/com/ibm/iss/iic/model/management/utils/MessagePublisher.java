/*
 * Publishes one process-status update as a JMS map message to a given queue. A new connection,
 * session and producer are opened for each call and closed afterwards. The message carries the
 * process name, step, state and status text as map entries, and a message-type property marks it
 * as a process update. The boolean result tells the caller whether the send went through.
 */
package com.ibm.iss.iic.model.management.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MapMessage;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * Utility to publish messages to the listener
 */

public class MessagePublisher {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" //$NON-NLS-1$
			+ "IBM Integrated Information Core PID 5724-Y59\n\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "IBM Corp.\n\n"; //$NON-NLS-1$

	/**
	 * Class Name for logging
	 */
	private final static String CLASSNAME = MessagePublisher.class.getName();
	
	/**
	 * Get common logger object
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME);

	/*
	 * Send message to queue.
	 */
	static public boolean sendMessage(ConnectionFactory qcf, Destination queue, String processName, String step,
			String state, String statusMsg) {

		String METHOD													= "sendMessage"; //$NON-NLS-1$

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] {
				processName,
				state,
				step,
				statusMsg
			});
		}

		// Stays false unless the send completes, so any failure before that returns false.
		boolean result = false;

		Connection connection = null;
		Session session = null;
		MessageProducer producer = null;

		try {
			// Create the message
			connection = qcf.createConnection();
	        session = connection.createSession( false, Session.AUTO_ACKNOWLEDGE );
	        producer = session.createProducer( queue );

	        MapMessage mapMessage = session.createMapMessage();

			mapMessage.setString(Constants.MSG_PROCESSNAME, processName);
			mapMessage.setString(Constants.MSG_PROCESSSTEP, step);
			mapMessage.setString(Constants.MSG_STEPSTATE, state);
			mapMessage.setString(Constants.MSG_STATUSMSG, statusMsg);
			// The type is set as a message property, not a map entry, so consumers can select on
			// it.
			mapMessage.setStringProperty(Constants.MSG_TYPE, Constants.MSG_PROCESSUPDATE);

	        producer.send(mapMessage);
	        
	        result = true;
		} catch (Exception e) {
			// Log message
			logger.severe(e.getMessage());
		} finally {
			// Each close has its own try, so a null reference (creation failed earlier) or a
			// failing close does not stop the other closes.
			try {
				producer.close();
			} catch (Exception e) {
			}
			
			try {
		        session.close();
			} catch (Exception e) {
			}

			try {
		        connection.close();
			} catch (Exception e) {
			}
		}

		if( logger.isLoggable( Level.FINER )) {
			// The result is logged as "true" or "false" only when FINER is enabled.
			logger.logp( Level.FINER, CLASSNAME, METHOD, Boolean.toString(result) );
			logger.exiting( CLASSNAME, METHOD );
		}

		return result;
	}
}
