package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _BrowseResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseResponse");
    /**
     * Single types and their list forms share one namespace, so only the local name separates
     * them. A typo here would send a list to the element of another type without any error at
     * compile time.
     */
    private final static QName _ListOfUInt64_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfUInt64");
    private final static QName _ActivateSessionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ActivateSessionRequest");
    private final static QName _CreateMonitoredItemsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateMonitoredItemsRequest");
    private final static QName _VariableAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VariableAttributes");
    private final static QName _BrowseNextRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseNextRequest");
    private final static QName _ListOfArgument_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfArgument");
    private final static QName _AddNodesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesResponse");
    private final static QName _CloseSessionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CloseSessionRequest");
    private final static QName _MonitoredItemNotification_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemNotification");
    private final static QName _UnregisterNodesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnregisterNodesResponse");
    private final static QName _DiagnosticInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfo");
    private final static QName _IdType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IdType");
    private final static QName _ListOfEnumValueType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEnumValueType");
    private final static QName _ListOfDeleteReferencesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDeleteReferencesItem");
    private final static QName _UnregisterNodesRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnregisterNodesRequest");
    private final static QName _NodeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeAttributes");
    private final static QName _FindServersRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FindServersRequest");
    private final static QName _ScalarTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ScalarTestType");
    private final static QName _VariableTypeNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VariableTypeNode");
    private final static QName _StatusCode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StatusCode");
    private final static QName _ReadEventDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadEventDetails");
    private final static QName _Range_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Range");
    private final static QName _ListOfBrowseResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfBrowseResult");
    private final static QName _QueryNextResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryNextResponse");
    private final static QName _DeleteRawModifiedDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteRawModifiedDetails");
    private final static QName _ListOfAddNodesResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfAddNodesResult");
    private final static QName _BrowseResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseResult");
    private final static QName _ListOfDouble_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDouble");
    private final static QName _ActivateSessionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ActivateSessionResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseResponse")
    public JAXBElement<BrowseResponse> createBrowseResponse(BrowseResponse value) {
        // A null scope makes JAXBElement treat this as a global element, matching the top-level
        // @XmlElementDecl above. A null value is allowed and is marshalled as an element with
        // xsi:nil="true" rather than being left out.
        return new JAXBElement<BrowseResponse>(_BrowseResponse_QNAME, BrowseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt64 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfUInt64")
    public JAXBElement<ListOfUInt64> createListOfUInt64(ListOfUInt64 value) {
        // The Class argument is the declared type. When the value's runtime class differs from it,
        // JAXB writes an xsi:type attribute so the reader can rebuild the subclass. Keep this
        // argument equal to the generic type and to the type the annotation binds.
        return new JAXBElement<ListOfUInt64>(_ListOfUInt64_QNAME, ListOfUInt64 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ActivateSessionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ActivateSessionRequest")
    public JAXBElement<ActivateSessionRequest> createActivateSessionRequest(ActivateSessionRequest value) {
        // The factory only wraps the value. No field of the request is checked or filled in here,
        // so any header or session data must already be set on the value before marshalling.
        return new JAXBElement<ActivateSessionRequest>(_ActivateSessionRequest_QNAME, ActivateSessionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateMonitoredItemsRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateMonitoredItemsRequest")
    public JAXBElement<CreateMonitoredItemsRequest> createCreateMonitoredItemsRequest(CreateMonitoredItemsRequest value) {
        return new JAXBElement<CreateMonitoredItemsRequest>(_CreateMonitoredItemsRequest_QNAME, CreateMonitoredItemsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariableAttributes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VariableAttributes")
    public JAXBElement<VariableAttributes> createVariableAttributes(VariableAttributes value) {
        // Every factory method reads only static state. One ObjectFactory can therefore be shared,
        // or a new one created per call, with the same result.
        return new JAXBElement<VariableAttributes>(_VariableAttributes_QNAME, VariableAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseNextRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseNextRequest")
    public JAXBElement<BrowseNextRequest> createBrowseNextRequest(BrowseNextRequest value) {
        return new JAXBElement<BrowseNextRequest>(_BrowseNextRequest_QNAME, BrowseNextRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfArgument }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfArgument")
    public JAXBElement<ListOfArgument> createListOfArgument(ListOfArgument value) {
        return new JAXBElement<ListOfArgument>(_ListOfArgument_QNAME, ListOfArgument.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddNodesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddNodesResponse")
    public JAXBElement<AddNodesResponse> createAddNodesResponse(AddNodesResponse value) {
        return new JAXBElement<AddNodesResponse>(_AddNodesResponse_QNAME, AddNodesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseSessionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CloseSessionRequest")
    public JAXBElement<CloseSessionRequest> createCloseSessionRequest(CloseSessionRequest value) {
        return new JAXBElement<CloseSessionRequest>(_CloseSessionRequest_QNAME, CloseSessionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemNotification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemNotification")
    public JAXBElement<MonitoredItemNotification> createMonitoredItemNotification(MonitoredItemNotification value) {
        return new JAXBElement<MonitoredItemNotification>(_MonitoredItemNotification_QNAME, MonitoredItemNotification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnregisterNodesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UnregisterNodesResponse")
    public JAXBElement<UnregisterNodesResponse> createUnregisterNodesResponse(UnregisterNodesResponse value) {
        return new JAXBElement<UnregisterNodesResponse>(_UnregisterNodesResponse_QNAME, UnregisterNodesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfo")
    public JAXBElement<DiagnosticInfo> createDiagnosticInfo(DiagnosticInfo value) {
        // This name is bound here as a global element, so a DiagnosticInfo can also be marshalled
        // as a document of its own, not only as a field inside a response.
        return new JAXBElement<DiagnosticInfo>(_DiagnosticInfo_QNAME, DiagnosticInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IdType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IdType")
    public JAXBElement<IdType> createIdType(IdType value) {
        // The wrapper takes whatever IdType value it is given. The XML text comes from IdType's
        // own JAXB mapping, so a change to that type changes the output of this element with no
        // edit here.
        return new JAXBElement<IdType>(_IdType_QNAME, IdType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEnumValueType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEnumValueType")
    public JAXBElement<ListOfEnumValueType> createListOfEnumValueType(ListOfEnumValueType value) {
        return new JAXBElement<ListOfEnumValueType>(_ListOfEnumValueType_QNAME, ListOfEnumValueType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDeleteReferencesItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDeleteReferencesItem")
    public JAXBElement<ListOfDeleteReferencesItem> createListOfDeleteReferencesItem(ListOfDeleteReferencesItem value) {
        return new JAXBElement<ListOfDeleteReferencesItem>(_ListOfDeleteReferencesItem_QNAME, ListOfDeleteReferencesItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnregisterNodesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UnregisterNodesRequest")
    public JAXBElement<UnregisterNodesRequest> createUnregisterNodesRequest(UnregisterNodesRequest value) {
        return new JAXBElement<UnregisterNodesRequest>(_UnregisterNodesRequest_QNAME, UnregisterNodesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeAttributes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeAttributes")
    public JAXBElement<NodeAttributes> createNodeAttributes(NodeAttributes value) {
        return new JAXBElement<NodeAttributes>(_NodeAttributes_QNAME, NodeAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FindServersRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FindServersRequest")
    public JAXBElement<FindServersRequest> createFindServersRequest(FindServersRequest value) {
        return new JAXBElement<FindServersRequest>(_FindServersRequest_QNAME, FindServersRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ScalarTestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ScalarTestType")
    public JAXBElement<ScalarTestType> createScalarTestType(ScalarTestType value) {
        return new JAXBElement<ScalarTestType>(_ScalarTestType_QNAME, ScalarTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariableTypeNode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VariableTypeNode")
    public JAXBElement<VariableTypeNode> createVariableTypeNode(VariableTypeNode value) {
        return new JAXBElement<VariableTypeNode>(_VariableTypeNode_QNAME, VariableTypeNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "StatusCode")
    public JAXBElement<StatusCode> createStatusCode(StatusCode value) {
        // As with every method here, the element name is fixed by the constant and not by the
        // value. Two StatusCode values therefore always marshal under the same element name.
        return new JAXBElement<StatusCode>(_StatusCode_QNAME, StatusCode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadEventDetails }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadEventDetails")
    public JAXBElement<ReadEventDetails> createReadEventDetails(ReadEventDetails value) {
        return new JAXBElement<ReadEventDetails>(_ReadEventDetails_QNAME, ReadEventDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Range }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Range")
    public JAXBElement<Range> createRange(Range value) {
        // The element name "Range" is only unique together with its namespace. A reader that
        // ignores namespaces could confuse it with another element of that local name.
        return new JAXBElement<Range>(_Range_QNAME, Range.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBrowseResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfBrowseResult")
    public JAXBElement<ListOfBrowseResult> createListOfBrowseResult(ListOfBrowseResult value) {
        return new JAXBElement<ListOfBrowseResult>(_ListOfBrowseResult_QNAME, ListOfBrowseResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryNextResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryNextResponse")
    public JAXBElement<QueryNextResponse> createQueryNextResponse(QueryNextResponse value) {
        return new JAXBElement<QueryNextResponse>(_QueryNextResponse_QNAME, QueryNextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteRawModifiedDetails }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteRawModifiedDetails")
    public JAXBElement<DeleteRawModifiedDetails> createDeleteRawModifiedDetails(DeleteRawModifiedDetails value) {
        return new JAXBElement<DeleteRawModifiedDetails>(_DeleteRawModifiedDetails_QNAME, DeleteRawModifiedDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfAddNodesResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfAddNodesResult")
    public JAXBElement<ListOfAddNodesResult> createListOfAddNodesResult(ListOfAddNodesResult value) {
        return new JAXBElement<ListOfAddNodesResult>(_ListOfAddNodesResult_QNAME, ListOfAddNodesResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseResult")
    public JAXBElement<BrowseResult> createBrowseResult(BrowseResult value) {
        return new JAXBElement<BrowseResult>(_BrowseResult_QNAME, BrowseResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDouble }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDouble")
    public JAXBElement<ListOfDouble> createListOfDouble(ListOfDouble value) {
        return new JAXBElement<ListOfDouble>(_ListOfDouble_QNAME, ListOfDouble.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ActivateSessionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ActivateSessionResponse")
    public JAXBElement<ActivateSessionResponse> createActivateSessionResponse(ActivateSessionResponse value) {
        return new JAXBElement<ActivateSessionResponse>(_ActivateSessionResponse_QNAME, ActivateSessionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateMonitoredItemsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateMonitoredItemsResponse")
    public JAXBElement<CreateMonitoredItemsResponse> createCreateMonitoredItemsResponse(CreateMonitoredItemsResponse value) {
        return new JAXBElement<CreateMonitoredItemsResponse>(_CreateMonitoredItemsResponse_QNAME, CreateMonitoredItemsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TransferSubscriptionsRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TransferSubscriptionsRequest")
    public JAXBElement<TransferSubscriptionsRequest> createTransferSubscriptionsRequest(TransferSubscriptionsRequest value) {
        return new JAXBElement<TransferSubscriptionsRequest>(_TransferSubscriptionsRequest_QNAME, TransferSubscriptionsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExpandedNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfExpandedNodeId")
    public JAXBElement<ListOfExpandedNodeId> createListOfExpandedNodeId(ListOfExpandedNodeId value) {
        return new JAXBElement<ListOfExpandedNodeId>(_ListOfExpandedNodeId_QNAME, ListOfExpandedNodeId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetTriggeringResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetTriggeringResponse")
    public JAXBElement<SetTriggeringResponse> createSetTriggeringResponse(SetTriggeringResponse value) {
        return new JAXBElement<SetTriggeringResponse>(_SetTriggeringResponse_QNAME, SetTriggeringResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateRequest")
    public JAXBElement<HistoryUpdateRequest> createHistoryUpdateRequest(HistoryUpdateRequest value) {
        return new JAXBElement<HistoryUpdateRequest>(_HistoryUpdateRequest_QNAME, HistoryUpdateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectTypeAttributes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ObjectTypeAttributes")
    public JAXBElement<ObjectTypeAttributes> createObjectTypeAttributes(ObjectTypeAttributes value) {
        return new JAXBElement<ObjectTypeAttributes>(_ObjectTypeAttributes_QNAME, ObjectTypeAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SessionDiagnosticsDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionDiagnosticsDataType")
    public JAXBElement<SessionDiagnosticsDataType> createSessionDiagnosticsDataType(SessionDiagnosticsDataType value) {
        return new JAXBElement<SessionDiagnosticsDataType>(_SessionDiagnosticsDataType_QNAME, SessionDiagnosticsDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint")
    public JAXBElement<byte[]> createContinuationPoint(byte[] value) {
        // byte[] binds to xs:base64Binary by default, so the bytes are written as base64 text and
        // decoded back on unmarshal. A null array gives a nil element, while an empty array gives
        // an element with empty content. The two are not the same on the wire.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModifySubscriptionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifySubscriptionRequest")
    public JAXBElement<ModifySubscriptionRequest> createModifySubscriptionRequest(ModifySubscriptionRequest value) {
        // Request and response types each get their own element name. Wrapping a response with a
        // request factory would write it under the request's name, with the response class
        // recorded only through xsi:type if the classes differ.
        return new JAXBElement<ModifySubscriptionRequest>(_ModifySubscriptionRequest_QNAME, ModifySubscriptionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModelChangeStructureDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModelChangeStructureDataType")
    public JAXBElement<ModelChangeStructureDataType> createModelChangeStructureDataType(ModelChangeStructureDataType value) {
        return new JAXBElement<ModelChangeStructureDataType>(_ModelChangeStructureDataType_QNAME, ModelChangeStructureDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfContentFilterElementResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfContentFilterElementResult")
    public JAXBElement<ListOfContentFilterElementResult> createListOfContentFilterElementResult(ListOfContentFilterElementResult value) {
        return new JAXBElement<ListOfContentFilterElementResult>(_ListOfContentFilterElementResult_QNAME, ListOfContentFilterElementResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EndpointConfiguration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointConfiguration")
    public JAXBElement<EndpointConfiguration> createEndpointConfiguration(EndpointConfiguration value) {
        // A new JAXBElement is built on each call. Setting the name, nil flag or value on one
        // wrapper has no effect on wrappers from earlier or later calls.
        return new JAXBElement<EndpointConfiguration>(_EndpointConfiguration_QNAME, EndpointConfiguration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfContentFilterElement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfContentFilterElement")
    public JAXBElement<ListOfContentFilterElement> createListOfContentFilterElement(ListOfContentFilterElement value) {
        return new JAXBElement<ListOfContentFilterElement>(_ListOfContentFilterElement_QNAME, ListOfContentFilterElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemCreateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemCreateRequest")
    public JAXBElement<MonitoredItemCreateRequest> createMonitoredItemCreateRequest(MonitoredItemCreateRequest value) {
        return new JAXBElement<MonitoredItemCreateRequest>(_MonitoredItemCreateRequest_QNAME, MonitoredItemCreateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddReferencesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddReferencesResponse")
    public JAXBElement<AddReferencesResponse> createAddReferencesResponse(AddReferencesResponse value) {
        return new JAXBElement<AddReferencesResponse>(_AddReferencesResponse_QNAME, AddReferencesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEndpointsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "GetEndpointsResponse")
    public JAXBElement<GetEndpointsResponse> createGetEndpointsResponse(GetEndpointsResponse value) {
        return new JAXBElement<GetEndpointsResponse>(_GetEndpointsResponse_QNAME, GetEndpointsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeReference }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeReference")
    public JAXBElement<NodeReference> createNodeReference(NodeReference value) {
        // The @XmlElementDecl name and the QName constant must be added and kept together for any
        // new global element. JAXB links the two only by their matching namespace and local name,
        // not by the method name.
        return new JAXBElement<NodeReference>(_NodeReference_QNAME, NodeReference.class, null, value);
    }

}
