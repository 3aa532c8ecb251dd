/*
 * Records repository transactions and announces them over JMS. publishRequest first writes the
 * transaction through a TransactionDBHandler, then sends a persistent message to a request queue.
 * The write inserts a new entry or, when the transaction already lists the given repository
 * server, sets its status to RESUBMIT. publishResponse only sends a MapMessage to a response topic
 * and does not touch the database. Both destinations are found by name through the EJB context,
 * and the connection factory comes from the ModelServerContext. Each call opens and closes its own
 * connection, session and producer, so no JMS state is kept between calls.
 */
package com.ibm.iss.iic.model.server;

import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.iss.iic.model.server.transaction.TransactionInfo;

import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBContext;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * This class contains methods for inserting/updating transactions in the transaction database and for publishing 
 * JMS messages for transaction notifications.
 *
 */

public class TransactionPublisher {
    
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example\n\n" +
        "Example Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Example Corp.\n\n"; 
    
    private static String CLASSNAME = TransactionPublisher.class.getName();

    private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    /**
     * Used only to look up the JMS destinations by their names.
     */
    private EJBContext sessionContext; 
    private ModelServerContext modelServerContext;
    /**
     * Built once in the constructor from the same ModelServerContext and reused by every
     * publishRequest call.
     */
    private TransactionDBHandler transactionHandler;

    public TransactionPublisher(
        EJBContext sessionContext,
        ModelServerContext modelServerContext) {
        this.sessionContext = sessionContext;
        this.modelServerContext = modelServerContext;
        this.transactionHandler = new TransactionDBHandler(modelServerContext);
    }

    /**
     * The database write comes before the send. If any JMS step fails, the master transaction is
     * set to FAILED with the JMS error text, and the error is logged and rethrown as
     * ModelAccessException, so callers see both a failed status and an exception.
     */
    public void publishRequest(
        TransactionType transactionType, 
        long transactionId,
        String repositoryServer,
        String serverId) throws ModelAccessException {

        final String METHOD = "publishRequest";

        // The guard avoids building the argument array when FINER tracing is off.
        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD, new Object[] {transactionType, transactionId, repositoryServer, serverId});
        
        //Record the transaction. If it is a resubmit request, update the transaction status instead
        TransactionInfo transactionInfo = transactionHandler.getTransaction(transactionId);
        // A repeated request for the same transaction and repository server updates the existing
        // record instead of inserting a second one.
        if (transactionInfo.hasRepositoryServer(repositoryServer)) {
            transactionHandler.updateTransaction(
                transactionId, repositoryServer, TransactionStatus.RESUBMIT);
        }
        else {
            transactionHandler.insertTransaction(transactionId, repositoryServer);
        }
        
        //Publish JMS message for transaction
        ConnectionFactory connectionFactory = modelServerContext.getJmsNotificationConnectionFactory();
        Destination destination = (Destination) sessionContext.lookup("jms/modelRepositoryRequestQueue");

        Connection connection = null;
        Session session = null;
        MessageProducer publisher = null;
        // The session is not transacted, so send hands the message over at once rather than on a
        // commit.
        try {
            // Create a Connection for this message producer.
            connection = connectionFactory.createConnection();
            // Create a Session.
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // Create a MessageProducer for the destination.
            publisher = session.createProducer(destination);
            
            // Create a message.
            Message message = session.createMessage();
            // Set message properties.
            message.setStringProperty("transactionType", transactionType.name());
            // Routing data travels as message properties rather than in a body, so consumers can
            // select on transactionType, transactionId and repositoryServer.
            message.setLongProperty("transactionId", transactionId);
            message.setStringProperty("repositoryServer", repositoryServer);
            
            // A null serverId leaves the property absent instead of setting it.
            if(serverId != null) {
                message.setStringProperty("serverId", serverId);
            }
            
            // Set delivery mode to persistent.
            message.setJMSDeliveryMode(DeliveryMode.PERSISTENT);
            
            // Send the message, without setting the expired time.
            publisher.send(message);
        }
        catch (JMSException e) {
            
            //Update Transaction Status to FAILED                       
            transactionHandler.updateMasterTransaction(transactionId, TransactionStatus.FAILED, e.getMessage());
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            throw new ModelAccessException(e.getMessage(), e);
        }
        finally {
            // Resources close in reverse order of creation. A JMSException while closing is only
            // logged, so it does not replace the outcome of the send or the ModelAccessException
            // thrown above.
            try {
                if (publisher != null)
                    publisher.close();
                if (session != null)
                    session.close();
                if (connection != null)
                    connection.close();
            }
            catch (JMSException e) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, "Error when close JMS connection");
            }
        }
    }
    
    /**
     * Unlike publishRequest, this writes nothing to the transaction database and leaves the
     * transaction status alone when sending fails; the JMS error is only logged and rethrown.
     */
    public void publishResponse(
        TransactionType transactionType, 
        long transactionId, 
        Map<String, String> notificationMap,
        String discoveryService,
        String serverId) throws ModelAccessException {
        
        final String METHOD = "publishResponse";

        if (logger.isLoggable(Level.FINER))
            logger.entering(CLASSNAME, METHOD, new Object[] {transactionType, transactionId, notificationMap, discoveryService, serverId});
        
        //Publish JMS message for transaction
        ConnectionFactory connectionFactory = modelServerContext.getJmsNotificationConnectionFactory();
        // Responses go to a topic, so each current subscriber receives every one, whereas each
        // request on the queue is taken by a single consumer.
        Destination destination = (Destination) sessionContext.lookup("jms/modelRepositoryResponseTopic");

        Connection connection = null;
        Session session = null;
        MessageProducer publisher = null;
        try {
            // Create a Connection for this message producer.
            connection = connectionFactory.createConnection();
            // Create a Session.
            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // Create a MessageProducer for the destination.
            publisher = session.createProducer(destination);
            // Create a MapMessage.
            MapMessage message = session.createMapMessage();
            // Set message properties.
            message.setStringProperty("transactionType", transactionType.name());
            message.setLongProperty("transactionId", transactionId);
            message.setStringProperty("discoveryService", discoveryService);
            if(serverId != null) {
                message.setStringProperty("serverId", serverId);
            }
            message.setJMSDeliveryMode(DeliveryMode.PERSISTENT);

            //set message body
            if(notificationMap != null) {
                // Each notification entry becomes a named string field in the map body; a null map
                // sends a message that carries properties only and has an empty body.
                for (Entry<String, String> entry: notificationMap.entrySet()) {
                    message.setString(entry.getKey(), entry.getValue());
                }
            }            
            // Send the message, without setting the expired time.
            publisher.send(message);
        }
        catch (JMSException e) {
            logger.logp(Level.SEVERE, CLASSNAME,  METHOD, e.getMessage(), e);
            throw new ModelAccessException(e.getMessage(), e);
        }
        finally {
            try {
                if (publisher != null)
                    publisher.close();
                if (session != null)
                    session.close();
                if (connection != null)
                    connection.close();
            }
            catch (JMSException e) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, "Error when close JMS connection");
            }
        }
    }          
}
