// Stand-in for the OPC UA stack's DeleteReferencesResponse: the DeleteReferencesResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * Only ResponseHeader is held here; the stack's class also has Results and DiagnosticInfos.
 */
public class DeleteReferencesResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public DeleteReferencesResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "DeleteReferencesResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
