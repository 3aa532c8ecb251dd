package com.ibm.iss.iic.das.publisher;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;

import java.io.Serializable;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Sends the data access server's messages: to a queue named in JNDI, or to a topic of a bus. A bus
 * is reached through the connection factory bound at "jms/" + bus name; its topic "topic://a/b/c"
 * is the broker's topic "a/b/c" (the topic space is the bus's only one and is not part of the name).
 * A String body goes as a TextMessage, anything else as an ObjectMessage; the properties become
 * message properties.
 */
public class SIBusPublisher {

	public void jndiQueuePublish(String connectionFactoryJndi, String queueJndi, Object payload,
			Map<String, Object> properties, long timeToLive) throws ServiceFault {
		try {
			InitialContext ic = new InitialContext();
			ConnectionFactory factory = (ConnectionFactory) ic.lookup(connectionFactoryJndi);
			Destination queue = (Destination) ic.lookup(queueJndi);
			send(factory, queue, null, payload, properties, timeToLive);
		} catch (NamingException e) {
			throw new ServiceFault("CDIDS2003E", "Cannot publish to " + queueJndi + ": " + e.getMessage(), e.getMessage());
		} catch (JMSException e) {
			throw new ServiceFault("CDIDS2003E", "Cannot publish to " + queueJndi + ": " + e.getMessage(), e.getMessage());
		}
	}

	public void topicPublish(String busName, String topicSpace, String topic, String text, Map<String, Object> properties)
			throws ServiceFault {
		String name = topic.startsWith("topic://") ? topic.substring("topic://".length()) : topic;
		try {
			ConnectionFactory factory = (ConnectionFactory) new InitialContext().lookup("jms/" + busName);
			send(factory, null, name, text, properties, 0L);
		} catch (NamingException e) {
			throw new ServiceFault("CDIDS2003E", "Cannot publish to " + topic + ": " + e.getMessage(), e.getMessage());
		} catch (JMSException e) {
			throw new ServiceFault("CDIDS2003E", "Cannot publish to " + topic + ": " + e.getMessage(), e.getMessage());
		}
	}

	private static void send(ConnectionFactory factory, Destination destination, String topicName, Object payload,
			Map<String, Object> properties, long timeToLive) throws JMSException {
		Connection connection = factory.createConnection();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			if (destination == null) {
				destination = session.createTopic(topicName);
			}
			Message message = payload instanceof String ? session.createTextMessage((String) payload)
					: session.createObjectMessage((Serializable) payload);
			if (properties != null) {
				for (Map.Entry<String, Object> e : properties.entrySet()) {
					message.setObjectProperty(e.getKey(), e.getValue());
				}
			}
			MessageProducer producer = session.createProducer(destination);
			producer.setTimeToLive(timeToLive);
			producer.send(message);
			producer.close();
			session.close();
		} finally {
			connection.close();
		}
	}
}
