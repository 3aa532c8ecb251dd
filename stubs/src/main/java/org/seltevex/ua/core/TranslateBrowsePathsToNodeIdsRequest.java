// Stand-in for the OPC UA stack's TranslateBrowsePathsToNodeIdsRequest: the TranslateBrowsePathsToNodeIdsRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;

public class TranslateBrowsePathsToNodeIdsRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private BrowsePath[] browsePaths;

	public TranslateBrowsePathsToNodeIdsRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public BrowsePath[] getBrowsePaths() {
		return browsePaths;
	}

	public void setBrowsePaths(BrowsePath[] browsePaths) {
		this.browsePaths = browsePaths;
	}

	public String toString() {
		return "TranslateBrowsePathsToNodeIdsRequest{" + "RequestHeader=" + requestHeader + ", " + "BrowsePaths=" + Arrays.toString(browsePaths) + "}";
	}
}
