// Stand-in for the OPC UA stack's UnregisterNodesRequest: the UnregisterNodesRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

public class UnregisterNodesRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds only the request header; the OPC UA UnregisterNodesRequest also carries
	 * NodesToUnregister.
	 */
	private RequestHeader requestHeader;

	public UnregisterNodesRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "UnregisterNodesRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
