// Stand-in for the OPC UA stack's CancelResponse: the CancelResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * This stub lacks the stack's all-fields constructor.
 */
public class CancelResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public CancelResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "CancelResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
