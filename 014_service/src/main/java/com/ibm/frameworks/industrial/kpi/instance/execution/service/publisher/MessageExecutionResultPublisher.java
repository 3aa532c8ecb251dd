/*
 * Publishes each KPI instance execution result as a JMS map message on a topic. The constructor
 * looks up the connection factory and the topic by JNDI name, then creates and starts one
 * connection; each failure is logged and leaves the matching field null. Each publish call checks
 * that all three are present, opens its own session and publisher on that connection, fills the
 * message through the marshaller and closes both afterwards.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.service.publisher;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.execution.jms.KpiExecutionResultMessageMarshaller;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This execution result publisher Implementation publishes the execution result and the result's context through a JMS
 * Topic.
 */
public class MessageExecutionResultPublisher implements ExecutionResultPublisher {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59IB\n\n"
	        + "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n"
	        + "disclosure restricted by GSA ADP Schedule Contract with\n" + "Acme Corp.\n\n";

	/**
	 * Shared by every publish call; stays null if the factory lookup or connection creation
	 * failed, which turns publishing off.
	 */
	private TopicConnection topicConnection = null;
	private TopicConnectionFactory topicConnectionFactory = null;
	private Topic topic = null;

	private final KpiExecutionResultMessageMarshaller marshaller = new KpiExecutionResultMessageMarshaller();

	private static final String CONNECTION_FACTORY_JNDI = "java:comp/env/jms/executionEventTopicConnectionFactory";
	private static final String TOPIC_JNDI = "java:comp/env/jms/executionEventTopic";

	private static final Logger logger = Logger.getLogger(MessageExecutionResultPublisher.class.getCanonicalName(),
	        "com.ibm.frameworks.industrial.kpi.instance.execution.service.log");

	public MessageExecutionResultPublisher() {
		// Stays null if the context itself cannot be created, in which case the topic lookup below
		// is skipped.
		InitialContext initialContext = null;
		try {
			initialContext = new InitialContext();
			this.topicConnectionFactory = (TopicConnectionFactory) initialContext.lookup(CONNECTION_FACTORY_JNDI);
		} catch (final NamingException e) {
			logger.log(Level.SEVERE, "CDIKP0054E", CONNECTION_FACTORY_JNDI);
			logger.log(Level.SEVERE, "CDIKP0055E", e);
		}

		try {
			if (initialContext != null) {
				this.topic = (Topic) initialContext.lookup(TOPIC_JNDI);
			}
		} catch (final NamingException e) {
			logger.log(Level.SEVERE, "CDIKP0056E", TOPIC_JNDI);
			logger.log(Level.SEVERE, "CDIKP0055E", e);
		}

		// Without a factory the connection stays null, so isConfigured reports false for every
		// later publish.
		if (this.topicConnectionFactory != null) {
			try {
				this.topicConnection = this.topicConnectionFactory.createTopicConnection();
				this.topicConnection.start();
			} catch (final JMSException e) {
				logger.log(Level.SEVERE, "CDIKP0057E", e);
			}
		}
	}

	@Override
	public boolean publishExecutionResult(final KpiInstanceExecutionResult result, final Map<String, String> publishParameters) {
		if (isConfigured()) {
			TopicSession topicSession = null;
			TopicPublisher publisher = null;
			// Becomes true only after publish returns normally; a null session from
			// createTopicSession fails on the next line and is caught here as well.
			boolean success = false;
			try {
				topicSession = createTopicSession();
				publisher = topicSession.createPublisher(this.topic);
				final MapMessage msg = this.marshaller.marshal(createMessage(topicSession), result, publishParameters);
				publisher.publish(msg);
				success = true;
			} catch (final Exception e) {
				logger.log(Level.SEVERE, "CDIKP0059E", result.getInstanceUri());
				logger.log(Level.SEVERE, "CDIKP0060E", e);
			} finally {
				// Closes the publisher before its session; a failure while closing is only a
				// warning and does not change the returned success.
				try {
					if (publisher != null) {
						publisher.close();
					}
					if (topicSession != null) {
						topicSession.close();
					}
				} catch (final Exception e) {
					logger.log(Level.WARNING, "CDIKP0061W", e);
				}
			}
			return success;
		} else {
			// Returns at once without touching JMS when any of the three resources was not
			// obtained at construction.
			logger.severe("CDIKP0058E");
			return false;
		}
	}

	/**
	 * Creates a new JMS map message to be sent.
	 * 
	 * @param session
	 *            the session used for this message creation.
	 * @throws JMSException
	 *             if the message cannot be created or configured
	 */
	private MapMessage createMessage(final TopicSession session) throws JMSException {
		final MapMessage message = session.createMapMessage();
		// Sets non-persistent delivery, an expiration of 0, which in JMS means the message never
		// expires, and priority 4, the JMS default.
		message.setJMSDeliveryMode(DeliveryMode.NON_PERSISTENT);
		message.setJMSExpiration(0);
		message.setJMSPriority(4);
		return message;
	}

	/**
	 * Creates a new JMS session from the internal connection.
	 * 
	 * @return JMS session or null if it fails.
	 */
	private TopicSession createTopicSession() {
		TopicSession session = null;
		try {
			// Non-transacted session with automatic acknowledgement; on failure this returns null
			// after logging.
			session = this.topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
		} catch (final JMSException e) {
			logger.log(Level.SEVERE, "CDIKP0062E", e);
		}
		return session;
	}

	/**
	 * Defines if this publisher implementation has all the required resources.
	 * 
	 * @return true if everything is set up
	 */
	private boolean isConfigured() {

		// All three must be non-null, although only the connection and the topic are used when
		// publishing.
		if ((this.topicConnectionFactory == null) || (this.topicConnection == null) || (this.topic == null)) {
			return false;
		}

		return true;
	}

}
