/*
 * Carries the removeSession part of a subscribe call; the session id is a primitive long, so a
 * missing element reads as 0.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Ends a session and its subscriptions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveSessionRequestType", propOrder = { "sessionId" })
public class RemoveSessionRequestType {

	protected long sessionId;

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long value) {
		this.sessionId = value;
	}
}
