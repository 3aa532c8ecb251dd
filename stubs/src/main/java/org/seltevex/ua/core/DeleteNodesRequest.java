// Stand-in for the OPC UA stack's DeleteNodesRequest: the DeleteNodesRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * Only RequestHeader is held here; the stack's class also has NodesToDelete.
 */
public class DeleteNodesRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;

	public DeleteNodesRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "DeleteNodesRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
