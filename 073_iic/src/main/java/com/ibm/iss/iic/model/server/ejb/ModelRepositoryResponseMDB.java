/*
 * Handles each message a repository server publishes on the response topic. It reads the
 * transaction id, the repository name and an optional server id from the message properties, loads
 * the transaction record, and acts on the status that repository reported. On FAILED it may mark
 * the master transaction failed, reports a false status to the model adapter when a server id is
 * present, hands the status to any waiting SPARQL update, and may pass a clear upstream. On
 * DISPATCHER_SUCCESS it records the last transaction and sets the master status. Then, at most
 * once per transaction, guarded by a database flag, it reports success with the file content or
 * propagates upstream, and publishes the message's map entries as notifications. Checked errors
 * are logged, not rethrown.
 */
package com.ibm.iss.iic.model.server.ejb;

import com.ibm.iss.iic.model.adapter.ejb.ModelAdapterLocal;
import com.ibm.iss.iic.model.adapter.utils.ModelAdapterException;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.NotificationHandler;
import com.ibm.iss.iic.model.server.NotificationType;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.iss.iic.model.server.jfs.JfsServerConfig;
import com.ibm.iss.iic.model.server.jfs.JfsUtility;
import com.ibm.iss.iic.model.server.sparql.SparqlUpdateUtility;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.iss.iic.model.server.transaction.TransactionInfo;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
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
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * Message driven bean to process different repository server's responses. This
 * bean is executed upon every message published in the model repository
 * response topic.
 * 
 */
@MessageDriven ( 
        activationConfig={@ActivationConfigProperty(
            propertyName="destinationType", 
            propertyValue="javax.jms.Topic")},
        mappedName="jms/modelRepositoryResponseTopic" 
    )
@RunAs ( "iicsystemAdmin" )
public class ModelRepositoryResponseMDB implements
        MessageListener {

    public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example Corp\n\n" 
        + "Example Corp Integrated Information Core PID 5724-Y59\n\n" 
        + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n" 
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with\n"
        + "Example Corp.\n\n";
    
    // Fully qualified class name, passed as the source class in every logp, entering and exiting
    // call below.
    private static String CLASSNAME = ModelRepositoryResponseMDB.class.getName();

    // Message keys such as CDIMS0341I are resolved through this resource bundle.
    private static Logger logger = Logger.getLogger(CLASSNAME,
            ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    /** 
     * Injected reference to get iic properties.
     */
    @Resource
    private DistributedObjectCache iicProperties;

    /** 
     * Injected reference to the bean context.
     */
    @Resource
    private MessageDrivenContext context;

    /**
     * Injected local java bean JDBCHandler
     */
    @EJB(beanName = "JDBCHandlerQueryAccessImpl")
    private JDBCHandlerQueryAccess jdbcHandler;

    /**
     * Injected Model Adapter
     */
    @EJB(beanName = "ModelServerAdapter")
    private ModelAdapterLocal modelAdapter;

    /** 
     * Injected jms connection factory.
     */
    @Resource
    private ConnectionFactory jmsConnectionFactory;

    /** 
     * Injected jms notification destination.
     */
    @Resource
    private Destination jmsNotificationDestination;
    
    /**
     * Server id
     */
    private String serverId;

    
    // A new context is built on every call, so the server id and model adapter stored in it for
    // one message do not carry over to the next message through the context.
    private ModelServerContext getModelServerContext() throws ModelAccessException {
        return new ModelServerContext(context, jmsConnectionFactory,
                jmsNotificationDestination, jdbcHandler, new JfsUtility(),
                iicProperties, false);
    }
    
    /** {@inheritDoc} */
    public void onMessage(Message msg) {

        final String METHOD = "onMessage";
        // Guarding with isLoggable avoids building the argument array when FINER tracing is off.
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[] {msg});
        }

        try {
            // The context and transaction handler are created per message; the handler is used
            // below to load the record and to update the master transaction.
            ModelServerContext msc = getModelServerContext();
            TransactionDBHandler tdh = new TransactionDBHandler(msc);

            // transactionId and discoveryService are read first; a JMSException from these reads
            // skips all processing and is logged by the outer catch.
            long transactionId = msg.getLongProperty("transactionId");
            String repositoryServer = msg.getStringProperty("discoveryService");
            serverId = null;
            // serverId is optional. When the property is absent, getStringProperty returns null,
            // msc.getServerId() stays null, and the adapter branches below are skipped. If any
            // step here throws, the field is reset to null and processing continues.
            try
            {
                serverId = msg.getStringProperty("serverId");
                msc.setServerId(serverId);
                msc.setModelAdapter(modelAdapter);
            } catch(Exception e)
            {
                serverId = null;
            }

            // Loads the transaction record whose per-repository statuses drive the switch below.
            TransactionInfo ti = tdh.getTransaction(transactionId);
            
            tdh.updateMasterTransaction(transactionId);
            
            //clear query cache to prepare for new data loads
            msc.clearQueryCache();

            // This is the status reported for this particular repository server. It is distinct
            // from the overall transaction status returned by ti.getStatus().
            TransactionStatus repoStatus = ti
                    .getRepositoryServerStatus(repositoryServer);
            
            // Only FAILED and DISPATCHER_SUCCESS trigger further work; any other status falls to
            // default after the steps above.
            switch (repoStatus) {
            case FAILED:
                // The master record is marked failed only when the transaction's overall status is
                // already FAILED. A failed repository with any other overall status leaves the
                // master record as updated above.
                if(ti.getStatus() == TransactionStatus.FAILED) //just set the local db status
                     tdh.updateMasterTransaction(transactionId,TransactionStatus.FAILED);
                
                //notify status back to caller
                if(msc.getServerId() != null)
                {
                    // Event map for the adapter: REMOTETRANSID carries the transaction id and
                    // STATUS false signals failure; no CONTENT entry is sent.
                    String serverId = msc.getServerId();
                    ModelAdapterLocal modelAdapter = msc.getModelAdapter();
                    HashMap<String, Object> event = new HashMap<String, Object>();
                    event.put("REMOTETRANSID", ti.getTransactionId());
                    event.put("STATUS", false);
                    modelAdapter.eventNotify(serverId, event);
                    
                    if (logger.isLoggable(Level.INFO)) {
                        logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0341I", new Object[] {ti.getTransactionId(), false});
                    }
                }

                // For UPDATE transactions, passes this repository's status to the
                // SparqlUpdateUtility registered under the transaction id, if one exists. The
                // lookup and setStatus both run while holding the shared map's monitor.
                if (ti.getType() == TransactionType.UPDATE) {
                    synchronized ( SparqlUpdateUtility.waitingUpdates) {
                        SparqlUpdateUtility u=
                        SparqlUpdateUtility.waitingUpdates.get(ti.getTransactionId());
                        if (u != null){u.setStatus(ti.getRepositoryServerStatus(repositoryServer));}
                    }//synchronized
                  }
                
                // On failure, only non-ontology CLEAR transactions are passed upstream, and only
                // when the context reports that propagation is needed; for CLEAR the payload is
                // the transaction's URI.
                if (!ti.isOntology() && (ti.getType() == TransactionType.CLEAR))
                {
                    if (msc.needPropogateUpstream()) {
                        String rdfContent = null;
                        if (ti.getType() == TransactionType.CLEAR) {
                            rdfContent = ti.getUri();
                        } else {
                            rdfContent = getRdfContentFromTransaction(ti);
                        }

                        msc.propogateUpstream(ti.getType(), rdfContent);
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(Level.FINE, CLASSNAME, METHOD,
                                    "Model clear has been propogated to upstream server.");
                        }
                    }
                }


                break;

            case DISPATCHER_SUCCESS:
                //notify jfs about last transaction
                JfsServerConfig.setLastTransaction(transactionId,
                        repositoryServer, msc);
                //mark the transaction status based on repository status
                
                
                if(ti.getStatus() == TransactionStatus.DISPATCHER_SUCCESS)
                {
                     // An overall status of DISPATCHER_SUCCESS is promoted to SUCCESS, and PARTIAL
                     // is written back as PARTIAL; any other overall status leaves the master
                     // record unchanged here.
                     tdh.updateMasterTransaction(transactionId, TransactionStatus.SUCCESS);
                }
                else if(ti.getStatus() == TransactionStatus.PARTIAL)
                {
                     tdh.updateMasterTransaction(transactionId, TransactionStatus.PARTIAL);
                }
                // check if the notification is already published, we use DB
                // query to achieve this
                if (isNotPublished(transactionId)) {
                    // Reaching here means this call set the PUBLISH flag, so this block runs at
                    // most once per transaction even when several repositories respond. With a
                    // server id, success and the file content go to the model adapter; without
                    // one, the change may be propagated upstream instead.
                    if(msc.getServerId() != null)
                    {
                        // The content is null if reading the transaction's file failed, and is
                        // still sent under CONTENT.
                        String rdfContent = getRdfContentFromTransaction(ti);
                        String serverId = msc.getServerId();
                        ModelAdapterLocal modelAdapter = msc.getModelAdapter();
                        HashMap<String, Object> event = new HashMap<String, Object>();
                        event.put("REMOTETRANSID", ti.getTransactionId());
                        event.put("STATUS", true);
                        event.put("CONTENT", rdfContent);
                        modelAdapter.eventNotify(serverId, event);
                        
                        if (logger.isLoggable(Level.INFO)) {
                            logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0341I", new Object[] {ti.getTransactionId(), true});
                        }
                    }
                    else
                    {
                        // Non-ontology UPDATE, LOAD and CLEAR transactions are propagated; CLEAR
                        // sends the URI, while the other types send the full file text.
                        if (!ti.isOntology() && (ti.getType() == TransactionType.UPDATE || ti.getType() == TransactionType.LOAD || ti.getType() == TransactionType.CLEAR))
                        {
                            if (msc.needPropogateUpstream()) {
                                String rdfContent = null;
                                if (ti.getType() == TransactionType.CLEAR) {
                                    rdfContent = ti.getUri();
                                } else {
                                    rdfContent = getRdfContentFromTransaction(ti);
                                }
    
                                msc.propogateUpstream(ti.getType(), rdfContent);
                                if (logger.isLoggable(Level.FINE)) {
                                    logger.logp(Level.FINE, CLASSNAME, METHOD,
                                            "Model load has been propogated to upstream server.");
                                }
                            }
                        }
                    }

                    // Same waiting-update status handoff as in the FAILED case, done once together
                    // with publishing.
                    if (ti.getType() == TransactionType.UPDATE)
                    {
                        synchronized ( SparqlUpdateUtility.waitingUpdates) {
                            SparqlUpdateUtility u=
                            SparqlUpdateUtility.waitingUpdates.get(ti.getTransactionId());
                            if (u != null){u.setStatus(ti.getRepositoryServerStatus(repositoryServer));}
                        }//synchronized
                    }


                    // Each map entry's name is a notification subject, and its value must be the
                    // name of a NotificationType constant. valueOf throws IllegalArgumentException
                    // on any other value, which none of the catches below handle.
                    NotificationHandler nh = new NotificationHandler(msc);
                    //msg can be casted into a map message, since it is being generated from it
                    MapMessage mapMsg = (MapMessage) msg;
                    Enumeration<String> names = mapMsg.getMapNames();
                    while (names.hasMoreElements()) {
                        String name = names.nextElement();
                        nh.addNotication(
                                NotificationType.valueOf(mapMsg.getString(name)),
                                name, null, ti.isOntology());
                    }

                    // All collected notifications are published under this transaction id.
                    nh.publishNotification(transactionId);
                }
                break;
            default:
                break;
            }
        } catch (ModelAccessException mae) {
            // The three checked exception types are logged at SEVERE and not rethrown, so
            // onMessage returns normally.
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, mae.getMessage(), mae);
        } catch (JMSException jme) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, jme.getMessage(), jme);
        } catch (ModelAdapterException e) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }


    /**
     * Read the text content from the file containing the data
     * @param ti transaction info pointing to the file containing data
     * @return string representing the file content
     */
    private String getRdfContentFromTransaction(TransactionInfo ti) {
        final String METHOD = "getRdfContentFromTransaction";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[]{ti});
        }
        // Stays null if the stream cannot be read or decoded.
        String rdfContent = null;
        InputStream fis = null;
        try {
            fis = ti.getInputStream();
            // Decodes the stream as UTF-8 one line at a time. readLine strips terminators and each
            // line is re-terminated with a newline, so "a\r\nb" comes back as "a\nb\n".
            BufferedReader in = new BufferedReader(new InputStreamReader(fis,
                    "UTF-8")); //$NON-NLS-1$
            StringBuffer buffer = new StringBuffer();
            String nextLine = ""; //$NON-NLS-1$
            while ((nextLine = in.readLine()) != null) {
                buffer.append(nextLine).append("\n"); //$NON-NLS-1$
            }
            rdfContent = buffer.toString();
        } catch (UnsupportedEncodingException uee) {
            // ignored
        } catch (IOException ie) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, ie.getMessage(), ie);
        } finally {
            // The raw stream is closed even when reading failed; an error on close does not change
            // the returned content.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ce) {
                    // ignored
                }
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
        return rdfContent;
    }

    /**
     * Marks the transaction as published if it is not published yet.
     * UPDATE IIC.CDI_LOADTRANSACTION SET PUBLISH = 1 WHERE (PUBLISH IS
     * NULL) AND (TRANSACTIONID = ?)
     * 
     * @param transactionId
     *            id of the particular transaction
     * @return false if it is already published
     * @throws ModelAccessException
     */
    public boolean isNotPublished(long transactionId) throws ModelAccessException {
        final String METHOD = "isPublished";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, transactionId);
        }
        // Stays false when the update touches no rows.
        boolean notPublished = false;

        // The update only matches rows whose PUBLISH is null, so it works as a test-and-set. The
        // first caller for a transaction updates one row and gets true; every later caller updates
        // none and gets false. An id with no row also yields false.
        String updateSql = "UPDATE IIC.CDI_LOADTRANSACTION SET PUBLISH = 1 WHERE (PUBLISH IS NULL) AND (TRANSACTIONID = ?)"; //$NON-NLS-1$

        List<Object> updateParams = new ArrayList<Object>();
        updateParams.add(transactionId);

        int rowsUpdated = jdbcHandler.update(updateSql, updateParams);
        if (rowsUpdated > 0) {
            notPublished = true;
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, notPublished);
        }
        return notPublished;
    }

}
