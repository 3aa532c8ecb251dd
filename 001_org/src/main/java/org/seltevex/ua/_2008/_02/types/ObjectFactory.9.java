package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Factory methods that wrap the schema types of the 2008/02 Types namespace in JAXB elements,
 * together with the QName constants those methods use.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ObjectTypeNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ObjectTypeNode");
    private final static QName _HistoryUpdateResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateResult");
    /**
     * The value type for this name is Long (see createIntegerId), not a generated class.
     */
    private final static QName _IntegerId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IntegerId");
    private final static QName _FindServersResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FindServersResponse");
    private final static QName _CallResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallResponse");
    private final static QName _ListOfQueryDataDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfQueryDataDescription");
    private final static QName _Argument_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Argument");
    private final static QName _NodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeId");
    private final static QName _Node_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Node");
    private final static QName _ListOfBrowsePathResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfBrowsePathResult");
    private final static QName _ListOfApplicationDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfApplicationDescription");
    private final static QName _ListOfFloat_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfFloat");
    private final static QName _ModelChangeStructureVerbMask_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModelChangeStructureVerbMask");
    private final static QName _DataChangeNotification_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataChangeNotification");
    private final static QName _MonitoringMode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoringMode");
    private final static QName _QueryDataDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryDataDescription");
    private final static QName _EnumValueType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EnumValueType");
    private final static QName _ListOfSemanticChangeStructureDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfSemanticChangeStructureDataType");
    private final static QName _DataChangeFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataChangeFilter");
    private final static QName _ListOfDataValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDataValue");
    private final static QName _CallRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallRequest");
    /**
     * Local name String lives in the Types namespace. It is distinct from any type of the same
     * name in XML Schema itself.
     */
    private final static QName _String_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "String");
    private final static QName _SecurityTokenRequestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SecurityTokenRequestType");
    private final static QName _ListOfNodeReference_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfNodeReference");
    /**
     * Paired with Short in createInt16; the element name and the Java type differ in spelling, but
     * the binding depends only on the QName.
     */
    private final static QName _Int16_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Int16");
    private final static QName _CreateSessionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSessionResponse");
    private final static QName _ExtensionObject_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExtensionObject");
    private final static QName _HistoryData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryData");
    private final static QName _DataChangeTrigger_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataChangeTrigger");
    private final static QName _MonitoringFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoringFilterResult");
    private final static QName _ReferenceTypeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeAttributes");

    /**
     * The annotation registers this method with the JAXB context. A top-level ObjectTypeNode
     * element in this namespace is then bound through it. Every method below follows the same
     * pattern, keyed on its own name.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ObjectTypeNode")
    public JAXBElement<ObjectTypeNode> createObjectTypeNode(ObjectTypeNode value) {
        // A null scope marks the element as global, which matches the top-level declaration in the
        // annotation above. A non-null scope would tie the element to the content of one class. A
        // null value is accepted and yields an element whose isNil() is true. The same holds for
        // every factory method in this class.
        return new JAXBElement<ObjectTypeNode>(_ObjectTypeNode_QNAME, ObjectTypeNode.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateResult")
    public JAXBElement<HistoryUpdateResult> createHistoryUpdateResult(HistoryUpdateResult value) {
        return new JAXBElement<HistoryUpdateResult>(_HistoryUpdateResult_QNAME, HistoryUpdateResult.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IntegerId")
    public JAXBElement<Long> createIntegerId(Long value) {
        // IntegerId has no class of its own and carries a Long. The declared type passed to the
        // constructor must stay Long.class so that it matches the JAXBElement's type argument.
        return new JAXBElement<Long>(_IntegerId_QNAME, Long.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FindServersResponse")
    public JAXBElement<FindServersResponse> createFindServersResponse(FindServersResponse value) {
        return new JAXBElement<FindServersResponse>(_FindServersResponse_QNAME, FindServersResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CallResponse")
    public JAXBElement<CallResponse> createCallResponse(CallResponse value) {
        return new JAXBElement<CallResponse>(_CallResponse_QNAME, CallResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfQueryDataDescription")
    public JAXBElement<ListOfQueryDataDescription> createListOfQueryDataDescription(ListOfQueryDataDescription value) {
        return new JAXBElement<ListOfQueryDataDescription>(_ListOfQueryDataDescription_QNAME, ListOfQueryDataDescription.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Argument")
    public JAXBElement<Argument> createArgument(Argument value) {
        return new JAXBElement<Argument>(_Argument_QNAME, Argument.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId")
    public JAXBElement<NodeId> createNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Node")
    public JAXBElement<Node> createNode(Node value) {
        return new JAXBElement<Node>(_Node_QNAME, Node.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfBrowsePathResult")
    public JAXBElement<ListOfBrowsePathResult> createListOfBrowsePathResult(ListOfBrowsePathResult value) {
        return new JAXBElement<ListOfBrowsePathResult>(_ListOfBrowsePathResult_QNAME, ListOfBrowsePathResult.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfApplicationDescription")
    public JAXBElement<ListOfApplicationDescription> createListOfApplicationDescription(ListOfApplicationDescription value) {
        return new JAXBElement<ListOfApplicationDescription>(_ListOfApplicationDescription_QNAME, ListOfApplicationDescription.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfFloat")
    public JAXBElement<ListOfFloat> createListOfFloat(ListOfFloat value) {
        return new JAXBElement<ListOfFloat>(_ListOfFloat_QNAME, ListOfFloat.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModelChangeStructureVerbMask")
    public JAXBElement<ModelChangeStructureVerbMask> createModelChangeStructureVerbMask(ModelChangeStructureVerbMask value) {
        return new JAXBElement<ModelChangeStructureVerbMask>(_ModelChangeStructureVerbMask_QNAME, ModelChangeStructureVerbMask.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataChangeNotification")
    public JAXBElement<DataChangeNotification> createDataChangeNotification(DataChangeNotification value) {
        return new JAXBElement<DataChangeNotification>(_DataChangeNotification_QNAME, DataChangeNotification.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoringMode")
    public JAXBElement<MonitoringMode> createMonitoringMode(MonitoringMode value) {
        // As with the other enum factories, this only wraps the constant. Its XML form is set by
        // the MonitoringMode type.
        return new JAXBElement<MonitoringMode>(_MonitoringMode_QNAME, MonitoringMode.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryDataDescription")
    public JAXBElement<QueryDataDescription> createQueryDataDescription(QueryDataDescription value) {
        return new JAXBElement<QueryDataDescription>(_QueryDataDescription_QNAME, QueryDataDescription.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EnumValueType")
    public JAXBElement<EnumValueType> createEnumValueType(EnumValueType value) {
        return new JAXBElement<EnumValueType>(_EnumValueType_QNAME, EnumValueType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfSemanticChangeStructureDataType")
    public JAXBElement<ListOfSemanticChangeStructureDataType> createListOfSemanticChangeStructureDataType(ListOfSemanticChangeStructureDataType value) {
        return new JAXBElement<ListOfSemanticChangeStructureDataType>(_ListOfSemanticChangeStructureDataType_QNAME, ListOfSemanticChangeStructureDataType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataChangeFilter")
    public JAXBElement<DataChangeFilter> createDataChangeFilter(DataChangeFilter value) {
        return new JAXBElement<DataChangeFilter>(_DataChangeFilter_QNAME, DataChangeFilter.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDataValue")
    public JAXBElement<ListOfDataValue> createListOfDataValue(ListOfDataValue value) {
        return new JAXBElement<ListOfDataValue>(_ListOfDataValue_QNAME, ListOfDataValue.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CallRequest")
    public JAXBElement<CallRequest> createCallRequest(CallRequest value) {
        return new JAXBElement<CallRequest>(_CallRequest_QNAME, CallRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "String")
    public JAXBElement<String> createString(String value) {
        // This is an element named String in the Types namespace, not a schema built-in. Only the
        // value it wraps is java.lang.String.
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SecurityTokenRequestType")
    public JAXBElement<SecurityTokenRequestType> createSecurityTokenRequestType(SecurityTokenRequestType value) {
        // The enum instance is wrapped as it is. Its marshalled text comes from the enum's own
        // binding, not from this method.
        return new JAXBElement<SecurityTokenRequestType>(_SecurityTokenRequestType_QNAME, SecurityTokenRequestType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfNodeReference")
    public JAXBElement<ListOfNodeReference> createListOfNodeReference(ListOfNodeReference value) {
        return new JAXBElement<ListOfNodeReference>(_ListOfNodeReference_QNAME, ListOfNodeReference.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Int16")
    public JAXBElement<Short> createInt16(Short value) {
        // Int16 is carried as Short, so the Java type bounds the value to -32768..32767.
        return new JAXBElement<Short>(_Int16_QNAME, Short.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSessionResponse")
    public JAXBElement<CreateSessionResponse> createCreateSessionResponse(CreateSessionResponse value) {
        return new JAXBElement<CreateSessionResponse>(_CreateSessionResponse_QNAME, CreateSessionResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExtensionObject")
    public JAXBElement<ExtensionObject> createExtensionObject(ExtensionObject value) {
        return new JAXBElement<ExtensionObject>(_ExtensionObject_QNAME, ExtensionObject.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryData")
    public JAXBElement<HistoryData> createHistoryData(HistoryData value) {
        return new JAXBElement<HistoryData>(_HistoryData_QNAME, HistoryData.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataChangeTrigger")
    public JAXBElement<DataChangeTrigger> createDataChangeTrigger(DataChangeTrigger value) {
        return new JAXBElement<DataChangeTrigger>(_DataChangeTrigger_QNAME, DataChangeTrigger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoringFilterResult")
    public JAXBElement<MonitoringFilterResult> createMonitoringFilterResult(MonitoringFilterResult value) {
        return new JAXBElement<MonitoringFilterResult>(_MonitoringFilterResult_QNAME, MonitoringFilterResult.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeAttributes")
    public JAXBElement<ReferenceTypeAttributes> createReferenceTypeAttributes(ReferenceTypeAttributes value) {
        return new JAXBElement<ReferenceTypeAttributes>(_ReferenceTypeAttributes_QNAME, ReferenceTypeAttributes.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfMonitoredItemCreateRequest")
    public JAXBElement<ListOfMonitoredItemCreateRequest> createListOfMonitoredItemCreateRequest(ListOfMonitoredItemCreateRequest value) {
        return new JAXBElement<ListOfMonitoredItemCreateRequest>(_ListOfMonitoredItemCreateRequest_QNAME, ListOfMonitoredItemCreateRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Float")
    public JAXBElement<Float> createFloat(Float value) {
        // Float is boxed, so a null argument gives a nil element rather than a zero value.
        return new JAXBElement<Float>(_Float_QNAME, Float.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SemanticChangeStructureDataType")
    public JAXBElement<SemanticChangeStructureDataType> createSemanticChangeStructureDataType(SemanticChangeStructureDataType value) {
        return new JAXBElement<SemanticChangeStructureDataType>(_SemanticChangeStructureDataType_QNAME, SemanticChangeStructureDataType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ObjectNode")
    public JAXBElement<ObjectNode> createObjectNode(ObjectNode value) {
        return new JAXBElement<ObjectNode>(_ObjectNode_QNAME, ObjectNode.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoringFilter")
    public JAXBElement<MonitoringFilter> createMonitoringFilter(MonitoringFilter value) {
        return new JAXBElement<MonitoringFilter>(_MonitoringFilter_QNAME, MonitoringFilter.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfAddReferencesItem")
    public JAXBElement<ListOfAddReferencesItem> createListOfAddReferencesItem(ListOfAddReferencesItem value) {
        return new JAXBElement<ListOfAddReferencesItem>(_ListOfAddReferencesItem_QNAME, ListOfAddReferencesItem.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteNodesResponse")
    public JAXBElement<DeleteNodesResponse> createDeleteNodesResponse(DeleteNodesResponse value) {
        return new JAXBElement<DeleteNodesResponse>(_DeleteNodesResponse_QNAME, DeleteNodesResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TestStackExRequest")
    public JAXBElement<TestStackExRequest> createTestStackExRequest(TestStackExRequest value) {
        return new JAXBElement<TestStackExRequest>(_TestStackExRequest_QNAME, TestStackExRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDeleteNodesItem")
    public JAXBElement<ListOfDeleteNodesItem> createListOfDeleteNodesItem(ListOfDeleteNodesItem value) {
        return new JAXBElement<ListOfDeleteNodesItem>(_ListOfDeleteNodesItem_QNAME, ListOfDeleteNodesItem.class, null, value);
    }

    /**
     * SessionAuthenticationToken reuses the NodeId class under its own element name, so two
     * factory methods share one value type. The QName passed to the constructor, not the class,
     * decides which tag is written on marshalling. The declared name must stay distinct from
     * NodeId so that unmarshalling can tell the two elements apart.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionAuthenticationToken")
    public JAXBElement<NodeId> createSessionAuthenticationToken(NodeId value) {
        // If _NodeId_QNAME were passed here, session tokens would marshal as NodeId elements and
        // read back through createNodeId.
        return new JAXBElement<NodeId>(_SessionAuthenticationToken_QNAME, NodeId.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ComplianceLevel")
    public JAXBElement<ComplianceLevel> createComplianceLevel(ComplianceLevel value) {
        return new JAXBElement<ComplianceLevel>(_ComplianceLevel_QNAME, ComplianceLevel.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteNodesRequest")
    public JAXBElement<DeleteNodesRequest> createDeleteNodesRequest(DeleteNodesRequest value) {
        return new JAXBElement<DeleteNodesRequest>(_DeleteNodesRequest_QNAME, DeleteNodesRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TransferResult")
    public JAXBElement<TransferResult> createTransferResult(TransferResult value) {
        return new JAXBElement<TransferResult>(_TransferResult_QNAME, TransferResult.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Boolean")
    public JAXBElement<Boolean> createBoolean(Boolean value) {
        // Boolean is boxed in the same way. A null argument gives a nil element, not false.
        return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisterNodesResponse")
    public JAXBElement<RegisterNodesResponse> createRegisterNodesResponse(RegisterNodesResponse value) {
        return new JAXBElement<RegisterNodesResponse>(_RegisterNodesResponse_QNAME, RegisterNodesResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfMonitoredItemModifyResult")
    public JAXBElement<ListOfMonitoredItemModifyResult> createListOfMonitoredItemModifyResult(ListOfMonitoredItemModifyResult value) {
        return new JAXBElement<ListOfMonitoredItemModifyResult>(_ListOfMonitoredItemModifyResult_QNAME, ListOfMonitoredItemModifyResult.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifyMonitoredItemsRequest")
    public JAXBElement<ModifyMonitoredItemsRequest> createModifyMonitoredItemsRequest(ModifyMonitoredItemsRequest value) {
        return new JAXBElement<ModifyMonitoredItemsRequest>(_ModifyMonitoredItemsRequest_QNAME, ModifyMonitoredItemsRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TransferSubscriptionsResponse")
    public JAXBElement<TransferSubscriptionsResponse> createTransferSubscriptionsResponse(TransferSubscriptionsResponse value) {
        return new JAXBElement<TransferSubscriptionsResponse>(_TransferSubscriptionsResponse_QNAME, TransferSubscriptionsResponse.class, null, value);
    }

}
