// Stand-in for the OPC UA stack's DeleteReferencesRequest: the DeleteReferencesRequest message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * Only RequestHeader is held here; the stack's class also has ReferencesToDelete.
 */
public class DeleteReferencesRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;

	public DeleteReferencesRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String toString() {
		return "DeleteReferencesRequest{" + "RequestHeader=" + requestHeader + "}";
	}
}
