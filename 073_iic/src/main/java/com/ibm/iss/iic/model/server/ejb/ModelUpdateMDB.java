/*
 * Consumes messages from the model load queue and hands each one to the model management bean. A
 * MapMessage carries a remote transaction result (id, status, content) and goes to
 * handleRemoteTrans. Any other message is cast to TextMessage and dispatched by its
 * transactionType property: CLEAR clears the URI in the body, and a body starting with
 * action=delete deletes the resource named after its last '='. Anything else is loaded as content
 * under a URI built from a fixed prefix and the JMS message id. JMS and model access errors are
 * logged and rethrown as EJBException.
 */
package com.ibm.iss.iic.model.server.ejb;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.internal.ModelManagementLocal;

import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

/**
 * <b> ModelUpdateMDB </b> Holds the connectivity to the queue. The processing of the
 * JMS messages will be done in the bean <i> ModelManagementLocal </i>
 *
 */
@MessageDriven (
        activationConfig={@ActivationConfigProperty
            (propertyName="destinationType",
            propertyValue="javax.jms.Queue")},
            mappedName="jms/modelLoadQueue")
@RunAs ( "iicsystemAdmin" )
public class ModelUpdateMDB implements MessageListener {

    public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example Corp\n\n" 
        + "Example Corp Integrated Information Core PID 5724-Y59\n\n" 
        + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" 
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with\n"
        + "Example Corp.\n\n";
    
    // Source class name for every logging call in this class.
    private final static String CLASSNAME = ModelUpdateMDB.class.getName();

    private final static Logger logger = Logger.getLogger(
            CLASSNAME,ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    // Container-injected target of every dispatch made in onMessage.
    @EJB(beanName = "ModelManagementImpl")
    ModelManagementLocal modelManagement;


    // Public no-argument constructor, as the container needs to create the bean.
    public ModelUpdateMDB() {
        super();
    }

    /**
     * @see MessageListener#onMessage(Message)
     */
    public void onMessage(Message message) {
        final String METHOD = "onMessage";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] {message});
        }
        try {
            // The keys read here, REMOTETRANSID, STATUS and CONTENT, match those that
            // ModelRepositoryResponseMDB puts in its adapter event maps.
            if(message instanceof MapMessage)
            {
                MapMessage msg = (MapMessage)message;
                long remoteTransid = msg.getLong("REMOTETRANSID");
                boolean status = msg.getBoolean("STATUS");
                String rdfCt = msg.getString("CONTENT");
                modelManagement.handleRemoteTrans(remoteTransid, status, rdfCt);
            }
            else
            {
                // Any non-map message is assumed to be a TextMessage, and another type raises a
                // ClassCastException that is not caught here. Without a transactionType property,
                // the type defaults to UNKNOWN and takes the default branch.
                String transactionType = TransactionType.UNKNOWN.name();
                if (((TextMessage) message)
                        .propertyExists("transactionType")) {
                    transactionType = ((TextMessage) message)
                            .getStringProperty("transactionType");
                }
                String messageAsString = ((TextMessage) message).getText();
                
                // -1 marks a missing USTRANSACTIONID; any failure reading the property leaves -1
                // and processing continues.
                long ustransactionId = -1L;
                try
                {
                    ustransactionId = ((TextMessage) message).getLongProperty("USTRANSACTIONID");
                } catch (Exception e)
                {
                    //continue processing, do no thing
                }
    
                if (logger.isLoggable(Level.FINE)) {
                    logger.logp(
                            Level.FINE,
                            CLASSNAME,
                            METHOD,
                            "CDIMS0273I",
                            new Object[] { messageAsString,
                                    ustransactionId});
                }
    
                // valueOf throws IllegalArgumentException for a property value that is not a
                // TransactionType name. That exception is not caught and leaves onMessage.
                switch (TransactionType.valueOf(transactionType)) {
                case CLEAR:
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(
                                Level.FINE,
                                CLASSNAME,
                                METHOD,
                                "Clear request received from downstream server for URI:"
                                        + messageAsString);
                    }
                    // The whole message body is taken as the URI to clear; URI.create throws
                    // IllegalArgumentException on a malformed body.
                    String clearResult = modelManagement.clear(URI
                            .create(messageAsString));
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(
                                Level.FINE,
                                CLASSNAME,
                                METHOD,
                                "Clear request processed from downstream server for URI:"
                                        + messageAsString + " with result :"
                                        + clearResult);
                    }
                    break;
    
                default:
                    // The delete prefix is matched case-insensitively. The resource id is
                    // everything after the last '=', so "action=delete&id=r42" gives "r42" and a
                    // bare "action=delete" gives an empty id.
                    if (messageAsString.toLowerCase().startsWith("action=delete")) {
                        String resourceID = messageAsString
                                .substring(messageAsString.lastIndexOf("=") + 1);
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(
                                    Level.FINE,
                                    CLASSNAME,
                                    METHOD,
                                    "CDIMS0274I",
                                    new Object[] { resourceID });
                        }
                        modelManagement.deleteInstance(resourceID);
                    } else {
    
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(
                                    Level.FINE,
                                    CLASSNAME,
                                    METHOD,
                                    "CDIMS0275I");
                        }
    
                        // Text up to and including the first ':' is dropped before the id is
                        // appended to the URI, so "ID:abc123" becomes "abc123"; an id with no ':'
                        // is used whole.
                        String jmsMessageId = message.getJMSMessageID();
                        if (jmsMessageId.indexOf(":") >= 0) {
                            jmsMessageId = jmsMessageId.substring(jmsMessageId
                                    .indexOf(":") + 1);
                        }
                        String uri = "http://vendor.example/iss/iis/model/adapter/update/" + jmsMessageId;
                        
                        // If SERVERTYPE is absent, getStringProperty returns null and null is
                        // passed on to loadContent.
                        String serverType = message.getStringProperty("SERVERTYPE");
                        
                        // ustransactionId is -1 when the message carried no usable
                        // USTRANSACTIONID.
                        String result = 
                            modelManagement.loadContent(messageAsString, uri, serverType, null, ustransactionId);
    
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(Level.FINE, CLASSNAME, METHOD, result);
                        }
                    }
                    break;
                }
            }
        } catch (JMSException jms) {
            // The exception is logged with its stack trace and rethrown so that the container
            // does not treat the message as processed.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, jms.getMessage(), jms);
            throw new EJBException(jms);
        } catch (ModelAccessException mae) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mae.getMessage(), mae);
            // Model access failures are logged and rethrown the same way as JMS failures.
            throw new EJBException(mae);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }


}
