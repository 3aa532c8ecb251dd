/*
 * Answer bean of the subscribe operation, with a session id and a subscription id. Both are boxed
 * Long, so either can be null, and JAXB then leaves its element out.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The session and subscription the operation concerned.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeServiceResponseType", propOrder = { "sessionId", "subscriptionId" })
public class SubscribeServiceResponseType {

	protected Long sessionId;
	protected Long subscriptionId;

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long value) {
		this.sessionId = value;
	}

	public Long getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(Long value) {
		this.subscriptionId = value;
	}
}
