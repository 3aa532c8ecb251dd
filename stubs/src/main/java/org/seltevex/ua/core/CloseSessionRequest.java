// Stand-in for the OPC UA stack's CloseSessionRequest: the CloseSessionRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * Only a no-argument constructor exists here; the stack's class also takes both fields.
 */
public class CloseSessionRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private Boolean deleteSubscriptions;

	public CloseSessionRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Boolean getDeleteSubscriptions() {
		return deleteSubscriptions;
	}

	public void setDeleteSubscriptions(Boolean deleteSubscriptions) {
		this.deleteSubscriptions = deleteSubscriptions;
	}

	public String toString() {
		return "CloseSessionRequest{" + "RequestHeader=" + requestHeader + ", " + "DeleteSubscriptions=" + deleteSubscriptions + "}";
	}
}
