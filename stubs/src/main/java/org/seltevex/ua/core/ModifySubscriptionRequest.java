// Stand-in for the OPC UA stack's ModifySubscriptionRequest: the ModifySubscriptionRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedByte;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class ModifySubscriptionRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger subscriptionId;
	private Double requestedPublishingInterval;
	private UnsignedInteger requestedLifetimeCount;
	private UnsignedInteger requestedMaxKeepAliveCount;
	private UnsignedInteger maxNotificationsPerPublish;
	private UnsignedByte priority;

	public ModifySubscriptionRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public Double getRequestedPublishingInterval() {
		return requestedPublishingInterval;
	}

	public void setRequestedPublishingInterval(Double requestedPublishingInterval) {
		this.requestedPublishingInterval = requestedPublishingInterval;
	}

	public UnsignedInteger getRequestedLifetimeCount() {
		return requestedLifetimeCount;
	}

	public void setRequestedLifetimeCount(UnsignedInteger requestedLifetimeCount) {
		this.requestedLifetimeCount = requestedLifetimeCount;
	}

	public UnsignedInteger getRequestedMaxKeepAliveCount() {
		return requestedMaxKeepAliveCount;
	}

	public void setRequestedMaxKeepAliveCount(UnsignedInteger requestedMaxKeepAliveCount) {
		this.requestedMaxKeepAliveCount = requestedMaxKeepAliveCount;
	}

	public UnsignedInteger getMaxNotificationsPerPublish() {
		return maxNotificationsPerPublish;
	}

	public void setMaxNotificationsPerPublish(UnsignedInteger maxNotificationsPerPublish) {
		this.maxNotificationsPerPublish = maxNotificationsPerPublish;
	}

	public UnsignedByte getPriority() {
		return priority;
	}

	public void setPriority(UnsignedByte priority) {
		this.priority = priority;
	}

	public String toString() {
		return "ModifySubscriptionRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "RequestedPublishingInterval=" + requestedPublishingInterval + ", " + "RequestedLifetimeCount=" + requestedLifetimeCount + ", " + "RequestedMaxKeepAliveCount=" + requestedMaxKeepAliveCount + ", " + "MaxNotificationsPerPublish=" + maxNotificationsPerPublish + ", " + "Priority=" + priority + "}";
	}
}
