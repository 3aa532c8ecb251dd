package com.ibm.iss.iic.gws.subscription.http;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.ibm.iss.iic.gws.subscription.http package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ModifySubscription_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "modifySubscription");
    private final static QName _UnSubscribeResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "unSubscribeResponse");
    private final static QName _RemoveSession_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "removeSession");
    private final static QName _RemoveSessionResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "removeSessionResponse");
    private final static QName _RetrieveFault_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com", "retrieve_fault");
    private final static QName _UnSubscribe_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "unSubscribe");
    private final static QName _Heartbeat_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "heartbeat");
    private final static QName _SubscribeById_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "subscribeById");
    private final static QName _HeartbeatResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "heartbeatResponse");
    private final static QName _SubscribeByIdResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "subscribeByIdResponse");
    private final static QName _CreateSession_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "createSession");
    private final static QName _CreateSessionResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "createSessionResponse");
    private final static QName _ModifySubscriptionResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "modifySubscriptionResponse");
    private final static QName _AddOrRemoveSubscriptionResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "addOrRemoveSubscriptionResponse");
    private final static QName _AddOrRemoveSubscription_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "addOrRemoveSubscription");
    private final static QName _AsynchronousWriteDataResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "asynchronousWriteDataResponse");
    private final static QName _AsynchronousWriteData_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "asynchronousWriteData");
    private final static QName _CreateSessionById_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "createSessionById");
    private final static QName _CreateSessionByIdResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "createSessionByIdResponse");
    private final static QName _Subscribe_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "subscribe");
    private final static QName _SubscribeResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "subscribeResponse");
    private final static QName _AsynchronousReadData_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "asynchronousReadData");
    private final static QName _AsynchronousReadDataResponse_QNAME = new QName("http://ws.federator.das.iic.iss.ibm.com/", "asynchronousReadDataResponse");

    /**
     * Create a new ObjectFactory that can be used to 
     * create new instances of schema derived classes for package: com.ibm.iss.iic.gws.subscription.http
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of AddOrRemoveSubscription
     */
    public AddOrRemoveSubscription createAddOrRemoveSubscription() {
        // Every no-argument create method returns a fresh, empty instance. Object fields start
        // null and primitive long fields start at 0, so callers must set required values before
        // marshalling.
        return new AddOrRemoveSubscription();
    }

    /**
     * Create an instance of Heartbeat
     */
    public Heartbeat createHeartbeat() {
        // Heartbeat has both this empty factory and an overload below that wraps an instance as
        // the heartbeat element. The two share a name and differ only by parameter.
        return new Heartbeat();
    }

    /**
     * Create an instance of XmlWriteCurrentData
     */
    public XmlWriteCurrentData createXmlWriteCurrentData() {
        // This factory has no QName or element declaration for XmlWriteCurrentData. Marshalling
        // one alone as a root element therefore needs a JAXBElement built by the caller.
        return new XmlWriteCurrentData();
    }

    /**
     * Create an instance of XmlCurrentDataRequest
     */
    public XmlCurrentDataRequest createXmlCurrentDataRequest() {
        // XmlCurrentDataRequest, XmlCurrentDataRequests, XmlRetrieveCurrentDataRequest,
        // ArrayOfXmlWriteDataRequest and XmlWriteDataRequest are likewise without an element
        // declaration in this factory.
        return new XmlCurrentDataRequest();
    }

    /**
     * Create an instance of CreateSessionById
     */
    public CreateSessionById createCreateSessionById() {
        return new CreateSessionById();
    }

    /**
     * Create an instance of AsynchronousWriteData
     */
    public AsynchronousWriteData createAsynchronousWriteData() {
        return new AsynchronousWriteData();
    }

    /**
     * Create an instance of SubscribeByIdResponse
     */
    public SubscribeByIdResponse createSubscribeByIdResponse() {
        return new SubscribeByIdResponse();
    }

    /**
     * Create an instance of UnSubscribe
     */
    public UnSubscribe createUnSubscribe() {
        return new UnSubscribe();
    }

    /**
     * Create an instance of AddOrRemoveSubscriptionResponse
     */
    public AddOrRemoveSubscriptionResponse createAddOrRemoveSubscriptionResponse() {
        return new AddOrRemoveSubscriptionResponse();
    }

    /**
     * Create an instance of CreateSession
     */
    public CreateSession createCreateSession() {
        return new CreateSession();
    }

    /**
     * Create an instance of RemoveSessionResponse
     */
    public RemoveSessionResponse createRemoveSessionResponse() {
        return new RemoveSessionResponse();
    }

    /**
     * Create an instance of SubscribeById
     */
    public SubscribeById createSubscribeById() {
        return new SubscribeById();
    }

    /**
     * Create an instance of ModifySubscription
     */
    public ModifySubscription createModifySubscription() {
        return new ModifySubscription();
    }

    /**
     * Create an instance of XmlRetrieveCurrentDataRequest
     */
    public XmlRetrieveCurrentDataRequest createXmlRetrieveCurrentDataRequest() {
        // This is the type of the optional request field in Subscribe and SubscribeById.
        return new XmlRetrieveCurrentDataRequest();
    }

    /**
     * Create an instance of CreateSessionResponse
     */
    public CreateSessionResponse createCreateSessionResponse() {
        return new CreateSessionResponse();
    }

    /**
     * Create an instance of AsynchronousReadData
     */
    public AsynchronousReadData createAsynchronousReadData() {
        return new AsynchronousReadData();
    }

    /**
     * Create an instance of XmlCurrentDataRequests
     */
    public XmlCurrentDataRequests createXmlCurrentDataRequests() {
        return new XmlCurrentDataRequests();
    }

    /**
     * Create an instance of CreateSessionByIdResponse
     */
    public CreateSessionByIdResponse createCreateSessionByIdResponse() {
        return new CreateSessionByIdResponse();
    }

    /**
     * Create an instance of ModifySubscriptionResponse
     */
    public ModifySubscriptionResponse createModifySubscriptionResponse() {
        return new ModifySubscriptionResponse();
    }

    /**
     * Create an instance of AsynchronousReadDataResponse
     */
    public AsynchronousReadDataResponse createAsynchronousReadDataResponse() {
        return new AsynchronousReadDataResponse();
    }

    /**
     * Create an instance of ArrayOfXmlWriteDataRequest
     */
    public ArrayOfXmlWriteDataRequest createArrayOfXmlWriteDataRequest() {
        return new ArrayOfXmlWriteDataRequest();
    }

    /**
     * Create an instance of RemoveSession
     */
    public RemoveSession createRemoveSession() {
        return new RemoveSession();
    }

    /**
     * Create an instance of UnSubscribeResponse
     */
    public UnSubscribeResponse createUnSubscribeResponse() {
        return new UnSubscribeResponse();
    }

    /**
     * Create an instance of XmlWriteDataRequest
     */
    public XmlWriteDataRequest createXmlWriteDataRequest() {
        return new XmlWriteDataRequest();
    }

    /**
     * Create an instance of Subscribe
     */
    public Subscribe createSubscribe() {
        return new Subscribe();
    }

    /**
     * Create an instance of AsynchronousWriteDataResponse
     */
    public AsynchronousWriteDataResponse createAsynchronousWriteDataResponse() {
        return new AsynchronousWriteDataResponse();
    }

    /**
     * Create an instance of SubscribeResponse
     */
    public SubscribeResponse createSubscribeResponse() {
        return new SubscribeResponse();
    }

    /**
     * Create an instance of XmlRSMFaultType
     */
    public XmlRSMFaultType createXmlRSMFaultType() {
        // XmlRSMFaultType has no element of its own name. It is written under the retrieve_fault
        // element through createRetrieveFault below.
        return new XmlRSMFaultType();
    }

    /**
     * Create an instance of HeartbeatResponse
     */
    public HeartbeatResponse createHeartbeatResponse() {
        return new HeartbeatResponse();
    }

    /**
     * Create an instance of JAXBElement<ModifySubscription>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "modifySubscription")
    public JAXBElement<ModifySubscription> createModifySubscription(ModifySubscription value) {
        // Wrapping in a JAXBElement is what lets a type be marshalled as a root element. The null
        // scope marks a global declaration, matching the @XmlElementDecl above, which gives no
        // scope. The QName constant supplies the element name, and the declared class must equal
        // the value's type parameter.
        return new JAXBElement<>(_ModifySubscription_QNAME, ModifySubscription.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<UnSubscribeResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "unSubscribeResponse")
    public JAXBElement<UnSubscribeResponse> createUnSubscribeResponse(UnSubscribeResponse value) {
        // Response elements share the namespace of their requests, so a request and its response
        // are told apart only by local name, as with unSubscribe and unSubscribeResponse.
        return new JAXBElement<>(_UnSubscribeResponse_QNAME, UnSubscribeResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<RemoveSession>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "removeSession")
    public JAXBElement<RemoveSession> createRemoveSession(RemoveSession value) {
        return new JAXBElement<>(_RemoveSession_QNAME, RemoveSession.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<RemoveSessionResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "removeSessionResponse")
    public JAXBElement<RemoveSessionResponse> createRemoveSessionResponse(RemoveSessionResponse value) {
        return new JAXBElement<>(_RemoveSessionResponse_QNAME, RemoveSessionResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<XmlRSMFaultType>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com", name = "retrieve_fault")
    public JAXBElement<XmlRSMFaultType> createRetrieveFault(XmlRSMFaultType value) {
        // Here the method name, element name and content type do not follow the pattern of the
        // neighbouring methods. The element is retrieve_fault in the namespace without a trailing
        // slash, and the content is XmlRSMFaultType. Copying a neighbouring method would pick the
        // wrong namespace.
        return new JAXBElement<>(_RetrieveFault_QNAME, XmlRSMFaultType.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<UnSubscribe>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "unSubscribe")
    public JAXBElement<UnSubscribe> createUnSubscribe(UnSubscribe value) {
        return new JAXBElement<>(_UnSubscribe_QNAME, UnSubscribe.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<Heartbeat>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "heartbeat")
    public JAXBElement<Heartbeat> createHeartbeat(Heartbeat value) {
        return new JAXBElement<>(_Heartbeat_QNAME, Heartbeat.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<SubscribeById>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "subscribeById")
    public JAXBElement<SubscribeById> createSubscribeById(SubscribeById value) {
        // The ById variants are separate elements with their own types, not the plain subscribe or
        // createSession elements with an extra field, so each needs its own declaration and QName.
        return new JAXBElement<>(_SubscribeById_QNAME, SubscribeById.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<HeartbeatResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "heartbeatResponse")
    public JAXBElement<HeartbeatResponse> createHeartbeatResponse(HeartbeatResponse value) {
        return new JAXBElement<>(_HeartbeatResponse_QNAME, HeartbeatResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<SubscribeByIdResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "subscribeByIdResponse")
    public JAXBElement<SubscribeByIdResponse> createSubscribeByIdResponse(SubscribeByIdResponse value) {
        return new JAXBElement<>(_SubscribeByIdResponse_QNAME, SubscribeByIdResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<CreateSession>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "createSession")
    public JAXBElement<CreateSession> createCreateSession(CreateSession value) {
        return new JAXBElement<>(_CreateSession_QNAME, CreateSession.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<CreateSessionResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "createSessionResponse")
    public JAXBElement<CreateSessionResponse> createCreateSessionResponse(CreateSessionResponse value) {
        return new JAXBElement<>(_CreateSessionResponse_QNAME, CreateSessionResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<ModifySubscriptionResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "modifySubscriptionResponse")
    public JAXBElement<ModifySubscriptionResponse> createModifySubscriptionResponse(ModifySubscriptionResponse value) {
        return new JAXBElement<>(_ModifySubscriptionResponse_QNAME, ModifySubscriptionResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<AddOrRemoveSubscriptionResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "addOrRemoveSubscriptionResponse")
    public JAXBElement<AddOrRemoveSubscriptionResponse> createAddOrRemoveSubscriptionResponse(AddOrRemoveSubscriptionResponse value) {
        return new JAXBElement<>(_AddOrRemoveSubscriptionResponse_QNAME, AddOrRemoveSubscriptionResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<AddOrRemoveSubscription>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "addOrRemoveSubscription")
    public JAXBElement<AddOrRemoveSubscription> createAddOrRemoveSubscription(AddOrRemoveSubscription value) {
        return new JAXBElement<>(_AddOrRemoveSubscription_QNAME, AddOrRemoveSubscription.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<AsynchronousWriteDataResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "asynchronousWriteDataResponse")
    public JAXBElement<AsynchronousWriteDataResponse> createAsynchronousWriteDataResponse(AsynchronousWriteDataResponse value) {
        return new JAXBElement<>(_AsynchronousWriteDataResponse_QNAME, AsynchronousWriteDataResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<AsynchronousWriteData>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "asynchronousWriteData")
    public JAXBElement<AsynchronousWriteData> createAsynchronousWriteData(AsynchronousWriteData value) {
        return new JAXBElement<>(_AsynchronousWriteData_QNAME, AsynchronousWriteData.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<CreateSessionById>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "createSessionById")
    public JAXBElement<CreateSessionById> createCreateSessionById(CreateSessionById value) {
        return new JAXBElement<>(_CreateSessionById_QNAME, CreateSessionById.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<CreateSessionByIdResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "createSessionByIdResponse")
    public JAXBElement<CreateSessionByIdResponse> createCreateSessionByIdResponse(CreateSessionByIdResponse value) {
        return new JAXBElement<>(_CreateSessionByIdResponse_QNAME, CreateSessionByIdResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<Subscribe>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "subscribe")
    public JAXBElement<Subscribe> createSubscribe(Subscribe value) {
        return new JAXBElement<>(_Subscribe_QNAME, Subscribe.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<SubscribeResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "subscribeResponse")
    public JAXBElement<SubscribeResponse> createSubscribeResponse(SubscribeResponse value) {
        return new JAXBElement<>(_SubscribeResponse_QNAME, SubscribeResponse.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<AsynchronousReadData>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "asynchronousReadData")
    public JAXBElement<AsynchronousReadData> createAsynchronousReadData(AsynchronousReadData value) {
        return new JAXBElement<>(_AsynchronousReadData_QNAME, AsynchronousReadData.class, null, value);
    }

    /**
     * Create an instance of JAXBElement<AsynchronousReadDataResponse>
     */
    @XmlElementDecl(namespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "asynchronousReadDataResponse")
    public JAXBElement<AsynchronousReadDataResponse> createAsynchronousReadDataResponse(AsynchronousReadDataResponse value) {
        return new JAXBElement<>(_AsynchronousReadDataResponse_QNAME, AsynchronousReadDataResponse.class, null, value);
    }

}
