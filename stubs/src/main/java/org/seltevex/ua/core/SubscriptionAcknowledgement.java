// Stand-in for the OPC UA stack's SubscriptionAcknowledgement: the SubscriptionAcknowledgement structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class SubscriptionAcknowledgement implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private UnsignedInteger subscriptionId;
	private UnsignedInteger sequenceNumber;

	public SubscriptionAcknowledgement() {
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedInteger getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(UnsignedInteger sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String toString() {
		return "SubscriptionAcknowledgement{" + "SubscriptionId=" + subscriptionId + ", " + "SequenceNumber=" + sequenceNumber + "}";
	}
}
