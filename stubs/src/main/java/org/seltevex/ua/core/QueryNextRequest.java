// Stand-in for the OPC UA stack's QueryNextRequest: the QueryNextRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * This stub holds only the request header, unlike the stack's QueryNextRequest, which also carries
 * the release flag and the continuation point.
 */
public class QueryNextRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;

	public QueryNextRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "QueryNextRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
