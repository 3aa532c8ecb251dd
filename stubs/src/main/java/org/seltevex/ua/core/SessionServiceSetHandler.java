// Stand-in for the OPC UA stack's SessionServiceSetHandler: the server-side handler of the Session service set; the Server dispatches each request to on<Service>.
package org.seltevex.ua.core;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.transport.EndpointServiceRequest;

public interface SessionServiceSetHandler {

	void onActivateSession(EndpointServiceRequest<ActivateSessionRequest, ActivateSessionResponse> req) throws ServiceFaultException;

	void onCancel(EndpointServiceRequest<CancelRequest, CancelResponse> req) throws ServiceFaultException;

	void onCloseSession(EndpointServiceRequest<CloseSessionRequest, CloseSessionResponse> req) throws ServiceFaultException;

	void onCreateSession(EndpointServiceRequest<CreateSessionRequest, CreateSessionResponse> req) throws ServiceFaultException;
}
