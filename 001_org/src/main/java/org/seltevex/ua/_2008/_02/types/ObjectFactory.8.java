package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _QueryFirstResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryFirstResponse");
    private final static QName _EventFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFilterResult");
    private final static QName _Annotation_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Annotation");
    private final static QName _SubscriptionDiagnosticsDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionDiagnosticsDataType");
    private final static QName _SoftwareCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SoftwareCertificate");
    private final static QName _TestStackResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TestStackResponse");
    private final static QName _CreateSessionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSessionRequest");
    private final static QName _NotificationData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NotificationData");
    private final static QName _CloseSecureChannelRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CloseSecureChannelRequest");
    /**
     * ByteString and ImageJPG both declare byte[] as content, so only this QName and its neighbour
     * tell them apart. JAXB writes a byte[] as base64 text by default: a 3-byte array becomes 4
     * characters, and a 4-byte array becomes 8 characters with padding.
     */
    private final static QName _ByteString_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ByteString");
    private final static QName _ListOfGuid_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfGuid");
    private final static QName _EventFieldList_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFieldList");
    private final static QName _TimeZoneDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TimeZoneDataType");
    private final static QName _MethodNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MethodNode");
    private final static QName _ModifyMonitoredItemsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifyMonitoredItemsResponse");
    private final static QName _PublishRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PublishRequest");
    private final static QName _HistoryModifiedData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryModifiedData");
    private final static QName _ReferenceTypeNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeNode");
    private final static QName _ImageJPG_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ImageJPG");
    private final static QName _Guid_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Guid");
    private final static QName _ListOfSubscriptionAcknowledgement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfSubscriptionAcknowledgement");
    private final static QName _ContentFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContentFilterResult");
    private final static QName _ListOfUInt32_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfUInt32");
    private final static QName _AttributeOperand_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AttributeOperand");
    private final static QName _ApplicationDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ApplicationDescription");
    private final static QName _HistoryUpdateEventResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateEventResult");
    private final static QName _TestStackRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TestStackRequest");
    private final static QName _HistoryReadDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadDetails");
    private final static QName _ListOfReferenceNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfReferenceNode");
    private final static QName _ListOfInt64_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfInt64");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryFirstResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryFirstResponse")
    public JAXBElement<QueryFirstResponse> createQueryFirstResponse(QueryFirstResponse value) {
        // The third argument is the scope, and null marks a global element, since the JAXBElement
        // constructor replaces a null scope with JAXBElement.GlobalScope. The value is kept as
        // passed. A null value gives an element whose isNil() is true, and JAXB writes that
        // element with xsi:nil. Every factory method below follows the same pattern.
        return new JAXBElement<>(_QueryFirstResponse_QNAME, QueryFirstResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFilterResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFilterResult")
    public JAXBElement<EventFilterResult> createEventFilterResult(EventFilterResult value) {
        return new JAXBElement<>(_EventFilterResult_QNAME, EventFilterResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Annotation }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Annotation")
    public JAXBElement<Annotation> createAnnotation(Annotation value) {
        return new JAXBElement<>(_Annotation_QNAME, Annotation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubscriptionDiagnosticsDataType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionDiagnosticsDataType")
    public JAXBElement<SubscriptionDiagnosticsDataType> createSubscriptionDiagnosticsDataType(SubscriptionDiagnosticsDataType value) {
        return new JAXBElement<>(_SubscriptionDiagnosticsDataType_QNAME, SubscriptionDiagnosticsDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SoftwareCertificate }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SoftwareCertificate")
    public JAXBElement<SoftwareCertificate> createSoftwareCertificate(SoftwareCertificate value) {
        return new JAXBElement<>(_SoftwareCertificate_QNAME, SoftwareCertificate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestStackResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TestStackResponse")
    public JAXBElement<TestStackResponse> createTestStackResponse(TestStackResponse value) {
        return new JAXBElement<>(_TestStackResponse_QNAME, TestStackResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateSessionRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSessionRequest")
    public JAXBElement<CreateSessionRequest> createCreateSessionRequest(CreateSessionRequest value) {
        // The generic parameter ties the value class to this element name, so passing an object of
        // another class fails at compile time.
        return new JAXBElement<>(_CreateSessionRequest_QNAME, CreateSessionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NotificationData }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationData")
    public JAXBElement<NotificationData> createNotificationData(NotificationData value) {
        return new JAXBElement<>(_NotificationData_QNAME, NotificationData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseSecureChannelRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CloseSecureChannelRequest")
    public JAXBElement<CloseSecureChannelRequest> createCloseSecureChannelRequest(CloseSecureChannelRequest value) {
        return new JAXBElement<>(_CloseSecureChannelRequest_QNAME, CloseSecureChannelRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ByteString")
    public JAXBElement<byte[]> createByteString(byte[] value) {
        // The declared type is byte[].class, and the array is held by reference, so changes made
        // to it before marshalling show up in the output. When unmarshalling, read getName() to
        // learn whether the bytes came from ByteString, ImageJPG or ImageGIF, because all three
        // share this Java type. An empty array is a real value and differs from null, which yields
        // a nil element.
        return new JAXBElement<>(_ByteString_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfGuid }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfGuid")
    public JAXBElement<ListOfGuid> createListOfGuid(ListOfGuid value) {
        return new JAXBElement<>(_ListOfGuid_QNAME, ListOfGuid.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFieldList }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFieldList")
    public JAXBElement<EventFieldList> createEventFieldList(EventFieldList value) {
        return new JAXBElement<>(_EventFieldList_QNAME, EventFieldList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimeZoneDataType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TimeZoneDataType")
    public JAXBElement<TimeZoneDataType> createTimeZoneDataType(TimeZoneDataType value) {
        return new JAXBElement<>(_TimeZoneDataType_QNAME, TimeZoneDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MethodNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MethodNode")
    public JAXBElement<MethodNode> createMethodNode(MethodNode value) {
        return new JAXBElement<>(_MethodNode_QNAME, MethodNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModifyMonitoredItemsResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifyMonitoredItemsResponse")
    public JAXBElement<ModifyMonitoredItemsResponse> createModifyMonitoredItemsResponse(ModifyMonitoredItemsResponse value) {
        return new JAXBElement<>(_ModifyMonitoredItemsResponse_QNAME, ModifyMonitoredItemsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PublishRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PublishRequest")
    public JAXBElement<PublishRequest> createPublishRequest(PublishRequest value) {
        return new JAXBElement<>(_PublishRequest_QNAME, PublishRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryModifiedData }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryModifiedData")
    public JAXBElement<HistoryModifiedData> createHistoryModifiedData(HistoryModifiedData value) {
        return new JAXBElement<>(_HistoryModifiedData_QNAME, HistoryModifiedData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReferenceTypeNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeNode")
    public JAXBElement<ReferenceTypeNode> createReferenceTypeNode(ReferenceTypeNode value) {
        return new JAXBElement<>(_ReferenceTypeNode_QNAME, ReferenceTypeNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ImageJPG")
    public JAXBElement<byte[]> createImageJPG(byte[] value) {
        // The bytes are carried as given; nothing here checks that they form JPEG data. On the
        // wire they are base64 text like any other byte[] content, and only the element name marks
        // them as an image.
        return new JAXBElement<>(_ImageJPG_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Guid }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Guid")
    public JAXBElement<Guid> createGuid(Guid value) {
        return new JAXBElement<>(_Guid_QNAME, Guid.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSubscriptionAcknowledgement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfSubscriptionAcknowledgement")
    public JAXBElement<ListOfSubscriptionAcknowledgement> createListOfSubscriptionAcknowledgement(ListOfSubscriptionAcknowledgement value) {
        return new JAXBElement<>(_ListOfSubscriptionAcknowledgement_QNAME, ListOfSubscriptionAcknowledgement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilterResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContentFilterResult")
    public JAXBElement<ContentFilterResult> createContentFilterResult(ContentFilterResult value) {
        return new JAXBElement<>(_ContentFilterResult_QNAME, ContentFilterResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfUInt32")
    public JAXBElement<ListOfUInt32> createListOfUInt32(ListOfUInt32 value) {
        return new JAXBElement<>(_ListOfUInt32_QNAME, ListOfUInt32.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeOperand }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AttributeOperand")
    public JAXBElement<AttributeOperand> createAttributeOperand(AttributeOperand value) {
        return new JAXBElement<>(_AttributeOperand_QNAME, AttributeOperand.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ApplicationDescription")
    public JAXBElement<ApplicationDescription> createApplicationDescription(ApplicationDescription value) {
        return new JAXBElement<>(_ApplicationDescription_QNAME, ApplicationDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateEventResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateEventResult")
    public JAXBElement<HistoryUpdateEventResult> createHistoryUpdateEventResult(HistoryUpdateEventResult value) {
        return new JAXBElement<>(_HistoryUpdateEventResult_QNAME, HistoryUpdateEventResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestStackRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TestStackRequest")
    public JAXBElement<TestStackRequest> createTestStackRequest(TestStackRequest value) {
        return new JAXBElement<>(_TestStackRequest_QNAME, TestStackRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryReadDetails }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadDetails")
    public JAXBElement<HistoryReadDetails> createHistoryReadDetails(HistoryReadDetails value) {
        return new JAXBElement<>(_HistoryReadDetails_QNAME, HistoryReadDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfReferenceNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfReferenceNode")
    public JAXBElement<ListOfReferenceNode> createListOfReferenceNode(ListOfReferenceNode value) {
        return new JAXBElement<>(_ListOfReferenceNode_QNAME, ListOfReferenceNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfInt64 }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfInt64")
    public JAXBElement<ListOfInt64> createListOfInt64(ListOfInt64 value) {
        return new JAXBElement<>(_ListOfInt64_QNAME, ListOfInt64.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfMonitoredItemModifyRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfMonitoredItemModifyRequest")
    public JAXBElement<ListOfMonitoredItemModifyRequest> createListOfMonitoredItemModifyRequest(ListOfMonitoredItemModifyRequest value) {
        return new JAXBElement<>(_ListOfMonitoredItemModifyRequest_QNAME, ListOfMonitoredItemModifyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariableNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VariableNode")
    public JAXBElement<VariableNode> createVariableNode(VariableNode value) {
        return new JAXBElement<>(_VariableNode_QNAME, VariableNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfHistoryEventFieldList }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfHistoryEventFieldList")
    public JAXBElement<ListOfHistoryEventFieldList> createListOfHistoryEventFieldList(ListOfHistoryEventFieldList value) {
        return new JAXBElement<>(_ListOfHistoryEventFieldList_QNAME, ListOfHistoryEventFieldList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryFirstRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryFirstRequest")
    public JAXBElement<QueryFirstRequest> createQueryFirstRequest(QueryFirstRequest value) {
        return new JAXBElement<>(_QueryFirstRequest_QNAME, QueryFirstRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEndpointsRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "GetEndpointsRequest")
    public JAXBElement<GetEndpointsRequest> createGetEndpointsRequest(GetEndpointsRequest value) {
        return new JAXBElement<>(_GetEndpointsRequest_QNAME, GetEndpointsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryEvent }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryEvent")
    public JAXBElement<HistoryEvent> createHistoryEvent(HistoryEvent value) {
        return new JAXBElement<>(_HistoryEvent_QNAME, HistoryEvent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfReferenceDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfReferenceDescription")
    public JAXBElement<ListOfReferenceDescription> createListOfReferenceDescription(ListOfReferenceDescription value) {
        return new JAXBElement<>(_ListOfReferenceDescription_QNAME, ListOfReferenceDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisteredServer }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisteredServer")
    public JAXBElement<RegisteredServer> createRegisteredServer(RegisteredServer value) {
        return new JAXBElement<>(_RegisteredServer_QNAME, RegisteredServer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseRequest")
    public JAXBElement<BrowseRequest> createBrowseRequest(BrowseRequest value) {
        return new JAXBElement<>(_BrowseRequest_QNAME, BrowseRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfStatusResult")
    public JAXBElement<ListOfStatusResult> createListOfStatusResult(ListOfStatusResult value) {
        return new JAXBElement<>(_ListOfStatusResult_QNAME, ListOfStatusResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryReadResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadResponse")
    public JAXBElement<HistoryReadResponse> createHistoryReadResponse(HistoryReadResponse value) {
        return new JAXBElement<>(_HistoryReadResponse_QNAME, HistoryReadResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilterElement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContentFilterElement")
    public JAXBElement<ContentFilterElement> createContentFilterElement(ContentFilterElement value) {
        return new JAXBElement<>(_ContentFilterElement_QNAME, ContentFilterElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeTypeDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfNodeTypeDescription")
    public JAXBElement<ListOfNodeTypeDescription> createListOfNodeTypeDescription(ListOfNodeTypeDescription value) {
        return new JAXBElement<>(_ListOfNodeTypeDescription_QNAME, ListOfNodeTypeDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelativePathElement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RelativePathElement")
    public JAXBElement<RelativePathElement> createRelativePathElement(RelativePathElement value) {
        return new JAXBElement<>(_RelativePathElement_QNAME, RelativePathElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModificationInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModificationInfo")
    public JAXBElement<ModificationInfo> createModificationInfo(ModificationInfo value) {
        return new JAXBElement<>(_ModificationInfo_QNAME, ModificationInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ApplicationType")
    public JAXBElement<ApplicationType> createApplicationType(ApplicationType value) {
        return new JAXBElement<>(_ApplicationType_QNAME, ApplicationType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MessageSecurityMode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MessageSecurityMode")
    public JAXBElement<MessageSecurityMode> createMessageSecurityMode(MessageSecurityMode value) {
        return new JAXBElement<>(_MessageSecurityMode_QNAME, MessageSecurityMode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfIdType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfIdType")
    public JAXBElement<ListOfIdType> createListOfIdType(ListOfIdType value) {
        return new JAXBElement<>(_ListOfIdType_QNAME, ListOfIdType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ImageGIF")
    public JAXBElement<byte[]> createImageGIF(byte[] value) {
        // Same handling as ImageJPG: the bytes are wrapped unchecked and sent as base64 text. The
        // element name is the only thing that separates this content from ByteString and ImageJPG
        // when read back.
        return new JAXBElement<>(_ImageGIF_QNAME, byte[].class, null, value);
    }

}
