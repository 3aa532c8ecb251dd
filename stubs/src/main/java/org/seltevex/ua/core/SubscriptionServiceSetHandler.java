// Stand-in for the OPC UA stack's SubscriptionServiceSetHandler: the server-side handler of the Subscription service set; the Server dispatches each request to on<Service>.
package org.seltevex.ua.core;

import org.seltevex.ua.common.ServiceFaultException;
import org.seltevex.ua.transport.EndpointServiceRequest;

public interface SubscriptionServiceSetHandler {

	void onCreateSubscription(EndpointServiceRequest<CreateSubscriptionRequest, CreateSubscriptionResponse> req) throws ServiceFaultException;

	void onModifySubscription(EndpointServiceRequest<ModifySubscriptionRequest, ModifySubscriptionResponse> req) throws ServiceFaultException;

	void onDeleteSubscriptions(EndpointServiceRequest<DeleteSubscriptionsRequest, DeleteSubscriptionsResponse> req) throws ServiceFaultException;

	void onPublish(EndpointServiceRequest<PublishRequest, PublishResponse> req) throws ServiceFaultException;

	void onRepublish(EndpointServiceRequest<RepublishRequest, RepublishResponse> req) throws ServiceFaultException;

	void onSetPublishingMode(EndpointServiceRequest<SetPublishingModeRequest, SetPublishingModeResponse> req) throws ServiceFaultException;

	void onTransferSubscriptions(EndpointServiceRequest<TransferSubscriptionsRequest, TransferSubscriptionsResponse> req) throws ServiceFaultException;
}
