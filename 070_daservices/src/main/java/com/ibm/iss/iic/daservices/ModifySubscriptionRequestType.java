/*
 * Carries the modifySubscription part of a subscribe call: the subscription id, and a whole
 * ReadRequestType whose data request list holds the measurements.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Replaces the measurements of a subscription.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifySubscriptionRequestType", propOrder = { "subscriptionId", "request" })
public class ModifySubscriptionRequestType {

	// Primitive, so a missing subscriptionId element reads as 0.
	protected long subscriptionId;
	// Required in the schema only; an absent element leaves request null.
	@XmlElement(required = true)
	protected ReadRequestType request;

	public long getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(long value) {
		this.subscriptionId = value;
	}

	public ReadRequestType getRequest() {
		return request;
	}

	public void setRequest(ReadRequestType value) {
		this.request = value;
	}
}
