// Stand-in for the OPC UA stack's ReadRequest: the ReadRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;

public class ReadRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private Double maxAge;
	private TimestampsToReturn timestampsToReturn;
	private ReadValueId[] nodesToRead;

	public ReadRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public Double getMaxAge() {
		return maxAge;
	}

	public void setMaxAge(Double maxAge) {
		this.maxAge = maxAge;
	}

	public TimestampsToReturn getTimestampsToReturn() {
		return timestampsToReturn;
	}

	public void setTimestampsToReturn(TimestampsToReturn timestampsToReturn) {
		this.timestampsToReturn = timestampsToReturn;
	}

	public ReadValueId[] getNodesToRead() {
		return nodesToRead;
	}

	public void setNodesToRead(ReadValueId[] nodesToRead) {
		this.nodesToRead = nodesToRead;
	}

	public String toString() {
		return "ReadRequest{" + "RequestHeader=" + requestHeader + ", " + "MaxAge=" + maxAge + ", " + "TimestampsToReturn=" + timestampsToReturn + ", " + "NodesToRead=" + Arrays.toString(nodesToRead) + "}";
	}
}
