/*
 * Publishes model-change notifications over JMS through a JmsService created from the supplied
 * home, and looks up the topic and connection factory names from server-side messages.
 * sendJMSResults broadcasts a change on a topic, carrying either the ListNodeElement as an object
 * or, when it is null, a map of uri and change type. sendEventLogJMSResults sends a point-to-point
 * create-log-event request to a reply queue. Both build the same kind of property list (priority
 * 4, nonpersistent delivery, expiration 300000), turn any failure into CommandException, and
 * return the result's string form or the text "null".
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.jms.JmsService;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.rsm.ListNodeElement;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

@Deprecated
public class JMSHelper 
{
	public static final String COPYRIGHT =    "\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";

	private static final Logger logger = Logger.getLogger( JMSHelper.class.getCanonicalName());


	/**
	 * @return the model topic name, "jms/ModelTopic" if none is configured
	 * @throws CommandException
	 */
	public static String getModelTSName() throws CommandException {
		String tsName = null;

		tsName = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "modelTSName", null);
		
		// A null lookup falls back to the default topic name; any non-null value is used as
		// returned.
		tsName = (tsName == null) ? "jms/ModelTopic" : tsName;
		return tsName;
	}

	/**
	 * @return the configured topic connection factory name
	 * @throws CommandException
	 */
	public static String getTCFName() throws CommandException {
		String tcfName = null;

		tcfName = MessageHelper.getFormattedMessage(
				MessageHelper.serverSideFacade, "tcfName", null);
		// No default is applied here, unlike getModelTSName, so whatever the lookup gives,
		// including null, goes back to the caller.
		return tcfName;
	}


	/**
	 * Publishes a model change to the topic, as an object message when lne is
	 * set, otherwise as a map message with the uri and change type.
	 *
	 * @param jmsHome
	 * @param uri
	 * @param lne
	 * @param changeType
	 * @param topicJndiName
	 * @param qcfName
	 * @return
	 * @throws CommandException
	 */
	public static String sendJMSResults(JmsServiceHome jmsHome, String uri, ListNodeElement lne, String changeType, String topicJndiName, String qcfName) throws CommandException {
		logger.log(Level.FINE, new StringBuilder("sendJMSResults Start URI:").append(uri).append(" changeType:").append(changeType).toString());
		ArrayList<JmsServiceIOVO>  list = new ArrayList<JmsServiceIOVO>();
		ArrayList<JmsServiceIOVO>  dataList = new ArrayList<JmsServiceIOVO>();

		JmsService jmsService;
		JmsResult result = null;
		final String priority = "4";
		final String deliveryMode = "nonpersistent";
		final int timeToLive = 300000; 
		JmsServiceIOVO vo;
		try {
			// A new JmsService is created on every call; a failure here falls into the catch below
			// and surfaces as CommandException.
			jmsService = jmsHome.create();
			vo = new JmsServiceIOVO();
			vo.setName("jmspriority");
			vo.setValue(priority);
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("jmsdeliverymode");
			vo.setValue(deliveryMode);
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("jmsexpiration");
			vo.setValue(Integer.toString(timeToLive));
			list.add(vo);
			
			// The ID entry tags the message as a model change and is added before the branch, so
			// both message forms carry it.
			vo = new JmsServiceIOVO();
			vo.setName("ID");
			vo.setValue("MODELCHANGE");
			list.add(vo);
			
			// With an element, the element itself is the object payload and only typeChange joins
			// the property list; uri is not sent in this branch.
			if ( lne != null ) {
				vo = new JmsServiceIOVO();
				vo.setName("typeChange");
				vo.setPrimitive(true);
				vo.setValue(changeType);
				list.add(vo);

				result = jmsService.publishObjectDatagram(qcfName, null, topicJndiName, lne, list);
				
			} else {
				// Without an element, uri and change type form the map body in dataList, kept
				// separate from the property list in list.
				vo = new JmsServiceIOVO();
				vo.setName("elementUri");
				vo.setPrimitive(true);
				vo.setValue(uri);
				dataList.add(vo);
				
				vo = new JmsServiceIOVO();
				vo.setName("typeChange");
				vo.setPrimitive(true);
				vo.setValue(changeType);
				dataList.add(vo);
				result = jmsService.publishMapDatagram(qcfName, null, topicJndiName, dataList, list);
				
			}
		} catch (Exception e) {
			// Every exception, including one from create, is rethrown as CommandException carrying
			// only its localized message, without the original as cause.
			throw new CommandException(e.getLocalizedMessage());
		}
		logger.log(Level.FINE, "sendJMSResults Start end:");

		logger.log(Level.FINE, new StringBuilder("sendJMSResults :").append( ( result == null) ? "null" : result.toString()).toString());
		// A null result becomes the text "null", so callers always get a string back.
		return ( result == null) ? "null" : result.toString();
	}

	/**
	 * Sends a create-log-event request for a model change to the reply queue.
	 * For a delete, the uri is appended to the parent hierarchy.
	 *
	 * @param jmsHome
	 * @param uri
	 * @param lne
	 * @param parentHierarchy
	 * @param operation
	 * @param replyQueueJndiName
	 * @param qcfName
	 * @return
	 * @throws CommandException
	 */
	public static String sendEventLogJMSResults(JmsServiceHome jmsHome, String uri, ListNodeElement lne, String parentHierarchy, String operation, String replyQueueJndiName, String qcfName) throws CommandException {
		logger.log(Level.FINE, new StringBuilder("sendEventLogJMSResults Start URI:").append(uri).toString());
		ArrayList<JmsServiceIOVO>  list = new ArrayList<JmsServiceIOVO>();
		JmsService jmsService;
		JmsResult result = null;
		final String priority = "4";
		final String deliveryMode = "nonpersistent";
		final int timeToLive = 300000; 
		JmsServiceIOVO vo;
		try {
			// operation must be non-null, or equalsIgnoreCase throws and the catch turns it into
			// CommandException. For a delete, parentHierarchy "a;b" with uri "c" becomes "a;b;c",
			// and a null parentHierarchy becomes "null;c" through String.valueOf.
			if ( operation.equalsIgnoreCase("delete")) {
				parentHierarchy = new StringBuilder(String.valueOf(parentHierarchy)).append(";").append(uri).toString();
			}
			jmsService = jmsHome.create();
			vo = new JmsServiceIOVO();
			vo.setName("jmspriority");
			vo.setValue(priority);
			list.add(vo);

			vo = new JmsServiceIOVO();
			vo.setName("jmsdeliverymode");
			vo.setValue(deliveryMode);
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("jmsexpiration");
			vo.setValue(Integer.toString(timeToLive));
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("MsgType");
			vo.setValue("MDLCHNGES");
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("typeRequest");
			vo.setValue("createLogEvent");
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("userid");
			vo.setPrimitive(true);
			// The userid entry is always the literal admin, not a value from the caller.
			vo.setValue("admin");
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("operation");
			vo.setPrimitive(true);
			vo.setValue(operation);
			list.add(vo);
			
			vo = new JmsServiceIOVO();
			vo.setName("parentHierarchy");
			vo.setPrimitive(true);
			vo.setValue(parentHierarchy);
			list.add(vo);
				
			// The reply queue name fills both destination arguments of p2pObjectDatagram, and lne
			// is passed as the object payload with no null check in this method.
			result = jmsService.p2pObjectDatagram(qcfName, replyQueueJndiName, replyQueueJndiName, lne, list);
		} catch (Exception e) {
			throw new CommandException(e.getLocalizedMessage());
		}
		logger.log(Level.FINE, "sendEventLogJMSResults END");

		logger.log(Level.FINE, new StringBuilder("sendEventLogJMSResults :").append( ( result == null) ? "null" : result.toString()).toString());
		return ( result == null) ? "null" : result.toString();
	}
}
