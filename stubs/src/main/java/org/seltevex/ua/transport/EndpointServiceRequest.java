// Stand-in for the OPC UA stack's EndpointServiceRequest: one request handed to a service handler, which answers through sendResponse.
package org.seltevex.ua.transport;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.ServiceResponse;

public class EndpointServiceRequest<Req extends ServiceRequest, Res extends ServiceResponse> {

	private final Req request;
	private Res response;

	public EndpointServiceRequest(Req request) {
		this.request = request;
	}

	public Req getRequest() {
		return request;
	}

	public void sendResponse(Res response) {
		this.response = response;
	}

	/** The response the handler sent, or null if it sent none. */
	public Res getResponse() {
		return response;
	}
}
