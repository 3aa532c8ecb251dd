// Stand-in for the OPC UA stack's SetTriggeringRequest: the SetTriggeringRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class SetTriggeringRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private UnsignedInteger subscriptionId;
	private UnsignedInteger triggeringItemId;
	private UnsignedInteger[] linksToAdd;
	private UnsignedInteger[] linksToRemove;

	public SetTriggeringRequest() {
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

	public UnsignedInteger getTriggeringItemId() {
		return triggeringItemId;
	}

	public void setTriggeringItemId(UnsignedInteger triggeringItemId) {
		this.triggeringItemId = triggeringItemId;
	}

	public UnsignedInteger[] getLinksToAdd() {
		return linksToAdd;
	}

	public void setLinksToAdd(UnsignedInteger[] linksToAdd) {
		this.linksToAdd = linksToAdd;
	}

	public UnsignedInteger[] getLinksToRemove() {
		return linksToRemove;
	}

	public void setLinksToRemove(UnsignedInteger[] linksToRemove) {
		this.linksToRemove = linksToRemove;
	}

	public String toString() {
		return "SetTriggeringRequest{" + "RequestHeader=" + requestHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "TriggeringItemId=" + triggeringItemId + ", " + "LinksToAdd=" + Arrays.toString(linksToAdd) + ", " + "LinksToRemove=" + Arrays.toString(linksToRemove) + "}";
	}
}
