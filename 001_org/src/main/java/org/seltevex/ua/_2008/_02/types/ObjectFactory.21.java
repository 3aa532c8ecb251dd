package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * These QNames are immutable and hold only a namespace and a local name. One constant
     * therefore serves every scope that uses the same element name, whatever type prefix its field
     * name carries. Changing the namespace or local part here changes the element for every method
     * that refers to the constant, not just the one its name suggests.
     */
    private final static QName _ContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContinuationPoint");
    private final static QName _NodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeId");
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    /**
     * The local name "Results" is declared in several scopes with different value types:
     * ListOfTransferResult, ListOfMonitoredItemModifyResult and ListOfHistoryUpdateResult. On
     * unmarshalling, the enclosing scope class picks which type the element becomes.
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    /**
     * Used for both ReadValueId and HistoryReadValueId, despite the WriteValue prefix in the field
     * name.
     */
    private final static QName _WriteValueIndexRange_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IndexRange");
    /**
     * Used for the QueryFirstResponse scope with ContentFilterResult as the value type, despite
     * the MonitoredItemModifyResult prefix.
     */
    private final static QName _MonitoredItemModifyResultFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterResult");
    private final static QName _ReadValueIdDataEncoding_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataEncoding");
    private final static QName _SessionDiagnosticsDataTypeBrowseNextCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseNextCount");
    /**
     * Used for the SessionDiagnosticsDataType scope, despite the CreateSessionRequest prefix in
     * the field name.
     */
    private final static QName _CreateSessionRequestClientDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientDescription");
    /**
     * Used for the SessionDiagnosticsDataType scope, despite the ActivateSessionRequest prefix in
     * the field name.
     */
    private final static QName _ActivateSessionRequestLocaleIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocaleIds");
    private final static QName _SessionDiagnosticsDataTypeWriteCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteCount");
    private final static QName _SessionDiagnosticsDataTypeSetPublishingModeCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetPublishingModeCount");
    private final static QName _SessionDiagnosticsDataTypeQueryNextCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryNextCount");
    private final static QName _SessionDiagnosticsDataTypeUnregisterNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnregisterNodesCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteReferencesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteReferencesCount");
    private final static QName _QueryFirstResponseQueryDataSets_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryDataSets");
    private final static QName _QueryFirstResponseParsingResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ParsingResults");
    private final static QName _ProgramDiagnosticDataTypeLastMethodInputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodInputArguments");
    private final static QName _ProgramDiagnosticDataTypeCreateClientName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateClientName");
    private final static QName _ProgramDiagnosticDataTypeLastMethodCall_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodCall");
    private final static QName _ProgramDiagnosticDataTypeCreateSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSessionId");
    private final static QName _ProgramDiagnosticDataTypeLastMethodSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodSessionId");
    private final static QName _ProgramDiagnosticDataTypeLastMethodReturnStatus_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodReturnStatus");
    private final static QName _ProgramDiagnosticDataTypeLastMethodOutputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodOutputArguments");

    
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseNextCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeBrowseNextCount(ServiceCounterDataType value) {
        // The raw Class cast turns the type argument into an unchecked conversion. The compiler
        // will not flag a class literal that differs from the declared generic type, so the
        // literal and the type argument must be kept in step by hand. A null value gives a
        // JAXBElement whose isNil() is true, rather than no element at all.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeBrowseNextCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ApplicationDescription }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientDescription", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ApplicationDescription> createSessionDiagnosticsDataTypeClientDescription(ApplicationDescription value) {
        // The scope here is SessionDiagnosticsDataType, while the shared QName constant is named
        // for another type. Declaring the same namespace, name and scope twice would give JAXB two
        // conflicting declarations for one element.
        return new JAXBElement<ApplicationDescription>(_CreateSessionRequestClientDescription_QNAME, ((Class) ApplicationDescription.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WriteCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeWriteCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeWriteCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetPublishingModeCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeSetPublishingModeCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeSetPublishingModeCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryNextCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeQueryNextCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeQueryNextCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UnregisterNodesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeUnregisterNodesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeUnregisterNodesCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfString }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocaleIds", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ListOfString> createSessionDiagnosticsDataTypeLocaleIds(ListOfString value) {
        // Reuses the LocaleIds QName under SessionDiagnosticsDataType. The wrapped ListOfString is
        // stored as given, so later changes to that object appear in the element.
        return new JAXBElement<ListOfString>(_ActivateSessionRequestLocaleIds_QNAME, ((Class) ListOfString.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteReferencesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeDeleteReferencesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeDeleteReferencesCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = ReadValueId.class)
    public JAXBElement<String> createReadValueIdIndexRange(String value) {
        // IndexRange is a plain String element. The String class literal passes the raw cast
        // unchanged, and an empty string and a null value are distinct: only null marks the
        // element nil.
        return new JAXBElement<String>(_WriteValueIndexRange_QNAME, ((Class) String.class), ReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link QualifiedName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataEncoding", scope = ReadValueId.class)
    public JAXBElement<QualifiedName> createReadValueIdDataEncoding(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReadValueIdDataEncoding_QNAME, ((Class) QualifiedName.class), ReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = ReadValueId.class)
    public JAXBElement<NodeId> createReadValueIdNodeId(NodeId value) {
        // NodeId is declared under both ReadValueId and HistoryReadValueId with one QName. The
        // scope argument alone tells the two declarations apart.
        return new JAXBElement<NodeId>(_NodeId_QNAME, ((Class) NodeId.class), ReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfQueryDataSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryDataSets", scope = QueryFirstResponse.class)
    public JAXBElement<ListOfQueryDataSet> createQueryFirstResponseQueryDataSets(ListOfQueryDataSet value) {
        return new JAXBElement<ListOfQueryDataSet>(_QueryFirstResponseQueryDataSets_QNAME, ((Class) ListOfQueryDataSet.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfParsingResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ParsingResults", scope = QueryFirstResponse.class)
    public JAXBElement<ListOfParsingResult> createQueryFirstResponseParsingResults(ListOfParsingResult value) {
        return new JAXBElement<ListOfParsingResult>(_QueryFirstResponseParsingResults_QNAME, ((Class) ListOfParsingResult.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ContentFilterResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterResult", scope = QueryFirstResponse.class)
    public JAXBElement<ContentFilterResult> createQueryFirstResponseFilterResult(ContentFilterResult value) {
        // The FilterResult QName is shared with other scopes. In this scope the value type is
        // ContentFilterResult, so code reading the element must expect that type here.
        return new JAXBElement<ContentFilterResult>(_MonitoredItemModifyResultFilterResult_QNAME, ((Class) ContentFilterResult.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link byte[] }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = QueryFirstResponse.class)
    public JAXBElement<byte[]> createQueryFirstResponseContinuationPoint(byte[] value) {
        // The byte[] is stored by reference in the JAXBElement. By JAXB's default mapping it is
        // written as base64Binary text, so an empty array gives an empty element while null marks
        // it nil.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, ((Class) byte[].class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = QueryFirstResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createQueryFirstResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // DiagnosticInfos repeats under several response scopes with the same ListOfDiagnosticInfo
        // type. Each scope still needs its own declaration so JAXB binds the element inside that
        // response class.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = QueryFirstResponse.class)
    public JAXBElement<ResponseHeader> createQueryFirstResponseResponseHeader(ResponseHeader value) {
        // ResponseHeader is declared once per response scope. A response class whose scope is not
        // declared here will not get this scoped binding from this registry.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = HistoryReadValueId.class)
    public JAXBElement<String> createHistoryReadValueIdIndexRange(String value) {
        // Same element as the ReadValueId IndexRange above, declared again because scope is part
        // of the declaration's identity.
        return new JAXBElement<String>(_WriteValueIndexRange_QNAME, ((Class) String.class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link byte[] }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = HistoryReadValueId.class)
    public JAXBElement<byte[]> createHistoryReadValueIdContinuationPoint(byte[] value) {
        // ContinuationPoint under HistoryReadValueId shares the QName and byte[] handling of the
        // QueryFirstResponse declaration.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, ((Class) byte[].class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link QualifiedName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataEncoding", scope = HistoryReadValueId.class)
    public JAXBElement<QualifiedName> createHistoryReadValueIdDataEncoding(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReadValueIdDataEncoding_QNAME, ((Class) QualifiedName.class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = HistoryReadValueId.class)
    public JAXBElement<NodeId> createHistoryReadValueIdNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, ((Class) NodeId.class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfTransferResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = TransferSubscriptionsResponse.class)
    public JAXBElement<ListOfTransferResult> createTransferSubscriptionsResponseResults(ListOfTransferResult value) {
        // The value type for "Results" differs by scope. Passing a list of the wrong element type
        // compiles through the raw cast, but no longer matches the declared type.
        return new JAXBElement<ListOfTransferResult>(_BrowseResponseResults_QNAME, ((Class) ListOfTransferResult.class), TransferSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = TransferSubscriptionsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createTransferSubscriptionsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), TransferSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = TransferSubscriptionsResponse.class)
    public JAXBElement<ResponseHeader> createTransferSubscriptionsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), TransferSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfArgument }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodInputArguments", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<ListOfArgument> createProgramDiagnosticDataTypeLastMethodInputArguments(ListOfArgument value) {
        // Input and output argument lists use separate QNames. Swapping the two constants would
        // exchange the element names in marshalled XML without any compiler error.
        return new JAXBElement<ListOfArgument>(_ProgramDiagnosticDataTypeLastMethodInputArguments_QNAME, ((Class) ListOfArgument.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateClientName", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<String> createProgramDiagnosticDataTypeCreateClientName(String value) {
        // CreateClientName and LastMethodCall are both String elements under
        // ProgramDiagnosticDataType. Their QName constants are the only thing telling them apart,
        // so a mix-up between them is silent.
        return new JAXBElement<String>(_ProgramDiagnosticDataTypeCreateClientName_QNAME, ((Class) String.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodCall", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<String> createProgramDiagnosticDataTypeLastMethodCall(String value) {
        return new JAXBElement<String>(_ProgramDiagnosticDataTypeLastMethodCall_QNAME, ((Class) String.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSessionId", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<NodeId> createProgramDiagnosticDataTypeCreateSessionId(NodeId value) {
        // CreateSessionId and LastMethodSessionId share the NodeId type and scope. As with the
        // String pair above, only the QName distinguishes them.
        return new JAXBElement<NodeId>(_ProgramDiagnosticDataTypeCreateSessionId_QNAME, ((Class) NodeId.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodSessionId", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<NodeId> createProgramDiagnosticDataTypeLastMethodSessionId(NodeId value) {
        return new JAXBElement<NodeId>(_ProgramDiagnosticDataTypeLastMethodSessionId_QNAME, ((Class) NodeId.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link StatusResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodReturnStatus", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<StatusResult> createProgramDiagnosticDataTypeLastMethodReturnStatus(StatusResult value) {
        return new JAXBElement<StatusResult>(_ProgramDiagnosticDataTypeLastMethodReturnStatus_QNAME, ((Class) StatusResult.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfArgument }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodOutputArguments", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<ListOfArgument> createProgramDiagnosticDataTypeLastMethodOutputArguments(ListOfArgument value) {
        return new JAXBElement<ListOfArgument>(_ProgramDiagnosticDataTypeLastMethodOutputArguments_QNAME, ((Class) ListOfArgument.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfMonitoredItemModifyResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = ModifyMonitoredItemsResponse.class)
    public JAXBElement<ListOfMonitoredItemModifyResult> createModifyMonitoredItemsResponseResults(ListOfMonitoredItemModifyResult value) {
        // Same "Results" QName as the other responses, with ListOfMonitoredItemModifyResult as the
        // type for this scope.
        return new JAXBElement<ListOfMonitoredItemModifyResult>(_BrowseResponseResults_QNAME, ((Class) ListOfMonitoredItemModifyResult.class), ModifyMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = ModifyMonitoredItemsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createModifyMonitoredItemsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), ModifyMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ModifyMonitoredItemsResponse.class)
    public JAXBElement<ResponseHeader> createModifyMonitoredItemsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), ModifyMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfHistoryUpdateResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = HistoryUpdateResponse.class)
    public JAXBElement<ListOfHistoryUpdateResult> createHistoryUpdateResponseResults(ListOfHistoryUpdateResult value) {
        return new JAXBElement<ListOfHistoryUpdateResult>(_BrowseResponseResults_QNAME, ((Class) ListOfHistoryUpdateResult.class), HistoryUpdateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = HistoryUpdateResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createHistoryUpdateResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), HistoryUpdateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = HistoryUpdateResponse.class)
    public JAXBElement<ResponseHeader> createHistoryUpdateResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), HistoryUpdateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfQueryDataSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryDataSets", scope = QueryNextResponse.class)
    public JAXBElement<ListOfQueryDataSet> createQueryNextResponseQueryDataSets(ListOfQueryDataSet value) {
        // Reuses the QName constant named for QueryFirstResponse, with QueryNextResponse as the
        // scope. The element name is the same, and the owner class is set only by the scope
        // argument.
        return new JAXBElement<ListOfQueryDataSet>(_QueryFirstResponseQueryDataSets_QNAME, ((Class) ListOfQueryDataSet.class), QueryNextResponse.class, value);
    }

}
