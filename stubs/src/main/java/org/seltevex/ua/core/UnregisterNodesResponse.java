// Stand-in for the OPC UA stack's UnregisterNodesResponse: the UnregisterNodesResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

public class UnregisterNodesResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public UnregisterNodesResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "UnregisterNodesResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
