// Stand-in for the OPC UA stack's AttributeServiceSetHandler: the server-side handler of the Attribute service set; the Server dispatches each request to on<Service>.
package org.seltevex.ua.core;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.transport.EndpointServiceRequest;

public interface AttributeServiceSetHandler {

	void onRead(EndpointServiceRequest<ReadRequest, ReadResponse> req) throws ServiceFaultException;

	void onWrite(EndpointServiceRequest<WriteRequest, WriteResponse> req) throws ServiceFaultException;

	void onHistoryRead(EndpointServiceRequest<HistoryReadRequest, HistoryReadResponse> req) throws ServiceFaultException;

	void onHistoryUpdate(EndpointServiceRequest<HistoryUpdateRequest, HistoryUpdateResponse> req) throws ServiceFaultException;
}
