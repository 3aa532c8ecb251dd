/*
 * Wraps a JAX-WS port for the session endpoint so that callers get one object that forwards each
 * service operation to a generated port proxy. The inner Descriptor owns three things: the
 * service, the typed port proxy, and a raw-message Dispatch that is built only when first asked
 * for. Every forwarding method reaches the port through _getDescriptor().getProxy(). The
 * no-argument constructor first tries a JNDI lookup and falls back to a default service, while the
 * other builds the service from a given WSDL URL and QName. The endpoint address lives in each
 * binding's request context, and setEndpoint keeps the port and any existing Dispatch pointed at
 * the same URL.
 */
package org.seltevex.ua._2008._02.endpoints;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;

import org.seltevex.ua._2008._02.types.ActivateSessionRequest;
import org.seltevex.ua._2008._02.types.ActivateSessionResponse;
import org.seltevex.ua._2008._02.types.AddNodesRequest;
import org.seltevex.ua._2008._02.types.AddNodesResponse;
import org.seltevex.ua._2008._02.types.AddReferencesRequest;
import org.seltevex.ua._2008._02.types.AddReferencesResponse;
import org.seltevex.ua._2008._02.types.BrowseNextRequest;
import org.seltevex.ua._2008._02.types.BrowseNextResponse;
import org.seltevex.ua._2008._02.types.BrowseRequest;
import org.seltevex.ua._2008._02.types.BrowseResponse;
import org.seltevex.ua._2008._02.types.CallRequest;
import org.seltevex.ua._2008._02.types.CallResponse;
import org.seltevex.ua._2008._02.types.CancelRequest;
import org.seltevex.ua._2008._02.types.CancelResponse;
import org.seltevex.ua._2008._02.types.CloseSessionRequest;
import org.seltevex.ua._2008._02.types.CloseSessionResponse;
import org.seltevex.ua._2008._02.types.CreateMonitoredItemsRequest;
import org.seltevex.ua._2008._02.types.CreateMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.CreateSessionRequest;
import org.seltevex.ua._2008._02.types.CreateSessionResponse;
import org.seltevex.ua._2008._02.types.CreateSubscriptionRequest;
import org.seltevex.ua._2008._02.types.CreateSubscriptionResponse;
import org.seltevex.ua._2008._02.types.DeleteMonitoredItemsRequest;
import org.seltevex.ua._2008._02.types.DeleteMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.DeleteNodesRequest;
import org.seltevex.ua._2008._02.types.DeleteNodesResponse;
import org.seltevex.ua._2008._02.types.DeleteReferencesRequest;
import org.seltevex.ua._2008._02.types.DeleteReferencesResponse;
import org.seltevex.ua._2008._02.types.DeleteSubscriptionsRequest;
import org.seltevex.ua._2008._02.types.DeleteSubscriptionsResponse;
import org.seltevex.ua._2008._02.types.HistoryReadRequest;
import org.seltevex.ua._2008._02.types.HistoryReadResponse;
import org.seltevex.ua._2008._02.types.HistoryUpdateRequest;
import org.seltevex.ua._2008._02.types.HistoryUpdateResponse;
import org.seltevex.ua._2008._02.types.ModifyMonitoredItemsRequest;
import org.seltevex.ua._2008._02.types.ModifyMonitoredItemsResponse;
import org.seltevex.ua._2008._02.types.ModifySubscriptionRequest;
import org.seltevex.ua._2008._02.types.ModifySubscriptionResponse;
import org.seltevex.ua._2008._02.types.PublishRequest;
import org.seltevex.ua._2008._02.types.PublishResponse;
import org.seltevex.ua._2008._02.types.QueryFirstRequest;
import org.seltevex.ua._2008._02.types.QueryFirstResponse;
import org.seltevex.ua._2008._02.types.QueryNextRequest;
import org.seltevex.ua._2008._02.types.QueryNextResponse;
import org.seltevex.ua._2008._02.types.ReadRequest;
import org.seltevex.ua._2008._02.types.ReadResponse;
import org.seltevex.ua._2008._02.types.RegisterNodesRequest;
import org.seltevex.ua._2008._02.types.RegisterNodesResponse;
import org.seltevex.ua._2008._02.types.RepublishRequest;
import org.seltevex.ua._2008._02.types.RepublishResponse;
import org.seltevex.ua._2008._02.types.SetMonitoringModeRequest;
import org.seltevex.ua._2008._02.types.SetMonitoringModeResponse;
import org.seltevex.ua._2008._02.types.SetPublishingModeRequest;
import org.seltevex.ua._2008._02.types.SetPublishingModeResponse;
import org.seltevex.ua._2008._02.types.SetTriggeringRequest;
import org.seltevex.ua._2008._02.types.SetTriggeringResponse;
import org.seltevex.ua._2008._02.types.TransferSubscriptionsRequest;
import org.seltevex.ua._2008._02.types.TransferSubscriptionsResponse;
import org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsRequest;
import org.seltevex.ua._2008._02.types.TranslateBrowsePathsToNodeIdsResponse;
import org.seltevex.ua._2008._02.types.UnregisterNodesRequest;
import org.seltevex.ua._2008._02.types.UnregisterNodesResponse;
import org.seltevex.ua._2008._02.types.WriteRequest;
import org.seltevex.ua._2008._02.types.WriteResponse;

public class UaSoapXmlBinding_ISessionEndpointProxy {

	/**
	 * Serves both as the logger name and as the source class passed to logp, so log records and
	 * logger configuration share one key.
	 */
	private final static String CLASS_NAME = UaSoapXmlBinding_ISessionEndpointProxy.class.getCanonicalName();
    /**
     * Written to only when the DEBUG_PROXY system property is "true", so by default a failed JNDI
     * lookup leaves no trace.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME);         

    /**
     * Assigned once by whichever constructor runs, and every forwarding method reads it through
     * _getDescriptor().
     */
    protected Descriptor _descriptor;

    /**
     * Inner, non-static class, so each Descriptor belongs to an enclosing proxy instance and holds
     * that instance's service, port and Dispatch.
     */
    public class Descriptor {
       
        /**
         * Source of both the typed port and the Dispatch; after either constructor finishes it is
         * non-null.
         */
        private org.seltevex.ua._2008._02.endpoints.UAService _service = null;
        /**
         * Set by initCommon; its request context holds the endpoint address that getEndpoint reads
         * and getDispatch copies.
         */
        private org.seltevex.ua._2008._02.endpoints.ISessionEndpoint _proxy = null;
        /**
         * Stays null until the first getDispatch call, which lets setEndpoint skip the Dispatch
         * when it does not exist yet.
         */
        private Dispatch<Source> _dispatch = null;

        /**
         * Prefers a service bound in the component's JNDI environment and otherwise builds one
         * from the service class's defaults.
         */
        public Descriptor() {
            super();

            String   methodName = "Descriptor"; 
                    // A NamingException, for example when no naming context is available outside a
                    // container, is swallowed here so that construction can still fall back below.
                    try {
                        InitialContext ctx = new InitialContext();
                        _service = (org.seltevex.ua._2008._02.endpoints.UAService)ctx.lookup("java:comp/env/service/UAService");
                    } catch (NamingException ne) {
                        // The check uses equalsIgnoreCase, so "TRUE" or "True" also turn logging
                        // on, while an unset property yields null and logs nothing.
                        if ("true".equalsIgnoreCase(System.getProperty("DEBUG_PROXY"))) {
                            logger.logp(Level.SEVERE, CLASS_NAME, methodName, ne.getMessage(), ne);
                        }
                    }                 
            // Covers both a failed lookup and a lookup that returned null, because the cast leaves
            // _service null in either case.
            if (_service == null) {
                _service = new org.seltevex.ua._2008._02.endpoints.UAService();
            }
            // Must run after _service is assigned, since initCommon asks the service for the port.
            initCommon();
        }

        /**
         * Skips JNDI entirely; the service is built from the given WSDL location and qualified
         * service name.
         */
        public Descriptor(URL wsdlLocation, QName serviceName) {
            super();
            _service = new org.seltevex.ua._2008._02.endpoints.UAService(wsdlLocation, serviceName);
            initCommon();
        }

        /**
         * Shared by both constructors so that the port is always obtained the same way from
         * whichever service was chosen.
         */
        private void initCommon() {
            _proxy = _service.getUaSoapXmlBindingISessionEndpoint();
        }

        public ISessionEndpoint getProxy() {
            return _proxy;
        }

        /**
         * Builds the Dispatch on first use and returns the same instance afterwards.
         * Service.Mode.MESSAGE means each Source is the whole SOAP message rather than just its
         * payload.
         */
        public Dispatch<Source> getDispatch() {
            if (_dispatch == null) {
                // The namespace and local name must match a port in the service's WSDL, or
                // createDispatch will fail.
                QName portQName = new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl", "UaSoapXmlBinding_ISessionEndpoint");
                _dispatch = _service.createDispatch(portQName, Source.class, Service.Mode.MESSAGE);
                
                // check if the endpoint URL for the Dispatch need to be updated (because of the Proxy):
                String proxyEndpointUrl = getEndpoint();
                BindingProvider bp = _dispatch;
                String dispatchEndpointUrl = (String) bp.getRequestContext().get("javax.xml.ws.service.endpoint.address");
                // Writes the address only when the two differ. For example, if the port was set to
                // another host but the Dispatch starts with the WSDL's address, the Dispatch is
                // redirected to match the port.
                if (!dispatchEndpointUrl.equals(proxyEndpointUrl)) {
                    bp.getRequestContext().put("javax.xml.ws.service.endpoint.address", proxyEndpointUrl);
                }
            }
            return _dispatch;
        }

        /**
         * Returns whatever address is currently in the port's request context. The cast relies on
         * JAX-WS port proxies implementing BindingProvider.
         */
        public String getEndpoint() {
            BindingProvider bp = (BindingProvider) _proxy;
            return (String) bp.getRequestContext().get("javax.xml.ws.service.endpoint.address");
        }

        /**
         * Changes the target of the typed port at once and of the Dispatch only if it has already
         * been built. A Dispatch built later picks the address up in getDispatch instead.
         */
        public void setEndpoint(String endpointUrl) {
            BindingProvider bp = (BindingProvider) _proxy;
            bp.getRequestContext().put("javax.xml.ws.service.endpoint.address", endpointUrl);
            // the "Dispatch" needs to be updated, if its already been created:
            if (_dispatch != null) {
                bp = _dispatch;
                bp.getRequestContext().put("javax.xml.ws.service.endpoint.address", endpointUrl);
            }
        }

    }

    /**
     * Delegates all lookup and fallback logic to Descriptor's no-argument constructor.
     */
    public UaSoapXmlBinding_ISessionEndpointProxy() {
        super();
        _descriptor = new Descriptor();
    }

    /**
     * Binds the wrapper to an explicit WSDL location and service name instead of JNDI or defaults.
     */
    public UaSoapXmlBinding_ISessionEndpointProxy(URL wsdlLocation, QName serviceName) {
        super();
        _descriptor = new Descriptor(wsdlLocation, serviceName);
    }

    /**
     * Returns the same Descriptor on each call, so endpoint changes made through it affect every
     * later operation on this wrapper.
     */
    public Descriptor _getDescriptor() {
        return _descriptor;
    }

    /**
     * Passes raw bytes straight to the port with no encoding step here; the fault type declared by
     * the port is propagated unchanged.
     */
    public byte[] invokeService(byte[] input) throws InvokeServiceFaultMessage {
        return _getDescriptor().getProxy().invokeService(input);
    }
    
    /**
     * Like every operation below, this forwards the request object as is and returns the port's
     * response, and the declared fault message exception passes through to the caller.
     */
    public CreateSessionResponse createSession(CreateSessionRequest parameters) throws CreateSessionFaultMessage {
        return _getDescriptor().getProxy().createSession(parameters);
    }

    public ActivateSessionResponse activateSession(ActivateSessionRequest parameters) throws ActivateSessionFaultMessage {
        return _getDescriptor().getProxy().activateSession(parameters);
    }    

    public CloseSessionResponse closeSession(CloseSessionRequest parameters) throws CloseSessionFaultMessage {
        return _getDescriptor().getProxy().closeSession(parameters);
    }    

    public CancelResponse cancel(CancelRequest parameters) throws CancelFaultMessage {
        return _getDescriptor().getProxy().cancel(parameters);
    }    

    public AddNodesResponse addNodes(AddNodesRequest parameters) throws AddNodesFaultMessage {
        return _getDescriptor().getProxy().addNodes(parameters);
    }    

    public AddReferencesResponse addReferences(AddReferencesRequest parameters) throws AddReferencesFaultMessage {
        return _getDescriptor().getProxy().addReferences(parameters);
    }    

    public DeleteNodesResponse deleteNodes(DeleteNodesRequest parameters) throws DeleteNodesFaultMessage {
        return _getDescriptor().getProxy().deleteNodes(parameters);
    }    

    public DeleteReferencesResponse deleteReferences(DeleteReferencesRequest parameters) throws DeleteReferencesFaultMessage {
        return _getDescriptor().getProxy().deleteReferences(parameters);
    }

    /**
     * The descriptor is looked up again on each call, so no port reference is cached in the
     * forwarding methods themselves.
     */
    public BrowseResponse browse(BrowseRequest parameters) throws BrowseFaultMessage {
        return _getDescriptor().getProxy().browse(parameters);
    }    

    public BrowseNextResponse browseNext(BrowseNextRequest parameters) throws BrowseNextFaultMessage {
        return _getDescriptor().getProxy().browseNext(parameters);
    }    

    public TranslateBrowsePathsToNodeIdsResponse translateBrowsePathsToNodeIds(TranslateBrowsePathsToNodeIdsRequest parameters) throws TranslateBrowsePathsToNodeIdsFaultMessage {
        return _getDescriptor().getProxy().translateBrowsePathsToNodeIds(parameters);
    }    

    public RegisterNodesResponse registerNodes(RegisterNodesRequest parameters) throws RegisterNodesFaultMessage {
        return _getDescriptor().getProxy().registerNodes(parameters);
    }    

    public UnregisterNodesResponse unregisterNodes(UnregisterNodesRequest parameters) throws UnregisterNodesFaultMessage {
        return _getDescriptor().getProxy().unregisterNodes(parameters);
    }    

    public QueryFirstResponse queryFirst(QueryFirstRequest parameters) throws QueryFirstFaultMessage {
        return _getDescriptor().getProxy().queryFirst(parameters);
    }

    public QueryNextResponse queryNext(QueryNextRequest parameters) throws QueryNextFaultMessage {
        return _getDescriptor().getProxy().queryNext(parameters);
    }

    /**
     * Because the port is re-read per call, a setEndpoint made between two calls redirects the
     * second one without rebuilding the wrapper.
     */
    public ReadResponse read(ReadRequest parameters) throws ReadFaultMessage {
        return _getDescriptor().getProxy().read(parameters);
    }

    public HistoryReadResponse historyRead(HistoryReadRequest parameters) throws HistoryReadFaultMessage {
        return _getDescriptor().getProxy().historyRead(parameters);
    }

    public WriteResponse write(WriteRequest parameters) throws WriteFaultMessage {
        return _getDescriptor().getProxy().write(parameters);
    }

    public HistoryUpdateResponse historyUpdate(HistoryUpdateRequest parameters) throws HistoryUpdateFaultMessage {
        return _getDescriptor().getProxy().historyUpdate(parameters);
    }

    public CallResponse call(CallRequest parameters) throws CallFaultMessage {
        return _getDescriptor().getProxy().call(parameters);
    }

    public CreateMonitoredItemsResponse createMonitoredItems(CreateMonitoredItemsRequest parameters) throws CreateMonitoredItemsFaultMessage {
        return _getDescriptor().getProxy().createMonitoredItems(parameters);
    }

    public ModifyMonitoredItemsResponse modifyMonitoredItems(ModifyMonitoredItemsRequest parameters) throws ModifyMonitoredItemsFaultMessage {
        return _getDescriptor().getProxy().modifyMonitoredItems(parameters);
    }

    public SetMonitoringModeResponse setMonitoringMode(SetMonitoringModeRequest parameters) throws SetMonitoringModeFaultMessage {
        return _getDescriptor().getProxy().setMonitoringMode(parameters);
    }

    public SetTriggeringResponse setTriggering(SetTriggeringRequest parameters) throws SetTriggeringFaultMessage {
        return _getDescriptor().getProxy().setTriggering(parameters);
    }

    public DeleteMonitoredItemsResponse deleteMonitoredItems(DeleteMonitoredItemsRequest parameters) throws DeleteMonitoredItemsFaultMessage {
        return _getDescriptor().getProxy().deleteMonitoredItems(parameters);
    }

    public CreateSubscriptionResponse createSubscription(CreateSubscriptionRequest parameters) throws CreateSubscriptionFaultMessage {
        return _getDescriptor().getProxy().createSubscription(parameters);
    }

    public ModifySubscriptionResponse modifySubscription(ModifySubscriptionRequest parameters) throws ModifySubscriptionFaultMessage {
        return _getDescriptor().getProxy().modifySubscription(parameters);
    }

    public SetPublishingModeResponse setPublishingMode(SetPublishingModeRequest parameters) throws SetPublishingModeFaultMessage {
        return _getDescriptor().getProxy().setPublishingMode(parameters);
    }

    /**
     * Runs on the caller's thread through the typed port; this wrapper adds no asynchronous
     * handling of its own.
     */
    public PublishResponse publish(PublishRequest parameters) throws PublishFaultMessage {
        return _getDescriptor().getProxy().publish(parameters);
    }

    public RepublishResponse republish(RepublishRequest parameters) throws RepublishFaultMessage {
        return _getDescriptor().getProxy().republish(parameters);
    }

    public TransferSubscriptionsResponse transferSubscriptions(TransferSubscriptionsRequest parameters) throws TransferSubscriptionsFaultMessage {
        return _getDescriptor().getProxy().transferSubscriptions(parameters);
    }

    /**
     * Forwarding only: the wrapper keeps no session or subscription state, so any required order
     * between these operations is left to the caller and the server.
     */
    public DeleteSubscriptionsResponse deleteSubscriptions(DeleteSubscriptionsRequest parameters) throws DeleteSubscriptionsFaultMessage {
        return _getDescriptor().getProxy().deleteSubscriptions(parameters);
    }

}
