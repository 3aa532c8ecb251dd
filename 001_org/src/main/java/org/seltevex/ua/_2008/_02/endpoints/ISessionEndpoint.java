/*
 * Declares a SOAP web service contract in which each service operation is one Java method, and
 * implementations or client proxies supply all behaviour, so the interface holds no state.
 * InvokeService moves an opaque byte array in and out, with parts named input and output. All the
 * other operations carry one typed request object and return one typed response object, both built
 * from JAXB classes in the types package. Because the binding is bare, each request object is the
 * entire SOAP body element, and each response object becomes the entire reply body. Each operation
 * also declares its own checked fault exception and SOAPAction value, and clients must send that
 * exact action for the request to be routed to the right method.
 */
package org.seltevex.ua._2008._02.endpoints;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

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
import org.seltevex.ua._2008._02.types.ObjectFactory;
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

/**
 * OPC UA Service Interface Definition - Session Service Set.
 * 
 */
@WebService(name = "ISessionEndpoint", targetNamespace = "http://seltevex.org/UA/2008/02/Services.wsdl")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Listing the factory here makes the JAXB runtime load it when it builds the binding context.
    // The classes its factory methods create then become known even where no method signature
    // names them. Without this entry, request or response content that is typed only through the
    // factory could fail to marshal or unmarshal. New message types added to the types package are
    // picked up here only if the factory exposes them.
    ObjectFactory.class
})
public interface ISessionEndpoint {


    /**
     * Invoke a service with a binary encoded request and response.
     * 
     */
    @WebMethod(operationName = "InvokeService", action = "http://seltevex.org/UA/2008/02/Types.xsd/InvokeService")
    @WebResult(name = "InvokeServiceResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "output")
    public byte[] invokeService(
        @WebParam(name = "InvokeServiceRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "input")
        byte[] inBytes)
        throws InvokeServiceFaultMessage
    ;

    /**
     * Create a new session context.
     * 
     */
    @WebMethod(operationName = "CreateSession", action = "http://seltevex.org/UA/2008/02/Services.wsdl/CreateSession")
    @WebResult(name = "CreateSessionResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public CreateSessionResponse createSession(
        @WebParam(name = "CreateSessionRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        CreateSessionRequest parameters)
        throws CreateSessionFaultMessage
    ;

    /**
     * Start using a Session
     * 
     */
    @WebMethod(operationName = "ActivateSession", action = "http://seltevex.org/UA/2008/02/Services.wsdl/ActivateSession")
    @WebResult(name = "ActivateSessionResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public ActivateSessionResponse activateSession(
        @WebParam(name = "ActivateSessionRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        ActivateSessionRequest parameters)
        throws ActivateSessionFaultMessage
    ;

    /**
     * Close a session 
     * 
     */
    @WebMethod(operationName = "CloseSession", action = "http://seltevex.org/UA/2008/02/Services.wsdl/CloseSession")
    @WebResult(name = "CloseSessionResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public CloseSessionResponse closeSession(
        @WebParam(name = "CloseSessionRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        CloseSessionRequest parameters)
        throws CloseSessionFaultMessage
    ;

    /**
     * Cancel one or more outstanding requests 
     * 
     */
    @WebMethod(operationName = "Cancel", action = "http://seltevex.org/UA/2008/02/Services.wsdl/Cancel")
    @WebResult(name = "CancelResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public CancelResponse cancel(
        @WebParam(name = "CancelRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        CancelRequest parameters)
        throws CancelFaultMessage
    ;

    /**
     * Add one or more Nodes to the AddressSpace
     * 
     */
    @WebMethod(operationName = "AddNodes", action = "http://seltevex.org/UA/2008/02/Services.wsdl/AddNodes")
    @WebResult(name = "AddNodesResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public AddNodesResponse addNodes(
        @WebParam(name = "AddNodesRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        AddNodesRequest parameters)
        throws AddNodesFaultMessage
    ;

    /**
     * Add one or more references to a Node in the AddressSpace
     * 
     */
    @WebMethod(operationName = "AddReferences", action = "http://seltevex.org/UA/2008/02/Services.wsdl/AddReferences")
    @WebResult(name = "AddReferencesResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public AddReferencesResponse addReferences(
        @WebParam(name = "AddReferencesRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        AddReferencesRequest parameters)
        throws AddReferencesFaultMessage
    ;

    // Removes nodes and is the counterpart of addNodes, following the same annotation shape. Under
    // the bare style, the element name and namespace in @WebParam are exactly what a client puts
    // in the body, and the runtime uses them to pick this method. Renaming the element, the
    // operation name or the action changes the wire contract, and existing clients stop matching.
    // DeleteNodesFaultMessage is a checked exception, which JAX-WS maps to a declared WSDL fault
    // for this operation rather than a generic runtime fault.
    @WebMethod(operationName = "DeleteNodes", action = "http://seltevex.org/UA/2008/02/Services.wsdl/DeleteNodes")
    @WebResult(name = "DeleteNodesResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public DeleteNodesResponse deleteNodes(
        @WebParam(name = "DeleteNodesRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        DeleteNodesRequest parameters)
        throws DeleteNodesFaultMessage
    ;

    /**
     * Deletes one or more references from a Node in the AddressSpace
     * 
     */
    @WebMethod(operationName = "DeleteReferences", action = "http://seltevex.org/UA/2008/02/Services.wsdl/DeleteReferences")
    @WebResult(name = "DeleteReferencesResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public DeleteReferencesResponse deleteReferences(
        @WebParam(name = "DeleteReferencesRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        DeleteReferencesRequest parameters)
        throws DeleteReferencesFaultMessage
    ;

    /**
     * Discover the References of a specified Node.
     * 
     */
    @WebMethod(operationName = "Browse", action = "http://seltevex.org/UA/2008/02/Services.wsdl/Browse")
    @WebResult(name = "BrowseResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public BrowseResponse browse(
        @WebParam(name = "BrowseRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        BrowseRequest parameters)
        throws BrowseFaultMessage
    ;

    /**
     * Continues one or more browse operations
     * 
     */
    @WebMethod(operationName = "BrowseNext", action = "http://seltevex.org/UA/2008/02/Services.wsdl/BrowseNext")
    @WebResult(name = "BrowseNextResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public BrowseNextResponse browseNext(
        @WebParam(name = "BrowseNextRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        BrowseNextRequest parameters)
        throws BrowseNextFaultMessage
    ;

    /**
     * Translate one or more browse paths to NodeIds.
     * 
     */
    @WebMethod(operationName = "TranslateBrowsePathsToNodeIds", action = "http://seltevex.org/UA/2008/02/Services.wsdl/TranslateBrowsePathsToNodeIds")
    @WebResult(name = "TranslateBrowsePathsToNodeIdsResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public TranslateBrowsePathsToNodeIdsResponse translateBrowsePathsToNodeIds(
        @WebParam(name = "TranslateBrowsePathsToNodeIdsRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        TranslateBrowsePathsToNodeIdsRequest parameters)
        throws TranslateBrowsePathsToNodeIdsFaultMessage
    ;

    // Registers nodes and pairs with unregisterNodes just below. The two methods are separate
    // operations with their own request elements and faults, so the interface itself ties them
    // together in no way. Any pairing between registering and unregistering is up to the
    // implementation. As with every typed operation here, the part name "parameters" is used for
    // both input and output. This repetition is harmless because WSDL scopes part names to each
    // message, not to the whole service.
    @WebMethod(operationName = "RegisterNodes", action = "http://seltevex.org/UA/2008/02/Services.wsdl/RegisterNodes")
    @WebResult(name = "RegisterNodesResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public RegisterNodesResponse registerNodes(
        @WebParam(name = "RegisterNodesRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        RegisterNodesRequest parameters)
        throws RegisterNodesFaultMessage
    ;

    /**
     * Unregister one or more previously registered Nodes.
     * 
     */
    @WebMethod(operationName = "UnregisterNodes", action = "http://seltevex.org/UA/2008/02/Services.wsdl/UnregisterNodes")
    @WebResult(name = "UnregisterNodesResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public UnregisterNodesResponse unregisterNodes(
        @WebParam(name = "UnregisterNodesRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        UnregisterNodesRequest parameters)
        throws UnregisterNodesFaultMessage
    ;

    /**
     * Issues a Query request to the server.
     * 
     */
    @WebMethod(operationName = "QueryFirst", action = "http://seltevex.org/UA/2008/02/Services.wsdl/QueryFirst")
    @WebResult(name = "QueryFirstResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public QueryFirstResponse queryFirst(
        @WebParam(name = "QueryFirstRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        QueryFirstRequest parameters)
        throws QueryFirstFaultMessage
    ;

    /**
     * Continues one or more Query operations.
     * 
     */
    @WebMethod(operationName = "QueryNext", action = "http://seltevex.org/UA/2008/02/Services.wsdl/QueryNext")
    @WebResult(name = "QueryNextResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public QueryNextResponse queryNext(
        @WebParam(name = "QueryNextRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        QueryNextRequest parameters)
        throws QueryNextFaultMessage
    ;

    /**
     * Read one or more Attributes of Nodes.
     * 
     */
    @WebMethod(operationName = "Read", action = "http://seltevex.org/UA/2008/02/Services.wsdl/Read")
    @WebResult(name = "ReadResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public ReadResponse read(
        @WebParam(name = "ReadRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        ReadRequest parameters)
        throws ReadFaultMessage
    ;

    // Reads history and sits between read and write, but it is a separate operation with its own
    // HistoryReadRequest element, response element and fault type. It shares no message type with
    // read. Changing read's request or response classes therefore leaves this operation's wire
    // format alone, and the reverse also holds.
    @WebMethod(operationName = "HistoryRead", action = "http://seltevex.org/UA/2008/02/Services.wsdl/HistoryRead")
    @WebResult(name = "HistoryReadResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public HistoryReadResponse historyRead(
        @WebParam(name = "HistoryReadRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        HistoryReadRequest parameters)
        throws HistoryReadFaultMessage
    ;

    /**
     * Write one or more Attributes of a Node.
     * 
     */
    @WebMethod(operationName = "Write", action = "http://seltevex.org/UA/2008/02/Services.wsdl/Write")
    @WebResult(name = "WriteResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public WriteResponse write(
        @WebParam(name = "WriteRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        WriteRequest parameters)
        throws WriteFaultMessage
    ;

    // Updates history. The @WebResult name is the element the returned HistoryUpdateResponse is
    // marshalled as, placed directly in the reply body because the style is bare. A null return
    // would leave the runtime without a response element to write. If the declared fault is thrown
    // instead, the client receives a SOAP fault in place of that element.
    @WebMethod(operationName = "HistoryUpdate", action = "http://seltevex.org/UA/2008/02/Services.wsdl/HistoryUpdate")
    @WebResult(name = "HistoryUpdateResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public HistoryUpdateResponse historyUpdate(
        @WebParam(name = "HistoryUpdateRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        HistoryUpdateRequest parameters)
        throws HistoryUpdateFaultMessage
    ;

    /**
     * Call a list of methods.
     * 
     */
    @WebMethod(operationName = "Call", action = "http://seltevex.org/UA/2008/02/Services.wsdl/Call")
    @WebResult(name = "CallResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public CallResponse call(
        @WebParam(name = "CallRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        CallRequest parameters)
        throws CallFaultMessage
    ;

    /**
     * Create one or more MonitoredItems of the Subscription.
     * 
     */
    @WebMethod(operationName = "CreateMonitoredItems", action = "http://seltevex.org/UA/2008/02/Services.wsdl/CreateMonitoredItems")
    @WebResult(name = "CreateMonitoredItemsResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public CreateMonitoredItemsResponse createMonitoredItems(
        @WebParam(name = "CreateMonitoredItemsRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        CreateMonitoredItemsRequest parameters)
        throws CreateMonitoredItemsFaultMessage
    ;

    /**
     * Modify one or more MonitoredItems of a Subscription.
     * 
     */
    @WebMethod(operationName = "ModifyMonitoredItems", action = "http://seltevex.org/UA/2008/02/Services.wsdl/ModifyMonitoredItems")
    @WebResult(name = "ModifyMonitoredItemsResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public ModifyMonitoredItemsResponse modifyMonitoredItems(
        @WebParam(name = "ModifyMonitoredItemsRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        ModifyMonitoredItemsRequest parameters)
        throws ModifyMonitoredItemsFaultMessage
    ;

    // Sets the monitoring mode and belongs with the create, modify, set-triggering and delete
    // operations on monitored items around it. Each of those has a distinct action and fault type,
    // so handlers and clients can tell them apart by SOAPAction alone. Adding a new operation to
    // this group means supplying a matching request/response pair that the object factory exposes.
    // It also needs its own fault exception and a unique operation name and action.
    @WebMethod(operationName = "SetMonitoringMode", action = "http://seltevex.org/UA/2008/02/Services.wsdl/SetMonitoringMode")
    @WebResult(name = "SetMonitoringModeResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public SetMonitoringModeResponse setMonitoringMode(
        @WebParam(name = "SetMonitoringModeRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        SetMonitoringModeRequest parameters)
        throws SetMonitoringModeFaultMessage
    ;

    /**
     * Define links between triggering and triggered MonitoredItems of a Subscription.
     * 
     */
    @WebMethod(operationName = "SetTriggering", action = "http://seltevex.org/UA/2008/02/Services.wsdl/SetTriggering")
    @WebResult(name = "SetTriggeringResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public SetTriggeringResponse setTriggering(
        @WebParam(name = "SetTriggeringRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        SetTriggeringRequest parameters)
        throws SetTriggeringFaultMessage
    ;

    /**
     * Remove one or more MonitoredItems of a Subscription.
     * 
     */
    @WebMethod(operationName = "DeleteMonitoredItems", action = "http://seltevex.org/UA/2008/02/Services.wsdl/DeleteMonitoredItems")
    @WebResult(name = "DeleteMonitoredItemsResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public DeleteMonitoredItemsResponse deleteMonitoredItems(
        @WebParam(name = "DeleteMonitoredItemsRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        DeleteMonitoredItemsRequest parameters)
        throws DeleteMonitoredItemsFaultMessage
    ;

    /**
     * Create a Subscription for notifications.
     * 
     */
    @WebMethod(operationName = "CreateSubscription", action = "http://seltevex.org/UA/2008/02/Services.wsdl/CreateSubscription")
    @WebResult(name = "CreateSubscriptionResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public CreateSubscriptionResponse createSubscription(
        @WebParam(name = "CreateSubscriptionRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        CreateSubscriptionRequest parameters)
        throws CreateSubscriptionFaultMessage
    ;

    /**
     * Modify settings of a Subscription.
     * 
     */
    @WebMethod(operationName = "ModifySubscription", action = "http://seltevex.org/UA/2008/02/Services.wsdl/ModifySubscription")
    @WebResult(name = "ModifySubscriptionResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public ModifySubscriptionResponse modifySubscription(
        @WebParam(name = "ModifySubscriptionRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        ModifySubscriptionRequest parameters)
        throws ModifySubscriptionFaultMessage
    ;

    /**
     * Set the publishing mode of the selected Subscriptions.
     * 
     */
    @WebMethod(operationName = "SetPublishingMode", action = "http://seltevex.org/UA/2008/02/Services.wsdl/SetPublishingMode")
    @WebResult(name = "SetPublishingModeResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public SetPublishingModeResponse setPublishingMode(
        @WebParam(name = "SetPublishingModeRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        SetPublishingModeRequest parameters)
        throws SetPublishingModeFaultMessage
    ;

    /**
     * Request notifications of a Subscription.
     * 
     */
    @WebMethod(operationName = "Publish", action = "http://seltevex.org/UA/2008/02/Services.wsdl/Publish")
    @WebResult(name = "PublishResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public PublishResponse publish(
        @WebParam(name = "PublishRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        PublishRequest parameters)
        throws PublishFaultMessage
    ;

    /**
     * Request the Server republish a NotificationMessage from its retransmission queue.
     * 
     */
    @WebMethod(operationName = "Republish", action = "http://seltevex.org/UA/2008/02/Services.wsdl/Republish")
    @WebResult(name = "RepublishResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public RepublishResponse republish(
        @WebParam(name = "RepublishRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        RepublishRequest parameters)
        throws RepublishFaultMessage
    ;

    /**
     * Transfers Subscriptions and their MonitoredItems from one Session to another.
     * 
     */
    @WebMethod(operationName = "TransferSubscriptions", action = "http://seltevex.org/UA/2008/02/Services.wsdl/TransferSubscriptions")
    @WebResult(name = "TransferSubscriptionsResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public TransferSubscriptionsResponse transferSubscriptions(
        @WebParam(name = "TransferSubscriptionsRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        TransferSubscriptionsRequest parameters)
        throws TransferSubscriptionsFaultMessage
    ;

    /**
     * Deletes one or more Subscriptions that belong to the Client's Session.
     * 
     */
    @WebMethod(operationName = "DeleteSubscriptions", action = "http://seltevex.org/UA/2008/02/Services.wsdl/DeleteSubscriptions")
    @WebResult(name = "DeleteSubscriptionsResponse", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
    public DeleteSubscriptionsResponse deleteSubscriptions(
        @WebParam(name = "DeleteSubscriptionsRequest", targetNamespace = "http://seltevex.org/UA/2008/02/Types.xsd", partName = "parameters")
        DeleteSubscriptionsRequest parameters)
        throws DeleteSubscriptionsFaultMessage
    ;

}
