/*
 * Handles one repository request at a time, in a fixed order. It reads the transaction's type, id,
 * target server and requesting server id from the message properties, then loads the stored
 * transaction record and marks it STARTED. Next it builds and commits the matching transaction,
 * records success, or rolls back and records failure, and finally publishes the answer. One
 * ModelServerContext and one TransactionDBHandler are built per message from the injected
 * resources and shared by every step of that message.
 */
package com.ibm.iss.iic.model.server.ejb;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.TransactionPublisher;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.iss.iic.model.server.jfs.JfsUtility;
import com.ibm.iss.iic.model.server.store.ModelRepositoryFactory;
import com.ibm.iss.iic.model.server.transaction.ImportTransaction;
import com.ibm.iss.iic.model.server.transaction.Transaction;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.iss.iic.model.server.transaction.TransactionInfo;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.ejb.MessageDrivenContext;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * The dispatcher of the model repository: runs each transaction that TransactionPublisher.publishRequest
 * sends to jms/modelRepositoryRequestQueue on the RDF store server the request names (LOAD and UPDATE import
 * the stored RDF, CLEAR and REINDEX through ModelRepositoryFactory), records the server's status of the
 * transaction (DISPATCHER_SUCCESS or FAILED) and answers with publishResponse on
 * jms/modelRepositoryResponseTopic, the notifications of the transaction as the message body.
 */
@MessageDriven(
        activationConfig={@ActivationConfigProperty(
            propertyName="destinationType",
            propertyValue="javax.jms.Queue"),
            // One transaction at a time, on the listener's own thread: two changes of the same graph
            // would meet in the store, and the work manager's threads may all be waiting for this one.
            @ActivationConfigProperty(propertyName="maxSessions", propertyValue="1")},
        mappedName="jms/modelRepositoryRequestQueue")
@RunAs("iicsystemAdmin")
public class ModelRepositoryRequestMDB implements MessageListener {

    private static String CLASSNAME = ModelRepositoryRequestMDB.class.getName();

    private static Logger logger = Logger.getLogger(CLASSNAME,
            ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    // The injected cache, context, query bean, connection factory and notification destination are
    // only passed on, into each message's ModelServerContext and TransactionPublisher.
    @Resource
    private DistributedObjectCache iicProperties;

    @Resource
    private MessageDrivenContext context;

    @EJB(beanName = "JDBCHandlerQueryAccessImpl")
    private JDBCHandlerQueryAccess jdbcHandler;

    @Resource
    private ConnectionFactory jmsConnectionFactory;

    @Resource
    private Destination jmsNotificationDestination;

    public void onMessage(Message msg) {
        final String METHOD = "onMessage";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] {msg});
        }

        try {
            // All four values come from string and long properties of the request message; the
            // body is not read.
            TransactionType transactionType = TransactionType.valueOf(msg.getStringProperty("transactionType"));
            long transactionId = msg.getLongProperty("transactionId");
            String repositoryServer = msg.getStringProperty("repositoryServer");
            String serverId = msg.getStringProperty("serverId");

            ModelServerContext msc = new ModelServerContext(context, jmsConnectionFactory,
                    jmsNotificationDestination, jdbcHandler, new JfsUtility(), iicProperties, true);
            // The server id is set before the handler is built from msc, so the handler and the
            // publisher both see a context that already names the requesting server.
            msc.setServerId(serverId);
            TransactionDBHandler tdh = new TransactionDBHandler(msc);

            TransactionInfo ti = tdh.getTransaction(transactionId);
            // When no record exists for the id, the message is logged and dropped: no status is
            // written and no answer is published.
            if (ti == null) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0342E", new Object[] {transactionId});
                return;
            }

            // STARTED is recorded before the transaction is built. Construction happens inside the
            // inner try, so a constructor failure still ends in FAILED below.
            tdh.updateTransaction(transactionId, repositoryServer, TransactionStatus.STARTED);
            Map<String, String> notificationMap = null;
            Transaction transaction = null;
            try {
                switch (transactionType) {
                // LOAD and UPDATE share one path: both import the record's stored input stream in
                // its file format.
                case LOAD:
                case UPDATE:
                    transaction = new ImportTransaction(msc, ti.getUri(), ti.getInputStream(), ti.isOntology(),
                            tdh, transactionId, null, ti.getFileFormat(), repositoryServer);
                    break;
                case CLEAR:
                    transaction = ModelRepositoryFactory.getClearTransaction(msc, ti.getUri(), ti.isOntology(),
                            tdh, transactionId, repositoryServer);
                    break;
                case REINDEX:
                    transaction = ModelRepositoryFactory.getReindexTransaction(ti.getUri(), msc, tdh,
                            transactionId, ti.getRepositoryServerStatus(repositoryServer), repositoryServer);
                    break;
                default:
                    // Thrown for any type without a case. The inner catch turns it into a FAILED
                    // status, and an answer is still published.
                    throw new ModelAccessException("CDIMS0234E");
                }
                // commit returns the notifications that become the answer's body. A null map is
                // passed on unchanged.
                notificationMap = transaction.commit();
                if (notificationMap != null) {
                    // A map message names each entry; clearing every ontology notifies a null URI.
                    notificationMap.remove(null);
                }
                tdh.updateTransaction(transactionId, repositoryServer, TransactionStatus.DISPATCHER_SUCCESS);
            } catch (Exception e) {
                logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
                // transaction is null when building it failed, and then there is nothing to roll
                // back.
                if (transaction != null) {
                    try {
                        // A failed rollback is only logged. The status is still set to FAILED
                        // next, so the record never stays at STARTED because of it.
                        transaction.rollback();
                    } catch (ModelAccessException rollbackFailure) {
                        logger.logp(Level.SEVERE, CLASSNAME, METHOD, rollbackFailure.getMessage(), rollbackFailure);
                    }
                }
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null.
                tdh.updateTransaction(transactionId, repositoryServer, TransactionStatus.FAILED,
                        String.valueOf(e.getMessage()));
            }

            // This runs after both success and failure, so the requester receives an answer either
            // way. notificationMap stays null unless commit returned before the exception.
            new TransactionPublisher(context, msc).publishResponse(transactionType, transactionId,
                    notificationMap, repositoryServer, serverId);
        } catch (ModelAccessException mae) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mae.getMessage(), mae);
        } catch (JMSException jme) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, jme.getMessage(), jme);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }
}
