// Stand-in for the OPC UA stack's CreateMonitoredItemsRequest: the CreateMonitoredItemsRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * This stub has only a no-argument constructor, unlike the stack's class, which also accepts all
 * four fields in declaration order.
 */
public class CreateMonitoredItemsRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger subscriptionId;
	private TimestampsToReturn timestampsToReturn;
	private MonitoredItemCreateRequest[] itemsToCreate;

	public CreateMonitoredItemsRequest() {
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

	public MonitoredItemCreateRequest[] getItemsToCreate() {
		return itemsToCreate;
	}

	public void setItemsToCreate(MonitoredItemCreateRequest[] itemsToCreate) {
		this.itemsToCreate = itemsToCreate;
	}

	public String toString() {
		return "CreateMonitoredItemsRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "TimestampsToReturn=" + timestampsToReturn + ", " + "ItemsToCreate=" + Arrays.toString(itemsToCreate) + "}";
	}
}
