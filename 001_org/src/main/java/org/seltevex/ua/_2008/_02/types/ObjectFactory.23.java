package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry to learn the element declarations below. Each declaration is scoped to
 * one enclosing class, so a single element name such as RequestHeader can be declared once per
 * owner without clashing. JAXB picks the declaration by the pair of name and scope, never by name
 * alone.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName constant is named after the first type that used the element, not after every
     * type that uses it. One constant is shared by every scope with the same local name, so
     * _UpdateEventDetailsFilter_QNAME also serves MonitoringParameters. Renaming a constant is
     * harmless. Changing its namespace or local part breaks every factory method that shares it.
     * It must then also stop matching the name in their annotations.
     */
    private final static QName _AggregateConfiguration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateConfiguration");
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _ContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContinuationPoint");
    private final static QName _NodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeId");
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    private final static QName _HistoryReadRequestNodesToRead_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToRead");
    /**
     * Both ActivateSessionResponse and SetPublishingModeResponse use this "Results" name for a
     * ListOfStatusCode. That is why the constant carries a BrowseResponse prefix and not the name
     * of either scope using it here.
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    /**
     * Shared in the same way by ActivateSessionResponse and SetPublishingModeResponse for their
     * ListOfDiagnosticInfo element.
     */
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    private final static QName _CreateSessionRequestClientNonce_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientNonce");
    private final static QName _UpdateEventDetailsFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Filter");
    private final static QName _HistoryEventEvents_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Events");
    private final static QName _RegisteredServerProductUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProductUri");
    private final static QName _BuildInfoSoftwareVersion_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SoftwareVersion");
    private final static QName _BuildInfoBuildNumber_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BuildNumber");
    private final static QName _BuildInfoProductName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProductName");
    private final static QName _SemanticChangeStructureDataTypeAffected_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Affected");
    private final static QName _SemanticChangeStructureDataTypeAffectedType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AffectedType");
    private final static QName _ReadProcessedDetailsAggregateType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateType");
    private final static QName _MonitoredItemModifyResultFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterResult");
    private final static QName _OpenSecureChannelResponseServerNonce_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerNonce");
    private final static QName _NodeReferences_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "References");
    private final static QName _SoftwareCertificateVendorName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VendorName");
    private final static QName _SoftwareCertificateIssuedBy_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IssuedBy");
    private final static QName _SoftwareCertificateVendorProductCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VendorProductCertificate");
    private final static QName _SoftwareCertificateSupportedProfiles_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SupportedProfiles");
    private final static QName _RegisterNodesRequestNodesToRegister_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToRegister");
    private final static QName _AddNodesRequestNodesToAdd_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToAdd");
    private final static QName _AddNodesResultAddedNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddedNodeId");
    private final static QName _ParsingResultDataDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataDiagnosticInfos");


    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Filter", scope = MonitoringParameters.class)
    public JAXBElement<ExtensionObject> createMonitoringParametersFilter(ExtensionObject value) {
        // The QName argument must equal the namespace and name in the annotation. The declared
        // type must be the class of the value, and the scope class must equal the annotation's
        // scope. If any of them drifts, the instances built here stop matching the declaration
        // JAXB registered. The wrapper separates two cases. A field holding no wrapper at all
        // means the element is left out. A wrapper whose value is null stands for an element sent
        // with no content.
        return (new JAXBElement<ExtensionObject>(_UpdateEventDetailsFilter_QNAME, ExtensionObject.class, MonitoringParameters.class, value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateConfiguration", scope = AggregateFilter.class)
    public JAXBElement<AggregateConfiguration> createAggregateFilterAggregateConfiguration(AggregateConfiguration value) {
        // The constant's local name "AggregateConfiguration" is the same as the name of the value
        // type, so no owner prefix appears in it.
        return (new JAXBElement<AggregateConfiguration>(_AggregateConfiguration_QNAME, AggregateConfiguration.class, AggregateFilter.class, value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateType", scope = AggregateFilter.class)
    public JAXBElement<NodeId> createAggregateFilterAggregateType(NodeId value) {
        // AggregateType under AggregateFilter reuses the constant named after
        // ReadProcessedDetails, and the value is a NodeId.
        return (new JAXBElement<NodeId>(_ReadProcessedDetailsAggregateType_QNAME, NodeId.class, AggregateFilter.class, value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = BrowseResult.class)
    public JAXBElement<byte[]> createBrowseResultContinuationPoint(byte[] value) {
        // A byte[] value is written as base64 text by the JAXB default mapping for byte arrays.
        // The cast on the value has no effect, since the parameter is already byte[]. The array
        // passed in is the one the wrapper holds.
        return (new JAXBElement<byte[]>(_ContinuationPoint_QNAME, byte[].class, BrowseResult.class, ((byte[]) value)));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "References", scope = BrowseResult.class)
    public JAXBElement<ListOfReferenceDescription> createBrowseResultReferences(ListOfReferenceDescription value) {
        // The BrowseResult "References" element reuses _NodeReferences_QNAME. The element type
        // here is ListOfReferenceDescription.
        return (new JAXBElement<ListOfReferenceDescription>(_NodeReferences_QNAME, ListOfReferenceDescription.class, BrowseResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CreateSubscriptionRequest.class)
    public JAXBElement<RequestHeader> createCreateSubscriptionRequestRequestHeader(RequestHeader value) {
        // RequestHeader is declared separately for CreateSubscriptionRequest,
        // RegisterNodesRequest, AddNodesRequest, ReadRequest and OpenSecureChannelRequest. All of
        // these share _RequestHeader_QNAME and differ only in the scope class. A new request type
        // needs its own method rather than reusing one of these, because the scope decides which
        // owner the element belongs to.
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CreateSubscriptionRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = HistoryUpdateDetails.class)
    public JAXBElement<NodeId> createHistoryUpdateDetailsNodeId(NodeId value) {
        // The NodeId element under HistoryUpdateDetails shares _NodeId_QNAME, whose local name
        // "NodeId" matches the annotation.
        return (new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, HistoryUpdateDetails.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEventFieldList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Events", scope = EventNotificationList.class)
    public JAXBElement<ListOfEventFieldList> createEventNotificationListEvents(ListOfEventFieldList value) {
        // Events under EventNotificationList reuses the constant named after HistoryEvent, and
        // holds a ListOfEventFieldList.
        return (new JAXBElement<ListOfEventFieldList>(_HistoryEventEvents_QNAME, ListOfEventFieldList.class, EventNotificationList.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VendorName", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateVendorName(String value) {
        return (new JAXBElement<String>(_SoftwareCertificateVendorName_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IssuedBy", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateIssuedBy(String value) {
        return (new JAXBElement<String>(_SoftwareCertificateIssuedBy_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SoftwareVersion", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateSoftwareVersion(String value) {
        // SoftwareVersion, BuildNumber and ProductName under SoftwareCertificate reuse the
        // constants named after BuildInfo. ProductUri reuses the one named after RegisteredServer.
        // Only the local name has to agree.
        return (new JAXBElement<String>(_BuildInfoSoftwareVersion_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@code byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VendorProductCertificate", scope = SoftwareCertificate.class)
    public JAXBElement<byte[]> createSoftwareCertificateVendorProductCertificate(byte[] value) {
        // The certificate bytes are wrapped as given and written as base64 text, like the other
        // byte[] elements.
        return (new JAXBElement<byte[]>(_SoftwareCertificateVendorProductCertificate_QNAME, byte[].class, SoftwareCertificate.class, ((byte[]) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BuildNumber", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateBuildNumber(String value) {
        return (new JAXBElement<String>(_BuildInfoBuildNumber_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductName", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateProductName(String value) {
        return (new JAXBElement<String>(_BuildInfoProductName_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSupportedProfile }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SupportedProfiles", scope = SoftwareCertificate.class)
    public JAXBElement<ListOfSupportedProfile> createSoftwareCertificateSupportedProfiles(ListOfSupportedProfile value) {
        return (new JAXBElement<ListOfSupportedProfile>(_SoftwareCertificateSupportedProfiles_QNAME, ListOfSupportedProfile.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductUri", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateProductUri(String value) {
        return (new JAXBElement<String>(_RegisteredServerProductUri_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Affected", scope = ModelChangeStructureDataType.class)
    public JAXBElement<NodeId> createModelChangeStructureDataTypeAffected(NodeId value) {
        // Affected and AffectedType reuse the constants named after
        // SemanticChangeStructureDataType, although the scope here is
        // ModelChangeStructureDataType.
        return (new JAXBElement<NodeId>(_SemanticChangeStructureDataTypeAffected_QNAME, NodeId.class, ModelChangeStructureDataType.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AffectedType", scope = ModelChangeStructureDataType.class)
    public JAXBElement<NodeId> createModelChangeStructureDataTypeAffectedType(NodeId value) {
        return (new JAXBElement<NodeId>(_SemanticChangeStructureDataTypeAffectedType_QNAME, NodeId.class, ModelChangeStructureDataType.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = ActivateSessionResponse.class)
    public JAXBElement<ListOfStatusCode> createActivateSessionResponseResults(ListOfStatusCode value) {
        // The cast repeats the parameter type and changes nothing. Only the scope class separates
        // this method from the SetPublishingModeResponse one.
        return (new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, ActivateSessionResponse.class, ((ListOfStatusCode) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = ActivateSessionResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createActivateSessionResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return (new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ActivateSessionResponse.class, ((ListOfDiagnosticInfo) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ActivateSessionResponse.class)
    public JAXBElement<ResponseHeader> createActivateSessionResponseResponseHeader(ResponseHeader value) {
        return (new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, ActivateSessionResponse.class, ((ResponseHeader) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@code byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerNonce", scope = ActivateSessionResponse.class)
    public JAXBElement<byte[]> createActivateSessionResponseServerNonce(byte[] value) {
        // ServerNonce is scoped to ActivateSessionResponse here, although its constant is named
        // after OpenSecureChannelResponse. The element name must stay "ServerNonce" for both.
        return (new JAXBElement<byte[]>(_OpenSecureChannelResponseServerNonce_QNAME, byte[].class, ActivateSessionResponse.class, ((byte[]) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToRegister", scope = RegisterNodesRequest.class)
    public JAXBElement<ListOfNodeId> createRegisterNodesRequestNodesToRegister(ListOfNodeId value) {
        return (new JAXBElement<ListOfNodeId>(_RegisterNodesRequestNodesToRegister_QNAME, ListOfNodeId.class, RegisterNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = RegisterNodesRequest.class)
    public JAXBElement<RequestHeader> createRegisterNodesRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, RegisterNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterResult", scope = MonitoredItemCreateResult.class)
    public JAXBElement<ExtensionObject> createMonitoredItemCreateResultFilterResult(ExtensionObject value) {
        // FilterResult under MonitoredItemCreateResult reuses the constant named after
        // MonitoredItemModifyResult.
        return (new JAXBElement<ExtensionObject>(_MonitoredItemModifyResultFilterResult_QNAME, ExtensionObject.class, MonitoredItemCreateResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfAddNodesItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToAdd", scope = AddNodesRequest.class)
    public JAXBElement<ListOfAddNodesItem> createAddNodesRequestNodesToAdd(ListOfAddNodesItem value) {
        return (new JAXBElement<ListOfAddNodesItem>(_AddNodesRequestNodesToAdd_QNAME, ListOfAddNodesItem.class, AddNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = AddNodesRequest.class)
    public JAXBElement<RequestHeader> createAddNodesRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, AddNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfReadValueId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToRead", scope = ReadRequest.class)
    public JAXBElement<ListOfReadValueId> createReadRequestNodesToRead(ListOfReadValueId value) {
        // NodesToRead under ReadRequest reuses the constant named after HistoryReadRequest, and
        // holds a ListOfReadValueId.
        return (new JAXBElement<ListOfReadValueId>(_HistoryReadRequestNodesToRead_QNAME, ListOfReadValueId.class, ReadRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = ReadRequest.class)
    public JAXBElement<RequestHeader> createReadRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, ReadRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@code byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientNonce", scope = OpenSecureChannelRequest.class)
    public JAXBElement<byte[]> createOpenSecureChannelRequestClientNonce(byte[] value) {
        // ClientNonce under OpenSecureChannelRequest reuses the constant named after
        // CreateSessionRequest. Like the other byte[] elements, the value is carried as base64
        // text.
        return (new JAXBElement<byte[]>(_CreateSessionRequestClientNonce_QNAME, byte[].class, OpenSecureChannelRequest.class, ((byte[]) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = OpenSecureChannelRequest.class)
    public JAXBElement<RequestHeader> createOpenSecureChannelRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, OpenSecureChannelRequest.class, ((RequestHeader) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddedNodeId", scope = AddNodesResult.class)
    public JAXBElement<NodeId> createAddNodesResultAddedNodeId(NodeId value) {
        // AddedNodeId is used only under AddNodesResult among the methods here.
        return (new JAXBElement<NodeId>(_AddNodesResultAddedNodeId_QNAME, NodeId.class, AddNodesResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = SetPublishingModeResponse.class)
    public JAXBElement<ListOfStatusCode> createSetPublishingModeResponseResults(ListOfStatusCode value) {
        return (new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, SetPublishingModeResponse.class, ((ListOfStatusCode) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = SetPublishingModeResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createSetPublishingModeResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return (new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, SetPublishingModeResponse.class, ((ListOfDiagnosticInfo) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = SetPublishingModeResponse.class)
    public JAXBElement<ResponseHeader> createSetPublishingModeResponseResponseHeader(ResponseHeader value) {
        return (new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, SetPublishingModeResponse.class, ((ResponseHeader) value)));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataDiagnosticInfos", scope = ParsingResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createParsingResultDataDiagnosticInfos(ListOfDiagnosticInfo value) {
        // DataDiagnosticInfos is scoped to ParsingResult. It is a separate element name from the
        // DiagnosticInfos that the response types use.
        return (new JAXBElement<ListOfDiagnosticInfo>(_ParsingResultDataDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ParsingResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataStatusCodes", scope = ParsingResult.class)
    public JAXBElement<ListOfStatusCode> createParsingResultDataStatusCodes(ListOfStatusCode value) {
        return (new JAXBElement<ListOfStatusCode>(_ParsingResultDataStatusCodes_QNAME, ListOfStatusCode.class, ParsingResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayDimensions", scope = Argument.class)
    public JAXBElement<ListOfUInt32> createArgumentArrayDimensions(ListOfUInt32 value) {
        return (new JAXBElement<ListOfUInt32>(_VariableAttributesArrayDimensions_QNAME, ListOfUInt32.class, Argument.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = Argument.class)
    public JAXBElement<NodeId> createArgumentDataType(NodeId value) {
        return (new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, Argument.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Name", scope = Argument.class)
    public JAXBElement<String> createArgumentName(String value) {
        return (new JAXBElement<String>(_QualifiedNameName_QNAME, String.class, Argument.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Description", scope = Argument.class)
    public JAXBElement<LocalizedText> createArgumentDescription(LocalizedText value) {
        return (new JAXBElement<LocalizedText>(_EUInformationDescription_QNAME, LocalizedText.class, Argument.class, value));
    }

}
