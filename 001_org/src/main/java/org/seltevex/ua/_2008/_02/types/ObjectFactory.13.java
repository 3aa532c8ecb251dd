package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Holds the qualified-name constants and the factory methods that wrap schema elements in JAXB
 * elements for several request, response and data types in the UA 2008/02 types namespace.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _RelativePath_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RelativePath");
    /**
     * NodeId is bound under three scopes with two declared types. ReferenceDescription wraps an
     * ExpandedNodeId, while WriteValue and BrowseDescription wrap a NodeId. The scope class alone
     * tells JAXB which type applies, so the scope arguments must not be swapped between these
     * methods.
     */
    private final static QName _NodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeId");
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    /**
     * This constant is named after BrowseResponse but is also used for AddNodesResponse results.
     * Only the local part "Results" matters to JAXB, so editing it changes every scope that reuses
     * it.
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    /**
     * Shared by the AddNodesResponse and DataChangeNotification scopes despite the BrowseResponse
     * prefix in its name.
     */
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    /**
     * Named after CreateSessionRequest but used here for the RegisteredServer scope. The field
     * name carries no meaning for the binding.
     */
    private final static QName _CreateSessionRequestServerUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerUri");
    /**
     * Named after DeleteReferencesItem but used for the ReferenceDescription and BrowseDescription
     * scopes. Both wrap a NodeId under the same local part.
     */
    private final static QName _DeleteReferencesItemReferenceTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeId");
    /**
     * DisplayName is shared by the ReferenceDescription and EnumValueType scopes, both wrapping
     * LocalizedText.
     */
    private final static QName _EUInformationDisplayName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DisplayName");
    /**
     * Used for the EnumValueType description. The EUInformation prefix in the field name does not
     * match any scope shown here.
     */
    private final static QName _EUInformationDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Description");
    private final static QName _HistoryEventEvents_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Events");
    private final static QName _BrowseRequestNodesToBrowse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToBrowse");
    /**
     * View is shared by the BrowseRequest and QueryFirstRequest scopes, both wrapping a
     * ViewDescription.
     */
    private final static QName _BrowseRequestView_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "View");
    private final static QName _ReferenceDescriptionBrowseName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseName");
    private final static QName _ReferenceDescriptionTypeDefinition_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TypeDefinition");
    private final static QName _WriteValueValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Value");
    /**
     * IndexRange is shared by the WriteValue and QueryDataDescription scopes, both as a plain
     * String.
     */
    private final static QName _WriteValueIndexRange_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IndexRange");
    private final static QName _RegisteredServerSemaphoreFilePath_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SemaphoreFilePath");
    private final static QName _RegisteredServerGatewayServerUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "GatewayServerUri");
    private final static QName _RegisteredServerServerNames_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerNames");
    private final static QName _RegisteredServerDiscoveryUrls_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiscoveryUrls");
    /**
     * ProductUri is shared by the RegisteredServer and BuildInfo scopes. Renaming it affects both.
     */
    private final static QName _RegisteredServerProductUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProductUri");
    private final static QName _BuildInfoSoftwareVersion_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SoftwareVersion");
    private final static QName _BuildInfoBuildNumber_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BuildNumber");
    private final static QName _BuildInfoProductName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProductName");
    private final static QName _BuildInfoManufacturerName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ManufacturerName");
    private final static QName _ContentFilterElementFilterOperands_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterOperands");
    private final static QName _SemanticChangeStructureDataTypeAffected_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Affected");
    private final static QName _SemanticChangeStructureDataTypeAffectedType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AffectedType");
    private final static QName _DataChangeNotificationMonitoredItems_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItems");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CreateSubscriptionResponse.class)
    public JAXBElement<ResponseHeader> createCreateSubscriptionResponseResponseHeader(ResponseHeader value) {
        // Three things must agree with the annotation above the method: the QName's local part,
        // the declared type and the scope class passed as the third argument. If any of them
        // differ, the element built here is not the one JAXB associates with this scope when it
        // marshals or unmarshals. The same rule holds for every factory method in this class.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CreateSubscriptionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfHistoryEventFieldList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Events", scope = HistoryEvent.class)
    public JAXBElement<ListOfHistoryEventFieldList> createHistoryEventEvents(ListOfHistoryEventFieldList value) {
        return new JAXBElement<ListOfHistoryEventFieldList>(_HistoryEventEvents_QNAME, ListOfHistoryEventFieldList.class, HistoryEvent.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBrowseDescription }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToBrowse", scope = BrowseRequest.class)
    public JAXBElement<ListOfBrowseDescription> createBrowseRequestNodesToBrowse(ListOfBrowseDescription value) {
        return new JAXBElement<ListOfBrowseDescription>(_BrowseRequestNodesToBrowse_QNAME, ListOfBrowseDescription.class, BrowseRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewDescription }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "View", scope = BrowseRequest.class)
    public JAXBElement<ViewDescription> createBrowseRequestView(ViewDescription value) {
        return new JAXBElement<ViewDescription>(_BrowseRequestView_QNAME, ViewDescription.class, BrowseRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = BrowseRequest.class)
    public JAXBElement<RequestHeader> createBrowseRequestRequestHeader(RequestHeader value) {
        // The same RequestHeader QName is reused for each request scope. Only the scope class
        // passed here ties the wrapper to BrowseRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, BrowseRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = ReferenceDescription.class)
    public JAXBElement<NodeId> createReferenceDescriptionReferenceTypeId(NodeId value) {
        // The constant's prefix names a different type. What binds this wrapper to
        // ReferenceDescription is the scope argument, not the field name.
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, ReferenceDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QualifiedName }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseName", scope = ReferenceDescription.class)
    public JAXBElement<QualifiedName> createReferenceDescriptionBrowseName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReferenceDescriptionBrowseName_QNAME, QualifiedName.class, ReferenceDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TypeDefinition", scope = ReferenceDescription.class)
    public JAXBElement<ExpandedNodeId> createReferenceDescriptionTypeDefinition(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_ReferenceDescriptionTypeDefinition_QNAME, ExpandedNodeId.class, ReferenceDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DisplayName", scope = ReferenceDescription.class)
    public JAXBElement<LocalizedText> createReferenceDescriptionDisplayName(LocalizedText value) {
        // Reuses the shared DisplayName constant. It must stay consistent with
        // createEnumValueTypeDisplayName, which uses the same QName.
        return new JAXBElement<LocalizedText>(_EUInformationDisplayName_QNAME, LocalizedText.class, ReferenceDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = ReferenceDescription.class)
    public JAXBElement<ExpandedNodeId> createReferenceDescriptionNodeId(ExpandedNodeId value) {
        // Declares ExpandedNodeId under the NodeId name. A NodeId passed for this scope would not
        // match the declared type, because this factory only accepts ExpandedNodeId.
        return new JAXBElement<ExpandedNodeId>(_NodeId_QNAME, ExpandedNodeId.class, ReferenceDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataValue }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Value", scope = WriteValue.class)
    public JAXBElement<DataValue> createWriteValueValue(DataValue value) {
        return new JAXBElement<DataValue>(_WriteValueValue_QNAME, DataValue.class, WriteValue.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = WriteValue.class)
    public JAXBElement<String> createWriteValueIndexRange(String value) {
        // The index range is wrapped as an unparsed String. No format check happens here, so an
        // empty or malformed range passes through to the WriteValue unchanged.
        return new JAXBElement<String>(_WriteValueIndexRange_QNAME, String.class, WriteValue.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = WriteValue.class)
    public JAXBElement<NodeId> createWriteValueNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, WriteValue.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SemaphoreFilePath", scope = RegisteredServer.class)
    public JAXBElement<String> createRegisteredServerSemaphoreFilePath(String value) {
        return new JAXBElement<String>(_RegisteredServerSemaphoreFilePath_QNAME, String.class, RegisteredServer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "GatewayServerUri", scope = RegisteredServer.class)
    public JAXBElement<String> createRegisteredServerGatewayServerUri(String value) {
        return new JAXBElement<String>(_RegisteredServerGatewayServerUri_QNAME, String.class, RegisteredServer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfLocalizedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerNames", scope = RegisteredServer.class)
    public JAXBElement<ListOfLocalizedText> createRegisteredServerServerNames(ListOfLocalizedText value) {
        return new JAXBElement<ListOfLocalizedText>(_RegisteredServerServerNames_QNAME, ListOfLocalizedText.class, RegisteredServer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiscoveryUrls", scope = RegisteredServer.class)
    public JAXBElement<ListOfString> createRegisteredServerDiscoveryUrls(ListOfString value) {
        return new JAXBElement<ListOfString>(_RegisteredServerDiscoveryUrls_QNAME, ListOfString.class, RegisteredServer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerUri", scope = RegisteredServer.class)
    public JAXBElement<String> createRegisteredServerServerUri(String value) {
        // Uses the ServerUri constant named after another type. The element name written is still
        // "ServerUri" under the RegisteredServer scope.
        return new JAXBElement<String>(_CreateSessionRequestServerUri_QNAME, String.class, RegisteredServer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductUri", scope = RegisteredServer.class)
    public JAXBElement<String> createRegisteredServerProductUri(String value) {
        return new JAXBElement<String>(_RegisteredServerProductUri_QNAME, String.class, RegisteredServer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SoftwareVersion", scope = BuildInfo.class)
    public JAXBElement<String> createBuildInfoSoftwareVersion(String value) {
        return new JAXBElement<String>(_BuildInfoSoftwareVersion_QNAME, String.class, BuildInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BuildNumber", scope = BuildInfo.class)
    public JAXBElement<String> createBuildInfoBuildNumber(String value) {
        return new JAXBElement<String>(_BuildInfoBuildNumber_QNAME, String.class, BuildInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductName", scope = BuildInfo.class)
    public JAXBElement<String> createBuildInfoProductName(String value) {
        return new JAXBElement<String>(_BuildInfoProductName_QNAME, String.class, BuildInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductUri", scope = BuildInfo.class)
    public JAXBElement<String> createBuildInfoProductUri(String value) {
        // Reuses the RegisteredServer ProductUri constant for BuildInfo. The scope argument, not
        // the constant, keeps the two apart.
        return new JAXBElement<String>(_RegisteredServerProductUri_QNAME, String.class, BuildInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ManufacturerName", scope = BuildInfo.class)
    public JAXBElement<String> createBuildInfoManufacturerName(String value) {
        return new JAXBElement<String>(_BuildInfoManufacturerName_QNAME, String.class, BuildInfo.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterOperands", scope = ContentFilterElement.class)
    public JAXBElement<ListOfExtensionObject> createContentFilterElementFilterOperands(ListOfExtensionObject value) {
        // Operands are wrapped as a list of extension objects. This factory does no checking of
        // the individual operand types.
        return new JAXBElement<ListOfExtensionObject>(_ContentFilterElementFilterOperands_QNAME, ListOfExtensionObject.class, ContentFilterElement.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = ModifySubscriptionRequest.class)
    public JAXBElement<RequestHeader> createModifySubscriptionRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, ModifySubscriptionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Affected", scope = SemanticChangeStructureDataType.class)
    public JAXBElement<NodeId> createSemanticChangeStructureDataTypeAffected(NodeId value) {
        return new JAXBElement<NodeId>(_SemanticChangeStructureDataTypeAffected_QNAME, NodeId.class, SemanticChangeStructureDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AffectedType", scope = SemanticChangeStructureDataType.class)
    public JAXBElement<NodeId> createSemanticChangeStructureDataTypeAffectedType(NodeId value) {
        return new JAXBElement<NodeId>(_SemanticChangeStructureDataTypeAffectedType_QNAME, NodeId.class, SemanticChangeStructureDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CloseSessionRequest.class)
    public JAXBElement<RequestHeader> createCloseSessionRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CloseSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfAddNodesResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = AddNodesResponse.class)
    public JAXBElement<ListOfAddNodesResult> createAddNodesResponseResults(ListOfAddNodesResult value) {
        // Reuses the Results QName from the BrowseResponse-named constant. The declared type here
        // is ListOfAddNodesResult, so the scope must remain AddNodesResponse.
        return new JAXBElement<ListOfAddNodesResult>(_BrowseResponseResults_QNAME, ListOfAddNodesResult.class, AddNodesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = AddNodesResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createAddNodesResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // Shares the DiagnosticInfos QName with the DataChangeNotification scope. Each pairs it
        // with ListOfDiagnosticInfo.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, AddNodesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = AddNodesResponse.class)
    public JAXBElement<ResponseHeader> createAddNodesResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, AddNodesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfMonitoredItemNotification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItems", scope = DataChangeNotification.class)
    public JAXBElement<ListOfMonitoredItemNotification> createDataChangeNotificationMonitoredItems(ListOfMonitoredItemNotification value) {
        return new JAXBElement<ListOfMonitoredItemNotification>(_DataChangeNotificationMonitoredItems_QNAME, ListOfMonitoredItemNotification.class, DataChangeNotification.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = DataChangeNotification.class)
    public JAXBElement<ListOfDiagnosticInfo> createDataChangeNotificationDiagnosticInfos(ListOfDiagnosticInfo value) {
        // Same QName and declared type as the AddNodesResponse variant. Only the
        // DataChangeNotification scope distinguishes the two.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, DataChangeNotification.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = BrowseDescription.class)
    public JAXBElement<NodeId> createBrowseDescriptionReferenceTypeId(NodeId value) {
        // Shares the ReferenceTypeId QName with the ReferenceDescription scope. Both wrap a
        // NodeId.
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, BrowseDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = BrowseDescription.class)
    public JAXBElement<NodeId> createBrowseDescriptionNodeId(NodeId value) {
        // Here NodeId wraps a plain NodeId, unlike the ReferenceDescription scope, which uses
        // ExpandedNodeId under the same name.
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, BrowseDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = RepublishRequest.class)
    public JAXBElement<RequestHeader> createRepublishRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, RepublishRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelativePath }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RelativePath", scope = QueryDataDescription.class)
    public JAXBElement<RelativePath> createQueryDataDescriptionRelativePath(RelativePath value) {
        return new JAXBElement<RelativePath>(_RelativePath_QNAME, RelativePath.class, QueryDataDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = QueryDataDescription.class)
    public JAXBElement<String> createQueryDataDescriptionIndexRange(String value) {
        // Shares the IndexRange QName and String type with the WriteValue scope. As there, the
        // value is not parsed or validated.
        return new JAXBElement<String>(_WriteValueIndexRange_QNAME, String.class, QueryDataDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DisplayName", scope = EnumValueType.class)
    public JAXBElement<LocalizedText> createEnumValueTypeDisplayName(LocalizedText value) {
        // Same DisplayName QName as the ReferenceDescription scope, bound here to EnumValueType.
        return new JAXBElement<LocalizedText>(_EUInformationDisplayName_QNAME, LocalizedText.class, EnumValueType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Description", scope = EnumValueType.class)
    public JAXBElement<LocalizedText> createEnumValueTypeDescription(LocalizedText value) {
        // The only scope shown that uses the Description constant.
        return new JAXBElement<LocalizedText>(_EUInformationDescription_QNAME, LocalizedText.class, EnumValueType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeTypeDescription }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeTypes", scope = QueryFirstRequest.class)
    public JAXBElement<ListOfNodeTypeDescription> createQueryFirstRequestNodeTypes(ListOfNodeTypeDescription value) {
        return new JAXBElement<ListOfNodeTypeDescription>(_QueryFirstRequestNodeTypes_QNAME, ListOfNodeTypeDescription.class, QueryFirstRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewDescription }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "View", scope = QueryFirstRequest.class)
    public JAXBElement<ViewDescription> createQueryFirstRequestView(ViewDescription value) {
        // Reuses the View constant from BrowseRequest. The declared type is the same
        // ViewDescription, and only the scope differs.
        return new JAXBElement<ViewDescription>(_BrowseRequestView_QNAME, ViewDescription.class, QueryFirstRequest.class, value);
    }

}
