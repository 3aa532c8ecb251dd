/*
 * Receives custom-diagram requests from a JMS queue and dispatches each one, by its typeRequest
 * string property, to a matching call on the injected document handler facade. The facade's answer
 * goes back to the client as a MapMessage. onMessage reads request parameters from message
 * properties and, for create and save, reads the diagram bytes from the message body. It then
 * builds a HashMap of results and hands it to sendJMSObjectResult, which opens its own connection
 * for each reply and copies the map into a message correlated by the request's JMS message ID.
 * Exceptions raised before a reply is sent are logged with the message, and the request then ends
 * without a reply.
 */
package com.ibm.frameworks.industrial.diagram.mdb;

import com.ibm.frameworks.industrial.aop.IICJViewDiagramLogger;
import com.ibm.frameworks.industrial.aop.IICJViewDiagramThrowLogger;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerFacade;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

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
 *  This is the MessageDriven bean for processing all custom generic diagram
 * messages. Messages received by this MDB will be forwarded to the document handler facade
 * bean.
 */

@MessageDriven(name="IICCustomDiagramListener", activationConfig = {
        @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
        @ActivationConfigProperty(propertyName = "connectionFactoryJndiName", propertyValue = "jms/IIFQCF"),
        @ActivationConfigProperty(propertyName = "destinationName", propertyValue = "jms/pnidin"),
        @ActivationConfigProperty(propertyName = "messageSelector", propertyValue = "MsgType = 'CUSTOMDIAGRAM'")
        })
@RunAs("iicsystemAdmin")
public class IICCustomDiagramListener implements MessageListener {
    public static final String COPYRIGHT="\n\nLicensed Materials - Property of Acme Inc.\n\n" +
            "Acme Integrated Information Core PID 5724-Y59IB\n\n" +
            "(C) Copyright Acme Inc. 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Acme Inc.\n\n"; 
    
    /**
     * Injected document handler facade bean.
     */
    @EJB private IICDocumentHandlerFacade diagramFacade;
    
    /** 
     * JMS resource injection
     */
    @javax.annotation.Resource private ConnectionFactory connFactory; 
    // Every reply produced by sendJMSObjectResult is sent here; any JMSReplyTo header on the
    // request is not read.
    @javax.annotation.Resource private Destination destination; 

    /**
     * Method for sending back request results to the client. Each result should be stored in the rsltList 
     * parameter. After the request is processed, the results will be pushed back to the client
     * application for further processing or display. The correlationId is required to match the request 
     * with the response on the client side.
     * 
     * @param rsltList the results of the request. 
     * @param correlationId the original JMS ID received by the MDB. The client application will match the request with the response using this ID.
     */
    private void sendJMSObjectResult(HashMap<String, Object> rsltList, String correlationId) 
    {
        // Declared outside the try so that the finally block can close it even when creating the
        // session or sending fails.
        Connection connection = null;
        try {
            connection = connFactory.createConnection();
            Session session = connection.createSession(true, Session.AUTO_ACKNOWLEDGE);
            MessageProducer producer = session.createProducer(destination);
            MapMessage mapMsg = session.createMapMessage();
            
            // The client matches replies to requests through this ID. onMessage always passes the
            // request's own JMS message ID.
            mapMsg.setJMSCorrelationID(correlationId);

            // Copies each result entry under the same key. Under the JMS MapMessage rules,
            // setObject takes only primitive wrappers, String and byte[] values; any other type
            // throws, and the catch below logs it. An empty map still yields a reply that carries
            // only the correlation ID.
            Iterator iter = rsltList.keySet().iterator();
            while(iter.hasNext())
            {
                String key = iter.next().toString();
                mapMsg.setObject(key, rsltList.get(key));
            }
            
            producer.send(mapMsg);
            session.close();
        } catch (Exception e) {
            // Failures to send the reply are logged.
            IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "sendJMSObjectResult",
                getParmList(new Object[]{rsltList, correlationId}));
        } finally {
            // Closing the connection also closes the session and producer created from it, so this
            // runs on both the success and failure paths. A failure here is logged under the same
            // method name instead of being thrown.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(), "sendJMSObjectResult",
                        getParmList(new Object[]{rsltList, correlationId}));
                }
            }
        }
    }

    /**
     * Message handler method. Filters messages based on type, then calls the appropriate methods on the Document Handler Facade
     * bean to process the request. If there are any results to pass back, the message listener will forward the results on
     * the queue. The document information is stored in a BytesMessage and includes the document contents stored
     * as a byte[] and a set of meta-data properties passed in the message header.
     */
    @Interceptors({IICJViewDiagramLogger.class})
    public void onMessage(Message msg) {

        // Filled only by the findAllDiagrams branch. It stays null for every other request type,
        // and also there when typeDiagram is invalid.
        ArrayList<TextBinaryDataDto> rslt =  null;
        
        if (msg != null)
        {

            // A null message, or any message that is not a BytesMessage, is ignored and gets no
            // reply.
            if (msg instanceof BytesMessage)
            {
                try {
                    BytesMessage bmsg = (BytesMessage) msg;

                    // A missing typeRequest property gives null here, so the first
                    // equalsIgnoreCase call throws and the request ends in the logging catch. A
                    // typeRequest that matches none of the branches below produces no reply at
                    // all. Matching ignores case.
                    String typeRequest = bmsg.getStringProperty("typeRequest");

                    if (typeRequest.equalsIgnoreCase("createDiagram")) {

                        String label = bmsg.getStringProperty("label");

                        String parentUID = bmsg.getStringProperty("parentUid");

                        String userName = bmsg.getStringProperty("userName");

                        String attachPoint = bmsg.getStringProperty("attachPoint");

                        String version = bmsg.getStringProperty("version");

                        String sType = bmsg.getStringProperty("typeDiagram");
                        // -1 marks an absent or non-numeric typeDiagram. Integer.parseInt throws
                        // on null or on text such as "abc", and the empty catch leaves -1 in
                        // place. A value like "3" becomes 3.
                        int iType = -1;
                        try
                        {
                            iType=Integer.parseInt(sType); // Verify type is valid integer  
                        }
                        catch(Exception e)
                        {
                            // Do nothing here
                        }

                        // The whole body is read as the diagram content, sized from the body
                        // length cast from long to int.
                        byte diagramData[] = new byte[(int) bmsg.getBodyLength()];
                        bmsg.readBytes(diagramData);

                        // This is the default reply when the type check fails. Negative text such
                        // as "-4" parses without error but is still rejected, because only values
                        // above -1 reach the facade.
                        String strRslt = "Error: Invalid typeDiagram parameter. Can not save the diagram." ;
                        if (iType > -1)
                        {
                            strRslt = diagramFacade.createJViewDiagram(
                                label, parentUID, userName, attachPoint, 
                                iType, version, diagramData);
                        }

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        sendRslts.put("result", strRslt);
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());

                    } else if (typeRequest.equalsIgnoreCase("getDiagram")) {

                        // A null dto from the lookup leaves the reply map empty, so the client
                        // receives a message holding only the correlation ID.
                        String uid = bmsg.getStringProperty("uid");

                        TextBinaryDataDto dto = diagramFacade.getJViewDiagramById(uid);

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();

                        if (dto != null)
                        {
                            // The keys carry the index suffix 0, so a single diagram uses the same
                            // reply layout as one entry of the findAllDiagrams list.
                            sendRslts.put("uid0", dto.getUid());
                            sendRslts.put("label0", dto.getDescription());
                            sendRslts.put("version0", dto.getVersion());
                            sendRslts.put("status0", dto.getTextStatus());
                            sendRslts.put("attachPoint0", dto.getAttachPoint());
                            // When the diagram has no owner, userName0 is left out of the reply
                            // instead of being set to null.
                            if (dto.getOwnerId() != null)
                            {
                                sendRslts.put("userName0", dto.getOwnerId());
                            }
                            sendRslts.put("data0", dto.getTextData());

                        }
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());
                        
                    } else if (typeRequest.equalsIgnoreCase("saveDiagram")) {

                        String uid = bmsg.getStringProperty("uid");

                        String userName = bmsg.getStringProperty("userName");

                        String version = bmsg.getStringProperty("version");

                        // The new status comes from the newStatus property, not from a property
                        // named status.
                        String status = bmsg.getStringProperty("newStatus");

                        String sType = bmsg.getStringProperty("typeDiagram");
                        int iType = -1;
                        try
                        {
                            iType=Integer.parseInt(sType); // Verify type is valid integer
                        }
                        catch(Exception e)
                        {
                            // Do nothing here
                        }

                        byte diagramData[] = new byte[(int) bmsg.getBodyLength()];
                        bmsg.readBytes(diagramData);

                        String strRslt = "Error: Invalid typeDiagram parameter. Can not save the diagram." ;
                        if (iType > -1)
                        {
                            // Argument order differs from createJViewDiagram: the type comes last,
                            // after the diagram bytes.
                            strRslt = diagramFacade.saveJViewDiagram(uid, userName, version,
                                status, diagramData, iType);
                        }

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        sendRslts.put("result", strRslt);
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());

                    } else if (typeRequest.equalsIgnoreCase("findAllDiagrams")) {

                        String sType = bmsg.getStringProperty("typeDiagram");
                        int iType = -1;
                        try
                        {
                            iType=Integer.parseInt(sType); // Verify type is valid integer
                        }
                        catch(Exception e)
                        {
                            // Do nothing here
                        }

                        String strRslt = "Error: Invalid typeDiagram parameter. Can not find all the diagrams of an unknown type." ;
                        if (iType > -1)
                        {
                            // The status argument is fixed at 2; only the type comes from the
                            // request.
                            rslt = diagramFacade.getJViewDiagramByStatusAndType(
                                2,
                                iType);
                        }

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        // An invalid type returns only the error text. rslt is still null in that
                        // case, so no diagram keys are added.
                        if (iType <= -1)
                        {
                            sendRslts.put("result", strRslt);
                        }

                        if (rslt != null)
                        {
                            Iterator<TextBinaryDataDto> iRslt = rslt.iterator();
                            int cnt = 0;

                            while(iRslt.hasNext())
                            {
                                TextBinaryDataDto dtoRslt = iRslt.next();
                                // Each diagram's fields go under keys suffixed with its position
                                // in the result list. With two results, the reply holds uid0
                                // through data0 and then uid1 through data1. An empty list yields
                                // a reply with no keys.
                                sendRslts.put("uid"+cnt, dtoRslt.getUid());
                                sendRslts.put("label"+cnt, dtoRslt.getDescription());
                                sendRslts.put("version"+cnt, dtoRslt.getVersion());
                                sendRslts.put("status"+cnt, dtoRslt.getTextStatus());
                                sendRslts.put("attachPoint"+cnt, dtoRslt.getAttachPoint());
                                if (dtoRslt.getOwnerId() != null)
                                {
                                    sendRslts.put("userName"+cnt, dtoRslt.getOwnerId());
                                }
                                sendRslts.put("data"+cnt, dtoRslt.getTextData());
                                cnt++;
                            }
                        }
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());

                    } else if (typeRequest.equalsIgnoreCase("deleteDiagram")) {

                        String uid = bmsg.getStringProperty("uid");

                        // The facade's return string is sent back unchanged under result, as in
                        // every branch that replies.
                        String strRslt = diagramFacade.deleteJViewDiagram(uid);

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        sendRslts.put("result", strRslt);
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());

                    } else if (typeRequest.equalsIgnoreCase("archieve")) {

                        String uid = bmsg.getStringProperty("uid");

                        String userName = bmsg.getStringProperty("userName");

                        String sType = bmsg.getStringProperty("typeDiagram");
                        int iType = -1;
                        try
                        {
                            iType=Integer.parseInt(sType); // Verify type is valid integer
                        }
                        catch(Exception e)
                        {
                            // Do nothing here
                        }


                        // Unlike createDiagram and saveDiagram, this branch passes iType to the
                        // facade without the above-minus-one check, so an absent or non-numeric
                        // typeDiagram arrives there as -1. The final true selects archiving.
                        String strRslt = diagramFacade.archieveJViewDiagram(uid, userName, iType, true);

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        sendRslts.put("result", strRslt);
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());

                    } else if (typeRequest.equalsIgnoreCase("unarchieve")) {

                        String uid = bmsg.getStringProperty("uid");

                        String userName = bmsg.getStringProperty("userName");

                        String sType = bmsg.getStringProperty("typeDiagram");
                        int iType = -1;
                        try
                        {
                            iType=Integer.parseInt(sType); // Verify type is valid integer
                        }
                        catch(Exception e)
                        {
                            // Do nothing here
                        }

                        // This is the same facade call as the archieve branch, but with the flag
                        // set to false. The type is again passed on as parsed, so it may be -1.
                        String strRslt = diagramFacade.archieveJViewDiagram(uid, userName, iType, false);

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        sendRslts.put("result", strRslt);
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());

                    } else if (typeRequest.equalsIgnoreCase("release")) {

                        String uid = bmsg.getStringProperty("uid");

                        String userName = bmsg.getStringProperty("userName");

                        String version = bmsg.getStringProperty("version");

                        String sType = bmsg.getStringProperty("typeDiagram");
                        int iType = -1;
                        try
                        {
                            iType=Integer.parseInt(sType); // Verify type is valid integer
                        }
                        catch(Exception e)
                        {
                            // Do nothing here
                        }

                        // Release takes uid, userName, type and version. The type is passed as
                        // parsed, without the check used by create and save.
                        String strRslt = diagramFacade.releaseJViewDiagram(uid, userName, iType, version);

                        HashMap<String, Object> sendRslts = new HashMap<String, Object>();
                        sendRslts.put("result", strRslt);
                        sendJMSObjectResult(sendRslts,bmsg.getJMSMessageID());

                    } else if (typeRequest.equalsIgnoreCase("dumpDiagram")) {

                        // The ID list is read from the uids property. This branch sends no reply
                        // map; the request's message ID is passed to the facade instead.
                        String uids = bmsg.getStringProperty("uids");

                        String sType = bmsg.getStringProperty("typeDiagram");
                        int iType = -1;
                        try
                        {
                            iType=Integer.parseInt(sType); // Verify type is valid integer
                        }
                        catch(Exception e)
                        {
                            // Do nothing here
                        }

                        // Don't expect any results here - signal is just used to generate the data.
                        diagramFacade.dumpJViewDiagramsToXML(bmsg.getJMSMessageID(), uids, iType);
                    }
                } catch (Exception e) {
                    // The whole message is logged as the single parameter of onMessage.
                    ArrayList<Object> parms = getParmList(new Object[]{msg});
                    IICJViewDiagramThrowLogger.logMethodException(e, this.getClass().getName(),"onMessage",parms);
                    
                }
            }
        }

    }
    
    /**
     * get the set of parameters that match the parameter signature to the 
     * current invoked method. (Helper for logging routines)
     */
    private ArrayList<Object> getParmList(Object[] parms)
    {
        // Copies the array into a new list in order. A null array yields an empty list rather than
        // null, so the logging calls always receive a list.
        ArrayList<Object> parmList = new ArrayList<Object>();
        if (parms != null)
        {
            for(Object obj : parms)
            {
                parmList.add(obj);
            }
            return parmList;
        }
        return parmList;
    }
    
    
}
