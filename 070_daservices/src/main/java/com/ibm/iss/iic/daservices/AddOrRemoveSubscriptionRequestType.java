/*
 * Binds to the XML type of the same name through JAXB, which reads and writes the fields directly,
 * in the element order subscriptionId, subscribe, request.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds (subscribe true) or removes measurements of a subscription.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddOrRemoveSubscriptionRequestType", propOrder = { "subscriptionId", "subscribe", "request" })
public class AddOrRemoveSubscriptionRequestType {

	// Primitive fields, so an element missing from the XML leaves 0 and false.
	protected long subscriptionId;
	protected boolean subscribe;
	// Marked as a required element in the schema JAXB derives from this class.
	@XmlElement(required = true)
	protected ReadRequestType request;

	public long getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(long value) {
		this.subscriptionId = value;
	}

	public boolean isSubscribe() {
		return subscribe;
	}

	public void setSubscribe(boolean value) {
		this.subscribe = value;
	}

	public ReadRequestType getRequest() {
		return request;
	}

	public void setRequest(ReadRequestType value) {
		this.request = value;
	}
}
