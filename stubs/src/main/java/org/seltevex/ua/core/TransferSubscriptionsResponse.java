// Stand-in for the OPC UA stack's TransferSubscriptionsResponse: the TransferSubscriptionsResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

public class TransferSubscriptionsResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds only the response header; the OPC UA TransferSubscriptionsResponse also carries
	 * Results and DiagnosticInfos.
	 */
	private ResponseHeader responseHeader;

	public TransferSubscriptionsResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "TransferSubscriptionsResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
