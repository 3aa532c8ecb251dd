// Stand-in for the OPC UA stack's BrowseNextRequest: the BrowseNextRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;

/**
 * Only a no-argument constructor exists in this stub; the stack's class also has one taking every
 * field.
 */
public class BrowseNextRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private Boolean releaseContinuationPoints;
	private byte[][] continuationPoints;

	public BrowseNextRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Boolean getReleaseContinuationPoints() {
		return releaseContinuationPoints;
	}

	public void setReleaseContinuationPoints(Boolean releaseContinuationPoints) {
		this.releaseContinuationPoints = releaseContinuationPoints;
	}

	public byte[][] getContinuationPoints() {
		return continuationPoints;
	}

	public void setContinuationPoints(byte[][] continuationPoints) {
		this.continuationPoints = continuationPoints;
	}

	public String toString() {
		return "BrowseNextRequest{" + "RequestHeader=" + requestHeader + ", " + "ReleaseContinuationPoints=" + releaseContinuationPoints + ", " + "ContinuationPoints=" + Arrays.deepToString(continuationPoints) + "}";
	}
}
