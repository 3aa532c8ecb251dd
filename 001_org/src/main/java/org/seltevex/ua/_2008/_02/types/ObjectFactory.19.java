package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Factory methods that wrap values in JAXBElement instances for the OPC UA 2008/02
 * types schema, each tied to its owning element type and XML element name.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _EventFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFilterResult");
    private final static QName _NotificationMessage_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NotificationMessage");
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    /**
     * The local part is "EncryptionAlgorithm" only. IssuedIdentityToken uses this same constant
     * for its own EncryptionAlgorithm element.
     */
    private final static QName _UserNameIdentityTokenEncryptionAlgorithm_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EncryptionAlgorithm");
    private final static QName _SubscriptionDiagnosticsDataTypeSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionId");
    /**
     * Shared by every "Results" element in this namespace, including the one scoped to
     * SetMonitoringModeResponse. Changing it changes all of them at once.
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    private final static QName _EndpointDescriptionServerCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerCertificate");
    /**
     * Also names the ReferenceTypeId element of AddReferencesItem, despite the prefix.
     */
    private final static QName _DeleteReferencesItemReferenceTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeId");
    /**
     * Used for the AuthenticationToken element of CreateSessionResponse as well.
     */
    private final static QName _RequestHeaderAuthenticationToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AuthenticationToken");
    private final static QName _RequestHeaderAdditionalHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AdditionalHeader");
    private final static QName _UpdateDataDetailsUpdateValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UpdateValues");
    private final static QName _MonitoredItemModifyRequestRequestedParameters_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestedParameters");
    private final static QName _OpenSecureChannelResponseServerNonce_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerNonce");
    private final static QName _SignedSoftwareCertificateCertificateData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CertificateData");
    private final static QName _SignedSoftwareCertificateSignature_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Signature");
    private final static QName _AddReferencesRequestReferencesToAdd_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferencesToAdd");
    private final static QName _IssuedIdentityTokenTokenData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TokenData");
    private final static QName _SetMonitoringModeRequestMonitoredItemIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemIds");
    private final static QName _EventFieldListEventFields_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFields");
    private final static QName _MonitoredItemCreateRequestItemToMonitor_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ItemToMonitor");
    private final static QName _CreateSessionResponseServerSoftwareCertificates_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerSoftwareCertificates");
    private final static QName _CreateSessionResponseServerSignature_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerSignature");
    private final static QName _CreateSessionResponseServerEndpoints_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerEndpoints");
    private final static QName _PublishRequestSubscriptionAcknowledgements_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionAcknowledgements");
    private final static QName _ResponseHeaderServiceDiagnostics_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServiceDiagnostics");
    private final static QName _ResponseHeaderStringTable_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StringTable");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = DeleteSubscriptionsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createDeleteSubscriptionsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // The arguments are element name, declared value type, scope and value. The scope ties
        // this declaration to a DiagnosticInfos child of DeleteSubscriptionsResponse. The same
        // name inside SetMonitoringModeResponse goes to a separate method with its own scope,
        // though both share one QName. A null value still yields an element, which JAXBElement
        // reports as nil.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, DeleteSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = DeleteSubscriptionsResponse.class)
    public JAXBElement<ResponseHeader> createDeleteSubscriptionsResponseResponseHeader(ResponseHeader value) {
        // One QName serves the ResponseHeader child of every response type. Only the scope class
        // tells the declarations apart, so each response type needs its own method with a matching
        // scope.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, DeleteSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CertificateData", scope = SignedSoftwareCertificate.class)
    public JAXBElement<byte[]> createSignedSoftwareCertificateCertificateData(byte[] value) {
        // The declared type byte[] makes JAXB write the bytes as base64 text in the XML. The two
        // byte[] elements of SignedSoftwareCertificate differ only by QName.
        return new JAXBElement<byte[]>(_SignedSoftwareCertificateCertificateData_QNAME, byte[].class, SignedSoftwareCertificate.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Signature", scope = SignedSoftwareCertificate.class)
    public JAXBElement<byte[]> createSignedSoftwareCertificateSignature(byte[] value) {
        return new JAXBElement<byte[]>(_SignedSoftwareCertificateSignature_QNAME, byte[].class, SignedSoftwareCertificate.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = TestStackRequest.class)
    public JAXBElement<RequestHeader> createTestStackRequestRequestHeader(RequestHeader value) {
        // The RequestHeader QName is shared by all request types, and each one is kept apart by
        // its scope class, here TestStackRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, TestStackRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = SetMonitoringModeResponse.class)
    public JAXBElement<ListOfStatusCode> createSetMonitoringModeResponseResults(ListOfStatusCode value) {
        // The constant is prefixed for BrowseResponse but is used here under
        // SetMonitoringModeResponse. Scope, not the constant, binds the element to this type.
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, SetMonitoringModeResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = SetMonitoringModeResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createSetMonitoringModeResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // Shares the DiagnosticInfos QName with DeleteSubscriptionsResponse. Only the scope
        // differs.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, SetMonitoringModeResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = SetMonitoringModeResponse.class)
    public JAXBElement<ResponseHeader> createSetMonitoringModeResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, SetMonitoringModeResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = RepublishResponse.class)
    public JAXBElement<ResponseHeader> createRepublishResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, RepublishResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NotificationMessage }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationMessage", scope = RepublishResponse.class)
    public JAXBElement<NotificationMessage> createRepublishResponseNotificationMessage(NotificationMessage value) {
        // The scope is RepublishResponse, so this declaration applies only to a
        // NotificationMessage nested in that type.
        return new JAXBElement<NotificationMessage>(_NotificationMessage_QNAME, NotificationMessage.class, RepublishResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CloseSecureChannelRequest.class)
    public JAXBElement<RequestHeader> createCloseSecureChannelRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CloseSecureChannelRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfAddReferencesItem }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferencesToAdd", scope = AddReferencesRequest.class)
    public JAXBElement<ListOfAddReferencesItem> createAddReferencesRequestReferencesToAdd(ListOfAddReferencesItem value) {
        return new JAXBElement<ListOfAddReferencesItem>(_AddReferencesRequestReferencesToAdd_QNAME, ListOfAddReferencesItem.class, AddReferencesRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = AddReferencesRequest.class)
    public JAXBElement<RequestHeader> createAddReferencesRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, AddReferencesRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TokenData", scope = IssuedIdentityToken.class)
    public JAXBElement<byte[]> createIssuedIdentityTokenTokenData(byte[] value) {
        return new JAXBElement<byte[]>(_IssuedIdentityTokenTokenData_QNAME, byte[].class, IssuedIdentityToken.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EncryptionAlgorithm", scope = IssuedIdentityToken.class)
    public JAXBElement<String> createIssuedIdentityTokenEncryptionAlgorithm(String value) {
        // Reuses the constant prefixed for UserNameIdentityToken. The element name is the same,
        // and the IssuedIdentityToken scope keeps this declaration separate.
        return new JAXBElement<String>(_UserNameIdentityTokenEncryptionAlgorithm_QNAME, String.class, IssuedIdentityToken.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFilterResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFilterResult", scope = HistoryUpdateEventResult.class)
    public JAXBElement<EventFilterResult> createHistoryUpdateEventResultEventFilterResult(EventFilterResult value) {
        // Applies only to an EventFilterResult nested in HistoryUpdateEventResult.
        return new JAXBElement<EventFilterResult>(_EventFilterResult_QNAME, EventFilterResult.class, HistoryUpdateEventResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemIds", scope = SetMonitoringModeRequest.class)
    public JAXBElement<ListOfUInt32> createSetMonitoringModeRequestMonitoredItemIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_SetMonitoringModeRequestMonitoredItemIds_QNAME, ListOfUInt32 .class, SetMonitoringModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = SetMonitoringModeRequest.class)
    public JAXBElement<RequestHeader> createSetMonitoringModeRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, SetMonitoringModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfVariant }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFields", scope = EventFieldList.class)
    public JAXBElement<ListOfVariant> createEventFieldListEventFields(ListOfVariant value) {
        return new JAXBElement<ListOfVariant>(_EventFieldListEventFields_QNAME, ListOfVariant.class, EventFieldList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoringParameters }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestedParameters", scope = MonitoredItemCreateRequest.class)
    public JAXBElement<MonitoringParameters> createMonitoredItemCreateRequestRequestedParameters(MonitoringParameters value) {
        // Reuses the RequestedParameters QName prefixed for MonitoredItemModifyRequest. Scope
        // MonitoredItemCreateRequest separates the two declarations.
        return new JAXBElement<MonitoringParameters>(_MonitoredItemModifyRequestRequestedParameters_QNAME, MonitoringParameters.class, MonitoredItemCreateRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadValueId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ItemToMonitor", scope = MonitoredItemCreateRequest.class)
    public JAXBElement<ReadValueId> createMonitoredItemCreateRequestItemToMonitor(ReadValueId value) {
        return new JAXBElement<ReadValueId>(_MonitoredItemCreateRequestItemToMonitor_QNAME, ReadValueId.class, MonitoredItemCreateRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AuthenticationToken", scope = CreateSessionResponse.class)
    public JAXBElement<NodeId> createCreateSessionResponseAuthenticationToken(NodeId value) {
        // Reuses the AuthenticationToken QName prefixed for RequestHeader. Here it is a child of
        // CreateSessionResponse.
        return new JAXBElement<NodeId>(_RequestHeaderAuthenticationToken_QNAME, NodeId.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionId", scope = CreateSessionResponse.class)
    public JAXBElement<NodeId> createCreateSessionResponseSessionId(NodeId value) {
        // Reuses the SessionId QName prefixed for SubscriptionDiagnosticsDataType. Scope
        // CreateSessionResponse decides where it applies.
        return new JAXBElement<NodeId>(_SubscriptionDiagnosticsDataTypeSessionId_QNAME, NodeId.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSignedSoftwareCertificate }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerSoftwareCertificates", scope = CreateSessionResponse.class)
    public JAXBElement<ListOfSignedSoftwareCertificate> createCreateSessionResponseServerSoftwareCertificates(ListOfSignedSoftwareCertificate value) {
        return new JAXBElement<ListOfSignedSoftwareCertificate>(_CreateSessionResponseServerSoftwareCertificates_QNAME, ListOfSignedSoftwareCertificate.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerSignature", scope = CreateSessionResponse.class)
    public JAXBElement<SignatureData> createCreateSessionResponseServerSignature(SignatureData value) {
        return new JAXBElement<SignatureData>(_CreateSessionResponseServerSignature_QNAME, SignatureData.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerCertificate", scope = CreateSessionResponse.class)
    public JAXBElement<byte[]> createCreateSessionResponseServerCertificate(byte[] value) {
        // Reuses the ServerCertificate QName prefixed for EndpointDescription. The value is raw
        // bytes, written as base64 text.
        return new JAXBElement<byte[]>(_EndpointDescriptionServerCertificate_QNAME, byte[].class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEndpointDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerEndpoints", scope = CreateSessionResponse.class)
    public JAXBElement<ListOfEndpointDescription> createCreateSessionResponseServerEndpoints(ListOfEndpointDescription value) {
        return new JAXBElement<ListOfEndpointDescription>(_CreateSessionResponseServerEndpoints_QNAME, ListOfEndpointDescription.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CreateSessionResponse.class)
    public JAXBElement<ResponseHeader> createCreateSessionResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerNonce", scope = CreateSessionResponse.class)
    public JAXBElement<byte[]> createCreateSessionResponseServerNonce(byte[] value) {
        // Reuses the ServerNonce QName prefixed for OpenSecureChannelResponse. Only the scope
        // differs between the two uses.
        return new JAXBElement<byte[]>(_OpenSecureChannelResponseServerNonce_QNAME, byte[].class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSubscriptionAcknowledgement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionAcknowledgements", scope = PublishRequest.class)
    public JAXBElement<ListOfSubscriptionAcknowledgement> createPublishRequestSubscriptionAcknowledgements(ListOfSubscriptionAcknowledgement value) {
        return new JAXBElement<ListOfSubscriptionAcknowledgement>(_PublishRequestSubscriptionAcknowledgements_QNAME, ListOfSubscriptionAcknowledgement.class, PublishRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = PublishRequest.class)
    public JAXBElement<RequestHeader> createPublishRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, PublishRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServiceDiagnostics", scope = ResponseHeader.class)
    public JAXBElement<DiagnosticInfo> createResponseHeaderServiceDiagnostics(DiagnosticInfo value) {
        // ResponseHeader is the scope here and a value type in the methods above. So this element
        // sits one level down, inside any response's header.
        return new JAXBElement<DiagnosticInfo>(_ResponseHeaderServiceDiagnostics_QNAME, DiagnosticInfo.class, ResponseHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AdditionalHeader", scope = ResponseHeader.class)
    public JAXBElement<ExtensionObject> createResponseHeaderAdditionalHeader(ExtensionObject value) {
        // Reuses the AdditionalHeader QName prefixed for RequestHeader. Scope ResponseHeader makes
        // this the response-side declaration.
        return new JAXBElement<ExtensionObject>(_RequestHeaderAdditionalHeader_QNAME, ExtensionObject.class, ResponseHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "StringTable", scope = ResponseHeader.class)
    public JAXBElement<ListOfString> createResponseHeaderStringTable(ListOfString value) {
        // Scope ResponseHeader. The StringTable element is declared only as a child of that type.
        return new JAXBElement<ListOfString>(_ResponseHeaderStringTable_QNAME, ListOfString.class, ResponseHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDataValue }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UpdateValues", scope = UpdateStructureDataDetails.class)
    public JAXBElement<ListOfDataValue> createUpdateStructureDataDetailsUpdateValues(ListOfDataValue value) {
        // Reuses the UpdateValues QName prefixed for UpdateDataDetails. Scope
        // UpdateStructureDataDetails keeps this a separate declaration.
        return new JAXBElement<ListOfDataValue>(_UpdateDataDetailsUpdateValues_QNAME, ListOfDataValue.class, UpdateStructureDataDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = AddReferencesItem.class)
    public JAXBElement<NodeId> createAddReferencesItemReferenceTypeId(NodeId value) {
        // Reuses the ReferenceTypeId QName prefixed for DeleteReferencesItem. Scope
        // AddReferencesItem applies it to added references.
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, AddReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetServerUri", scope = AddReferencesItem.class)
    public JAXBElement<String> createAddReferencesItemTargetServerUri(String value) {
        return new JAXBElement<String>(_AddReferencesItemTargetServerUri_QNAME, String.class, AddReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SourceNodeId", scope = AddReferencesItem.class)
    public JAXBElement<NodeId> createAddReferencesItemSourceNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_DeleteReferencesItemSourceNodeId_QNAME, NodeId.class, AddReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetNodeId", scope = AddReferencesItem.class)
    public JAXBElement<ExpandedNodeId> createAddReferencesItemTargetNodeId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_DeleteReferencesItemTargetNodeId_QNAME, ExpandedNodeId.class, AddReferencesItem.class, value);
    }

}
