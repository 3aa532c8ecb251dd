/*
 * Receives queue messages that carry a current-data response for a subscription and hands each one
 * to a background work item, so the listener returns without waiting for the outgoing publish. The
 * container calls onMessage, which checks the payload type and reads the source,
 * subscriptionHandle and subscriptionId properties. It then builds an AsyncJMSPublishAction and
 * starts it on the injected WorkManager. That work item goes on to DASToStudioJMSAdapter and then
 * JMSHelper. All exceptions are caught and logged inside onMessage, so none leaves the listener.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.service.util.AsyncJMSPublishAction;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * The selector admits only messages whose "source" property starts with "Sol_Studio", because
 * LIKE's % matches any tail: "Sol_Studio_A" is delivered, while "Other" is never seen by this
 * bean.
 */
@MessageDriven (activationConfig =
	{
	@ActivationConfigProperty(propertyName="destinationType", 
							  propertyValue="javax.jms.Queue"),
	@ActivationConfigProperty(propertyName="connectionFactoryJndiName", 
							  propertyValue="jms/IIFQCF"),
	@ActivationConfigProperty(propertyName="destinationName", 
							  propertyValue="jms/das.subscription.q"),
	@ActivationConfigProperty(propertyName="messageSelector", 
							  propertyValue="source like 'Sol_Studio%'")
	})
public class DASStudioAdapterMsgListenerBean  implements MessageListener 
{
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n"+
		"IBM Integrated Information Core PID 5724-Y59IB\n\n"+ 
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"+
		"US Government Users Restricted Rights - Use, duplication or\n"+
		"disclosure restricted by GSA ADP Schedule Contract with\n"+
		"IBM Corp.\n\n";
	private static final String CLASS_NAME =
		DASStudioAdapterMsgListenerBean.class.getCanonicalName();
	private static Logger m_log = Logger.getLogger(CLASS_NAME);

	 // Injected by the container; if it is absent, startWork throws a NullPointerException, which
	 // the generic catch below logs.
	 @Resource
	 private WorkManager workManager;
	 
	public void onMessage(Message message) {
		
		String methodName = "onMessage";
		try {
			if(m_log.isLoggable(Level.FINE))
				m_log.entering(CLASS_NAME, methodName);
			/** 
			 * get the message
			 */	
			if(message instanceof ObjectMessage)
			{
				ObjectMessage objMessage = (ObjectMessage) message;
				
				Object obj = objMessage.getObject();
				// A null payload, or any other object type, falls to the warning branch and the
				// message is dropped without publishing.
				if(obj != null && obj instanceof IRetrieveCurrentDataResponse  )
				{
					
					String source = objMessage.getStringProperty("source");
					// Under JMS property conversion rules a missing long property raises
					// NumberFormatException, not JMSException, so it lands in the generic catch.
					long subscriptionHandle = objMessage.getLongProperty("subscriptionHandle");
					long subscriptionId = objMessage.getLongProperty("subscriptionId");
					IRetrieveCurrentDataResponse response = (IRetrieveCurrentDataResponse)obj;
					if(m_log.isLoggable(Level.FINE))
						m_log.fine("onMessage source:"+source+ " subscriptionHandle:"+subscriptionHandle+ " subscriptionId:"+subscriptionId+ " IRetrieveCurrentDataResponse:"+response );

					AsyncJMSPublishAction workItem = new AsyncJMSPublishAction(source, subscriptionHandle,
																subscriptionId,response);

					// startWork only schedules the item, so publish failures happen and are logged
					// on the work thread, not here.
					workManager.startWork(workItem);
				}
				else
				{
					m_log.warning("onMessage IRetrieveCurrentDataResponse :" +obj );
				}
				
			}
			else
			{
				if(m_log.isLoggable(Level.WARNING))
					m_log.warning("message not the instanceof ObjectMessage :" + message  );
			}
			
		} catch (JMSException e) {
			// JMSException is caught separately so the provider's error code is added to the log
			// line.
			m_log.logp(Level.SEVERE, CLASS_NAME, methodName, "Exception Message :" + e.getMessage() + " LocalizedMessage:" + e.getLocalizedMessage() + " ErrorCode:" + e.getErrorCode(), e);
			
		}catch (Exception e) {
			m_log.logp(Level.SEVERE, CLASS_NAME, methodName, "Exception Message :" + e.getMessage() + " LocalizedMessage:" + e.getLocalizedMessage(), e);
		}	
		if(m_log.isLoggable(Level.FINE))
			m_log.exiting(CLASS_NAME, methodName);
		
	}
    
}
