// Stand-in for the OPC UA stack's AddReferencesRequest: the AddReferencesRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * Only the request header is held in this stub, unlike the library class, which also carries the
 * ReferencesToAdd array.
 */
public class AddReferencesRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;

	public AddReferencesRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "AddReferencesRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
