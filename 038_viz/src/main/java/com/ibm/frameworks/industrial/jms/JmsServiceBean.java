/*
 * Sends one JMS message per call from a stateless session bean: the three remote operations differ
 * only in the destination name and in whether a map of entries or one serializable object goes
 * out, and all pass to send, which looks the names up, builds the message, applies the properties,
 * sends and returns the provider's message id, closing the connection and context on the way out.
 */
package com.ibm.frameworks.industrial.jms;

import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.RemoteHome;
import javax.ejb.Stateless;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The JMS service behind {@link JmsServiceHome} (java:comp/env/ejb/JmsFacade): sends one message
 * per call through the named connection factory to the named destination.
 */
@Stateless(name = "JmsFacade")
@RemoteHome(JmsServiceHome.class)
public class JmsServiceBean {

	private static final String CLASS_NAME = JmsServiceBean.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/** Message properties that set how the message is sent. */
	public static final String PRIORITY = "jmspriority";
	public static final String DELIVERY_MODE = "jmsdeliverymode";
	public static final String EXPIRATION = "jmsexpiration";

	public JmsResult publishMapDatagram(String connectionFactoryJndiName, String replyToJndiName, String topicJndiName,
			ArrayList<JmsServiceIOVO> dataList, ArrayList<JmsServiceIOVO> propertyList) {
		return send(connectionFactoryJndiName, replyToJndiName, topicJndiName, dataList, null, propertyList);
	}

	public JmsResult publishObjectDatagram(String connectionFactoryJndiName, String replyToJndiName, String topicJndiName,
			Serializable data, ArrayList<JmsServiceIOVO> propertyList) {
		return send(connectionFactoryJndiName, replyToJndiName, topicJndiName, null, data, propertyList);
	}

	public JmsResult p2pObjectDatagram(String connectionFactoryJndiName, String replyToJndiName, String queueJndiName,
			Serializable data, ArrayList<JmsServiceIOVO> propertyList) {
		return send(connectionFactoryJndiName, replyToJndiName, queueJndiName, null, data, propertyList);
	}

	/**
	 * Sends a map message of mapData when it is not null, else an object message of data.
	 */
	private JmsResult send(String connectionFactoryJndiName, String replyToJndiName, String destinationJndiName,
			List<JmsServiceIOVO> mapData, Serializable data, List<JmsServiceIOVO> propertyList) {
		if (logger.isLoggable(Level.FINER)) {
			// The argument array is built only when FINER is on, so ordinary calls skip the
			// allocation.
			logger.entering(CLASS_NAME, "send", new Object[] { connectionFactoryJndiName, replyToJndiName,
					destinationJndiName, mapData, data, propertyList });
		}
		Connection connection = null;
		InitialContext ctx = null;
		try {
			ctx = new InitialContext();
			// Every name is resolved before a connection opens, so a wrong JNDI name fails without
			// touching the provider; a null reply name means no JMSReplyTo.
			ConnectionFactory factory = (ConnectionFactory) ctx.lookup(connectionFactoryJndiName);
			Destination destination = (Destination) ctx.lookup(destinationJndiName);
			Destination replyTo = (replyToJndiName == null) ? null : (Destination) ctx.lookup(replyToJndiName);
			connection = factory.createConnection();
			// The session is non-transacted with auto acknowledge, so send hands the message to
			// the provider at once with no commit; the connection is never started because it only
			// sends.
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Message message;
			if (mapData != null) {
				MapMessage map = session.createMapMessage();
				for (JmsServiceIOVO entry : mapData) {
					// An entry keeps its own type only when it is flagged primitive and its value
					// is one of isPrimitive's types; anything else goes as its text, and a null
					// value as a null string.
					if (entry.isPrimitive() && isPrimitive(entry.getValue())) {
						map.setObject(entry.getName(), entry.getValue());
					} else {
						map.setString(entry.getName(), (entry.getValue() == null) ? null : entry.getValue().toString());
					}
				}
				message = map;
			} else {
				message = session.createObjectMessage(data);
			}
			if (replyTo != null) {
				message.setJMSReplyTo(replyTo);
			}
			MessageProducer producer = session.createProducer(destination);
			// Property names match case-insensitively, so JMSPriority counts as jmspriority; these
			// three go to the producer and never appear on the message.
			if (propertyList != null) {
				for (JmsServiceIOVO property : propertyList) {
					String value = (property.getValue() == null) ? null : property.getValue().toString();
					if (PRIORITY.equalsIgnoreCase(property.getName())) {
						producer.setPriority(Integer.parseInt(value));
					} else if (DELIVERY_MODE.equalsIgnoreCase(property.getName())) {
						// Only "nonpersistent" in any case gives NON_PERSISTENT; any other value,
						// null included, gives PERSISTENT.
						producer.setDeliveryMode("nonpersistent".equalsIgnoreCase(value) ? DeliveryMode.NON_PERSISTENT
								: DeliveryMode.PERSISTENT);
					} else if (EXPIRATION.equalsIgnoreCase(property.getName())) {
						producer.setTimeToLive(Long.parseLong(value));
					} else if (property.isPrimitive() && isPrimitive(property.getValue())
							&& !(property.getValue() instanceof Character)) {
						// Character is left out because JMS message properties do not take char
						// values, so 'A' becomes the string property "A"; map entries above do
						// keep Character.
						message.setObjectProperty(property.getName(), property.getValue());
					} else {
						message.setStringProperty(property.getName(), value);
					}
				}
			}
			producer.send(message);
			// The provider assigns the message id during send, so it can only be read after send
			// returns.
			JmsResult result = new JmsResult(destinationJndiName, message.getJMSMessageID());
			if (logger.isLoggable(Level.FINER)) {
				logger.exiting(CLASS_NAME, "send", result);
			}
			return result;
		} catch (NamingException e) {
			logger.log(Level.SEVERE, "Cannot find " + connectionFactoryJndiName + " or " + destinationJndiName, e);
			// Wrapping in EJBException makes the failure a system exception for the container,
			// since the remote interface declares only RemoteException.
			throw new EJBException(e);
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "Cannot send to " + destinationJndiName, e);
			throw new EJBException(e);
		} finally {
			// Closing the connection also closes its session and producer; close failures are
			// logged at FINER only, so they never replace the result or the exception already
			// leaving.
			if (connection != null) {
				try {
					connection.close();
				} catch (JMSException e) {
					logger.log(Level.FINER, "close", e);
				}
			}
			if (ctx != null) {
				try {
					ctx.close();
				} catch (NamingException e) {
					logger.log(Level.FINER, "close", e);
				}
			}
		}
	}

	/** The types a JMS message carries as they are. */
	private static boolean isPrimitive(Object value) {
		return value instanceof String || value instanceof Byte || value instanceof Short || value instanceof Integer
				|| value instanceof Long || value instanceof Float || value instanceof Double || value instanceof Boolean
				|| value instanceof Character;
	}
}
