/*
 * Relays messages from a JMS queue to publish/subscribe topics on the SIBus. onMessage first fills
 * three static fields with the topic space and two topic prefixes, using built-in defaults when
 * configuration yields nothing. It then picks a path by message type. An object message holding an
 * IRetrieveCurrentDataResponse is converted and marshalled to an XML string, then published to a
 * subscription topic. A text message whose operation is "subscription" is forwarded unchanged to
 * the same kind of topic. Any other text message goes to an asynchronous-response topic. Topic
 * paths and the properties attached to each published message come from the source,
 * subscriptionHandle, subscriptionId or asyncId properties of the incoming message.
 */
package com.ibm.iss.iic.das.federator.ejb;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.federator.util.DASConfigurationManager;
import com.ibm.iss.iic.das.publisher.SIBusPublisher;
import com.ibm.iss.iic.daservices.utils.ConvertResponseObject;
import com.ibm.iss.iic.daservices.utils.MarshallXMLObject;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

/**
 * The selector keeps out messages whose source starts with Sol_Studio or equals UA. Under JMS
 * selector rules, a message with no source property evaluates to unknown and is not delivered
 * either.
 */
@MessageDriven(activationConfig = {  
    @ActivationConfigProperty(propertyName="destinationType",propertyValue="javax.jms.Queue"), 
    @ActivationConfigProperty(propertyName="connectionFactoryJndiName",propertyValue="jms/IIFQCF"),  
    @ActivationConfigProperty(propertyName="destinationName",propertyValue="jms/das.subscription.q"),
    @ActivationConfigProperty(propertyName="messageSelector",propertyValue="source NOT like 'Sol_Studio%' AND source <> 'UA'")
})
public class SubscriptionMDB implements MessageListener 
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Corp. Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  private static final String CLASS_NAME = SubscriptionMDB.class.getCanonicalName();

  private static Logger m_log = Logger.getLogger( CLASS_NAME );
  
  // Fallback settings. The bus name is used for every publish and is never read from
  // configuration.
  private static String DefaultBusName = "IICBus";
  private static String DefaultTopicSpace = "Default.Topic.Space";
  private static String DefaaultAsyncTopicPrefix = "asynchronism";
  private static String DefaaultSubscriptionTopicPrefix = "subscription";
  
  public static final String DEFAULT_DATETIME_FORMAT_STRING = "yyyyMMddHH:mm:ss";
  // Static, so the three settings are shared by all bean instances and loaded only while at least
  // one of them is still null.
  private static String topicSpace = null;
  private static String subscriptTopicPrefix = null;
  private static String asyncTopicPrefix = null;
  
  public void onMessage(Message message) 
  {
    String methodName = "onMessage";
    try
    {
    	// Loads the values from configuration, substituting a default for each one that comes back
    	// null.
    	if (topicSpace == null || subscriptTopicPrefix == null || asyncTopicPrefix == null){
    	  topicSpace = DASConfigurationManager.getDASTopicSpace();
    	  if (topicSpace == null)
    		  topicSpace = DefaultTopicSpace;
    		  
    	  subscriptTopicPrefix = DASConfigurationManager.getDASSubscriptionTopicPrefix();
    	  if (subscriptTopicPrefix == null)
    		  subscriptTopicPrefix = DefaaultSubscriptionTopicPrefix;
    		  
    	  asyncTopicPrefix = DASConfigurationManager.getDASAsynchronismTopicPrefix();
    	  if (asyncTopicPrefix == null)
    		  asyncTopicPrefix = DefaaultAsyncTopicPrefix;
    	}
      }
      catch(Exception e) 
      {
        if (m_log.isLoggable(java.util.logging.Level.FINE))
        {
          m_log.fine("get DASConfigurationManager failed: "+e.getMessage());
          m_log.fine("Use default Subscription TopicSpace and TopicPrefix properties");       
        }
        // Any exception during loading resets all three values to their defaults, including ones
        // read successfully before the failure.
        topicSpace = DefaultTopicSpace;
        subscriptTopicPrefix = DefaaultSubscriptionTopicPrefix;
        asyncTopicPrefix = DefaaultAsyncTopicPrefix;
      }
    
    try 
    {
      if (m_log.isLoggable(java.util.logging.Level.FINE))
      {
        m_log.entering(CLASS_NAME, methodName);
      }
      // Text and object messages follow separate paths. Any other message type is only logged as a
      // warning and nothing is published.
      if (message instanceof ObjectMessage)
      {
        ObjectMessage objMessage = (ObjectMessage)message;
        Object obj = (Object)objMessage.getObject();
        if (obj != null && obj instanceof IRetrieveCurrentDataResponse)
        {
          String source = objMessage.getStringProperty("source");
          // Per the JMS specification, reading a missing long property throws
          // NumberFormatException. That skips the publish, and the generic handler below logs it.
          long subscriptionHandle = objMessage.getLongProperty("subscriptionHandle");
          long subscriptionId = objMessage.getLongProperty("subscriptionId");
          
          IRetrieveCurrentDataResponse response = 
             (IRetrieveCurrentDataResponse)obj;
          if (m_log.isLoggable(java.util.logging.Level.FINE))
          {
            m_log.fine("onMessage source:"+source+" subscriptionHandle:"+subscriptionHandle
                  +" subscriptionId:"+subscriptionId+" IRetrieveCurrentDataResponse:"+response);
          }
          
          ConvertResponseObject converter = new ConvertResponseObject();
          // The response is first converted to another response type, then marshalled to an XML
          // string that becomes the topic message body.
          String topicMsg = MarshallXMLObject.ReadResponseTypeToString(converter.convertRetrieveCurrentDataResponse(response));
          if (m_log.isLoggable(java.util.logging.Level.FINE))
          {
            m_log.fine("topic message="+topicMsg);
          }
          
          SIBusPublisher publisher = new SIBusPublisher ();
          HashMap messageProperties = new HashMap();
          messageProperties.put("applicationId", source);
          // The subscription handle is stored under the name sessionId, so subscribers see it
          // under that key rather than its JMS property name.
          messageProperties.put("sessionId", subscriptionHandle);
          messageProperties.put("subscriptionId", subscriptionId);
          
          String topic = "topic://"+subscriptTopicPrefix+"/"+source+"/"+String.valueOf(subscriptionHandle)+"/"+String.valueOf(subscriptionId);
          publisher.topicPublish(DefaultBusName, topicSpace, topic, topicMsg, messageProperties);
          if (m_log.isLoggable(java.util.logging.Level.FINE))
          {
            m_log.fine("message published to topic="+topic);
          } 
       }
        else
        {
          // Object messages that do not carry an IRetrieveCurrentDataResponse, including a null
          // payload, are logged and dropped.
          m_log.warning("onMessage IRetrieveCurrentDataResponse :"+obj);
        }
      } 
      else if (message instanceof TextMessage)
      {
        TextMessage textMessage = (TextMessage)message;
        String response_xml = textMessage.getText();
        
        String operation = textMessage.getStringProperty("operation");
        
        // The operation check ignores case, so "Subscription" also matches. A missing operation
        // property falls through to the asynchronous path.
        if (operation != null && operation.equalsIgnoreCase("subscription")){
            String source = textMessage.getStringProperty("source");
            long subscriptionHandle = textMessage.getLongProperty("subscriptionHandle");
            long subscriptionId = textMessage.getLongProperty("subscriptionId");
            
            SIBusPublisher publisher = new SIBusPublisher ();
            HashMap messageProperties = new HashMap();
            messageProperties.put("applicationId", source);
            messageProperties.put("sessionId", subscriptionHandle);
            messageProperties.put("subscriptionId", subscriptionId);
            
            String topic = "topic://"+subscriptTopicPrefix+"/"+source+"/"+String.valueOf(subscriptionHandle)+"/"+String.valueOf(subscriptionId);
            // The text body is forwarded as is, without the conversion the object-message path
            // applies.
            publisher.topicPublish(DefaultBusName, topicSpace, topic, response_xml, messageProperties);
            if (m_log.isLoggable(java.util.logging.Level.FINE))
            {
              m_log.fine("message published to topic="+topic);
            }
        }
        else {
          // Any other operation is treated as an asynchronous response
          String source = textMessage.getStringProperty("source");
          long asyncId = textMessage.getLongProperty("asyncId");
          
          SIBusPublisher publisher = new SIBusPublisher ();
          HashMap messageProperties = new HashMap();
          messageProperties.put("applicationId", source);
          messageProperties.put("asyncId", asyncId);
          
          String topic = "topic://"+asyncTopicPrefix+"/"+source+"/"+String.valueOf(asyncId);
          publisher.topicPublish(DefaultBusName, topicSpace, topic, response_xml, messageProperties);
          if (m_log.isLoggable(java.util.logging.Level.FINE))
          {
            m_log.fine("message published to topic="+topic);
          }
        }
      }
      else 
      {
        if (m_log.isLoggable(java.util.logging.Level.WARNING))
        {
          m_log.warning("message not the instanceof ObjectMessage :"+message );
        }
      }
    } 
    catch (JMSException e)
    {
      // Exceptions are logged and not rethrown, so onMessage returns normally and the container
      // sees the message as handled.
      m_log.logp(Level.SEVERE, CLASS_NAME, methodName, "Exception Message :"+e.getMessage()
            +" LocalizedMessage:"+e.getLocalizedMessage()
            +" ErrorCode:"+e.getErrorCode(), e);
    }
    catch (Exception e)
    {
      m_log.logp(Level.SEVERE, CLASS_NAME, methodName, "Exception Message :"+e.getMessage()
            +" LocalizedMessage:"+e.getLocalizedMessage(), e);
    }
    
    if (m_log.isLoggable(java.util.logging.Level.FINE))
    {
      m_log.exiting(CLASS_NAME, methodName);
    }
  }
}
