/*
 * Message-driven bean that carries out queued writes. onMessage reads applicationId and asyncId
 * from the message and takes a list of IWriteValueRequestDto from its ObjectMessage body. It
 * passes asyncId and the list to synchronousWriteData on the IDAService bound under
 * ejb/DASDispatcher. The returned error-handle list is converted, marshalled to a string and
 * queued as the reply with source, asyncId and operation properties, on the remote or local bus
 * chosen by the first write's "request" property. The constructor sets the shared static topic
 * settings, using defaults when the properties are missing or unreadable, and failures in
 * onMessage are logged without being rethrown.
 */
package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.props.SystemProperties;
import com.ibm.iss.iic.das.publisher.SIBusPublisher;
import com.ibm.iss.iic.daservices.utils.ConvertResponseObject;
import com.ibm.iss.iic.daservices.utils.MarshallXMLObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Implementation of the MessageDriven EJB class that is receiving the
 * triggers to write data to the various Real time data servers.
 */

@MessageDriven(activationConfig = { @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue") })
@RunAs("iicsystemAdmin")

public class AsynchronousWrite implements MessageListener
{
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM " + "(c) Copyright IBM Corp. 2009-2010"
			+ "  All rights reserved. " + "US Government Users Restricted Rights - Use, duplication or disclosure" + " restricted by GSA ADP Schedule"
			+ " Contract with IBM Corp.";

	private static final String CLASS_NAME = AsynchronousWrite.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	// Binding name handed to ResourceLocator; the IDAService is looked up again on each message.
	private static final String ServerAdapterBindingName = "ejb/DASDispatcher";
	private static String DefaultTopicSpace = "Default.Topic.Space";
	private static String DefaaultTopicPrefix = "asynchronism";

	public static final String DEFAULT_DATETIME_FORMAT_STRING = "yyyyMMddHH:mm:ss";
	// Static and shared by all instances; the constructor only queries system properties while
	// either value is still null.
	private static String topicSpace = null;
	private static String topicPrefix = null;
	// Used as the time-to-live argument for every reply publish, on both routes.
	private static long timeToLive = 20000;

	public AsynchronousWrite()
	{
		try
		{
			if (topicSpace == null || topicPrefix == null)
			{

				HashMap<String, Object> sysprops = SystemProperties.getAllSystemProperties();
				SystemProperties prop = (SystemProperties) sysprops.get("DataServiceAdapter/TopicSpace");
				if (prop != null && prop.getValue() != null)
				{
					topicSpace = prop.getValue();
				} else
				{
					topicSpace = DefaultTopicSpace;
				}

				// Read from DataServiceAdapter/TopicPrefix; a missing entry or a null value falls
				// back to the default prefix.
				SystemProperties prop1 = (SystemProperties) sysprops.get("DataServiceAdapter/TopicPrefix");
				if (prop1 != null && prop1.getValue() != null)
				{
					topicPrefix = prop1.getValue();
				} else
				{
					topicPrefix = DefaaultTopicPrefix;
				}
			}

		} catch (Exception e)
		{
			// Any exception during the lookup resets both values to the defaults, so construction
			// still succeeds.
			if (logger.isLoggable(Level.FINE))
			{
				logger.fine("get asynchronousRead properties failed: " + e.getMessage());
				logger.fine("Use default asynchronousRead properties");
			}
			topicSpace = DefaultTopicSpace;
			topicPrefix = DefaaultTopicPrefix;
		}
	}

	public void onMessage(Message message)
	{
		final String methodName = "onMessage";

		if (logger.isLoggable(Level.FINE))
			logger.entering(this.getClass().getName(), methodName);
		if (message instanceof ObjectMessage)
		{
			try
			{
				// asyncId is read before the write because synchronousWriteData takes it as an
				// argument; an absent or non-numeric value throws here, before any write runs.
				String applicationId = message.getStringProperty("applicationId");
				long asyncId = message.getLongProperty("asyncId");
				ObjectMessage msg = (ObjectMessage) message;
				// The cast is unchecked, so a list holding other element types is only detected
				// later, when an element is used.
				List<IWriteValueRequestDto> writeList = (List<IWriteValueRequestDto>) msg.getObject();

				IDAService rtaccess = (IDAService) ResourceLocator.singleton().getEJBRemoteInterface(ServerAdapterBindingName, IDAService.class);
				List<IErrorHandleDto> ret = rtaccess.synchronousWriteData(asyncId, writeList);

				if (logger.isLoggable(Level.FINE))
				{
					logger.fine("applicationId= " + applicationId);
					logger.fine("asyncId= " + asyncId);
				}
	    		ConvertResponseObject converter = new ConvertResponseObject();
	    		String topicMsg= MarshallXMLObject.WriteResponseTypeToString(converter.convertErrorHandleDto(ret));

	    		HashMap<String, Object>  messageProperties= new HashMap<String, Object>();
	    		messageProperties.put("source", applicationId);
	    		messageProperties.put("asyncId", asyncId);
	    		messageProperties.put("operation", "AsynchronousWrite");
	    		
	    		SIBusPublisher publisher = new SIBusPublisher();
	    		
	    		boolean remoteRequest = false;
	    		// Routing follows only the first write, matching "remote" case-insensitively;
	    		// anything else stays local. An empty list throws here after the write has already
	    		// run, so no reply is sent for it.
	    		Map props = writeList.get(0).getProperties();	
	    		if(props != null) {
	        		String remoteRequesValue = (String) props.get("request");
	    			if(remoteRequesValue != null && remoteRequesValue.equalsIgnoreCase("remote")) {
	    				remoteRequest = true;		
	    			} else {
	    				remoteRequest = false;
	    			}
	    		} else {
	    			remoteRequest = false;
	    		}
	    		if(remoteRequest){
	    			publisher.jndiQueuePublish("jms/das.remote.qcf","jms/das.remote.subscription.q", topicMsg, messageProperties, timeToLive);
					if (logger.isLoggable(Level.FINE))
						logger.fine("AsynchronousWrite sending to remote bus: jms/das.remote.qcf");
	    		} else {
	    			publisher.jndiQueuePublish("jms/das.qcf","jms/das.subscription.q", topicMsg, messageProperties, timeToLive);
					if (logger.isLoggable(Level.FINE))
						logger.fine("AsynchronousWrite sending to local bus: jms/das.qcf");
	    		}

			} catch (JMSException e)
			{
				// Errors are logged at SEVERE and then swallowed, so onMessage returns normally
				// and nothing is published for the failed message; at FINE the stack trace also
				// goes to standard error.
				logger.log(Level.SEVERE, "AsynchronousWrite JMSException" + e.getLocalizedMessage(), e);
				if (logger.isLoggable(Level.FINE))
				{
					logger.fine("AsynchronousWrite JMSException" + e.getLocalizedMessage());
					e.printStackTrace();
				}
			} catch (Exception e)
			{
				logger.log(Level.SEVERE, "AsynchronousWrite Exception" + e.getLocalizedMessage(), e);
				if (logger.isLoggable(Level.FINE))
				{
					logger.fine("AsynchronousWrite Exception" + e.getLocalizedMessage());
					e.printStackTrace();
				}
			}

		} else
		{
			// Non-object messages are only logged at FINE and produce no write and no reply.
			if (logger.isLoggable(Level.FINE))
			{
				logger.fine("Incoming cache entries is not an ObjectMessage");
			}
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(this.getClass().getName(), methodName);
	}

}
