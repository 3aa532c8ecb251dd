// Stand-in for the OPC UA stack's WriteRequest: the WriteRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;

public class WriteRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private WriteValue[] nodesToWrite;

	public WriteRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public WriteValue[] getNodesToWrite() {
		return nodesToWrite;
	}

	public void setNodesToWrite(WriteValue[] nodesToWrite) {
		this.nodesToWrite = nodesToWrite;
	}

	public String toString() {
		return "WriteRequest{" + "RequestHeader=" + requestHeader + ", " + "NodesToWrite=" + Arrays.toString(nodesToWrite) + "}";
	}
}
