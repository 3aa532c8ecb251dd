package com.ibm.iss.iic.model.server;

import com.ibm.iss.iic.audit.AuditLogger;
import com.ibm.iss.iic.model.adapter.utils.Notification;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.iss.iic.model.server.transaction.TransactionInfo;
import com.ibm.iss.iic.model.sparql.result.Head;
import com.ibm.iss.iic.model.sparql.result.ObjectFactory;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.Variable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;

public class NotificationHandler {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	private static String CLASSNAME = NotificationHandler.class.getName();
	
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	
	private ModelServerContext context;
	private ObjectFactory objectFactory = new ObjectFactory();
	
	//map of uri to notification
	private Map<String, Notification> notifications = new HashMap<String, Notification>();
	
	//indicate if the notification is for ontology
	private boolean ontology = false;
	
	/**
	 * 
	 * @param context
	 */
	public NotificationHandler(ModelServerContext context) {
		this.context = context;
	}
	
	/**
	 * Generate notification sparql result
	 *  
	 * @return - notification as a sparql result
	 */
	private Sparql createSparqlResult() {
		final String METHOD = "createSparqlResult";

		if (logger.isLoggable(Level.FINER)) { 
			logger.entering(CLASSNAME, METHOD);
		}
		
		Sparql sparql = objectFactory.createSparql();
		
		Head head = objectFactory.createHead();
		sparql.setHead(head);
		
		//build the header variables
		List<Variable> variables = head.getVariable();
		Variable variable = objectFactory.createVariable();
		variable.setName("notificationType");
		variables.add(variable);
		variable = objectFactory.createVariable();
		variable.setName("uri");
		variables.add(variable);
		
		Results results = objectFactory.createResults();
		sparql.setResults(results);
		
		//loop over the notifications
		List<Result> resultsList = results.getResult();
		// Result order follows HashMap iteration and is unspecified.
		for (Notification notification : notifications.values()) {
			resultsList.add(notification.getResult());
		}
		// Clearing makes building a message consume the notifications; a second call yields an
		// empty result list.
		notifications.clear(); //clean up the notifications
		if (logger.isLoggable(Level.FINER)) { 
			logger.exiting(CLASSNAME, METHOD, sparql.toString());
		}
		return sparql;
	}

	/** 
	 * Add notification to the notification map
	 * 
	 * This method adds to notifications maps to catch multiple operations on the same uri
	 *
	 * @param type - type of notification to be added
	 * @param uri
	 * @param rdfType - optional, the rdf type of the uri
	 * @param ontology - whether the notification is for ontology
	 */
	public void addNotication(NotificationType type, String uri, String rdfType, boolean ontology) {
		
		// Once true, the flag stays true for this handler's lifetime; a later false never clears
		// it, and publishing does not reset it.
		if (ontology) this.ontology= ontology;
		
		// There is one entry per uri, so repeated operations on a uri fold into one notification.
		Notification notification = notifications.get(uri);
		if (notification == null) {
			notification = new Notification(type, uri, rdfType);
			notifications.put(uri, notification);
		} else {
			//If the notification type is different, the existing type and the new type determine the combined type
			NotificationType currentType = notification.getType();
			// Outcomes: INSERT then DELETE or UPDATE stays INSERT; UPDATE then INSERT becomes
			// INSERT; DELETE then INSERT or UPDATE becomes UPDATE; UPDATE then DELETE stays
			// UPDATE; the same type is unchanged.
			if (currentType != type && currentType != NotificationType.DELETE && (currentType == NotificationType.INSERT || type == NotificationType.INSERT)) {
				//unless the existing type is delete, any combination with insert becomes insert
				notification.setType(NotificationType.INSERT);
			} else if (currentType != type && currentType != NotificationType.UPDATE) {
				//other differing types become update
				notification.setType(NotificationType.UPDATE);
			}
			
			//if rdf:type had not already been resolved set the rdfType
			if (notification.getRdfType() == null) notification.setRdfType(rdfType);
		}
	}
	
	public void addAssociationNotication(NotificationType type, String uri, String rdfType) {
		// Only adds a uri not yet tracked; an existing entry keeps its type and rdfType, and the
		// ontology flag is untouched.
		Notification notification = notifications.get(uri);
		if (notification == null) {
			notification = new Notification(type, uri, rdfType);
			notifications.put(uri, notification);
		}
	}
	
	/**
	 * Generate notification string for the list of notifications
	 * 
	 * @param transactionId - transactionId, can be -1. This is only used for logAuditMessages
	 * @return notification sparql as string
 	 * @throws ModelAccessException
	 */
	public String generateNotificationMessage(long transactionId) throws ModelAccessException{
		final String METHOD = "generateNotificationMessage";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{Long.toString(transactionId)});
		}
		String sparqlString = ""; 
		if (notifications.size() > 0) { //only when notification size > 0, we will write audit + notification
			// Auditing must run before createSparqlResult, which empties the map being audited. An
			// empty map returns "" and writes no audit.
			logAuditMessages(transactionId, notifications);
			//build notification message
			Sparql sparql = createSparqlResult();
			sparqlString = sparql.toString();
		}
		return sparqlString;
	}
	
	/**
	 * Publish the notification for the transaction
	 * 
	 * @param transactionId
	 * @throws ModelAccessException
	 */
	public void publishNotification(long transactionId) throws ModelAccessException{
		final String METHOD = "publishNotification";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{Long.toString(transactionId)});
		}
		if (notifications.size() > 0) { //only when notification size > 0, we will write audit + notification
			// This call empties the map, so getMap afterwards returns an empty map.
			String sparqlString = generateNotificationMessage(transactionId);
			publishNotification(sparqlString);
		}
		if (logger.isLoggable(Level.FINER)) { 
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	
	/**
	 * publish sparql given in notificationSparql as a notification message
	 * @param notificationSparql
	 */
	public void publishNotification(String notificationSparql) throws ModelAccessException{
		final String METHOD = "publishNotification";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{notificationSparql});
		}
		
		ConnectionFactory connectionFactory = context.getJmsNotificationConnectionFactory();
		Destination destination = context.getJmsNotificationDestination();
		Connection connection = null;
		Session session = null;
		MessageProducer publisher = null;
		
		try {
			// A new connection, session and producer are opened for each message and closed below
			// in reverse order.
			connection = connectionFactory.createConnection();
			// The session is non-transacted, so send delivers without a commit.
			session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			publisher = session.createProducer(destination);
			Message message = session.createTextMessage(notificationSparql);
			//If the server id exists in message set this information
			String serverId = context.getServerId();
			if (serverId != null) {
				message.setStringProperty("RS_SERVERID", serverId);
			}
            //If the notification is for ontology, insert the property to the JMS message header
            if (ontology) {
                    message.setBooleanProperty("ontology", true);
            }
			publisher.send(message);
		} catch (JMSException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			// Send failures are logged and rethrown; failures while closing are only logged.
			throw new ModelAccessException(e.getMessage(), e);
		} finally {
			try {
				try {
					if (publisher != null) {
						publisher.close();
					}
					if (session != null) {
						session.close();
					}
				} finally {
					if (connection != null) {
						connection.close();
					}
				}
			} catch (JMSException e) { 
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "Error when close JMS connection");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}	
	
	private void logAuditMessages(long transactionId, Map<String, Notification> notifications) throws ModelAccessException {
		AuditLogger al = new AuditLogger(context.getSessionContext(), context.getIicProperties());
		// Nothing is audited unless both auditing and write auditing are enabled.
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
			List<String> insertUriList = new ArrayList<String>();
			List<String> deleteUriList = new ArrayList<String>();
			List<String> updateUriList = new ArrayList<String>();
			for (Map.Entry<String, Notification> item : notifications.entrySet()) {

				NotificationType nType = item.getValue().getType();
				// Types other than these three are not audited.
				if (nType == NotificationType.INSERT) {
					insertUriList.add(item.getKey());
				} else if (nType == NotificationType.DELETE) {
					deleteUriList.add(item.getKey());
				} else if (nType == NotificationType.UPDATE) {
					updateUriList.add(item.getKey());
				}
			}

			String username = null;
			// -1 means no transaction, and audit_who is then null, as it is when the transaction
			// is not found.
			if (transactionId != -1) {
				//look up the user who owns the transaction
				TransactionDBHandler tdh = new TransactionDBHandler(context);
				TransactionInfo transaction = tdh.getTransaction(transactionId);
				if (transaction != null) {
					username = transaction.getUsername();
				}
			} 
			
			// One map is reused: who and where are shared, while what and why are overwritten
			// before each of up to three records.
			Map<String, String> inputMap = new HashMap<String, String>();
			inputMap.put("audit_who", username);
			inputMap.put("audit_where", "MS");
			
			if (!insertUriList.isEmpty()) {
				inputMap.put("audit_what", insertUriList.toString());
				inputMap.put("audit_why", "insert");
				al.audit(inputMap);
			}
			
			if (!deleteUriList.isEmpty()) {
				inputMap.put("audit_what", deleteUriList.toString());
				inputMap.put("audit_why", "delete");
				al.audit(inputMap);
			}

			if (!updateUriList.isEmpty()) {
				inputMap.put("audit_what", updateUriList.toString());
				inputMap.put("audit_why", "update");
				al.audit(inputMap);
			}				
		} 
	}
	
	/**
	 * Returns a snapshot of uri to type name without clearing. Call it before generating or
	 * publishing, since both empty the map.
	 */
	public Map<String, String> getMap(){
		Map<String,String> notificationMap = new HashMap<String,String>();
		
		for (Notification notification : notifications.values()) {
			notificationMap.put(notification.getUri(), notification.getType().name());
		}
		
		return notificationMap;
	}
}
