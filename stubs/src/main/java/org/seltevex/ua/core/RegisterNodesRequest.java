// Stand-in for the OPC UA stack's RegisterNodesRequest: the RegisterNodesRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

public class RegisterNodesRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the request header is kept in this stub, unlike the OPC UA RegisterNodesRequest, which
	 * also carries a NodesToRegister array of NodeIds.
	 */
	private RequestHeader requestHeader;

	public RegisterNodesRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "RegisterNodesRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
