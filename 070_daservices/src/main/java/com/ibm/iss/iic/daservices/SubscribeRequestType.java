/*
 * Carries the subscribe part of a subscribe call: the session id, the refresh interval, and a
 * ReadRequestType holding the measurements. Those items can go to
 * ConvertRequestObject.convertSubscriptionRequest together with sessionId.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Subscribes the measurements in a session: their values are published every refreshInterval ms.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeRequestType", propOrder = { "sessionId", "refreshInterval", "request" })
public class SubscribeRequestType {

	protected long sessionId;
	// The session id and the interval are primitive longs, so absent elements read as 0.
	protected long refreshInterval;
	@XmlElement(required = true)
	protected ReadRequestType request;

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long value) {
		this.sessionId = value;
	}

	public long getRefreshInterval() {
		return refreshInterval;
	}

	public void setRefreshInterval(long value) {
		this.refreshInterval = value;
	}

	public ReadRequestType getRequest() {
		return request;
	}

	public void setRequest(ReadRequestType value) {
		this.request = value;
	}
}
