package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds the qualified-name constants for the session diagnostics, program
 * diagnostics and other data types, and the factory methods that create the
 * instances of the Types.xsd types.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every constant here pairs the same namespace URI with one element's local name. JAXB matches
     * an XML element by both parts together, so changing either string changes which element the
     * name refers to. Documents that use the old spelling would then no longer be read as that
     * element. QName is immutable, so one static instance per name is shared by all callers and
     * threads without copying.
     */
    private final static QName _SessionDiagnosticsDataTypeDeleteSubscriptionsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteSubscriptionsCount");
    /**
     * The local part must match the element name in Types.xsd exactly, including case, because
     * QName comparison is case-sensitive. "HistoryUpdateCount" and "historyUpdateCount" are two
     * different elements.
     */
    private final static QName _SessionDiagnosticsDataTypeHistoryUpdateCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateCount");
    private final static QName _SessionDiagnosticsDataTypeCallCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallCount");
    /**
     * This name is singular ("CreateSubscriptionCount"), while its neighbour on the delete side is
     * plural ("DeleteSubscriptionsCount"). Each spelling must stay as shown, since matching is
     * exact and making them consistent would stop one of them matching.
     */
    private final static QName _SessionDiagnosticsDataTypeCreateSubscriptionCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSubscriptionCount");
    private final static QName _SessionDiagnosticsDataTypeReadCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadCount");
    private final static QName _SessionDiagnosticsDataTypeModifySubscriptionCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifySubscriptionCount");
    private final static QName _SessionDiagnosticsDataTypeAddNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteMonitoredItemsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteMonitoredItemsCount");
    private final static QName _SessionDiagnosticsDataTypeRegisterNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterNodesCount");
    private final static QName _SessionDiagnosticsDataTypeQueryFirstCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryFirstCount");
    private final static QName _SessionDiagnosticsDataTypeBrowseCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseCount");
    private final static QName _SessionDiagnosticsDataTypeHistoryReadCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadCount");
    /**
     * TotalRequestCount is just another element name in the same namespace. Nothing in this class
     * totals the other counters or checks that they add up to it.
     */
    private final static QName _SessionDiagnosticsDataTypeTotalRequestCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TotalRequestCount");
    private final static QName _SessionDiagnosticsDataTypeTranslateBrowsePathsToNodeIdsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TranslateBrowsePathsToNodeIdsCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteNodesCount");
    private final static QName _SessionDiagnosticsDataTypeModifyMonitoredItemsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifyMonitoredItemsCount");
    private final static QName _SessionDiagnosticsDataTypeCreateMonitoredItemsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateMonitoredItemsCount");
    private final static QName _SessionDiagnosticsDataTypeRepublishCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RepublishCount");
    private final static QName _SessionDiagnosticsDataTypeBrowseNextCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseNextCount");
    private final static QName _SessionDiagnosticsDataTypeWriteCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteCount");
    private final static QName _SessionDiagnosticsDataTypeSetPublishingModeCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetPublishingModeCount");
    private final static QName _SessionDiagnosticsDataTypeQueryNextCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryNextCount");
    private final static QName _SessionDiagnosticsDataTypeUnregisterNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnregisterNodesCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteReferencesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteReferencesCount");
    /**
     * The Java field name includes the owning type, but the QName holds only the namespace and the
     * local name "DataEncoding". Two constants for different owning types with the same element
     * name therefore compare equal under QName.equals, which looks only at namespace URI and local
     * part and ignores the prefix.
     */
    private final static QName _ReadValueIdDataEncoding_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataEncoding");
    /**
     * The first part of the field name is the type whose child element this is. The constant
     * itself only records the element's local name within the Types.xsd namespace.
     */
    private final static QName _QueryFirstResponseQueryDataSets_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryDataSets");
    /**
     * "ParsingResults" is the plural list element. The singular "ParsingResult" type is built by
     * other factory methods in this class, so keep the two names distinct when editing.
     */
    private final static QName _QueryFirstResponseParsingResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ParsingResults");
    /**
     * The program diagnostic names keep the "LastMethod" and "Create" prefixes as part of the
     * local name. Shortening the Java field does not need to touch the string, but changing the
     * string changes the element.
     */
    private final static QName _ProgramDiagnosticDataTypeLastMethodInputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodInputArguments");
    private final static QName _ProgramDiagnosticDataTypeCreateClientName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateClientName");
    private final static QName _ProgramDiagnosticDataTypeLastMethodCall_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodCall");
    private final static QName _ProgramDiagnosticDataTypeCreateSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSessionId");
    private final static QName _ProgramDiagnosticDataTypeLastMethodSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodSessionId");
    private final static QName _ProgramDiagnosticDataTypeLastMethodReturnStatus_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodReturnStatus");
    private final static QName _ProgramDiagnosticDataTypeLastMethodOutputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodOutputArguments");
    /**
     * "RevisedContinuationPoint" is a different local name from any plain continuation point
     * element. Renaming it to a shorter form would make it match a different element, or none.
     */
    private final static QName _QueryNextResponseRevisedContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RevisedContinuationPoint");
    /**
     * "Endpoints" is the local name only. It does not say which list type the element holds; that
     * comes from whatever declaration uses this constant.
     */
    private final static QName _GetEndpointsResponseEndpoints_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Endpoints");
    /**
     * "Message" is a generic local name. Under QName.equals it equals any other "Message" element
     * in this same namespace, whatever type encloses it.
     */
    private final static QName _AnnotationMessage_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Message");
    /**
     * LocalizedText is written as two separate child elements, "Locale" and "Text", each with its
     * own name. Swapping the two strings swaps which value lands in which element.
     */
    private final static QName _LocalizedTextLocale_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Locale");
    private final static QName _LocalizedTextText_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Text");
    private final static QName _TransferSubscriptionsRequestSubscriptionIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionIds");
    /**
     * "Algorithm" is only the element name. It carries no algorithm identifier itself.
     */
    private final static QName _SignatureDataAlgorithm_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Algorithm");
    private final static QName _EventFilterResultWhereClauseResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WhereClauseResult");
    private final static QName _EventFilterResultSelectClauseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauseDiagnosticInfos");
    private final static QName _EventFilterResultSelectClauseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauseResults");
    /**
     * "Name" is the local name of the child element. It is a separate value from the namespace URI
     * shared by all constants here.
     */
    private final static QName _QualifiedNameName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Name");
    private final static QName _ViewDescriptionViewId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ViewId");
    /**
     * The software certificate names ("VendorName", "IssuedBy", "VendorProductCertificate",
     * "SupportedProfiles") are four separate elements. Each one needs its own exact spelling.
     */
    private final static QName _SoftwareCertificateVendorName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VendorName");
    private final static QName _SoftwareCertificateIssuedBy_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IssuedBy");
    private final static QName _SoftwareCertificateVendorProductCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VendorProductCertificate");
    /**
     * "SupportedProfiles" is the plural element name. "SupportedProfile" is the type built by
     * createSupportedProfile below.
     */
    private final static QName _SoftwareCertificateSupportedProfiles_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SupportedProfiles");
    private final static QName _RegisterNodesRequestNodesToRegister_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToRegister");
    private final static QName _AddNodesRequestNodesToAdd_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToAdd");
    /**
     * "AddedNodeId" names the element, not a node id value. The id itself is whatever the element
     * contains.
     */
    private final static QName _AddNodesResultAddedNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddedNodeId");
    /**
     * "DataDiagnosticInfos" and "DataStatusCodes" (next constant) are sibling elements with
     * different local names, so each keeps its own constant.
     */
    private final static QName _ParsingResultDataDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataDiagnosticInfos");
    private final static QName _ParsingResultDataStatusCodes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataStatusCodes");

    /**
     * Create an instance of {@link HistoryReadRequest }
     */
    public HistoryReadRequest createHistoryReadRequest() {
        // Each factory method returns a new object on every call, and the methods hold no state.
        // Because instances are never shared, two elements created through this factory never
        // alias one object, and changing one result does not affect another.
        return new HistoryReadRequest();
    }

    /**
     * Create an instance of {@link ListOfBrowsePathTarget }
     */
    public ListOfBrowsePathTarget createListOfBrowsePathTarget() {
        // The list wrapper comes back as a newly constructed object. Callers fill it themselves,
        // and nothing here adds entries.
        return new ListOfBrowsePathTarget();
    }

    /**
     * Create an instance of {@link BrowseResponse }
     */
    public BrowseResponse createBrowseResponse() {
        return new BrowseResponse();
    }

    /**
     * Create an instance of {@link HistoryUpdateResult }
     */
    public HistoryUpdateResult createHistoryUpdateResult() {
        return new HistoryUpdateResult();
    }

    /**
     * Create an instance of {@link ListOfCallMethodRequest }
     */
    public ListOfCallMethodRequest createListOfCallMethodRequest() {
        return new ListOfCallMethodRequest();
    }

    /**
     * Create an instance of {@link EndpointDescription }
     */
    public EndpointDescription createEndpointDescription() {
        return new EndpointDescription();
    }

    /**
     * Create an instance of {@link ObjectTypeNode }
     */
    public ObjectTypeNode createObjectTypeNode() {
        return new ObjectTypeNode();
    }

    /**
     * Create an instance of {@link AggregateConfiguration }
     */
    public AggregateConfiguration createAggregateConfiguration() {
        return new AggregateConfiguration();
    }

    /**
     * Create an instance of {@link Variant.Value }
     */
    public Variant.Value createVariantValue() {
        // The qualified form "new Variant.Value()", called with no enclosing Variant instance,
        // compiles only if Value is a static nested class of Variant. The method name joins outer
        // and inner names into "createVariantValue".
        return new Variant.Value();
    }

    /**
     * Create an instance of {@link ListOfHistoryReadResult }
     */
    public ListOfHistoryReadResult createListOfHistoryReadResult() {
        return new ListOfHistoryReadResult();
    }

    /**
     * Create an instance of {@link ListOfIdType }
     */
    public ListOfIdType createListOfIdType() {
        return new ListOfIdType();
    }

    /**
     * Create an instance of {@link ListOfNodeId }
     */
    public ListOfNodeId createListOfNodeId() {
        return new ListOfNodeId();
    }

    /**
     * Create an instance of {@link QueryNextRequest }
     */
    public QueryNextRequest createQueryNextRequest() {
        return new QueryNextRequest();
    }

    /**
     * Create an instance of {@link WriteRequest }
     */
    public WriteRequest createWriteRequest() {
        return new WriteRequest();
    }

    /**
     * Create an instance of {@link CreateMonitoredItemsRequest }
     */
    public CreateMonitoredItemsRequest createCreateMonitoredItemsRequest() {
        return new CreateMonitoredItemsRequest();
    }

    /**
     * Create an instance of {@link ListOfParsingResult }
     */
    public ListOfParsingResult createListOfParsingResult() {
        return new ListOfParsingResult();
    }

    /**
     * Create an instance of {@link MonitoringFilter }
     */
    public MonitoringFilter createMonitoringFilter() {
        // MonitoringFilter is built directly with new, like every other type here. The factory
        // never chooses a subtype such as EventFilter on the caller's behalf; callers wanting a
        // subtype call its own create method.
        return new MonitoringFilter();
    }

    /**
     * Create an instance of {@link HistoryReadResponse }
     */
    public HistoryReadResponse createHistoryReadResponse() {
        return new HistoryReadResponse();
    }

    /**
     * Create an instance of {@link UpdateEventDetails }
     */
    public UpdateEventDetails createUpdateEventDetails() {
        return new UpdateEventDetails();
    }

    /**
     * Create an instance of {@link EUInformation }
     */
    public EUInformation createEUInformation() {
        return new EUInformation();
    }

    /**
     * Create an instance of {@link ActivateSessionRequest }
     */
    public ActivateSessionRequest createActivateSessionRequest() {
        return new ActivateSessionRequest();
    }

    /**
     * Create an instance of {@link ServerStatusDataType }
     */
    public ServerStatusDataType createServerStatusDataType() {
        return new ServerStatusDataType();
    }

    /**
     * Create an instance of {@link CreateSubscriptionResponse }
     */
    public CreateSubscriptionResponse createCreateSubscriptionResponse() {
        return new CreateSubscriptionResponse();
    }

    /**
     * Create an instance of {@link ListOfInt32 }
     */
    public ListOfInt32 createListOfInt32() {
        return new ListOfInt32();
    }

    /**
     * Create an instance of {@link HistoryEvent }
     */
    public HistoryEvent createHistoryEvent() {
        return new HistoryEvent();
    }

    /**
     * Create an instance of {@link ListOfUInt64 }
     */
    public ListOfUInt64 createListOfUInt64() {
        return new ListOfUInt64();
    }

    /**
     * Create an instance of {@link ReferenceDescription }
     */
    public ReferenceDescription createReferenceDescription() {
        return new ReferenceDescription();
    }

    /**
     * Create an instance of {@link BrowseRequest }
     */
    public BrowseRequest createBrowseRequest() {
        return new BrowseRequest();
    }

    /**
     * Create an instance of {@link WriteValue }
     */
    public WriteValue createWriteValue() {
        return new WriteValue();
    }

    /**
     * Create an instance of {@link RegisteredServer }
     */
    public RegisteredServer createRegisteredServer() {
        return new RegisteredServer();
    }

    /**
     * Create an instance of {@link ListOfHistoryUpdateEventResult }
     */
    public ListOfHistoryUpdateEventResult createListOfHistoryUpdateEventResult() {
        return new ListOfHistoryUpdateEventResult();
    }

    /**
     * Create an instance of {@link ListOfStatusResult }
     */
    public ListOfStatusResult createListOfStatusResult() {
        return new ListOfStatusResult();
    }

    /**
     * Create an instance of {@link BuildInfo }
     */
    public BuildInfo createBuildInfo() {
        return new BuildInfo();
    }

    /**
     * Create an instance of {@link ListOfSemanticChangeStructureDataType }
     */
    public ListOfSemanticChangeStructureDataType createListOfSemanticChangeStructureDataType() {
        return new ListOfSemanticChangeStructureDataType();
    }

    /**
     * Create an instance of {@link ContentFilterElement }
     */
    public ContentFilterElement createContentFilterElement() {
        return new ContentFilterElement();
    }

    /**
     * Create an instance of {@link ObjectNode }
     */
    public ObjectNode createObjectNode() {
        return new ObjectNode();
    }

    /**
     * Create an instance of {@link ListOfRegisteredServer }
     */
    public ListOfRegisteredServer createListOfRegisteredServer() {
        return new ListOfRegisteredServer();
    }

    /**
     * Create an instance of {@link ListOfReferenceDescription }
     */
    public ListOfReferenceDescription createListOfReferenceDescription() {
        return new ListOfReferenceDescription();
    }

    /**
     * Create an instance of {@link SemanticChangeStructureDataType }
     */
    public SemanticChangeStructureDataType createSemanticChangeStructureDataType() {
        return new SemanticChangeStructureDataType();
    }

    /**
     * Create an instance of {@link CloseSessionRequest }
     */
    public CloseSessionRequest createCloseSessionRequest() {
        return new CloseSessionRequest();
    }

    /**
     * Create an instance of {@link ListOfArgument }
     */
    public ListOfArgument createListOfArgument() {
        return new ListOfArgument();
    }

    /**
     * Create an instance of {@link AddNodesResponse }
     */
    public AddNodesResponse createAddNodesResponse() {
        return new AddNodesResponse();
    }

    /**
     * Create an instance of {@link ServerDiagnosticsSummaryDataType }
     */
    public ServerDiagnosticsSummaryDataType createServerDiagnosticsSummaryDataType() {
        return new ServerDiagnosticsSummaryDataType();
    }

    /**
     * Create an instance of {@link BrowseDescription }
     */
    public BrowseDescription createBrowseDescription() {
        return new BrowseDescription();
    }

    /**
     * Create an instance of {@link ListOfNodeTypeDescription }
     */
    public ListOfNodeTypeDescription createListOfNodeTypeDescription() {
        return new ListOfNodeTypeDescription();
    }

    /**
     * Create an instance of {@link ListOfDeleteNodesItem }
     */
    public ListOfDeleteNodesItem createListOfDeleteNodesItem() {
        return new ListOfDeleteNodesItem();
    }

    /**
     * Create an instance of {@link QueryFirstRequest }
     */
    public QueryFirstRequest createQueryFirstRequest() {
        return new QueryFirstRequest();
    }

    /**
     * Create an instance of {@link BrowseNextRequest }
     */
    public BrowseNextRequest createBrowseNextRequest() {
        return new BrowseNextRequest();
    }

    /**
     * Create an instance of {@link ServiceFault }
     */
    public ServiceFault createServiceFault() {
        return new ServiceFault();
    }

    /**
     * Create an instance of {@link RelativePathElement }
     */
    public RelativePathElement createRelativePathElement() {
        return new RelativePathElement();
    }

    /**
     * Create an instance of {@link AggregateFilterResult }
     */
    public AggregateFilterResult createAggregateFilterResult() {
        return new AggregateFilterResult();
    }

    /**
     * Create an instance of {@link TestStackExRequest }
     */
    public TestStackExRequest createTestStackExRequest() {
        return new TestStackExRequest();
    }

    /**
     * Create an instance of {@link VariableAttributes }
     */
    public VariableAttributes createVariableAttributes() {
        return new VariableAttributes();
    }

    /**
     * Create an instance of {@link GetEndpointsRequest }
     */
    public GetEndpointsRequest createGetEndpointsRequest() {
        return new GetEndpointsRequest();
    }

    /**
     * Create an instance of {@link AnonymousIdentityToken }
     */
    public AnonymousIdentityToken createAnonymousIdentityToken() {
        // AnonymousIdentityToken and UserIdentityToken (further below) each have their own create
        // method. Asking for one never returns the other.
        return new AnonymousIdentityToken();
    }

    /**
     * Create an instance of {@link CancelResponse }
     */
    public CancelResponse createCancelResponse() {
        return new CancelResponse();
    }

    /**
     * Create an instance of {@link BrowseNextResponse }
     */
    public BrowseNextResponse createBrowseNextResponse() {
        return new BrowseNextResponse();
    }

    /**
     * Create an instance of {@link ExpandedNodeId }
     */
    public ExpandedNodeId createExpandedNodeId() {
        return new ExpandedNodeId();
    }

    /**
     * Create an instance of {@link CloseSecureChannelResponse }
     */
    public CloseSecureChannelResponse createCloseSecureChannelResponse() {
        return new CloseSecureChannelResponse();
    }

    /**
     * Create an instance of {@link ListOfAddReferencesItem }
     */
    public ListOfAddReferencesItem createListOfAddReferencesItem() {
        return new ListOfAddReferencesItem();
    }

    /**
     * Create an instance of {@link ListOfEnumValueType }
     */
    public ListOfEnumValueType createListOfEnumValueType() {
        return new ListOfEnumValueType();
    }

    /**
     * Create an instance of {@link ContentFilterElementResult }
     */
    public ContentFilterElementResult createContentFilterElementResult() {
        return new ContentFilterElementResult();
    }

    /**
     * Create an instance of {@link ChannelSecurityToken }
     */
    public ChannelSecurityToken createChannelSecurityToken() {
        return new ChannelSecurityToken();
    }

    /**
     * Create an instance of {@link SubscriptionAcknowledgement }
     */
    public SubscriptionAcknowledgement createSubscriptionAcknowledgement() {
        return new SubscriptionAcknowledgement();
    }

    /**
     * Create an instance of {@link CallRequest }
     */
    public CallRequest createCallRequest() {
        return new CallRequest();
    }

    /**
     * Create an instance of {@link UpdateDataDetails }
     */
    public UpdateDataDetails createUpdateDataDetails() {
        return new UpdateDataDetails();
    }

    /**
     * Create an instance of {@link HistoryModifiedData }
     */
    public HistoryModifiedData createHistoryModifiedData() {
        return new HistoryModifiedData();
    }

    /**
     * Create an instance of {@link DeleteMonitoredItemsResponse }
     */
    public DeleteMonitoredItemsResponse createDeleteMonitoredItemsResponse() {
        return new DeleteMonitoredItemsResponse();
    }

    /**
     * Create an instance of {@link SamplingIntervalDiagnosticsDataType }
     */
    public SamplingIntervalDiagnosticsDataType createSamplingIntervalDiagnosticsDataType() {
        return new SamplingIntervalDiagnosticsDataType();
    }

    /**
     * Create an instance of {@link ModificationInfo }
     */
    public ModificationInfo createModificationInfo() {
        return new ModificationInfo();
    }

    /**
     * Create an instance of {@link DeleteAtTimeDetails }
     */
    public DeleteAtTimeDetails createDeleteAtTimeDetails() {
        return new DeleteAtTimeDetails();
    }

    /**
     * Create an instance of {@link DataValue }
     */
    public DataValue createDataValue() {
        return new DataValue();
    }

    /**
     * Create an instance of {@link EventFilter }
     */
    public EventFilter createEventFilter() {
        return new EventFilter();
    }

    /**
     * Create an instance of {@link ListOfNode }
     */
    public ListOfNode createListOfNode() {
        return new ListOfNode();
    }

    /**
     * Create an instance of {@link ListOfQueryDataSet }
     */
    public ListOfQueryDataSet createListOfQueryDataSet() {
        return new ListOfQueryDataSet();
    }

    /**
     * Create an instance of {@link CallMethodRequest }
     */
    public CallMethodRequest createCallMethodRequest() {
        return new CallMethodRequest();
    }

    /**
     * Create an instance of {@link ReferenceTypeNode }
     */
    public ReferenceTypeNode createReferenceTypeNode() {
        return new ReferenceTypeNode();
    }

    /**
     * Create an instance of {@link QueryDataSet }
     */
    public QueryDataSet createQueryDataSet() {
        return new QueryDataSet();
    }

    /**
     * Create an instance of {@link Guid }
     */
    public Guid createGuid() {
        // Guid is created through its no-argument constructor like every other type here. The
        // factory supplies no value, so a fresh Guid holds whatever that constructor sets.
        return new Guid();
    }

    /**
     * Create an instance of {@link ListOfHistoryReadValueId }
     */
    public ListOfHistoryReadValueId createListOfHistoryReadValueId() {
        return new ListOfHistoryReadValueId();
    }

    /**
     * Create an instance of {@link UserIdentityToken }
     */
    public UserIdentityToken createUserIdentityToken() {
        return new UserIdentityToken();
    }

    /**
     * Create an instance of {@link ModifySubscriptionResponse }
     */
    public ModifySubscriptionResponse createModifySubscriptionResponse() {
        return new ModifySubscriptionResponse();
    }

    /**
     * Create an instance of {@link ArrayTestType }
     */
    public ArrayTestType createArrayTestType() {
        // Test types such as ArrayTestType and TestStackExRequest are created the same way as the
        // service types. The factory does not separate them.
        return new ArrayTestType();
    }

    /**
     * Create an instance of {@link DataTypeNode }
     */
    public DataTypeNode createDataTypeNode() {
        return new DataTypeNode();
    }

    /**
     * Create an instance of {@link ListOfInt16 }
     */
    public ListOfInt16 createListOfInt16() {
        return new ListOfInt16();
    }

    /**
     * Create an instance of {@link AttributeOperand }
     */
    public AttributeOperand createAttributeOperand() {
        return new AttributeOperand();
    }

    /**
     * Create an instance of {@link FindServersResponse }
     */
    public FindServersResponse createFindServersResponse() {
        return new FindServersResponse();
    }

    /**
     * Create an instance of {@link NotificationMessage }
     */
    public NotificationMessage createNotificationMessage() {
        return new NotificationMessage();
    }

    /**
     * Create an instance of {@link ListOfSubscriptionAcknowledgement }
     */
    public ListOfSubscriptionAcknowledgement createListOfSubscriptionAcknowledgement() {
        return new ListOfSubscriptionAcknowledgement();
    }

    /**
     * Create an instance of {@link TransferResult }
     */
    public TransferResult createTransferResult() {
        return new TransferResult();
    }

    /**
     * Create an instance of {@link ApplicationDescription }
     */
    public ApplicationDescription createApplicationDescription() {
        return new ApplicationDescription();
    }

    /**
     * Create an instance of {@link MonitoredItemModifyRequest }
     */
    public MonitoredItemModifyRequest createMonitoredItemModifyRequest() {
        return new MonitoredItemModifyRequest();
    }

    /**
     * Create an instance of {@link ListOfEndpointDescription }
     */
    public ListOfEndpointDescription createListOfEndpointDescription() {
        return new ListOfEndpointDescription();
    }

    /**
     * Create an instance of {@link NodeId }
     */
    public NodeId createNodeId() {
        // NodeId, ExpandedNodeId and the ListOfNodeId wrapper are three separate types with three
        // separate create methods. A plain NodeId is never wrapped or expanded here.
        return new NodeId();
    }

    /**
     * Create an instance of {@link DeleteNodesResponse }
     */
    public DeleteNodesResponse createDeleteNodesResponse() {
        return new DeleteNodesResponse();
    }

    /**
     * Create an instance of {@link PublishResponse }
     */
    public PublishResponse createPublishResponse() {
        return new PublishResponse();
    }

    /**
     * Create an instance of {@link ListOfTimeZoneDataType }
     */
    public ListOfTimeZoneDataType createListOfTimeZoneDataType() {
        return new ListOfTimeZoneDataType();
    }

    /**
     * Create an instance of {@link DeleteNodesRequest }
     */
    public DeleteNodesRequest createDeleteNodesRequest() {
        return new DeleteNodesRequest();
    }

    /**
     * Create an instance of {@link ListOfBrowsePathResult }
     */
    public ListOfBrowsePathResult createListOfBrowsePathResult() {
        return new ListOfBrowsePathResult();
    }

    /**
     * Create an instance of {@link ContentFilterResult }
     */
    public ContentFilterResult createContentFilterResult() {
        return new ContentFilterResult();
    }

    /**
     * Create an instance of {@link Node }
     */
    public Node createNode() {
        // Node and its specialised forms (ObjectNode, ObjectTypeNode, DataTypeNode,
        // ReferenceTypeNode) are each built by their own method. createNode always returns exactly
        // a Node, never one of the others.
        return new Node();
    }

    /**
     * Create an instance of {@link RegisterServerRequest }
     */
    public RegisterServerRequest createRegisterServerRequest() {
        return new RegisterServerRequest();
    }

    /**
     * Create an instance of {@link ListOfUInt32 }
     */
    public ListOfUInt32 createListOfUInt32() {
        return new ListOfUInt32();
    }

    /**
     * Create an instance of {@link DeleteEventDetails }
     */
    public DeleteEventDetails createDeleteEventDetails() {
        return new DeleteEventDetails();
    }

    /**
     * Create an instance of {@link SupportedProfile }
     */
    public SupportedProfile createSupportedProfile() {
        return new SupportedProfile();
    }

    /**
     * Create an instance of {@link LiteralOperand }
     */
    public LiteralOperand createLiteralOperand() {
        return new LiteralOperand();
    }

    /**
     * Create an instance of {@link StatusResult }
     */
    public StatusResult createStatusResult() {
        return new StatusResult();
    }

    /**
     * Create an instance of {@link ListOfApplicationDescription }
     */
    public ListOfApplicationDescription createListOfApplicationDescription() {
        return new ListOfApplicationDescription();
    }

    /**
     * Create an instance of {@link RedundantServerDataType }
     */
    public RedundantServerDataType createRedundantServerDataType() {
        return new RedundantServerDataType();
    }

    /**
     * Create an instance of {@link CallResponse }
     */
    public CallResponse createCallResponse() {
        return new CallResponse();
    }

    /**
     * Create an instance of {@link ReferenceNode }
     */
    public ReferenceNode createReferenceNode() {
        return new ReferenceNode();
    }

    /**
     * Create an instance of {@link HistoryReadDetails }
     */
    public HistoryReadDetails createHistoryReadDetails() {
        // HistoryReadDetails is the type returned here. The update and delete detail types are
        // built by their own methods, and this one never returns them.
        return new HistoryReadDetails();
    }

    /**
     * Create an instance of {@link ListOfRelativePathElement }
     */
    public ListOfRelativePathElement createListOfRelativePathElement() {
        return new ListOfRelativePathElement();
    }

    /**
     * Create an instance of {@link ElementOperand }
     */
    public ElementOperand createElementOperand() {
        return new ElementOperand();
    }

    /**
     * Create an instance of {@link ListOfUserTokenPolicy }
     */
    public ListOfUserTokenPolicy createListOfUserTokenPolicy() {
        return new ListOfUserTokenPolicy();
    }

    /**
     * Create an instance of {@link CancelRequest }
     */
    public CancelRequest createCancelRequest() {
        return new CancelRequest();
    }

    /**
     * Create an instance of {@link DeleteSubscriptionsResponse }
     */
    public DeleteSubscriptionsResponse createDeleteSubscriptionsResponse() {
        return new DeleteSubscriptionsResponse();
    }

    /**
     * Create an instance of {@link ListOfContentFilterElement }
     */
    public ListOfContentFilterElement createListOfContentFilterElement() {
        return new ListOfContentFilterElement();
    }

    /**
     * Create an instance of {@link SignedSoftwareCertificate }
     */
    public SignedSoftwareCertificate createSignedSoftwareCertificate() {
        // Each call builds a new SignedSoftwareCertificate, with no link to any
        // SoftwareCertificate element named by the constants above.
        return new SignedSoftwareCertificate();
    }

    /**
     * Create an instance of {@link ListOfReferenceNode }
     */
    public ListOfReferenceNode createListOfReferenceNode() {
        // The methods take no arguments and have no order. JAXB or a caller can invoke any of them
        // at any time, any number of times, and each call is independent of the others.
        return new ListOfReferenceNode();
    }

}
