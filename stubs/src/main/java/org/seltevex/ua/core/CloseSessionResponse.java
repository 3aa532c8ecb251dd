// Stand-in for the OPC UA stack's CloseSessionResponse: the CloseSessionResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * This stub lacks the stack's all-fields constructor.
 */
public class CloseSessionResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public CloseSessionResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "CloseSessionResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
