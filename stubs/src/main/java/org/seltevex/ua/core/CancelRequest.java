// Stand-in for the OPC UA stack's CancelRequest: the CancelRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * This stub lacks the stack's all-fields constructor.
 */
public class CancelRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;

	public CancelRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "CancelRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
