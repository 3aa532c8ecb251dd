package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ListOfCallMethodRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfCallMethodRequest");
    private final static QName _ListOfXmlElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfXmlElement");
    private final static QName _ReadRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadRequest");
    private final static QName _SetPublishingModeResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetPublishingModeResponse");
    private final static QName _CloseSessionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CloseSessionResponse");
    private final static QName _ViewAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ViewAttributes");
    private final static QName _CallMethodResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallMethodResult");
    private final static QName _DataValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataValue");
    private final static QName _PerformUpdateType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PerformUpdateType");
    private final static QName _ListOfUserTokenPolicy_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfUserTokenPolicy");
    private final static QName _RegisterServerRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterServerRequest");
    private final static QName _MonitoredItemModifyRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemModifyRequest");
    private final static QName _Date_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Date");
    private final static QName _ReferenceNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceNode");
    private final static QName _ListOfEventFieldList_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEventFieldList");
    private final static QName _RedundancySupport_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RedundancySupport");
    private final static QName _ReferenceDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceDescription");
    private final static QName _UpdateEventDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UpdateEventDetails");
    private final static QName _WriteRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteRequest");
    private final static QName _SetPublishingModeRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetPublishingModeRequest");
    private final static QName _ReadValueId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadValueId");
    private final static QName _X509IdentityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "X509IdentityToken");
    private final static QName _DeleteNodesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteNodesItem");
    private final static QName _ListOfByte_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfByte");
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _Counter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Counter");
    private final static QName _WriteResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteResponse");
    private final static QName _QualifiedName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QualifiedName");
    private final static QName _HistoryUpdateDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateDetails");
    private final static QName _DeleteSubscriptionsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteSubscriptionsRequest");
    private final static QName _LocalizedText_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocalizedText");
    
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfCallMethodRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfCallMethodRequest")
    public JAXBElement<ListOfCallMethodRequest> createListOfCallMethodRequest(ListOfCallMethodRequest value) {
        // The third argument is the scope; JAXBElement treats null as the global scope, which
        // matches these being top-level declarations in the namespace rather than elements local
        // to one type. Passing a scope class would restrict the mapping to content of that class.
        // Every factory method below follows this same pattern.
        return new JAXBElement<ListOfCallMethodRequest>(_ListOfCallMethodRequest_QNAME, ListOfCallMethodRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfXmlElement }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfXmlElement")
    public JAXBElement<ListOfXmlElement> createListOfXmlElement(ListOfXmlElement value) {
        // Each call builds a new JAXBElement. The element is mutable through setValue and setNil,
        // so returning a fresh one per call keeps callers from changing each other's elements;
        // only the QName is shared. The value is wrapped as given, with no copy and no check.
        return new JAXBElement<ListOfXmlElement>(_ListOfXmlElement_QNAME, ListOfXmlElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadRequest")
    public JAXBElement<ReadRequest> createReadRequest(ReadRequest value) {
        // A null value is accepted here as in every method of this class; JAXBElement then reports
        // isNil() as true, and the element is written as nil instead of being omitted.
        return new JAXBElement<ReadRequest>(_ReadRequest_QNAME, ReadRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPublishingModeResponse }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetPublishingModeResponse")
    public JAXBElement<SetPublishingModeResponse> createSetPublishingModeResponse(SetPublishingModeResponse value) {
        return new JAXBElement<SetPublishingModeResponse>(_SetPublishingModeResponse_QNAME, SetPublishingModeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseSessionResponse }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CloseSessionResponse")
    public JAXBElement<CloseSessionResponse> createCloseSessionResponse(CloseSessionResponse value) {
        return new JAXBElement<CloseSessionResponse>(_CloseSessionResponse_QNAME, CloseSessionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewAttributes }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ViewAttributes")
    public JAXBElement<ViewAttributes> createViewAttributes(ViewAttributes value) {
        return new JAXBElement<ViewAttributes>(_ViewAttributes_QNAME, ViewAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CallMethodResult }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CallMethodResult")
    public JAXBElement<CallMethodResult> createCallMethodResult(CallMethodResult value) {
        return new JAXBElement<CallMethodResult>(_CallMethodResult_QNAME, CallMethodResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataValue }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataValue")
    public JAXBElement<DataValue> createDataValue(DataValue value) {
        return new JAXBElement<DataValue>(_DataValue_QNAME, DataValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PerformUpdateType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PerformUpdateType")
    public JAXBElement<PerformUpdateType> createPerformUpdateType(PerformUpdateType value) {
        return new JAXBElement<PerformUpdateType>(_PerformUpdateType_QNAME, PerformUpdateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUserTokenPolicy }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfUserTokenPolicy")
    public JAXBElement<ListOfUserTokenPolicy> createListOfUserTokenPolicy(ListOfUserTokenPolicy value) {
        return new JAXBElement<ListOfUserTokenPolicy>(_ListOfUserTokenPolicy_QNAME, ListOfUserTokenPolicy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterServerRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisterServerRequest")
    public JAXBElement<RegisterServerRequest> createRegisterServerRequest(RegisterServerRequest value) {
        return new JAXBElement<RegisterServerRequest>(_RegisterServerRequest_QNAME, RegisterServerRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemModifyRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemModifyRequest")
    public JAXBElement<MonitoredItemModifyRequest> createMonitoredItemModifyRequest(MonitoredItemModifyRequest value) {
        return new JAXBElement<MonitoredItemModifyRequest>(_MonitoredItemModifyRequest_QNAME, MonitoredItemModifyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Date")
    public JAXBElement<XMLGregorianCalendar> createDate(XMLGregorianCalendar value) {
        // Date is bound to XMLGregorianCalendar rather than java.util.Date, so the parsed lexical
        // fields are kept as given, including whether a timezone was present at all. The declared
        // type must stay XMLGregorianCalendar.class, not a concrete subclass, or values from
        // another DatatypeFactory implementation would not match.
        return new JAXBElement<XMLGregorianCalendar>(_Date_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReferenceNode }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceNode")
    public JAXBElement<ReferenceNode> createReferenceNode(ReferenceNode value) {
        return new JAXBElement<ReferenceNode>(_ReferenceNode_QNAME, ReferenceNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEventFieldList }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEventFieldList")
    public JAXBElement<ListOfEventFieldList> createListOfEventFieldList(ListOfEventFieldList value) {
        return new JAXBElement<ListOfEventFieldList>(_ListOfEventFieldList_QNAME, ListOfEventFieldList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RedundancySupport }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RedundancySupport")
    public JAXBElement<RedundancySupport> createRedundancySupport(RedundancySupport value) {
        return new JAXBElement<RedundancySupport>(_RedundancySupport_QNAME, RedundancySupport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReferenceDescription }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceDescription")
    public JAXBElement<ReferenceDescription> createReferenceDescription(ReferenceDescription value) {
        return new JAXBElement<ReferenceDescription>(_ReferenceDescription_QNAME, ReferenceDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateEventDetails }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UpdateEventDetails")
    public JAXBElement<UpdateEventDetails> createUpdateEventDetails(UpdateEventDetails value) {
        return new JAXBElement<UpdateEventDetails>(_UpdateEventDetails_QNAME, UpdateEventDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WriteRequest")
    public JAXBElement<WriteRequest> createWriteRequest(WriteRequest value) {
        return new JAXBElement<WriteRequest>(_WriteRequest_QNAME, WriteRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPublishingModeRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetPublishingModeRequest")
    public JAXBElement<SetPublishingModeRequest> createSetPublishingModeRequest(SetPublishingModeRequest value) {
        return new JAXBElement<SetPublishingModeRequest>(_SetPublishingModeRequest_QNAME, SetPublishingModeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadValueId }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadValueId")
    public JAXBElement<ReadValueId> createReadValueId(ReadValueId value) {
        return new JAXBElement<ReadValueId>(_ReadValueId_QNAME, ReadValueId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link X509IdentityToken }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "X509IdentityToken")
    public JAXBElement<X509IdentityToken> createX509IdentityToken(X509IdentityToken value) {
        return new JAXBElement<X509IdentityToken>(_X509IdentityToken_QNAME, X509IdentityToken.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteNodesItem }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteNodesItem")
    public JAXBElement<DeleteNodesItem> createDeleteNodesItem(DeleteNodesItem value) {
        return new JAXBElement<DeleteNodesItem>(_DeleteNodesItem_QNAME, DeleteNodesItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfByte }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfByte")
    public JAXBElement<ListOfByte> createListOfByte(ListOfByte value) {
        // ListOfByte has its own class and element name, apart from the single Byte element, which
        // is Short-typed. A list of bytes therefore does not go through createByte; use this
        // method for the list form.
        return new JAXBElement<ListOfByte>(_ListOfByte_QNAME, ListOfByte.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader")
    public JAXBElement<RequestHeader> createRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Counter")
    public JAXBElement<Long> createCounter(Long value) {
        // Counter is carried as Long rather than Integer. An unsigned 32-bit value reaches
        // 4294967295, which is past Integer.MAX_VALUE of 2147483647, so an Integer would overflow
        // for the upper half of the range. The wrapper type also allows a null value, which
        // JAXBElement reports as nil.
        return new JAXBElement<Long>(_Counter_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteResponse }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WriteResponse")
    public JAXBElement<WriteResponse> createWriteResponse(WriteResponse value) {
        return new JAXBElement<WriteResponse>(_WriteResponse_QNAME, WriteResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QualifiedName }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QualifiedName")
    public JAXBElement<QualifiedName> createQualifiedName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_QualifiedName_QNAME, QualifiedName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateDetails }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateDetails")
    public JAXBElement<HistoryUpdateDetails> createHistoryUpdateDetails(HistoryUpdateDetails value) {
        return new JAXBElement<HistoryUpdateDetails>(_HistoryUpdateDetails_QNAME, HistoryUpdateDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteSubscriptionsRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteSubscriptionsRequest")
    public JAXBElement<DeleteSubscriptionsRequest> createDeleteSubscriptionsRequest(DeleteSubscriptionsRequest value) {
        return new JAXBElement<DeleteSubscriptionsRequest>(_DeleteSubscriptionsRequest_QNAME, DeleteSubscriptionsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocalizedText")
    public JAXBElement<LocalizedText> createLocalizedText(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_LocalizedText_QNAME, LocalizedText.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Byte")
    public JAXBElement<Short> createByte(Short value) {
        // The element named Byte is bound to Short, not Byte. Java's byte is signed and stops at
        // 127, so a Short is needed to hold values from 128 to 255 without wrapping negative.
        // Swapping the class literal to Byte.class alone would not compile, because it must match
        // the JAXBElement<Short> type argument.
        return new JAXBElement<Short>(_Byte_QNAME, Short .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserTokenType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserTokenType")
    public JAXBElement<UserTokenType> createUserTokenType(UserTokenType value) {
        return new JAXBElement<UserTokenType>(_UserTokenType_QNAME, UserTokenType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEndpointConfiguration }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEndpointConfiguration")
    public JAXBElement<ListOfEndpointConfiguration> createListOfEndpointConfiguration(ListOfEndpointConfiguration value) {
        return new JAXBElement<ListOfEndpointConfiguration>(_ListOfEndpointConfiguration_QNAME, ListOfEndpointConfiguration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBoolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfBoolean")
    public JAXBElement<ListOfBoolean> createListOfBoolean(ListOfBoolean value) {
        return new JAXBElement<ListOfBoolean>(_ListOfBoolean_QNAME, ListOfBoolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfModelChangeStructureDataType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfModelChangeStructureDataType")
    public JAXBElement<ListOfModelChangeStructureDataType> createListOfModelChangeStructureDataType(ListOfModelChangeStructureDataType value) {
        // The generic type argument, the class literal and the QName must all name the same type
        // and element. The first two are checked by the compiler, but the QName is not, so copying
        // a method and changing only the types would still emit the old element name.
        return new JAXBElement<ListOfModelChangeStructureDataType>(_ListOfModelChangeStructureDataType_QNAME, ListOfModelChangeStructureDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelativePath }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RelativePath")
    public JAXBElement<RelativePath> createRelativePath(RelativePath value) {
        return new JAXBElement<RelativePath>(_RelativePath_QNAME, RelativePath.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilter }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContentFilter")
    public JAXBElement<ContentFilter> createContentFilter(ContentFilter value) {
        return new JAXBElement<ContentFilter>(_ContentFilter_QNAME, ContentFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfCallMethodResult }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfCallMethodResult")
    public JAXBElement<ListOfCallMethodResult> createListOfCallMethodResult(ListOfCallMethodResult value) {
        return new JAXBElement<ListOfCallMethodResult>(_ListOfCallMethodResult_QNAME, ListOfCallMethodResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfArrayTestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfArrayTestType")
    public JAXBElement<ListOfArrayTestType> createListOfArrayTestType(ListOfArrayTestType value) {
        return new JAXBElement<ListOfArrayTestType>(_ListOfArrayTestType_QNAME, ListOfArrayTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateType")
    public JAXBElement<HistoryUpdateType> createHistoryUpdateType(HistoryUpdateType value) {
        return new JAXBElement<HistoryUpdateType>(_HistoryUpdateType_QNAME, HistoryUpdateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfRelativePathElement }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfRelativePathElement")
    public JAXBElement<ListOfRelativePathElement> createListOfRelativePathElement(ListOfRelativePathElement value) {
        return new JAXBElement<ListOfRelativePathElement>(_ListOfRelativePathElement_QNAME, ListOfRelativePathElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocaleId")
    public JAXBElement<String> createLocaleId(String value) {
        // LocaleId is bound to a plain String. No format check happens in this method, so any
        // value, including an empty string or null, is wrapped unchanged and written as it stands.
        return new JAXBElement<String>(_LocaleId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SupportedProfile }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SupportedProfile")
    public JAXBElement<SupportedProfile> createSupportedProfile(SupportedProfile value) {
        return new JAXBElement<SupportedProfile>(_SupportedProfile_QNAME, SupportedProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LiteralOperand }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LiteralOperand")
    public JAXBElement<LiteralOperand> createLiteralOperand(LiteralOperand value) {
        return new JAXBElement<LiteralOperand>(_LiteralOperand_QNAME, LiteralOperand.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UInt32")
    public JAXBElement<Long> createUInt32(Long value) {
        // UInt32 uses Long for the same reason as Counter: 4294967295 does not fit in an int. Both
        // methods share the Long type but differ only in QName, so the element name written out
        // depends entirely on which factory method is called.
        return new JAXBElement<Long>(_UInt32_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MethodAttributes }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MethodAttributes")
    public JAXBElement<MethodAttributes> createMethodAttributes(MethodAttributes value) {
        return new JAXBElement<MethodAttributes>(_MethodAttributes_QNAME, MethodAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterNodesRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisterNodesRequest")
    public JAXBElement<RegisterNodesRequest> createRegisterNodesRequest(RegisterNodesRequest value) {
        return new JAXBElement<RegisterNodesRequest>(_RegisterNodesRequest_QNAME, RegisterNodesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EndpointDescription }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointDescription")
    public JAXBElement<EndpointDescription> createEndpointDescription(EndpointDescription value) {
        return new JAXBElement<EndpointDescription>(_EndpointDescription_QNAME, EndpointDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryReadRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadRequest")
    public JAXBElement<HistoryReadRequest> createHistoryReadRequest(HistoryReadRequest value) {
        return new JAXBElement<HistoryReadRequest>(_HistoryReadRequest_QNAME, HistoryReadRequest.class, null, value);
    }

}
