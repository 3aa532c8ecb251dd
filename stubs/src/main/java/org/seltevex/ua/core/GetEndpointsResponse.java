// Stand-in for the OPC UA stack's GetEndpointsResponse: the GetEndpointsResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceResponse;

public class GetEndpointsResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private EndpointDescription[] endpoints;

	public GetEndpointsResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public EndpointDescription[] getEndpoints() {
		return endpoints;
	}

	public void setEndpoints(EndpointDescription[] endpoints) {
		this.endpoints = endpoints;
	}

	public String toString() {
		return "GetEndpointsResponse{" + "ResponseHeader=" + responseHeader + ", " + "Endpoints=" + Arrays.toString(endpoints) + "}";
	}
}
