// Stand-in for the OPC UA stack's DeleteNodesResponse: the DeleteNodesResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * Only ResponseHeader is held here; the stack's class also has Results and DiagnosticInfos.
 */
public class DeleteNodesResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public DeleteNodesResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "DeleteNodesResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
