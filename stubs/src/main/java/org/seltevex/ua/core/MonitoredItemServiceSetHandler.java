// Stand-in for the OPC UA stack's MonitoredItemServiceSetHandler: the server-side handler of the MonitoredItem service set; the Server dispatches each request to on<Service>.
package org.seltevex.ua.core;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.transport.EndpointServiceRequest;

public interface MonitoredItemServiceSetHandler {

	void onCreateMonitoredItems(EndpointServiceRequest<CreateMonitoredItemsRequest, CreateMonitoredItemsResponse> req) throws ServiceFaultException;

	void onModifyMonitoredItems(EndpointServiceRequest<ModifyMonitoredItemsRequest, ModifyMonitoredItemsResponse> req) throws ServiceFaultException;

	void onDeleteMonitoredItems(EndpointServiceRequest<DeleteMonitoredItemsRequest, DeleteMonitoredItemsResponse> req) throws ServiceFaultException;

	void onSetMonitoringMode(EndpointServiceRequest<SetMonitoringModeRequest, SetMonitoringModeResponse> req) throws ServiceFaultException;

	void onSetTriggering(EndpointServiceRequest<SetTriggeringRequest, SetTriggeringResponse> req) throws ServiceFaultException;
}
