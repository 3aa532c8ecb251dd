// Stand-in for the OPC UA stack's HistoryUpdateRequest: the HistoryUpdateRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.ServiceRequest;

public class HistoryUpdateRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private ExtensionObject[] historyUpdateDetails;

	public HistoryUpdateRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ExtensionObject[] getHistoryUpdateDetails() {
		return historyUpdateDetails;
	}

	public void setHistoryUpdateDetails(ExtensionObject[] historyUpdateDetails) {
		this.historyUpdateDetails = historyUpdateDetails;
	}

	public String toString() {
		return "HistoryUpdateRequest{" + "RequestHeader=" + requestHeader + ", " + "HistoryUpdateDetails=" + Arrays.toString(historyUpdateDetails) + "}";
	}
}
