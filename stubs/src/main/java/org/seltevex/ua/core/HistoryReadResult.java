// Stand-in for the OPC UA stack's HistoryReadResult: the HistoryReadResult structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.encoding.IEncodeable;

public class HistoryReadResult implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private StatusCode statusCode;
	private byte[] continuationPoint;
	private ExtensionObject historyData;

	public HistoryReadResult() {
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public byte[] getContinuationPoint() {
		return continuationPoint;
	}

	public void setContinuationPoint(byte[] continuationPoint) {
		this.continuationPoint = continuationPoint;
	}

	public ExtensionObject getHistoryData() {
		return historyData;
	}

	public void setHistoryData(ExtensionObject historyData) {
		this.historyData = historyData;
	}

	public String toString() {
		return "HistoryReadResult{" + "StatusCode=" + statusCode + ", " + "ContinuationPoint=" + Arrays.toString(continuationPoint) + ", " + "HistoryData=" + historyData + "}";
	}
}
