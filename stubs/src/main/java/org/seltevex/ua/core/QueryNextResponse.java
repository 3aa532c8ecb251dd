// Stand-in for the OPC UA stack's QueryNextResponse: the QueryNextResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

/**
 * This stub holds only the response header, unlike the stack's QueryNextResponse, which also
 * carries query data sets and a revised continuation point.
 */
public class QueryNextResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;

	public QueryNextResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public String toString() {
		return "QueryNextResponse{" + "ResponseHeader=" + responseHeader + "}";
	}
}
