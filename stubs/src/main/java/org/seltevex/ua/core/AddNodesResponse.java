// Stand-in for the OPC UA stack's AddNodesResponse: the AddNodesResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * Only the response header is held in this stub, unlike the library class, which also carries
 * Results and DiagnosticInfos.
 */
public class AddNodesResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public AddNodesResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "AddNodesResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
