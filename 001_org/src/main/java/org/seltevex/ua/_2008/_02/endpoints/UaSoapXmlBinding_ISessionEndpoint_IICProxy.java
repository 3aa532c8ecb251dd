/*
 * Wraps a JAX-WS service port so callers can invoke each session-endpoint operation through one
 * object bound to a numeric session id. Construction builds an inner Descriptor. The Descriptor
 * gets the UAServiceIIC service from a JNDI lookup, from its default constructor, or from an
 * explicit WSDL location and service name. It installs a handler resolver built from the session
 * id and then fetches the typed ISessionEndpoint port. Every public operation method passes its
 * request unchanged to that port, returning its response or letting its fault exception propagate,
 * while the Descriptor can also lazily build a raw-message Dispatch whose endpoint address it
 * keeps in step with the typed port's.
 */
package org.seltevex.ua._2008._02.endpoints;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;
import javax.xml.transform.Source;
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

public class UaSoapXmlBinding_ISessionEndpoint_IICProxy {
  /**
   * Used both as the logger name and as the source class reported in each log record.
   */
  private final static String CLASS_NAME = UaSoapXmlBinding_ISessionEndpoint_IICProxy.class.getCanonicalName();

  private static Logger logger = Logger.getLogger(CLASS_NAME);

  /**
   * Holds the service, typed port and optional Dispatch for one session id; as a non-static inner
   * class it can only be created through an instance of the enclosing proxy.
   */
  public class Descriptor {
    /**
     * Set only by a constructor; the typed port and the Dispatch are both created from it, so they
     * share its handler resolver.
     */
    private UAServiceIIC _service = null;
    private ISessionEndpoint _proxy = null;
    /**
     * Stays null until getDispatch is first called; setEndpoint checks it so it only updates a
     * Dispatch that already exists.
     */
    private Dispatch<Source> _dispatch = null;

    public Descriptor(long sessionId) {
      String methodName = "Descriptor";
      try {
        // The container-managed service reference is preferred; outside a container, or when the
        // name is not bound, the lookup throws NamingException.
        InitialContext ctx = new InitialContext();
        // Only NamingException is caught, so a bound object of a different type makes this cast
        // throw ClassCastException out of the constructor.
        _service = (UAServiceIIC) ctx.lookup("java:comp/env/service/UAService_IIC");
      }
      catch (NamingException e) {
        // The failure is logged only when the DEBUG_PROXY system property equals true in any
        // letter case, e.g. -DDEBUG_PROXY=TRUE; otherwise it is silent and the fallback below
        // takes over.
        if ("true".equalsIgnoreCase(System.getProperty("DEBUG_PROXY")))
          logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      }

      // Covers a failed lookup as well as a null lookup result, so _service is not null when
      // initCommon runs.
      if (_service == null)
        _service = new UAServiceIIC();

      initCommon(sessionId);
    }

    /**
     * Skips JNDI entirely and builds the service from the given WSDL document and service QName.
     */
    public Descriptor(URL wsdlLocation, QName serviceName, long sessionId) {
      _service = new UAServiceIIC(wsdlLocation, serviceName);
      initCommon(sessionId);
    }

    private void initCommon(long sessionId) {
      // The resolver is installed before the port is fetched because JAX-WS builds a handler chain
      // from the Service's resolver for each port or Dispatch created after it is set; reversing
      // these two lines would leave the typed port without the session's handlers.
      _service.setHandlerResolver(new com.ibm.iss.iic.opcua.server.HeaderHandlerResolver(sessionId));
      _proxy = _service.getUaSoapXmlBindingISessionEndpointIIC();
    }

    public ISessionEndpoint getProxy() {
      return _proxy;
    }

    public Dispatch<Source> getDispatch() {
      // Created on first use and cached, so later calls return the same Dispatch and request
      // context.
      if (_dispatch == null) {
        QName portQName = new QName("http://seltevex.org/UA/2008/02/Endpoints.wsdl",
                                    "UaSoapXmlBinding_ISessionEndpoint_IIC");
        // MESSAGE mode means the caller supplies and receives the whole SOAP envelope as a Source,
        // not just the body payload.
        _dispatch = _service.createDispatch(portQName, Source.class, Service.Mode.MESSAGE);

        // Synchronize the Dispatch endpoint with the Proxy's
        String proxyEndpointUrl = this.getEndpoint();
        javax.xml.ws.BindingProvider bp = (javax.xml.ws.BindingProvider) _dispatch;
        String dispatchEndpointUrl =
          (String) bp.getRequestContext().get(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
        // Without this copy the Dispatch would keep the address taken from the WSDL even after
        // setEndpoint moved the typed port, e.g. a port redirected to another host would still
        // have its Dispatch aimed at the old address.
        if (!dispatchEndpointUrl.equals(proxyEndpointUrl))
          bp.getRequestContext().put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY, proxyEndpointUrl);
      }
      return _dispatch;
    }

    /**
     * Reads the address from the typed port's request context; after setEndpoint it returns the
     * last URL set there.
     */
    public String getEndpoint() {
      javax.xml.ws.BindingProvider bp = (javax.xml.ws.BindingProvider) _proxy;
      return (String) bp.getRequestContext().get(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY);
    }

    public void setEndpoint(String endpointUrl) {
      // Set the Proxy endpoint
      javax.xml.ws.BindingProvider bp = (javax.xml.ws.BindingProvider) _proxy;
      bp.getRequestContext().put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);

      // Set the Dispatch endpoint (if present)
      if (_dispatch != null) {
        // A Dispatch that does not exist yet needs no update here, because getDispatch copies the
        // port's address when it builds one.
        bp = (javax.xml.ws.BindingProvider) _dispatch;
        bp.getRequestContext().put(javax.xml.ws.BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);
      }
    }
  }

  /**
   * Takes the JNDI-or-default path to locate the service.
   */
  public UaSoapXmlBinding_ISessionEndpoint_IICProxy(long sessionId) {
    _descriptor = new Descriptor(sessionId);
  }

  /**
   * Takes the explicit WSDL path, bypassing JNDI.
   */
  public UaSoapXmlBinding_ISessionEndpoint_IICProxy(URL wsdlLocation, QName serviceName, long sessionId) {
    _descriptor = new Descriptor(wsdlLocation, serviceName, sessionId);
  }

  /**
   * Every operation below fetches the port through this accessor, so a subclass that overrides it
   * or replaces the protected _descriptor redirects all calls.
   */
  public Descriptor _getDescriptor() {
    return _descriptor;
  }

  /**
   * Assigned by either constructor; protected so subclasses can read or replace it.
   */
  protected Descriptor _descriptor;

  /**
   * Sends and receives raw byte arrays rather than typed messages; like every method below, it
   * adds no checks, retries or logging, and any fault exception from the port reaches the caller
   * unchanged.
   */
  public byte[] invokeService(byte[] input) throws InvokeServiceFaultMessage {
    return _getDescriptor().getProxy().invokeService(input);
  }

  /**
   * Calls go through the typed port, so they carry the handler chain the resolver built for the
   * descriptor's session id and go to whatever address setEndpoint last set.
   */
  public CreateSessionResponse createSession(CreateSessionRequest parameters) throws CreateSessionFaultMessage {
    return _getDescriptor().getProxy().createSession(parameters);
  }

  public ActivateSessionResponse activateSession(ActivateSessionRequest parameters)
    throws ActivateSessionFaultMessage {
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

  public DeleteReferencesResponse deleteReferences(DeleteReferencesRequest parameters)
    throws DeleteReferencesFaultMessage {
    return _getDescriptor().getProxy().deleteReferences(parameters);
  }

  public BrowseResponse browse(BrowseRequest parameters) throws BrowseFaultMessage {
    return _getDescriptor().getProxy().browse(parameters);
  }

  public BrowseNextResponse browseNext(BrowseNextRequest parameters) throws BrowseNextFaultMessage {
    return _getDescriptor().getProxy().browseNext(parameters);
  }

  public TranslateBrowsePathsToNodeIdsResponse translateBrowsePathsToNodeIds(TranslateBrowsePathsToNodeIdsRequest parameters)
    throws TranslateBrowsePathsToNodeIdsFaultMessage {
    return _getDescriptor().getProxy().translateBrowsePathsToNodeIds(parameters);
  }

  public RegisterNodesResponse registerNodes(RegisterNodesRequest parameters) throws RegisterNodesFaultMessage {
    return _getDescriptor().getProxy().registerNodes(parameters);
  }

  public UnregisterNodesResponse unregisterNodes(UnregisterNodesRequest parameters)
    throws UnregisterNodesFaultMessage {
    return _getDescriptor().getProxy().unregisterNodes(parameters);
  }

  public QueryFirstResponse queryFirst(QueryFirstRequest parameters) throws QueryFirstFaultMessage {
    return _getDescriptor().getProxy().queryFirst(parameters);
  }

  public QueryNextResponse queryNext(QueryNextRequest parameters) throws QueryNextFaultMessage {
    return _getDescriptor().getProxy().queryNext(parameters);
  }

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

  public CreateMonitoredItemsResponse createMonitoredItems(CreateMonitoredItemsRequest parameters)
    throws CreateMonitoredItemsFaultMessage {
    return _getDescriptor().getProxy().createMonitoredItems(parameters);
  }

  public ModifyMonitoredItemsResponse modifyMonitoredItems(ModifyMonitoredItemsRequest parameters)
    throws ModifyMonitoredItemsFaultMessage {
    return _getDescriptor().getProxy().modifyMonitoredItems(parameters);
  }

  public SetMonitoringModeResponse setMonitoringMode(SetMonitoringModeRequest parameters)
    throws SetMonitoringModeFaultMessage {
    return _getDescriptor().getProxy().setMonitoringMode(parameters);
  }

  public SetTriggeringResponse setTriggering(SetTriggeringRequest parameters) throws SetTriggeringFaultMessage {
    return _getDescriptor().getProxy().setTriggering(parameters);
  }

  public DeleteMonitoredItemsResponse deleteMonitoredItems(DeleteMonitoredItemsRequest parameters)
    throws DeleteMonitoredItemsFaultMessage {
    return _getDescriptor().getProxy().deleteMonitoredItems(parameters);
  }

  public CreateSubscriptionResponse createSubscription(CreateSubscriptionRequest parameters)
    throws CreateSubscriptionFaultMessage {
    return _getDescriptor().getProxy().createSubscription(parameters);
  }

  public ModifySubscriptionResponse modifySubscription(ModifySubscriptionRequest parameters)
    throws ModifySubscriptionFaultMessage {
    return _getDescriptor().getProxy().modifySubscription(parameters);
  }

  public SetPublishingModeResponse setPublishingMode(SetPublishingModeRequest parameters)
    throws SetPublishingModeFaultMessage {
    return _getDescriptor().getProxy().setPublishingMode(parameters);
  }

  public PublishResponse publish(PublishRequest parameters) throws PublishFaultMessage {
    return _getDescriptor().getProxy().publish(parameters);
  }

  public RepublishResponse republish(RepublishRequest parameters) throws RepublishFaultMessage {
    return _getDescriptor().getProxy().republish(parameters);
  }

  public TransferSubscriptionsResponse transferSubscriptions(TransferSubscriptionsRequest parameters)
    throws TransferSubscriptionsFaultMessage {
    return _getDescriptor().getProxy().transferSubscriptions(parameters);
  }

  public DeleteSubscriptionsResponse deleteSubscriptions(DeleteSubscriptionsRequest parameters)
    throws DeleteSubscriptionsFaultMessage {
    // Uses the same typed port as the other operations, so endpoint and handler settings on the
    // descriptor apply here as well.
    return _getDescriptor().getProxy().deleteSubscriptions(parameters);
  }
}
