// Stand-in for the OPC UA stack's ModifyMonitoredItemsRequest: the ModifyMonitoredItemsRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class ModifyMonitoredItemsRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger subscriptionId;
	private TimestampsToReturn timestampsToReturn;
	private MonitoredItemModifyRequest[] itemsToModify;

	/**
	 * Only a no-argument constructor exists here, unlike the stack's class, which also has one
	 * taking every field.
	 */
	public ModifyMonitoredItemsRequest() {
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

	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn;
	}

	public MonitoredItemModifyRequest[] getItemsToModify() {
		return itemsToModify;
	}

	public void setItemsToModify(MonitoredItemModifyRequest[] itemsToModify) {
		this.itemsToModify = itemsToModify;
	}

	public String toString() {
		return "ModifyMonitoredItemsRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "TimestampsToReturn=" + timestampsToReturn + ", " + "ItemsToModify=" + Arrays.toString(itemsToModify) + "}";
	}
}
