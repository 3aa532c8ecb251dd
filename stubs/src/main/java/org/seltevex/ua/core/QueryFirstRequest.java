// Stand-in for the OPC UA stack's QueryFirstRequest: the QueryFirstRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * This stub holds only the request header, unlike the stack's QueryFirstRequest, which also
 * carries the view, node types, filter and the two maximum counts.
 */
public class QueryFirstRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;

	public QueryFirstRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "QueryFirstRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
