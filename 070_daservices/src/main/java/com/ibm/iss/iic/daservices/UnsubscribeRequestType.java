/*
 * Carries the unSubscribe part of a subscribe call; the subscription id is a primitive long, so an
 * absent element reads as 0.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Ends a subscription.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnsubscribeRequestType", propOrder = { "subscriptionId" })
public class UnsubscribeRequestType {

	protected long subscriptionId;

	public long getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(long value) {
		this.subscriptionId = value;
	}
}
