package com.ibm.frameworks.industrial.service.util;

import java.util.HashMap;

public class JMSMessage {
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n"+
		"IBM Integrated Information Core PID 5724-Y59IB\n\n"+ 
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"+
		"US Government Users Restricted Rights - Use, duplication or\n"+
		"disclosure restricted by GSA ADP Schedule Contract with\n"+
		"IBM Corp.\n\n";
	
	private String jmsDeliveryMode = "persistent";
	private int jmsPriority = 4;
	private long jmsTimeToLive = 0;
	private HashMap data=null;
	private String source;
	private long subscriptionHandle;
	private long subscriptionId;
	
	/**
	 * @return the jmsDeliveryMode
	 */
	public String getJmsDeliveryMode() {
		return jmsDeliveryMode+"";
	}
	/**
	 * @param jmsDeliveryMode the jmsDeliveryMode to set
	 *        valid values: 2 = persistent, anything else = nonpersistent
	 */
	public void setJmsDeliveryMode(int jmsDeliveryMode) {
		if(jmsDeliveryMode == javax.jms.DeliveryMode.PERSISTENT)
			this.jmsDeliveryMode = "persistent";
		else
			this.jmsDeliveryMode = "nonpersistent";
	}
	/**
	 * @return the jmsPriority
	 */
	public String getJmsPriority() {
		return jmsPriority +"";
	}
	/**
	 * @param jmsPriority the jmsPriority to set
	 */
	public void setJmsPriority(int jmsPriority) {
		this.jmsPriority = jmsPriority;
	}
	/**
	 * @return the jmsTimeToLive
	 */
	public long getJmsTimeToLive() {
		return jmsTimeToLive;
	}
	/**
	 * @param jmsTimeToLive the jmsTimeToLive to set
	 */
	public void setJmsTimeToLive(long jmsTimeToLive) {
		this.jmsTimeToLive = jmsTimeToLive;
	}
	
	
	/**
	 * @param data the data to set
	 */
	public void setData(HashMap data) {
		this.data = data;
	}
	
	/**
	 * @return the data
	 */
	public HashMap getData() {
		return data;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public long getSubscriptionHandle() {
		return subscriptionHandle;
	}
	public void setSubscriptionHandle(long subscriptionHandle) {
		this.subscriptionHandle = subscriptionHandle;
	}
	public long getSubscriptionId() {
		return subscriptionId;
	}
	public void setSubscriptionId(long subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
	
	

}
