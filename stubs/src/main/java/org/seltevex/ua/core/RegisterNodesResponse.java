// Stand-in for the OPC UA stack's RegisterNodesResponse: the RegisterNodesResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

public class RegisterNodesResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the response header is kept in this stub, unlike the OPC UA RegisterNodesResponse,
	 * which also returns a RegisteredNodeIds array of NodeIds.
	 */
	private ResponseHeader responseHeader;

	public RegisterNodesResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "RegisterNodesResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
