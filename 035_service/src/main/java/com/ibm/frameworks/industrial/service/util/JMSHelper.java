/*
 * Publishes a JMSMessage through a remote JmsService bean. It first finds the bean's home
 * interface by JNDI and caches it in a static field shared by all callers. Each send then creates
 * a service instance, turns the delivery settings and subscription values into property entries,
 * and turns each data map entry into a primitive data entry. Both lists are published as a map
 * datagram to the measurements topic named in ConfigManager.
 */
package com.ibm.frameworks.industrial.service.util;

import com.ibm.frameworks.industrial.jms.JmsService;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class JMSHelper {
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n"+
		"IBM Integrated Information Core PID 5724-Y59IB\n\n"+ 
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"+
		"US Government Users Restricted Rights - Use, duplication or\n"+
		"disclosure restricted by GSA ADP Schedule Contract with\n"+
		"IBM Corp.\n\n";
	private static final String CLASS_NAME =
		JMSHelper.class.getCanonicalName();
	private static Logger m_log = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Null until the first lookup succeeds; after that every call reuses the same home.
	 */
	protected static JmsServiceHome jmsHome;
	/**
	 * Obtain the JMS home interface.
	 * @return JmsServiceHome - JMS home interface
	 * @throws Exception
	 */
	public static synchronized JmsServiceHome getJmsServiceHome() throws Exception {
		InitialContext initContext = null;
		// A failed lookup leaves the field null, so the next call tries the lookup again.
		if (jmsHome == null) {
			try {
				initContext = new InitialContext();
				String jndiName = ConfigManager.JMSSERVICEHOME_JNDINAME;
				m_log.fine("jndiName:"+jndiName);
				Object obj = initContext.lookup(jndiName);
				// narrow is needed to convert a remote stub to the home type; a plain cast of an
				// RMI-IIOP reference can fail.
				jmsHome = (JmsServiceHome) PortableRemoteObject.narrow(obj, JmsServiceHome.class);
			} catch (Exception ne) {
				String errorMsg = "Naming exception getting JmsServiceHome.";
				m_log.severe(errorMsg+ne.toString());
				// Rethrown so that sendJMSResults fails instead of using a null home.
				throw ne;
			} 
		}
			return jmsHome;
	}
	
	/**
	 * Remote call to publish the message data to the measurements topic
	 * @param jsmProperties - JMS message properties and data
	 * @return String JMS returnMessage from the JmsService
	 * @throws Exception
	 */
	public static String sendJMSResults(JMSMessage jsmProperties ) 
							throws Exception {
		String methodName = "onMessage";
		// propertyList holds message header and property settings, and dataList holds the map body
		// fields.
		ArrayList<JmsServiceIOVO> propertyList= new ArrayList<>();
		ArrayList<JmsServiceIOVO> dataList= new ArrayList<>();
		if(m_log.isLoggable(Level.FINE))
			m_log.entering(CLASS_NAME, methodName);
		
		JmsResult result = null;
		
		try {
			jmsHome = getJmsServiceHome();
			// A new service instance is created for every send.
			JmsService jmsService = jmsHome.create();
			JmsServiceIOVO vo = new JmsServiceIOVO();
			vo.setName("jmspriority");
			// Header values are sent as strings: the default priority 4 becomes "4", and the
			// default expiration 0 becomes "0".
			vo.setValue(jsmProperties.getJmsPriority()+"");
			propertyList.add(vo);
			vo = new JmsServiceIOVO();
			vo.setName("jmsdeliverymode");
			vo.setValue(jsmProperties.getJmsDeliveryMode());
			propertyList.add(vo);
			vo = new JmsServiceIOVO();
			vo.setName("jmsexpiration");
			vo.setValue(jsmProperties.getJmsTimeToLive()+"");
			propertyList.add(vo);
			
			vo = new JmsServiceIOVO();
			// "channel" and "subscriptionHandle" both carry the subscription handle.
			vo.setName("channel");
			vo.setValue(jsmProperties.getSubscriptionHandle());
			propertyList.add(vo);
			vo = new JmsServiceIOVO();
			vo.setName("subscriptionHandle");
			vo.setValue(jsmProperties.getSubscriptionHandle());
			propertyList.add(vo);
			vo= new JmsServiceIOVO();
			vo.setName("subscriptionId");
			vo.setValue(jsmProperties.getSubscriptionId());
			propertyList.add(vo);
			vo= new JmsServiceIOVO();
			vo.setName("source");
			vo.setValue(jsmProperties.getSource());
			propertyList.add(vo);
			
			// A null data map throws NullPointerException here, before anything is published.
			HashMap map = jsmProperties.getData();
            Iterator i=map.keySet().iterator();
            while(i.hasNext()) 
            {
            	Object key=i.next();
            	Object value=map.get(key);
            	vo = new JmsServiceIOVO();
				vo.setName((String)key );
				// Data entries are marked primitive, unlike the property entries.
				vo.setPrimitive(true);
				vo.setValue(value );
				
				if(m_log.isLoggable(Level.FINE))
					m_log.fine("sendJMSResults key:"+key +" value:"+value);
				dataList.add(vo);
            }
			result = jmsService.publishMapDatagram(ConfigManager.SOL_STUDIO_MESUREMENTS_TCF_JNDINAME, null, ConfigManager.SOL_STUDIO_MESUREMENTS_TOPIC_JNDINAME, dataList, propertyList);
			
		} catch (Exception e) {
			m_log.severe(e.getMessage());
			throw e;
		}

		if(m_log.isLoggable(Level.FINE))
			m_log.fine("sendJMSResults end result:"+result	);
		
		// When the service returns no result, the literal text "null" is returned.
		return result ==null? "null": result.toString();
	}

}
