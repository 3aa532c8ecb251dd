// Stand-in for the OPC UA stack's NodeManagementServiceSetHandler: the server-side handler of the NodeManagement and View service set; the Server dispatches each request to on<Service>.
package org.seltevex.ua.core;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.transport.EndpointServiceRequest;

public interface NodeManagementServiceSetHandler {

	void onAddNodes(EndpointServiceRequest<AddNodesRequest, AddNodesResponse> req) throws ServiceFaultException;

	void onAddReferences(EndpointServiceRequest<AddReferencesRequest, AddReferencesResponse> req) throws ServiceFaultException;

	void onBrowse(EndpointServiceRequest<BrowseRequest, BrowseResponse> req) throws ServiceFaultException;

	void onBrowseNext(EndpointServiceRequest<BrowseNextRequest, BrowseNextResponse> req) throws ServiceFaultException;

	void onDeleteNodes(EndpointServiceRequest<DeleteNodesRequest, DeleteNodesResponse> req) throws ServiceFaultException;

	void onDeleteReferences(EndpointServiceRequest<DeleteReferencesRequest, DeleteReferencesResponse> req) throws ServiceFaultException;

	void onQueryFirst(EndpointServiceRequest<QueryFirstRequest, QueryFirstResponse> req) throws ServiceFaultException;

	void onQueryNext(EndpointServiceRequest<QueryNextRequest, QueryNextResponse> req) throws ServiceFaultException;

	void onRegisterNodes(EndpointServiceRequest<RegisterNodesRequest, RegisterNodesResponse> req) throws ServiceFaultException;

	void onTranslateBrowsePathsToNodeIds(EndpointServiceRequest<TranslateBrowsePathsToNodeIdsRequest, TranslateBrowsePathsToNodeIdsResponse> req) throws ServiceFaultException;

	void onUnregisterNodes(EndpointServiceRequest<UnregisterNodesRequest, UnregisterNodesResponse> req) throws ServiceFaultException;
}
