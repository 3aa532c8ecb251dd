package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds qualified-name constants and factory methods that wrap schema elements in JAXBElement objects.
 */
@XmlRegistry
public class ObjectFactory {
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _DiagnosticInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfo");
    private final static QName _ContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContinuationPoint");
    private final static QName _NodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeId");
    private final static QName _HistoryData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryData");
    /**
     * The ResponseHeader name is shared by six scoped factories: QueryNextResponse,
     * GetEndpointsResponse, WriteResponse, RegisterServerResponse, AddReferencesResponse and
     * CreateMonitoredItemsResponse. Editing the local part renames the element in all of them.
     */
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    /**
     * The constant is named after UserNameIdentityToken, but createAnnotationUserName also uses
     * it. Only the local part "UserName" reaches the XML, so the constant's name does not limit
     * where it applies.
     */
    private final static QName _UserNameIdentityTokenUserName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserName");
    /**
     * Constant names come from one declaring type, but this one also serves WriteResponse,
     * AddReferencesResponse and CreateMonitoredItemsResponse. Those scopes carry different list
     * types under the same local part "Results".
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    /**
     * The DiagnosticInfos element of WriteResponse, AddReferencesResponse and
     * CreateMonitoredItemsResponse uses this name. A change here moves all three.
     */
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    /**
     * In this file the "Filter" element is built only for the ReadEventDetails scope, whatever the
     * constant's name says.
     */
    private final static QName _UpdateEventDetailsFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Filter");
    /**
     * This is used for the "Value" element inside Variant, with Variant.Value as the declared
     * type.
     */
    private final static QName _WriteValueValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Value");
    /**
     * This supplies the ArrayDimensions element for the VariableNode scope.
     */
    private final static QName _VariableAttributesArrayDimensions_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ArrayDimensions");
    private final static QName _VariableAttributesDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataType");
    /**
     * ReadAtTimeDetails builds its ReqTimes element from this constant.
     */
    private final static QName _DeleteAtTimeDetailsReqTimes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReqTimes");
    /**
     * ReferenceTypeAttributes takes its InverseName element from this constant.
     */
    private final static QName _ReferenceTypeNodeInverseName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InverseName");
    /**
     * BrowsePathTarget takes its TargetId element from this constant.
     */
    private final static QName _ReferenceNodeTargetId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TargetId");
    /**
     * SignatureData takes its Signature element from this constant.
     */
    private final static QName _SignedSoftwareCertificateSignature_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Signature");
    private final static QName _QueryNextResponseRevisedContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RevisedContinuationPoint");
    private final static QName _GetEndpointsResponseEndpoints_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Endpoints");
    private final static QName _AnnotationMessage_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Message");
    private final static QName _LocalizedTextLocale_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Locale");
    private final static QName _LocalizedTextText_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Text");
    /**
     * TransferSubscriptionsRequest, SetPublishingModeRequest and DeleteSubscriptionsRequest all
     * share this name for their SubscriptionIds element.
     */
    private final static QName _TransferSubscriptionsRequestSubscriptionIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionIds");
    private final static QName _SignatureDataAlgorithm_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Algorithm");
    private final static QName _EventFilterResultWhereClauseResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WhereClauseResult");
    private final static QName _EventFilterResultSelectClauseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauseDiagnosticInfos");
    private final static QName _EventFilterResultSelectClauseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauseResults");
    private final static QName _QualifiedNameName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Name");
    private final static QName _ViewDescriptionViewId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ViewId");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = QueryNextResponse.class)
    public JAXBElement<ResponseHeader> createQueryNextResponseResponseHeader(ResponseHeader value) {
        // The third argument is the scope. It has to be the same class as the annotation's scope,
        // since that is how an instance stays tied to the declaration for elements nested in
        // QueryNextResponse. A null value gives an element whose isNil() is true, not an absent
        // one.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, QueryNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RevisedContinuationPoint", scope = QueryNextResponse.class)
    public JAXBElement<byte[]> createQueryNextResponseRevisedContinuationPoint(byte[] value) {
        // JAXB maps byte[] to base64Binary by default. A null array yields a nil element, while an
        // empty array yields a non-nil element with no bytes, so callers that treat the two alike
        // must pick one on purpose.
        return new JAXBElement<byte[]>(_QueryNextResponseRevisedContinuationPoint_QNAME, byte[].class, QueryNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEndpointDescription }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Endpoints", scope = GetEndpointsResponse.class)
    public JAXBElement<ListOfEndpointDescription> createGetEndpointsResponseEndpoints(ListOfEndpointDescription value) {
        // The declared type argument must be the same class as the generic parameter, or the
        // declared type and the value type disagree for the marshaller.
        return new JAXBElement<ListOfEndpointDescription>(_GetEndpointsResponseEndpoints_QNAME, ListOfEndpointDescription.class, GetEndpointsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = GetEndpointsResponse.class)
    public JAXBElement<ResponseHeader> createGetEndpointsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, GetEndpointsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Message", scope = Annotation.class)
    public JAXBElement<String> createAnnotationMessage(String value) {
        return new JAXBElement<String>(_AnnotationMessage_QNAME, String.class, Annotation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserName", scope = Annotation.class)
    public JAXBElement<String> createAnnotationUserName(String value) {
        // The Annotation scope reuses the identity-token constant. Both scopes end up with the
        // same "UserName" element name in the XML.
        return new JAXBElement<String>(_UserNameIdentityTokenUserName_QNAME, String.class, Annotation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Locale", scope = LocalizedText.class)
    public JAXBElement<String> createLocalizedTextLocale(String value) {
        return new JAXBElement<String>(_LocalizedTextLocale_QNAME, String.class, LocalizedText.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Text", scope = LocalizedText.class)
    public JAXBElement<String> createLocalizedTextText(String value) {
        return new JAXBElement<String>(_LocalizedTextText_QNAME, String.class, LocalizedText.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionIds", scope = TransferSubscriptionsRequest.class)
    public JAXBElement<ListOfUInt32> createTransferSubscriptionsRequestSubscriptionIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferSubscriptionsRequestSubscriptionIds_QNAME, ListOfUInt32.class, TransferSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = TransferSubscriptionsRequest.class)
    public JAXBElement<RequestHeader> createTransferSubscriptionsRequestRequestHeader(RequestHeader value) {
        // A null header gives a nil RequestHeader element. Whether the receiving side accepts that
        // is outside this factory.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, TransferSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = WriteResponse.class)
    public JAXBElement<ListOfStatusCode> createWriteResponseResults(ListOfStatusCode value) {
        // The same QName also maps to ListOfMonitoredItemCreateResult for
        // CreateMonitoredItemsResponse. Only the scope class tells the two declarations apart, so
        // it must stay WriteResponse here.
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, WriteResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = WriteResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createWriteResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, WriteResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = WriteResponse.class)
    public JAXBElement<ResponseHeader> createWriteResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, WriteResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDateTime }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReqTimes", scope = ReadAtTimeDetails.class)
    public JAXBElement<ListOfDateTime> createReadAtTimeDetailsReqTimes(ListOfDateTime value) {
        // ReqTimes is scoped to ReadAtTimeDetails even though the constant carries another type's
        // name. The annotation's scope and this argument must agree.
        return new JAXBElement<ListOfDateTime>(_DeleteAtTimeDetailsReqTimes_QNAME, ListOfDateTime.class, ReadAtTimeDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionIds", scope = SetPublishingModeRequest.class)
    public JAXBElement<ListOfUInt32> createSetPublishingModeRequestSubscriptionIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferSubscriptionsRequestSubscriptionIds_QNAME, ListOfUInt32.class, SetPublishingModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = SetPublishingModeRequest.class)
    public JAXBElement<RequestHeader> createSetPublishingModeRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, SetPublishingModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFilter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Filter", scope = ReadEventDetails.class)
    public JAXBElement<EventFilter> createReadEventDetailsFilter(EventFilter value) {
        // The declared type is EventFilter, so a value of a subclass marshals under this element
        // name with the declared type still EventFilter.
        return new JAXBElement<EventFilter>(_UpdateEventDetailsFilter_QNAME, EventFilter.class, ReadEventDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "InverseName", scope = ReferenceTypeAttributes.class)
    public JAXBElement<LocalizedText> createReferenceTypeAttributesInverseName(LocalizedText value) {
        // The value is a LocalizedText, which is itself built from the scoped Locale and Text
        // elements below.
        return new JAXBElement<LocalizedText>(_ReferenceTypeNodeInverseName_QNAME, LocalizedText.class, ReferenceTypeAttributes.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = DeleteNodesItem.class)
    public JAXBElement<NodeId> createDeleteNodesItemNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, DeleteNodesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = RegisterServerResponse.class)
    public JAXBElement<ResponseHeader> createRegisterServerResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, RegisterServerResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = AddReferencesResponse.class)
    public JAXBElement<ListOfStatusCode> createAddReferencesResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, AddReferencesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = AddReferencesResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createAddReferencesResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, AddReferencesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = AddReferencesResponse.class)
    public JAXBElement<ResponseHeader> createAddReferencesResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, AddReferencesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = HistoryReadResult.class)
    public JAXBElement<byte[]> createHistoryReadResultContinuationPoint(byte[] value) {
        // The ContinuationPoint element here is scoped to HistoryReadResult. QueryNextResponse
        // uses the separate RevisedContinuationPoint name, so the two do not share a constant.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, byte[].class, HistoryReadResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryData", scope = HistoryReadResult.class)
    public JAXBElement<ExtensionObject> createHistoryReadResultHistoryData(ExtensionObject value) {
        // HistoryData is declared as ExtensionObject, so the value is wrapped as that type rather
        // than as a concrete history type.
        return new JAXBElement<ExtensionObject>(_HistoryData_QNAME, ExtensionObject.class, HistoryReadResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionIds", scope = DeleteSubscriptionsRequest.class)
    public JAXBElement<ListOfUInt32> createDeleteSubscriptionsRequestSubscriptionIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferSubscriptionsRequestSubscriptionIds_QNAME, ListOfUInt32.class, DeleteSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = DeleteSubscriptionsRequest.class)
    public JAXBElement<RequestHeader> createDeleteSubscriptionsRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, DeleteSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayDimensions", scope = VariableNode.class)
    public JAXBElement<ListOfUInt32> createVariableNodeArrayDimensions(ListOfUInt32 value) {
        // ArrayDimensions is a list of UInt32. An empty list and a null value are different
        // JAXBElement states: only null makes isNil() true.
        return new JAXBElement<ListOfUInt32>(_VariableAttributesArrayDimensions_QNAME, ListOfUInt32.class, VariableNode.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = VariableNode.class)
    public JAXBElement<NodeId> createVariableNodeDataType(NodeId value) {
        // DataType holds a NodeId under its own element name, apart from the NodeId element scoped
        // to DeleteNodesItem.
        return new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, VariableNode.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfo", scope = StatusChangeNotification.class)
    public JAXBElement<DiagnosticInfo> createStatusChangeNotificationDiagnosticInfo(DiagnosticInfo value) {
        return new JAXBElement<DiagnosticInfo>(_DiagnosticInfo_QNAME, DiagnosticInfo.class, StatusChangeNotification.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Signature", scope = SignatureData.class)
    public JAXBElement<byte[]> createSignatureDataSignature(byte[] value) {
        // The Signature bytes are wrapped by reference in the JAXBElement. Changing the array
        // after this call changes what is later marshalled, unless a copy is made first.
        return new JAXBElement<byte[]>(_SignedSoftwareCertificateSignature_QNAME, byte[].class, SignatureData.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Algorithm", scope = SignatureData.class)
    public JAXBElement<String> createSignatureDataAlgorithm(String value) {
        return new JAXBElement<String>(_SignatureDataAlgorithm_QNAME, String.class, SignatureData.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfMonitoredItemCreateResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = CreateMonitoredItemsResponse.class)
    public JAXBElement<ListOfMonitoredItemCreateResult> createCreateMonitoredItemsResponseResults(ListOfMonitoredItemCreateResult value) {
        // This shares its QName with the ListOfStatusCode Results of WriteResponse and
        // AddReferencesResponse, but uses a different declared type. Dropping or widening the
        // scope would leave two declarations for one name with no way to choose.
        return new JAXBElement<ListOfMonitoredItemCreateResult>(_BrowseResponseResults_QNAME, ListOfMonitoredItemCreateResult.class, CreateMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = CreateMonitoredItemsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createCreateMonitoredItemsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, CreateMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CreateMonitoredItemsResponse.class)
    public JAXBElement<ResponseHeader> createCreateMonitoredItemsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CreateMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilterResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WhereClauseResult", scope = EventFilterResult.class)
    public JAXBElement<ContentFilterResult> createEventFilterResultWhereClauseResult(ContentFilterResult value) {
        // WhereClauseResult and the two SelectClause elements below are each scoped to
        // EventFilterResult and each have their own constant. None of the three names is reused
        // elsewhere in this file.
        return new JAXBElement<ContentFilterResult>(_EventFilterResultWhereClauseResult_QNAME, ContentFilterResult.class, EventFilterResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SelectClauseDiagnosticInfos", scope = EventFilterResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createEventFilterResultSelectClauseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_EventFilterResultSelectClauseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, EventFilterResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SelectClauseResults", scope = EventFilterResult.class)
    public JAXBElement<ListOfStatusCode> createEventFilterResultSelectClauseResults(ListOfStatusCode value) {
        // SelectClauseResults holds a ListOfStatusCode, the same type as the Results elements, but
        // under its own name. It cannot be swapped for _BrowseResponseResults_QNAME.
        return new JAXBElement<ListOfStatusCode>(_EventFilterResultSelectClauseResults_QNAME, ListOfStatusCode.class, EventFilterResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Name", scope = QualifiedName.class)
    public JAXBElement<String> createQualifiedNameName(String value) {
        return new JAXBElement<String>(_QualifiedNameName_QNAME, String.class, QualifiedName.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetId", scope = BrowsePathTarget.class)
    public JAXBElement<ExpandedNodeId> createBrowsePathTargetTargetId(ExpandedNodeId value) {
        // TargetId is declared as ExpandedNodeId, not NodeId, for the BrowsePathTarget scope.
        return new JAXBElement<ExpandedNodeId>(_ReferenceNodeTargetId_QNAME, ExpandedNodeId.class, BrowsePathTarget.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ViewId", scope = ViewDescription.class)
    public JAXBElement<NodeId> createViewDescriptionViewId(NodeId value) {
        // ViewId uses its own constant rather than _NodeId_QNAME, although its value is also a
        // NodeId.
        return new JAXBElement<NodeId>(_ViewDescriptionViewId_QNAME, NodeId.class, ViewDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Variant.Value }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Value", scope = Variant.class)
    public JAXBElement<Variant.Value> createVariantValue(Variant.Value value) {
        // Variant.Value is a nested class, but the scope is the outer Variant. The element only
        // binds when it appears inside a Variant.
        return new JAXBElement<Variant.Value>(_WriteValueValue_QNAME, Variant.Value.class, Variant.class, value);
    }

}
