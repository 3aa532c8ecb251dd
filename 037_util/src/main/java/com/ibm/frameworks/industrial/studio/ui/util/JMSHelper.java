package com.ibm.frameworks.industrial.studio.ui.util;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.studio.pnid.data.PnidDocument;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * The studio client's P&amp;ID document requests, sent as the program's diagram listener takes them: a BytesMessage
 * with MsgType 'PNID', its typeRequest and the request's properties, on the queue solStudio pnidQIn (jms/pnidin). The
 * answer is the MapMessage the listener sends on jms/pnidout, correlated by the request's JMSMessageID ("result", or
 * uid0, label0, version0, ... one set per document). The broker is the first of solStudio sibProviderEndpoints
 * ("host:port[:chain]"), or the one of this process when none is set, as for the base helpers' subscriptions. The
 * requests are made for the studio user (RSMVisualRequestHelper.getUserName()).
 */
public class JMSHelper {

	/** The queue the diagram listener answers on; no setting names it. */
	private static final String REPLY_QUEUE = "jms/pnidout";

	private static final long REPLY_TIMEOUT = 30000;

	private static final Logger logger = Logger.getLogger(JMSHelper.class.getName());

	private static JMSHelper idefault = null;

	protected JMSHelper() {
	}

	public static synchronized JMSHelper getDefault() {
		if (idefault == null) {
			idefault = new JMSHelper();
		}
		return idefault;
	}

	public String archivePnidDataRequest(String iuid) {
		return result(request("archieve", "uid", iuid, "userName", RSMVisualRequestHelper.getUserName()));
	}

	public String unarchivePnidDataRequest(String iuid) {
		return result(request("unarchieve", "uid", iuid, "userName", RSMVisualRequestHelper.getUserName()));
	}

	/** The studio user's archived P&amp;ID documents; null when the request fails. */
	public ArrayList<PnidDocument> findArchievedPnids() {
		MapMessage reply = request("list", "status", "3", "userName", RSMVisualRequestHelper.getUserName());
		if (reply == null) {
			return null;
		}
		ArrayList<PnidDocument> documents = new ArrayList<PnidDocument>();
		try {
			for (int i = 0; reply.itemExists("uid" + i); i++) {
				PnidDocument document = new PnidDocument();
				document.setUid(reply.getString("uid" + i));
				document.setLabel(reply.getString("label" + i));
				document.setVersion(reply.getInt("version" + i));
				document.setStatus(reply.getInt("status" + i));
				document.setAttachPoint(reply.getString("attachPoint" + i));
				document.setUserName(reply.getString("userName" + i));
				document.setData(reply.getBytes("data" + i));
				documents.add(document);
			}
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "The archived P&ID documents could not be read", e);
			return null;
		}
		return documents;
	}

	public String deletePnid(String iuid, String label) {
		return result(request("delete", "uid", iuid, "label", label));
	}

	/** Releases (publishes) the document. */
	public String publishPnid(String iuid) {
		return result(request("release", "uid", iuid, "userName", RSMVisualRequestHelper.getUserName()));
	}

	/** The reply's "result", or the failure's text. */
	private String result(MapMessage reply) {
		try {
			return (reply == null) ? "Exception: no answer to the P&ID request" : reply.getString("result");
		} catch (JMSException e) {
			return "Exception: " + e.toString();
		}
	}

	/**
	 * Sends the request with its properties (name, value, ...) and waits for its answer; null (logged) when it cannot
	 * be sent or none comes.
	 */
	private MapMessage request(String typeRequest, String... properties) {
		Connection connection = null;
		try {
			connection = new ActiveMQConnectionFactory(brokerURL()).createConnection();
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			BytesMessage request = session.createBytesMessage();
			request.setStringProperty("MsgType", "PNID");
			request.setStringProperty("typeRequest", typeRequest);
			for (int i = 0; i + 1 < properties.length; i += 2) {
				if (properties[i + 1] != null) {
					request.setStringProperty(properties[i], properties[i + 1]);
				}
			}
			String queue = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "pnidQIn", null);
			if (queue == null || queue.equals("Key Not Found")) {
				queue = "jms/pnidin";
			}
			session.createProducer(session.createQueue(queue)).send(request);
			Message reply = session.createConsumer(session.createQueue(REPLY_QUEUE),
					"JMSCorrelationID = '" + request.getJMSMessageID() + "'").receive(REPLY_TIMEOUT);
			if (!(reply instanceof MapMessage)) {
				logger.log(Level.SEVERE, "No answer to the P&ID request " + typeRequest);
				return null;
			}
			return (MapMessage) reply;
		} catch (JMSException e) {
			logger.log(Level.SEVERE, "The P&ID request " + typeRequest + " failed", e);
			return null;
		} finally {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (JMSException e) {
				// closed already
			}
		}
	}

	/** The broker of the first provider endpoint, else the one of this process. */
	private static String brokerURL() {
		String endpoints = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "sibProviderEndpoints", null);
		if (endpoints == null || endpoints.trim().length() == 0 || endpoints.equals("Key Not Found")) {
			return "vm://localhost?create=false";
		}
		String[] parts = endpoints.split(",")[0].trim().split(":");
		return "tcp://" + parts[0] + ":" + (parts.length > 1 ? parts[1] : "61616");
	}
}
