/*
 * Carries the createSession part of a subscribe call as a JAXB bean. With FIELD access, JAXB reads
 * and writes the fields directly, and propOrder fixes the element order as applicationId, then
 * heartBeatInterval.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Opens a session of the application, kept alive by a heartbeat at least every heartBeatInterval ms.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateSessionRequestType", propOrder = { "applicationId", "heartBeatInterval" })
public class CreateSessionRequestType {

	@XmlElement(required = true)
	protected String applicationId;
	// Primitive, so an absent element leaves it at 0, the same as an explicit 0.
	protected long heartBeatInterval;

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String value) {
		this.applicationId = value;
	}

	public long getHeartBeatInterval() {
		return heartBeatInterval;
	}

	public void setHeartBeatInterval(long value) {
		this.heartBeatInterval = value;
	}
}
