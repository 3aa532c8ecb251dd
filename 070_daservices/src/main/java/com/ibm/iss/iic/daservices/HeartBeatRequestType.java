/*
 * Carries the heartBeat part of a subscribe call, naming the session by id; a missing sessionId
 * element leaves the primitive at 0.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The heartbeat of a session.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeartBeatRequestType", propOrder = { "sessionId" })
public class HeartBeatRequestType {

	protected long sessionId;

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long value) {
		this.sessionId = value;
	}
}
