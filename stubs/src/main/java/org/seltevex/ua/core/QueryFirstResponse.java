// Stand-in for the OPC UA stack's QueryFirstResponse: the QueryFirstResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * This stub holds only the response header, unlike the stack's QueryFirstResponse, which also
 * carries query data sets, a continuation point, parsing results, diagnostics and a filter result.
 */
public class QueryFirstResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public QueryFirstResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "QueryFirstResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
