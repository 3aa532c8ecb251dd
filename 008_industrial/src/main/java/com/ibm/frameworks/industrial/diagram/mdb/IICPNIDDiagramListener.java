/*
 * A message-driven bean that takes BytesMessages from a queue whose selector admits only MsgType
 * 'PNID' and answers each one. It reads the string property typeRequest to pick one
 * IICDocumentHandlerFacade operation, and replies with a MapMessage. onMessage takes request
 * parameters from message properties, and for create and save it also takes the raw diagram bytes
 * from the body. It flattens the facade's answer into a String-keyed map, and sendJMSObjectResult
 * sends that map on a fresh connection, correlated to the request's JMSMessageID. Exceptions in
 * both methods are logged through IICJViewDiagramThrowLogger, with inputs gathered by getParmList,
 * and are not rethrown. Across calls the bean shares only its injected facade, connection factory
 * and reply destination.
 */
package com.ibm.frameworks.industrial.diagram.mdb;

import com.ibm.frameworks.industrial.aop.IICJViewDiagramLogger;
import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerFacade;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.annotation.Resource;
import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.interceptor.Interceptors;
import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Session;

/**
 * Message bean for IIC diagram related jms calls
 *
 */
@RunAs("iicsystemAdmin")

@MessageDriven(name = "IICPNIDDiagramListener",
        activationConfig = {
            @ActivationConfigProperty(propertyName = "destinationType",
                propertyValue = "javax.jms.Queue"),
            @ActivationConfigProperty(propertyName = "connectionFactoryJndiName",
                propertyValue = "jms/IIFQCF"),
            @ActivationConfigProperty(propertyName = "destinationName",
                propertyValue = "jms/pnidin"),
            @ActivationConfigProperty(propertyName = "messageSelector",
                propertyValue = "MsgType = 'PNID'")
        })

public class IICPNIDDiagramListener implements MessageListener {
    
    public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n\n" +
        "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
        "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
    
    // Container-injected facade that does all diagram storage work; onMessage only turns message
    // properties into its arguments and its results into reply fields.
    @EJB
    private IICDocumentHandlerFacade diagramFacade;

    // Factory for the outgoing connection opened for each reply. The inbound side uses the factory
    // named in the activation config instead.
    @Resource
    private ConnectionFactory connFactory;

    // Every reply goes to this one destination and the request's JMSReplyTo is never read, so
    // callers must listen here and pick out their answer by correlation ID.
    @Resource
    private Destination destination;

    /** Creates a new instance of IICPNIDDiagramListener */
    public IICPNIDDiagramListener() {
    }

    /**
     * Sends a Map Message with the items in the hashmap to the responding jms producer
     */
    private void sendJMSObjectResult(HashMap <String, Object> rsltList, String correlationID) {
        // Declared outside the try so the finally block can still close it when createSession,
        // createProducer or send throws.
        Connection l_conn = null;
        try {
            Session l_session;
            MessageProducer l_producer;
            
            // A new connection is opened for every reply; the bean itself keeps no connection,
            // session or producer between calls.
            l_conn = connFactory.createConnection();
            
            l_session = l_conn.createSession(true, Session.AUTO_ACKNOWLEDGE);
            l_producer = l_session.createProducer(destination);
            
            MapMessage mapMsg = l_session.createMapMessage();
            // The request's JMSMessageID becomes the reply's correlation ID, which is how a
            // requester matches its answer on the shared reply destination.
            mapMsg.setJMSCorrelationID(correlationID);

            // Each map entry becomes a MapMessage field. setObject accepts only primitive
            // wrappers, String and byte[], so any other value type makes it throw and the reply
            // ends in the catch block. An empty map still produces a reply with no fields, and the
            // get branch uses that to signal "not found".
            Iterator iter = rsltList.keySet().iterator();
            while(iter.hasNext()) {
                String key = iter.next().toString();
                mapMsg.setObject(key, rsltList.get(key));
            } 

            l_producer.send(mapMsg);


            l_session.close();
            l_conn.close();
            
        } catch ( Exception e1 ) {
            // The failure is logged rather than rethrown, so onMessage carries on normally and the
            // requester simply receives no reply.
            ArrayList<Object> parms = getParmList( new Object[] {rsltList, correlationID} );
            IICJViewDiagramThrowLogger.logMethodException( e1, this.getClass().getName(), "sendJMSObjectResult", parms );
        } finally {
            // Runs on both paths, so on success the connection is closed a second time. JMS
            // requires closing an already closed connection not to throw, and any error here is
            // swallowed so the earlier outcome stands.
            if (l_conn != null) {
                try {
                    l_conn.close();
                } catch ( Exception e2 ) {
                }
            }
    }        
}
                
    
    /**
     * This message is invoked when a new message from the jms queue is received
     */
    @Interceptors({IICJViewDiagramLogger.class})
    public void onMessage(Message msg) {
        // Filled only by the list and viewPublished branches, which both receive a list of DTOs
        // from the facade.
        ArrayList<TextBinaryDataDto> rslt = null;
         
        // Only BytesMessages are processed; any other message type is dropped with no reply and
        // nothing logged.
        if (msg != null && msg instanceof BytesMessage) {
            
                try {
                    BytesMessage bmsg = (BytesMessage) msg;

                    // Matching is case-insensitive, so "LIST" and "list" both select the list
                    // branch. If the property is absent, equalsIgnoreCase is called on null and
                    // throws; the outer catch logs it and no reply is sent. A value that matches
                    // no branch also gets no reply.
                    String typeRequest = bmsg.getStringProperty("typeRequest");
                    if(typeRequest.equalsIgnoreCase("list")) {
                        
                        int cnt;
                        try {
                            // The status property picks which list to return. "3" selects the
                            // archived listing. Any other number, or a missing or non-numeric
                            // value (mapped to -1), selects the listing by owner and type. For
                            // example, "abc" becomes -1 and takes the owner listing.
                            if(bmsg.propertyExists("status")) {
                                cnt = Integer.parseInt(bmsg.getStringProperty("status"));
                            } else {
                                cnt = -1;
                            }
                        } catch (Exception nfe) { //status is missing or not a number
                            cnt = -1;
                        }
                        
                        String userName = bmsg.getStringProperty("userName");
                        
                        if(cnt == 3) {
                            rslt = diagramFacade.getArchievedJViewDiagram(userName, 
                                                                        1);
                        } else {
                            rslt = diagramFacade.getJViewDiagramByOwnerAndType(userName, 
                                                                        1);
                        }
                        
                        
                        // Each DTO at index i adds keys ending in i. Two results give uid0,
                        // label0, version0, status0, attachPoint0, data0, then the same six keys
                        // ending in 1. userNameN is added only when the owner is non-null, so only
                        // a missing uidN marks the end of the list.
                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();

                        if(rslt != null) {
                            int cnt1 = 0;
                            for (TextBinaryDataDto dtoRslt : rslt) {
                                sendRslts.put("uid" + cnt1, dtoRslt.getUid());
                                sendRslts.put("label" + cnt1, dtoRslt.getDescription());
                                sendRslts.put("version" + cnt1, dtoRslt.getVersion());
                                sendRslts.put("status" + cnt1, dtoRslt.getTextStatus());
                                sendRslts.put("attachPoint" + cnt1, dtoRslt.getAttachPoint());
                                if(dtoRslt.getOwnerId() != null)
                                    sendRslts.put("userName" + cnt1, dtoRslt.getOwnerId());
                                sendRslts.put("data" + cnt1, dtoRslt.getTextData());
                                cnt1++;
                            }
                        }
                        
                        // When the facade returns null or an empty list, the map stays empty and
                        // the reply carries no fields.
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("create")) {
                        
                        String label = bmsg.getStringProperty("label");
                        String parentUID = bmsg.getStringProperty("parentUid");
                        String userName = bmsg.getStringProperty("userName");
                        String attachPoint = bmsg.getStringProperty("attachPoint");
                        String version = bmsg.getStringProperty("version");
                        // The whole body is the diagram content. The array is sized from
                        // getBodyLength, which is readable because received messages are
                        // read-only, so a single readBytes call fills it.
                        byte[] data = new byte[(int)bmsg.getBodyLength()];
                        bmsg.readBytes(data);
                        String strRslt = 
                            diagramFacade.createJViewDiagram(label, parentUID, userName, 
                                                             attachPoint, 1, version, 
                                                             data);
                        
                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        // The facade's string result goes back unchanged under the single key
                        // result. The copy, save, archive, unarchive, release and delete branches
                        // use the same reply shape.
                        sendRslts.put("result", strRslt);
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("copy")) {
                        
                        String uid = bmsg.getStringProperty("uid");
                        
                        String strRslt = 
                            diagramFacade.copyJViewDiagram(uid);
                        
                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        sendRslts.put("result", strRslt);
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("get")) {
                        
                        // Unlike list, get fetches a single diagram by uid alone, with no user
                        // name.
                        String uid = bmsg.getStringProperty("uid");
                        TextBinaryDataDto dto = diagramFacade.getJViewDiagramById(uid);
                        
                        HashMap<String,Object> sendRslts = new HashMap<String,Object>();
                        // Uses the same keys as the list reply with the fixed index 0, so a
                        // requester can parse both the same way. It also adds lastUpdateTime0, the
                        // Date's epoch milliseconds written as a decimal string.
                        if(dto != null) { //reply is empty if nothing was found
                            sendRslts.put("uid0", dto.getUid());
                            sendRslts.put("label0", dto.getDescription());
                            sendRslts.put("version0", dto.getVersion());
                            sendRslts.put("status0", dto.getTextStatus());
                            sendRslts.put("attachPoint0", dto.getAttachPoint());
                            sendRslts.put("lastUpdateTime0", Long.toString(dto.getLastUpdate().getTime()));
                            if(dto.getOwnerId() != null)
                                sendRslts.put("userName0", dto.getOwnerId());
                            sendRslts.put("data0", dto.getTextData());
                        }
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("save")) {
                        
                        String uid = bmsg.getStringProperty("uid");
                        String userName = bmsg.getStringProperty("userName");
                        String version = bmsg.getStringProperty("version");
                        String status = bmsg.getStringProperty("newStatus");
                        // As in create, the full body is read as the new diagram content before
                        // the facade call. The desired status comes from newStatus, not from
                        // status.
                        byte[] data = new byte[(int)bmsg.getBodyLength()];
                        bmsg.readBytes(data);
                        
                        String strRslt = diagramFacade.saveJViewDiagram(uid, userName, version, status, data, 1);
                        
                        HashMap<String,Object> sendRslts = new HashMap<String,Object>();
                        sendRslts.put("result", strRslt);
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("archieve")) {
                        
                        String uid = bmsg.getStringProperty("uid");
                        String userName = bmsg.getStringProperty("userName");
                        
                        // Archiving and unarchiving share one facade method; this branch passes
                        // true.
                        String strRslt = diagramFacade.archieveJViewDiagram(uid, userName, 1, true);
                        
                        HashMap<String,Object> sendRslts = new HashMap<String,Object>();
                        sendRslts.put("result", strRslt);
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("unarchieve")) {
                        
                        String uid = bmsg.getStringProperty("uid");
                        String userName = bmsg.getStringProperty("userName");
                        
                        // Same call as the archive branch, with false to reverse it.
                        String strRslt = diagramFacade.archieveJViewDiagram(uid, userName, 1, false);
                        
                        HashMap<String,Object> sendRslts = new HashMap<String,Object>();
                        sendRslts.put("result", strRslt);
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("release")) {
                        
                        String uid = bmsg.getStringProperty("uid");
                        String userName = bmsg.getStringProperty("userName");
                        String version = bmsg.getStringProperty("version");
                        String strRslt = diagramFacade.releaseJViewDiagram(uid, userName, 1, version);
                        
                        HashMap<String,Object> sendRslts = new HashMap<String,Object>();
                        sendRslts.put("result", strRslt);
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("delete")) {
                        
                        String uid = bmsg.getStringProperty("uid");
                        String strRslt = diagramFacade.deleteJViewDiagram(uid);
                        
                        HashMap<String,Object> sendRslts = new HashMap<String,Object>();
                        sendRslts.put("result", strRslt);
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("viewPublished")) {
                        String userName = bmsg.getStringProperty("userName");
                        String uid = bmsg.getStringProperty("uid");
                        
                        // The reply is built exactly like the list reply, with indexed uid, label,
                        // version, status, attachPoint, optional userName and data keys.
                        rslt = diagramFacade.viewPublishedPandid(userName, uid, 1);
                        
                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();

                        if(rslt != null) {
                            int cnt1 = 0;
                            for (TextBinaryDataDto dtoRslt : rslt) {
                                sendRslts.put("uid" + cnt1, dtoRslt.getUid());
                                sendRslts.put("label" + cnt1, dtoRslt.getDescription());
                                sendRslts.put("version" + cnt1, dtoRslt.getVersion());
                                sendRslts.put("status" + cnt1, dtoRslt.getTextStatus());
                                sendRslts.put("attachPoint" + cnt1, dtoRslt.getAttachPoint());
                                if(dtoRslt.getOwnerId() != null)
                                    sendRslts.put("userName" + cnt1, dtoRslt.getOwnerId());
                                sendRslts.put("data" + cnt1, dtoRslt.getTextData());
                                cnt1++;
                            }
                        }
                        
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    } else if(typeRequest.equalsIgnoreCase("getRsmIdsInDiagram")) {
                        String uid = bmsg.getStringProperty("uid");
                        ArrayList<String> rsmids = diagramFacade.getRsmIdsInDiagram(uid);
                        
                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();

                        // Ids are keyed str0, str1 and so on. Post-increment means the first id
                        // gets str0 and the counter then moves to 1. A null or empty result gives
                        // an empty reply.
                        int cnt1 = 0;
                        
                        if(rsmids != null) {
                            for (String rsmid : rsmids) {
                                sendRslts.put("str" + cnt1++, rsmid);
                            }
                        }
                        sendJMSObjectResult(sendRslts, bmsg.getJMSMessageID());
                    }
                    
                } catch ( Exception e1 ) {
                    // The whole incoming message is logged as the only parameter. Because the
                    // exception is swallowed, the container treats delivery as handled and the
                    // requester gets no reply.
                    ArrayList<Object> parms = getParmList( new Object[] {msg} );
                    IICJViewDiagramThrowLogger.logMethodException( e1, this.getClass().getName(), "onMessage", parms );
                }
            } 
    }

    /**
     * Builds an ArrayList of all the parameters and passes it to the logger
     */
    private ArrayList<Object> getParmList(Object[] parms) {
        // Copies the array elements into a new list in their original order; a null array gives an
        // empty list. Both return statements return the same list.
        ArrayList<Object> parmList = new ArrayList<Object>();
        
        if ( parms != null ) {
            for (Object obj : parms) {
                parmList.add( obj );
            }
            return parmList;
         }
         return parmList;
    }
}
