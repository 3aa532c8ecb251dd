package com.ibm.frameworks.industrial.base.util;

import com.ibm.frameworks.industrial.base.VizServicesBaseLogging;

import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.swing.event.EventListenerList;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Base of the clients that listen to a topic of the suite's event topic space. The topic space
 * (and the topic in it, when one is named) is a topic of the program's broker; the broker is reached
 * at the provider endpoints ("host:port[:chain]", several separated by commas), or inside the
 * program when none are set. A subclass creates the subscriber and hands what it receives to its
 * listeners.
 */
public abstract class JMSBaseHelper implements ExceptionListener {

	private static final Logger logger = Logger.getLogger(JMSBaseHelper.class.getCanonicalName(),
			VizServicesBaseLogging.RESOURCE_BUNDLE);

	/** The helper created first, which getDefault gives. */
	private static JMSBaseHelper idefault = null;

	private static String topicSpaceName = null;
	private static String topicName = null;
	private static String providerEndpoints = null;

	private TopicConnection topicConnection = null;
	private TopicSession topicSession = null;
	private Topic topic = null;
	private TopicSubscriber topicSubscriber = null;

	protected JMSBaseHelper() {
		synchronized (JMSBaseHelper.class) {
			if (idefault == null) {
				idefault = this;
			}
		}
	}

	/** The helper created first; null while none is. */
	public static synchronized JMSBaseHelper getDefault() {
		return idefault;
	}

	public static void setTopicSpaceName(String name) {
		logger.log(Level.INFO, VizServicesBaseLogging.TOPIC_SPACE_NAME, name);
		topicSpaceName = name;
	}

	public static void setTopicName(String name) {
		logger.log(Level.INFO, VizServicesBaseLogging.TOPIC_NAME, name);
		topicName = name;
	}

	public static void setProviderEndpoints(String endpoints) {
		logger.log(Level.INFO, VizServicesBaseLogging.SIB_PROVIDERENDPOINTS_NAME, endpoints);
		providerEndpoints = endpoints;
	}

	/** The broker URL of the provider endpoints. */
	private static String brokerURL() {
		if (providerEndpoints == null || providerEndpoints.trim().length() == 0
				|| providerEndpoints.equalsIgnoreCase("Key Not Found")) {
			return "vm://localhost?create=false";
		}
		StringBuilder urls = new StringBuilder();
		int count = 0;
		for (StringTokenizer st = new StringTokenizer(providerEndpoints, ","); st.hasMoreTokens(); count++) {
			String[] parts = st.nextToken().trim().split(":");
			urls.append(count == 0 ? "" : ",").append("tcp://").append(parts[0]).append(':').append(parts.length > 1 ? parts[1] : "61616");
		}
		return (count == 1) ? urls.toString() : "failover:(" + urls + ")";
	}

	/**
	 * Connects to the topic (once): the connection, a session and the topic. The connection is
	 * started by the subclass once its subscriber listens.
	 */
	public synchronized void createSession() throws JMSException {
		if (topicSession != null) {
			return;
		}
		topicConnection = new ActiveMQConnectionFactory(brokerURL()).createTopicConnection();
		topicSession = topicConnection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
		topic = topicSession.createTopic((topicName == null) ? topicSpaceName : topicSpaceName + "." + topicName);
	}

	public TopicConnection getTopicConnection() {
		return topicConnection;
	}

	public TopicSession getTopicSession() {
		return topicSession;
	}

	public Topic getTopic() {
		return topic;
	}

	public TopicSubscriber getTopicSubscriber() {
		return topicSubscriber;
	}

	public void setTopicSubscriber(TopicSubscriber subscriber) {
		this.topicSubscriber = subscriber;
	}

	/** Creates the subscriber for the connection handle and starts listening. */
	public abstract void createSubscriber(String handle) throws Exception;

	/** Hands what was received for a key to the listeners of the list. */
	protected abstract void fireActionPerformed(String rqstType, Object rsltData, EventListenerList listenerList);

	/** Stops listening: closes the subscriber, the session and the connection. */
	public synchronized void disconnectListener() {
		try {
			if (topicSubscriber != null) {
				topicSubscriber.close();
			}
		} catch (JMSException e) {
			logger.log(Level.WARNING, "Closing the topic subscriber failed " + e.toString());
		}
		try {
			if (topicConnection != null) {
				topicConnection.close();
			}
		} catch (JMSException e) {
			logger.log(Level.WARNING, "Closing the topic connection failed " + e.toString());
		}
		topicSubscriber = null;
		topicSession = null;
		topic = null;
		topicConnection = null;
	}

	/** A broken connection: logged, and the listener is disconnected. */
	public void onException(JMSException exception) {
		logger.log(Level.SEVERE, VizServicesBaseLogging.SUBSCRIPTION_ERROR, exception.toString());
		disconnectListener();
	}
}
