// Stand-in for the OPC UA stack's DeleteMonitoredItemsRequest: the DeleteMonitoredItemsRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * Only a no-argument constructor exists here; the stack's class also has one taking all three
 * fields.
 */
public class DeleteMonitoredItemsRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger subscriptionId;
	private UnsignedInteger[] monitoredItemIds;

	public DeleteMonitoredItemsRequest() {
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

	public UnsignedInteger[] getMonitoredItemIds() {
		return monitoredItemIds;
	}

	public void setMonitoredItemIds(UnsignedInteger[] monitoredItemIds) {
		this.monitoredItemIds = monitoredItemIds;
	}

	public String toString() {
		return "DeleteMonitoredItemsRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "MonitoredItemIds=" + Arrays.toString(monitoredItemIds) + "}";
	}
}
