// Stand-in for the OPC UA stack's HistoryReadRequest: the HistoryReadRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.ServiceRequest;

public class HistoryReadRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private ExtensionObject historyReadDetails;
	private TimestampsToReturn timestampsToReturn;
	private Boolean releaseContinuationPoints;
	private HistoryReadValueId[] nodesToRead;

	/**
	 * Only a no-argument constructor exists here, unlike the stack's class, which also has one
	 * taking every field in declaration order.
	 */
	public HistoryReadRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ExtensionObject getHistoryReadDetails() {
		return historyReadDetails;
	}

	public void setHistoryReadDetails(ExtensionObject historyReadDetails) {
		this.historyReadDetails = historyReadDetails;
	}

	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn;
	}

	public Boolean getReleaseContinuationPoints() {
		return releaseContinuationPoints;
	}

	public void setReleaseContinuationPoints(Boolean releaseContinuationPoints) {
		this.releaseContinuationPoints = releaseContinuationPoints;
	}

	public HistoryReadValueId[] getNodesToRead() {
		return nodesToRead;
	}

	public void setNodesToRead(HistoryReadValueId[] nodesToRead) {
		this.nodesToRead = nodesToRead;
	}

	public String toString() {
		return "HistoryReadRequest{" + "RequestHeader=" + requestHeader + ", " + "HistoryReadDetails=" + historyReadDetails + ", " + "TimestampsToReturn=" + timestampsToReturn + ", " + "ReleaseContinuationPoints=" + releaseContinuationPoints + ", " + "NodesToRead=" + Arrays.toString(nodesToRead) + "}";
	}
}
