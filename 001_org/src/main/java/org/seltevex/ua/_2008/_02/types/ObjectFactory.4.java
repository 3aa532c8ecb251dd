package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods that create instances of the service and data types, plus methods that wrap
 * certain types in JAXBElement values under their Types.xsd element names.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _OpenSecureChannelResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OpenSecureChannelResponse");
    private final static QName _MonitoredItemModifyResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemModifyResult");
    private final static QName _ListOfEnumeratedTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEnumeratedTestType");
    private final static QName _UserTokenPolicy_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserTokenPolicy");

    /**
     * Create a new ListOfInt64
     * 
     */
    public ListOfInt64 createListOfInt64() {
        // Like every no-argument method in this class, this builds a new instance on each call and
        // keeps no reference to it, so the caller owns the object and may change it freely. These
        // methods hold no logic. Their return types are how JAXB finds the schema classes when a
        // context is built from this package or from this class. Removing one can leave that type
        // unknown to such a context unless another registered class refers to it.
        return new ListOfInt64();
    }

    /**
     * Create a new TestStackRequest
     * 
     */
    public TestStackRequest createTestStackRequest() {
        return new TestStackRequest();
    }

    /**
     * Create a new ListOfMonitoredItemCreateResult
     * 
     */
    public ListOfMonitoredItemCreateResult createListOfMonitoredItemCreateResult() {
        return new ListOfMonitoredItemCreateResult();
    }

    /**
     * Create a new ListOfQueryDataDescription
     * 
     */
    public ListOfQueryDataDescription createListOfQueryDataDescription() {
        return new ListOfQueryDataDescription();
    }

    /**
     * Create a new EndpointConfiguration
     * 
     */
    public EndpointConfiguration createEndpointConfiguration() {
        return new EndpointConfiguration();
    }

    /**
     * Create a new DataTypeAttributes
     * 
     */
    public DataTypeAttributes createDataTypeAttributes() {
        return new DataTypeAttributes();
    }

    /**
     * Create a new SetMonitoringModeResponse
     * 
     */
    public SetMonitoringModeResponse createSetMonitoringModeResponse() {
        return new SetMonitoringModeResponse();
    }

    /**
     * Create a new CloseSecureChannelRequest
     * 
     */
    public CloseSecureChannelRequest createCloseSecureChannelRequest() {
        return new CloseSecureChannelRequest();
    }

    /**
     * Create a new IssuedIdentityToken
     * 
     */
    public IssuedIdentityToken createIssuedIdentityToken() {
        return new IssuedIdentityToken();
    }

    /**
     * Create a new ListOfGuid
     * 
     */
    public ListOfGuid createListOfGuid() {
        return new ListOfGuid();
    }

    /**
     * Create a new TimeZoneDataType
     * 
     */
    public TimeZoneDataType createTimeZoneDataType() {
        return new TimeZoneDataType();
    }

    /**
     * Create a new HistoryUpdateEventResult
     * 
     */
    public HistoryUpdateEventResult createHistoryUpdateEventResult() {
        return new HistoryUpdateEventResult();
    }

    /**
     * Create a new SetMonitoringModeRequest
     * 
     */
    public SetMonitoringModeRequest createSetMonitoringModeRequest() {
        return new SetMonitoringModeRequest();
    }

    /**
     * Create a new EventFieldList
     * 
     */
    public EventFieldList createEventFieldList() {
        return new EventFieldList();
    }

    /**
     * Create a new MonitoredItemCreateRequest
     * 
     */
    public MonitoredItemCreateRequest createMonitoredItemCreateRequest() {
        return new MonitoredItemCreateRequest();
    }

    /**
     * Create a new PublishRequest
     * 
     */
    public PublishRequest createPublishRequest() {
        return new PublishRequest();
    }

    /**
     * Create a new ResponseHeader
     * 
     */
    public ResponseHeader createResponseHeader() {
        return new ResponseHeader();
    }

    /**
     * Create a new UpdateStructureDataDetails
     * 
     */
    public UpdateStructureDataDetails createUpdateStructureDataDetails() {
        return new UpdateStructureDataDetails();
    }

    /**
     * Create a new AddReferencesItem
     * 
     */
    public AddReferencesItem createAddReferencesItem() {
        return new AddReferencesItem();
    }

    /**
     * Create a new ListOfByteString
     * 
     */
    public ListOfByteString createListOfByteString() {
        return new ListOfByteString();
    }

    /**
     * Create a new NodeReference
     * 
     */
    public NodeReference createNodeReference() {
        return new NodeReference();
    }

    /**
     * Create a new SessionDiagnosticsDataType
     * 
     */
    public SessionDiagnosticsDataType createSessionDiagnosticsDataType() {
        return new SessionDiagnosticsDataType();
    }

    /**
     * Create a new HistoryEventFieldList
     * 
     */
    public HistoryEventFieldList createHistoryEventFieldList() {
        return new HistoryEventFieldList();
    }

    /**
     * Create a new QueryFirstResponse
     * 
     */
    public QueryFirstResponse createQueryFirstResponse() {
        return new QueryFirstResponse();
    }

    /**
     * Create a new ListOfAddNodesResult
     * 
     */
    public ListOfAddNodesResult createListOfAddNodesResult() {
        return new ListOfAddNodesResult();
    }

    /**
     * Create a new MethodNode
     * 
     */
    public MethodNode createMethodNode() {
        return new MethodNode();
    }

    /**
     * Create a new HistoryReadValueId
     * 
     */
    public HistoryReadValueId createHistoryReadValueId() {
        return new HistoryReadValueId();
    }

    /**
     * Create a new TransferSubscriptionsResponse
     * 
     */
    public TransferSubscriptionsResponse createTransferSubscriptionsResponse() {
        return new TransferSubscriptionsResponse();
    }

    /**
     * Create a new ListOfBrowsePath
     * 
     */
    public ListOfBrowsePath createListOfBrowsePath() {
        return new ListOfBrowsePath();
    }

    /**
     * Create a new ProgramDiagnosticDataType
     * 
     */
    public ProgramDiagnosticDataType createProgramDiagnosticDataType() {
        return new ProgramDiagnosticDataType();
    }

    /**
     * Create a new ReadRawModifiedDetails
     * 
     */
    public ReadRawModifiedDetails createReadRawModifiedDetails() {
        return new ReadRawModifiedDetails();
    }

    /**
     * Create a new ModifyMonitoredItemsResponse
     * 
     */
    public ModifyMonitoredItemsResponse createModifyMonitoredItemsResponse() {
        return new ModifyMonitoredItemsResponse();
    }

    /**
     * Create a new ListOfHistoryEventFieldList
     * 
     */
    public ListOfHistoryEventFieldList createListOfHistoryEventFieldList() {
        return new ListOfHistoryEventFieldList();
    }

    /**
     * Create a new GetEndpointsResponse
     * 
     */
    public GetEndpointsResponse createGetEndpointsResponse() {
        return new GetEndpointsResponse();
    }

    /**
     * Create a new Annotation
     * 
     */
    public Annotation createAnnotation() {
        return new Annotation();
    }

    /**
     * Create a new LocalizedText
     * 
     */
    public LocalizedText createLocalizedText() {
        return new LocalizedText();
    }

    /**
     * Create a new StatusCode
     * 
     */
    public StatusCode createStatusCode() {
        return new StatusCode();
    }

    /**
     * Create a new TransferSubscriptionsRequest
     * 
     */
    public TransferSubscriptionsRequest createTransferSubscriptionsRequest() {
        return new TransferSubscriptionsRequest();
    }

    /**
     * Create a new WriteResponse
     * 
     */
    public WriteResponse createWriteResponse() {
        return new WriteResponse();
    }

    /**
     * Create a new ReadEventDetails
     * 
     */
    public ReadEventDetails createReadEventDetails() {
        return new ReadEventDetails();
    }

    /**
     * Create a new RegisterServerResponse
     * 
     */
    public RegisterServerResponse createRegisterServerResponse() {
        return new RegisterServerResponse();
    }

    /**
     * Create a new ListOfContentFilterElementResult
     * 
     */
    public ListOfContentFilterElementResult createListOfContentFilterElementResult() {
        return new ListOfContentFilterElementResult();
    }

    /**
     * Create a new AddReferencesResponse
     * 
     */
    public AddReferencesResponse createAddReferencesResponse() {
        return new AddReferencesResponse();
    }

    /**
     * Create a new HistoryReadResult
     * 
     */
    public HistoryReadResult createHistoryReadResult() {
        return new HistoryReadResult();
    }

    /**
     * Create a new ListOfEndpointConfiguration
     * 
     */
    public ListOfEndpointConfiguration createListOfEndpointConfiguration() {
        return new ListOfEndpointConfiguration();
    }

    /**
     * Create a new DeleteSubscriptionsRequest
     * 
     */
    public DeleteSubscriptionsRequest createDeleteSubscriptionsRequest() {
        return new DeleteSubscriptionsRequest();
    }

    /**
     * Create a new VariableNode
     * 
     */
    public VariableNode createVariableNode() {
        return new VariableNode();
    }

    /**
     * Create a new SignatureData
     * 
     */
    public SignatureData createSignatureData() {
        return new SignatureData();
    }

    /**
     * Create a new CreateMonitoredItemsResponse
     * 
     */
    public CreateMonitoredItemsResponse createCreateMonitoredItemsResponse() {
        return new CreateMonitoredItemsResponse();
    }

    /**
     * Create a new ListOfMonitoredItemModifyRequest
     * 
     */
    public ListOfMonitoredItemModifyRequest createListOfMonitoredItemModifyRequest() {
        return new ListOfMonitoredItemModifyRequest();
    }

    /**
     * Create a new EventFilterResult
     * 
     */
    public EventFilterResult createEventFilterResult() {
        return new EventFilterResult();
    }

    /**
     * Create a new QualifiedName
     * 
     */
    public QualifiedName createQualifiedName() {
        return new QualifiedName();
    }

    /**
     * Create a new BrowsePathTarget
     * 
     */
    public BrowsePathTarget createBrowsePathTarget() {
        return new BrowsePathTarget();
    }

    /**
     * Create a new Variant
     * 
     */
    public Variant createVariant() {
        return new Variant();
    }

    /**
     * Create a new BrowseResult
     * 
     */
    public BrowseResult createBrowseResult() {
        return new BrowseResult();
    }

    /**
     * Create a new ListOfXmlElement.XmlElement
     * 
     */
    public ListOfXmlElement.XmlElement createListOfXmlElementXmlElement() {
        // The method name joins the outer and nested class names because ScalarTestType also has a
        // nested XmlElement. Two methods both called createXmlElement with empty parameter lists
        // would not compile, even with different return types. Any new nested type needs the same
        // prefix.
        return new ListOfXmlElement.XmlElement();
    }

    /**
     * Create a new HistoryUpdateDetails
     * 
     */
    public HistoryUpdateDetails createHistoryUpdateDetails() {
        return new HistoryUpdateDetails();
    }

    /**
     * Create a new ListOfDouble
     * 
     */
    public ListOfDouble createListOfDouble() {
        return new ListOfDouble();
    }

    /**
     * Create a new SoftwareCertificate
     * 
     */
    public SoftwareCertificate createSoftwareCertificate() {
        return new SoftwareCertificate();
    }

    /**
     * Create a new EventNotificationList
     * 
     */
    public EventNotificationList createEventNotificationList() {
        return new EventNotificationList();
    }

    /**
     * Create a new ModelChangeStructureDataType
     * 
     */
    public ModelChangeStructureDataType createModelChangeStructureDataType() {
        return new ModelChangeStructureDataType();
    }

    /**
     * Create a new ListOfArrayTestType
     * 
     */
    public ListOfArrayTestType createListOfArrayTestType() {
        return new ListOfArrayTestType();
    }

    /**
     * Create a new ActivateSessionResponse
     * 
     */
    public ActivateSessionResponse createActivateSessionResponse() {
        return new ActivateSessionResponse();
    }

    /**
     * Create a new MonitoredItemCreateResult
     * 
     */
    public MonitoredItemCreateResult createMonitoredItemCreateResult() {
        return new MonitoredItemCreateResult();
    }

    /**
     * Create a new OpenSecureChannelRequest
     * 
     */
    public OpenSecureChannelRequest createOpenSecureChannelRequest() {
        return new OpenSecureChannelRequest();
    }

    /**
     * Create a new AddNodesResult
     * 
     */
    public AddNodesResult createAddNodesResult() {
        return new AddNodesResult();
    }

    /**
     * Create a new ListOfString
     * 
     */
    public ListOfString createListOfString() {
        return new ListOfString();
    }

    /**
     * Create a new ListOfExpandedNodeId
     * 
     */
    public ListOfExpandedNodeId createListOfExpandedNodeId() {
        return new ListOfExpandedNodeId();
    }

    /**
     * Create a new NotificationData
     * 
     */
    public NotificationData createNotificationData() {
        return new NotificationData();
    }

    /**
     * Create a new ParsingResult
     * 
     */
    public ParsingResult createParsingResult() {
        return new ParsingResult();
    }

    /**
     * Create a new UserNameIdentityToken
     * 
     */
    public UserNameIdentityToken createUserNameIdentityToken() {
        return new UserNameIdentityToken();
    }

    /**
     * Create a new SubscriptionDiagnosticsDataType
     * 
     */
    public SubscriptionDiagnosticsDataType createSubscriptionDiagnosticsDataType() {
        return new SubscriptionDiagnosticsDataType();
    }

    /**
     * Create a new ModifyMonitoredItemsRequest
     * 
     */
    public ModifyMonitoredItemsRequest createModifyMonitoredItemsRequest() {
        return new ModifyMonitoredItemsRequest();
    }

    /**
     * Create a new ServiceCounterDataType
     * 
     */
    public ServiceCounterDataType createServiceCounterDataType() {
        return new ServiceCounterDataType();
    }

    /**
     * Create a new ListOfCallMethodResult
     * 
     */
    public ListOfCallMethodResult createListOfCallMethodResult() {
        return new ListOfCallMethodResult();
    }

    /**
     * Create a new RelativePath
     * 
     */
    public RelativePath createRelativePath() {
        return new RelativePath();
    }

    /**
     * Create a new ScalarTestType.XmlElement
     * 
     */
    public ScalarTestType.XmlElement createScalarTestTypeXmlElement() {
        // Counterpart of createListOfXmlElementXmlElement. The outer class name in the method name
        // is what keeps the two XmlElement factories apart.
        return new ScalarTestType.XmlElement();
    }

    /**
     * Create a new ListOfReadValueId
     * 
     */
    public ListOfReadValueId createListOfReadValueId() {
        return new ListOfReadValueId();
    }

    /**
     * Create a new ContentFilter
     * 
     */
    public ContentFilter createContentFilter() {
        return new ContentFilter();
    }

    /**
     * Create a new ListOfSimpleAttributeOperand
     * 
     */
    public ListOfSimpleAttributeOperand createListOfSimpleAttributeOperand() {
        return new ListOfSimpleAttributeOperand();
    }

    /**
     * Create a new SetTriggeringResponse
     * 
     */
    public SetTriggeringResponse createSetTriggeringResponse() {
        return new SetTriggeringResponse();
    }

    /**
     * Create a new CreateSessionRequest
     * 
     */
    public CreateSessionRequest createCreateSessionRequest() {
        return new CreateSessionRequest();
    }

    /**
     * Create a new DeleteReferencesItem
     * 
     */
    public DeleteReferencesItem createDeleteReferencesItem() {
        return new DeleteReferencesItem();
    }

    /**
     * Create a new TranslateBrowsePathsToNodeIdsRequest
     * 
     */
    public TranslateBrowsePathsToNodeIdsRequest createTranslateBrowsePathsToNodeIdsRequest() {
        return new TranslateBrowsePathsToNodeIdsRequest();
    }

    /**
     * Create a new ObjectTypeAttributes
     * 
     */
    public ObjectTypeAttributes createObjectTypeAttributes() {
        return new ObjectTypeAttributes();
    }

    /**
     * Create a new ListOfMonitoredItemNotification
     * 
     */
    public ListOfMonitoredItemNotification createListOfMonitoredItemNotification() {
        return new ListOfMonitoredItemNotification();
    }

    /**
     * Create a new ListOfBoolean
     * 
     */
    public ListOfBoolean createListOfBoolean() {
        return new ListOfBoolean();
    }

    /**
     * Create a new TestStackResponse
     * 
     */
    public TestStackResponse createTestStackResponse() {
        return new TestStackResponse();
    }

    /**
     * Create a new ListOfModelChangeStructureDataType
     * 
     */
    public ListOfModelChangeStructureDataType createListOfModelChangeStructureDataType() {
        return new ListOfModelChangeStructureDataType();
    }

    /**
     * Create a new HistoryUpdateRequest
     * 
     */
    public HistoryUpdateRequest createHistoryUpdateRequest() {
        return new HistoryUpdateRequest();
    }

    /**
     * Create a new MethodAttributes
     * 
     */
    public MethodAttributes createMethodAttributes() {
        return new MethodAttributes();
    }

    /**
     * Create a new ListOfMonitoredItemModifyResult
     * 
     */
    public ListOfMonitoredItemModifyResult createListOfMonitoredItemModifyResult() {
        return new ListOfMonitoredItemModifyResult();
    }

    /**
     * Create a new ListOfHistoryUpdateResult
     * 
     */
    public ListOfHistoryUpdateResult createListOfHistoryUpdateResult() {
        return new ListOfHistoryUpdateResult();
    }

    /**
     * Create a new ModifySubscriptionRequest
     * 
     */
    public ModifySubscriptionRequest createModifySubscriptionRequest() {
        return new ModifySubscriptionRequest();
    }

    /**
     * Create a new ListOfFloat
     * 
     */
    public ListOfFloat createListOfFloat() {
        return new ListOfFloat();
    }

    /**
     * Create a new ListOfDiagnosticInfo
     * 
     */
    public ListOfDiagnosticInfo createListOfDiagnosticInfo() {
        return new ListOfDiagnosticInfo();
    }

    /**
     * Create a new DataChangeNotification
     * 
     */
    public DataChangeNotification createDataChangeNotification() {
        return new DataChangeNotification();
    }

    /**
     * Create a new RepublishRequest
     * 
     */
    public RepublishRequest createRepublishRequest() {
        return new RepublishRequest();
    }

    /**
     * Create a new QueryDataDescription
     * 
     */
    public QueryDataDescription createQueryDataDescription() {
        return new QueryDataDescription();
    }

    /**
     * Create a new ListOfVariant
     * 
     */
    public ListOfVariant createListOfVariant() {
        return new ListOfVariant();
    }

    /**
     * Create a new FilterOperand
     * 
     */
    public FilterOperand createFilterOperand() {
        return new FilterOperand();
    }

    /**
     * Create a new EnumValueType
     * 
     */
    public EnumValueType createEnumValueType() {
        return new EnumValueType();
    }

    /**
     * Create a new ListOfScalarTestType
     * 
     */
    public ListOfScalarTestType createListOfScalarTestType() {
        return new ListOfScalarTestType();
    }

    /**
     * Create a new RegisterNodesResponse
     * 
     */
    public RegisterNodesResponse createRegisterNodesResponse() {
        return new RegisterNodesResponse();
    }

    /**
     * Create a new ListOfByte
     * 
     */
    public ListOfByte createListOfByte() {
        return new ListOfByte();
    }

    /**
     * Create a new DeleteReferencesRequest
     * 
     */
    public DeleteReferencesRequest createDeleteReferencesRequest() {
        return new DeleteReferencesRequest();
    }

    /**
     * Create a new ListOfQualifiedName
     * 
     */
    public ListOfQualifiedName createListOfQualifiedName() {
        return new ListOfQualifiedName();
    }

    /**
     * Create a new RequestHeader
     * 
     */
    public RequestHeader createRequestHeader() {
        return new RequestHeader();
    }

    /**
     * Create a new ExtensionObject.Body
     * 
     */
    public ExtensionObject.Body createExtensionObjectBody() {
        // Builds only the nested Body, not the enclosing ExtensionObject; createExtensionObject
        // does that. The outer-plus-inner naming rule applies here too.
        return new ExtensionObject.Body();
    }

    /**
     * Create a new ListOfAddNodesItem
     * 
     */
    public ListOfAddNodesItem createListOfAddNodesItem() {
        return new ListOfAddNodesItem();
    }

    /**
     * Create a new NodeTypeDescription
     * 
     */
    public NodeTypeDescription createNodeTypeDescription() {
        return new NodeTypeDescription();
    }

    /**
     * Create a new UserTokenPolicy
     * 
     */
    public UserTokenPolicy createUserTokenPolicy() {
        // UserTokenPolicy also has a createUserTokenPolicy that takes a value and returns a
        // JAXBElement. Java tells the two apart by parameter list alone, so changing either
        // signature can make them collide or change which one a call binds to.
        return new UserTokenPolicy();
    }

    /**
     * Create a new ListOfLocalizedText
     * 
     */
    public ListOfLocalizedText createListOfLocalizedText() {
        return new ListOfLocalizedText();
    }

    /**
     * Create a new ListOfStatusCode
     * 
     */
    public ListOfStatusCode createListOfStatusCode() {
        return new ListOfStatusCode();
    }

    /**
     * Create a new ListOfBrowseDescription
     * 
     */
    public ListOfBrowseDescription createListOfBrowseDescription() {
        return new ListOfBrowseDescription();
    }

    /**
     * Create a new ExtensionObject
     * 
     */
    public ExtensionObject createExtensionObject() {
        return new ExtensionObject();
    }

    /**
     * Create a new SetTriggeringRequest
     * 
     */
    public SetTriggeringRequest createSetTriggeringRequest() {
        return new SetTriggeringRequest();
    }

    /**
     * Create a new ObjectAttributes
     * 
     */
    public ObjectAttributes createObjectAttributes() {
        return new ObjectAttributes();
    }

    /**
     * Create a new AddNodesItem
     * 
     */
    public AddNodesItem createAddNodesItem() {
        return new AddNodesItem();
    }

    /**
     * Create a new HistoryData
     * 
     */
    public HistoryData createHistoryData() {
        return new HistoryData();
    }

    /**
     * Create a new DeleteReferencesResponse
     * 
     */
    public DeleteReferencesResponse createDeleteReferencesResponse() {
        return new DeleteReferencesResponse();
    }

    /**
     * Create a new ListOfEnumeratedTestType
     * 
     */
    public ListOfEnumeratedTestType createListOfEnumeratedTestType() {
        // Same overload pairing as createUserTokenPolicy. The one-argument form further down wraps
        // an existing ListOfEnumeratedTestType under its element name instead of building one.
        return new ListOfEnumeratedTestType();
    }

    /**
     * Create a new ListOfSupportedProfile
     * 
     */
    public ListOfSupportedProfile createListOfSupportedProfile() {
        return new ListOfSupportedProfile();
    }

    /**
     * Create a new DiagnosticInfo
     * 
     */
    public DiagnosticInfo createDiagnosticInfo() {
        return new DiagnosticInfo();
    }

    /**
     * Create a new ReadProcessedDetails
     * 
     */
    public ReadProcessedDetails createReadProcessedDetails() {
        return new ReadProcessedDetails();
    }

    /**
     * Create a new BrowsePathResult
     * 
     */
    public BrowsePathResult createBrowsePathResult() {
        return new BrowsePathResult();
    }

    /**
     * Create a new TestStackExResponse
     * 
     */
    public TestStackExResponse createTestStackExResponse() {
        return new TestStackExResponse();
    }

    /**
     * Create a new MonitoredItemModifyResult
     * 
     */
    public MonitoredItemModifyResult createMonitoredItemModifyResult() {
        // Same overload pairing. The one-argument createMonitoredItemModifyResult wraps a given
        // value rather than creating it.
        return new MonitoredItemModifyResult();
    }

    /**
     * Create a new UnregisterNodesResponse
     * 
     */
    public UnregisterNodesResponse createUnregisterNodesResponse() {
        return new UnregisterNodesResponse();
    }

    /**
     * Create a new ViewAttributes
     * 
     */
    public ViewAttributes createViewAttributes() {
        return new ViewAttributes();
    }

    /**
     * Create a new CallMethodResult
     * 
     */
    public CallMethodResult createCallMethodResult() {
        return new CallMethodResult();
    }

    /**
     * Create a new MonitoredItemNotification
     * 
     */
    public MonitoredItemNotification createMonitoredItemNotification() {
        return new MonitoredItemNotification();
    }

    /**
     * Create a new VariableTypeNode
     * 
     */
    public VariableTypeNode createVariableTypeNode() {
        return new VariableTypeNode();
    }

    /**
     * Create a new OpenSecureChannelResponse
     * 
     */
    public OpenSecureChannelResponse createOpenSecureChannelResponse() {
        // Same overload pairing. The one-argument createOpenSecureChannelResponse wraps a given
        // value under its Types.xsd element name.
        return new OpenSecureChannelResponse();
    }

    /**
     * Create a new CloseSessionResponse
     * 
     */
    public CloseSessionResponse createCloseSessionResponse() {
        return new CloseSessionResponse();
    }

    /**
     * Create a new ScalarTestType
     * 
     */
    public ScalarTestType createScalarTestType() {
        return new ScalarTestType();
    }

    /**
     * Create a new ReadResponse
     * 
     */
    public ReadResponse createReadResponse() {
        return new ReadResponse();
    }

    /**
     * Create a new CompositeTestType
     * 
     */
    public CompositeTestType createCompositeTestType() {
        return new CompositeTestType();
    }

    /**
     * Create a new ListOfUInt16
     * 
     */
    public ListOfUInt16 createListOfUInt16() {
        return new ListOfUInt16();
    }

    /**
     * Create a new ListOfTransferResult
     * 
     */
    public ListOfTransferResult createListOfTransferResult() {
        return new ListOfTransferResult();
    }

    /**
     * Create a new NodeAttributes
     * 
     */
    public NodeAttributes createNodeAttributes() {
        return new NodeAttributes();
    }

    /**
     * Create a new TranslateBrowsePathsToNodeIdsResponse
     * 
     */
    public TranslateBrowsePathsToNodeIdsResponse createTranslateBrowsePathsToNodeIdsResponse() {
        return new TranslateBrowsePathsToNodeIdsResponse();
    }

    /**
     * Create a new ListOfSByte
     * 
     */
    public ListOfSByte createListOfSByte() {
        return new ListOfSByte();
    }

    /**
     * Create a new ListOfWriteValue
     * 
     */
    public ListOfWriteValue createListOfWriteValue() {
        return new ListOfWriteValue();
    }

    /**
     * Create a new FindServersRequest
     * 
     */
    public FindServersRequest createFindServersRequest() {
        return new FindServersRequest();
    }

    /**
     * Create a new SimpleAttributeOperand
     * 
     */
    public SimpleAttributeOperand createSimpleAttributeOperand() {
        return new SimpleAttributeOperand();
    }

    /**
     * Create a new SessionSecurityDiagnosticsDataType
     * 
     */
    public SessionSecurityDiagnosticsDataType createSessionSecurityDiagnosticsDataType() {
        return new SessionSecurityDiagnosticsDataType();
    }

    /**
     * Create a new BrowsePath
     * 
     */
    public BrowsePath createBrowsePath() {
        return new BrowsePath();
    }

    /**
     * Create a new UnregisterNodesRequest
     * 
     */
    public UnregisterNodesRequest createUnregisterNodesRequest() {
        return new UnregisterNodesRequest();
    }

    /**
     * Create a new ListOfDateTime
     * 
     */
    public ListOfDateTime createListOfDateTime() {
        return new ListOfDateTime();
    }

    /**
     * Create a new VariableTypeAttributes
     * 
     */
    public VariableTypeAttributes createVariableTypeAttributes() {
        return new VariableTypeAttributes();
    }

    /**
     * Create a new ListOfDeleteReferencesItem
     * 
     */
    public ListOfDeleteReferencesItem createListOfDeleteReferencesItem() {
        return new ListOfDeleteReferencesItem();
    }

    /**
     * Create a new ListOfEventFieldList
     * 
     */
    public ListOfEventFieldList createListOfEventFieldList() {
        return new ListOfEventFieldList();
    }

    /**
     * Create a new RepublishResponse
     * 
     */
    public RepublishResponse createRepublishResponse() {
        return new RepublishResponse();
    }

    /**
     * Create a new ViewNode
     * 
     */
    public ViewNode createViewNode() {
        return new ViewNode();
    }

    /**
     * Create a new AddReferencesRequest
     * 
     */
    public AddReferencesRequest createAddReferencesRequest() {
        return new AddReferencesRequest();
    }

    /**
     * Create a new CreateSessionResponse
     * 
     */
    public CreateSessionResponse createCreateSessionResponse() {
        return new CreateSessionResponse();
    }

    /**
     * Create a new DeleteRawModifiedDetails
     * 
     */
    public DeleteRawModifiedDetails createDeleteRawModifiedDetails() {
        return new DeleteRawModifiedDetails();
    }

    /**
     * Create a new ListOfExtensionObject
     * 
     */
    public ListOfExtensionObject createListOfExtensionObject() {
        return new ListOfExtensionObject();
    }

    /**
     * Create a new DeleteMonitoredItemsRequest
     * 
     */
    public DeleteMonitoredItemsRequest createDeleteMonitoredItemsRequest() {
        return new DeleteMonitoredItemsRequest();
    }

    /**
     * Create a new X509IdentityToken
     * 
     */
    public X509IdentityToken createX509IdentityToken() {
        return new X509IdentityToken();
    }

    /**
     * Create a new ReadValueId
     * 
     */
    public ReadValueId createReadValueId() {
        return new ReadValueId();
    }

    /**
     * Create a new MonitoringFilterResult
     * 
     */
    public MonitoringFilterResult createMonitoringFilterResult() {
        return new MonitoringFilterResult();
    }

    /**
     * Create a new HistoryUpdateResponse
     * 
     */
    public HistoryUpdateResponse createHistoryUpdateResponse() {
        return new HistoryUpdateResponse();
    }

    /**
     * Create a new QueryNextResponse
     * 
     */
    public QueryNextResponse createQueryNextResponse() {
        return new QueryNextResponse();
    }

    /**
     * Create a new ListOfMonitoredItemCreateRequest
     * 
     */
    public ListOfMonitoredItemCreateRequest createListOfMonitoredItemCreateRequest() {
        return new ListOfMonitoredItemCreateRequest();
    }

    /**
     * Create a new Range
     * 
     */
    public Range createRange() {
        return new Range();
    }

    /**
     * Create a new SetPublishingModeRequest
     * 
     */
    public SetPublishingModeRequest createSetPublishingModeRequest() {
        return new SetPublishingModeRequest();
    }

    /**
     * Create a new ReadAtTimeDetails
     * 
     */
    public ReadAtTimeDetails createReadAtTimeDetails() {
        return new ReadAtTimeDetails();
    }

    /**
     * Create a new DeleteNodesItem
     * 
     */
    public DeleteNodesItem createDeleteNodesItem() {
        return new DeleteNodesItem();
    }

    /**
     * Create a new ReferenceTypeAttributes
     * 
     */
    public ReferenceTypeAttributes createReferenceTypeAttributes() {
        return new ReferenceTypeAttributes();
    }

    /**
     * Create a new DataChangeFilter
     * 
     */
    public DataChangeFilter createDataChangeFilter() {
        return new DataChangeFilter();
    }

    /**
     * Create a new ListOfDataValue
     * 
     */
    public ListOfDataValue createListOfDataValue() {
        return new ListOfDataValue();
    }

    /**
     * Create a new ListOfBrowseResult
     * 
     */
    public ListOfBrowseResult createListOfBrowseResult() {
        return new ListOfBrowseResult();
    }

    /**
     * Create a new ListOfRedundantServerDataType
     * 
     */
    public ListOfRedundantServerDataType createListOfRedundantServerDataType() {
        return new ListOfRedundantServerDataType();
    }

    /**
     * Create a new StatusChangeNotification
     * 
     */
    public StatusChangeNotification createStatusChangeNotification() {
        return new StatusChangeNotification();
    }

    /**
     * Create a new ListOfSignedSoftwareCertificate
     * 
     */
    public ListOfSignedSoftwareCertificate createListOfSignedSoftwareCertificate() {
        return new ListOfSignedSoftwareCertificate();
    }

    /**
     * Create a new ViewDescription
     * 
     */
    public ViewDescription createViewDescription() {
        return new ViewDescription();
    }

    /**
     * Create a new ListOfNodeReference
     * 
     */
    public ListOfNodeReference createListOfNodeReference() {
        return new ListOfNodeReference();
    }

    /**
     * Create a new MonitoringParameters
     * 
     */
    public MonitoringParameters createMonitoringParameters() {
        return new MonitoringParameters();
    }

    /**
     * Create a new AggregateFilter
     * 
     */
    public AggregateFilter createAggregateFilter() {
        return new AggregateFilter();
    }

    /**
     * Create a new ListOfContentFilter
     * 
     */
    public ListOfContentFilter createListOfContentFilter() {
        return new ListOfContentFilter();
    }

    /**
     * Create a new CreateSubscriptionRequest
     * 
     */
    public CreateSubscriptionRequest createCreateSubscriptionRequest() {
        return new CreateSubscriptionRequest();
    }

    /**
     * Create a new ListOfModificationInfo
     * 
     */
    public ListOfModificationInfo createListOfModificationInfo() {
        return new ListOfModificationInfo();
    }

    /**
     * Create a new RegisterNodesRequest
     * 
     */
    public RegisterNodesRequest createRegisterNodesRequest() {
        return new RegisterNodesRequest();
    }

    /**
     * Create a new ReadRequest
     * 
     */
    public ReadRequest createReadRequest() {
        return new ReadRequest();
    }

    /**
     * Create a new AddNodesRequest
     * 
     */
    public AddNodesRequest createAddNodesRequest() {
        return new AddNodesRequest();
    }

    /**
     * Create a new ListOfXmlElement
     * 
     */
    public ListOfXmlElement createListOfXmlElement() {
        return new ListOfXmlElement();
    }

    /**
     * Create a new SetPublishingModeResponse
     * 
     */
    public SetPublishingModeResponse createSetPublishingModeResponse() {
        return new SetPublishingModeResponse();
    }

    /**
     * Create a new Argument
     * 
     */
    public Argument createArgument() {
        return new Argument();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OpenSecureChannelResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "OpenSecureChannelResponse")
    public JAXBElement<OpenSecureChannelResponse> createOpenSecureChannelResponse(OpenSecureChannelResponse value) {
        // The null third argument is the scope, and JAXBElement treats a null scope as global
        // scope. So this element is a top-level declaration of the namespace rather than one local
        // to an enclosing type. A null value is accepted; the resulting element reports isNil() as
        // true and is written as a nil element, not left out. The class argument is the declared
        // type the element is bound to.
        return new JAXBElement<OpenSecureChannelResponse>(_OpenSecureChannelResponse_QNAME, OpenSecureChannelResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemModifyResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemModifyResult")
    public JAXBElement<MonitoredItemModifyResult> createMonitoredItemModifyResult(MonitoredItemModifyResult value) {
        // Same shape as the OpenSecureChannelResponse wrapper: global scope from the null
        // argument, and a null value gives a nil element. The QName used must stay the one whose
        // text matches this method's @XmlElementDecl.
        return new JAXBElement<MonitoredItemModifyResult>(_MonitoredItemModifyResult_QNAME, MonitoredItemModifyResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEnumeratedTestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEnumeratedTestType")
    public JAXBElement<ListOfEnumeratedTestType> createListOfEnumeratedTestType(ListOfEnumeratedTestType value) {
        // Same shape as the other wrappers, with global scope and a nil element for a null value.
        // The QName constant and the @XmlElementDecl above must name the same element.
        return new JAXBElement<ListOfEnumeratedTestType>(_ListOfEnumeratedTestType_QNAME, ListOfEnumeratedTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserTokenPolicy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserTokenPolicy")
    public JAXBElement<UserTokenPolicy> createUserTokenPolicy(UserTokenPolicy value) {
        // Same shape as the other wrappers, with global scope and a nil element for a null value.
        // The QName constant and the @XmlElementDecl above must name the same element.
        return new JAXBElement<UserTokenPolicy>(_UserTokenPolicy_QNAME, UserTokenPolicy.class, null, value);
    }

}
