package com.ibm.frameworks.industrial.jms;

import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * Remote view of the JMS service: sends one message to a destination, both named by their JNDI
 * names, with the given message properties. The properties jmspriority, jmsdeliverymode
 * ("persistent" or "nonpersistent") and jmsexpiration (time to live in ms) set how the message is
 * sent and are not message properties.
 */
public interface JmsService extends EJBObject {

	/**
	 * Publishes a map message whose entries are dataList to the topic.
	 */
	JmsResult publishMapDatagram(String connectionFactoryJndiName, String replyToJndiName, String topicJndiName,
			ArrayList<JmsServiceIOVO> dataList, ArrayList<JmsServiceIOVO> propertyList) throws RemoteException;

	/**
	 * Publishes an object message holding data to the topic.
	 */
	JmsResult publishObjectDatagram(String connectionFactoryJndiName, String replyToJndiName, String topicJndiName,
			Serializable data, ArrayList<JmsServiceIOVO> propertyList) throws RemoteException;

	/**
	 * Sends an object message holding data to the queue, with the reply queue as its JMSReplyTo.
	 */
	JmsResult p2pObjectDatagram(String connectionFactoryJndiName, String replyToJndiName, String queueJndiName,
			Serializable data, ArrayList<JmsServiceIOVO> propertyList) throws RemoteException;
}
