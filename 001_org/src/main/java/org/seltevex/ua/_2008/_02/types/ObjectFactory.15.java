package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Every QName below uses the same namespace string as the annotations. If that namespace is
     * edited in one place but not the other, the factories produce elements that no longer match
     * their declarations. A constant's name comes from the type it was first generated for, not
     * from every user. Only the namespace and local name count. QName is immutable, so one
     * instance serves every scope that uses the same local name.
     */
    private static final QName _AggregateConfiguration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateConfiguration");
    private static final QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private static final QName _NodeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeAttributes");
    private static final QName _String_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "String");
    private static final QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    private static final QName _UserNameIdentityTokenUserName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserName");
    private static final QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    private static final QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    private static final QName _DeleteReferencesItemReferenceTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeId");
    private static final QName _ReferenceDescriptionBrowseName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseName");
    private static final QName _ReferenceDescriptionTypeDefinition_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TypeDefinition");
    private static final QName _NodeTypeDescriptionTypeDefinitionNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TypeDefinitionNode");
    private static final QName _HistoryDataDataValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataValues");
    private static final QName _AddNodesItemParentNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ParentNodeId");
    private static final QName _AddNodesItemRequestedNewNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestedNewNodeId");
    private static final QName _CallRequestMethodsToCall_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MethodsToCall");
    private static final QName _UpdateDataDetailsUpdateValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UpdateValues");
    private static final QName _HistoryModifiedDataModificationInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModificationInfos");
    private static final QName _ReadProcessedDetailsAggregateType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateType");
    private static final QName _BrowsePathResultTargets_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Targets");
    private static final QName _DeleteAtTimeDetailsReqTimes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReqTimes");
    private static final QName _TestStackExResponseOutput_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Output");
    private static final QName _EventFilterWhereClause_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WhereClause");
    private static final QName _EventFilterSelectClauses_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauses");
    private static final QName _MonitoredItemModifyResultFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterResult");
    private static final QName _CallMethodRequestObjectId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ObjectId");
    private static final QName _CallMethodRequestInputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InputArguments");
    private static final QName _CallMethodRequestMethodId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MethodId");
    private static final QName _ReferenceTypeNodeInverseName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InverseName");
    private static final QName _QueryDataSetValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Values");

    /**
     * The JAXBElement wrapper lets a field tell two cases apart. A null field means the element is
     * left out. A wrapper holding a null value is marshalled as the element with xsi:nil set.
     * Callers that want the element omitted should store null rather than call this with null.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = SetTriggeringRequest.class)
    public JAXBElement<RequestHeader> createSetTriggeringRequestRequestHeader(RequestHeader value) {
        // The scope argument is kept equal to the annotation's scope. This way, an element built
        // here and one the unmarshaller creates for this declaration carry the same scope.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, SetTriggeringRequest.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataValues", scope = HistoryData.class)
    public JAXBElement<ListOfDataValue> createHistoryDataDataValues(ListOfDataValue value) {
        return new JAXBElement<ListOfDataValue>(_HistoryDataDataValues_QNAME, ListOfDataValue.class, HistoryData.class, value);
    }
    /**
     * This reuses the ReferenceTypeId constant named after DeleteReferencesItem. The local name is
     * identical, and the scope argument is what ties the element to AddNodesItem.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = AddNodesItem.class)
    public JAXBElement<NodeId> createAddNodesItemReferenceTypeId(NodeId value) {
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, AddNodesItem.class, value);
    }
    /**
     * ParentNodeId and RequestedNewNodeId are both ExpandedNodeId under AddNodesItem. The distinct
     * local names are what keep them apart on the wire.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ParentNodeId", scope = AddNodesItem.class)
    public JAXBElement<ExpandedNodeId> createAddNodesItemParentNodeId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_AddNodesItemParentNodeId_QNAME, ExpandedNodeId.class, AddNodesItem.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseName", scope = AddNodesItem.class)
    public JAXBElement<QualifiedName> createAddNodesItemBrowseName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReferenceDescriptionBrowseName_QNAME, QualifiedName.class, AddNodesItem.class, value);
    }
    /**
     * NodeAttributes is typed as ExtensionObject. Whatever attribute set is supplied, the declared
     * Java type of this element stays ExtensionObject.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeAttributes", scope = AddNodesItem.class)
    public JAXBElement<ExtensionObject> createAddNodesItemNodeAttributes(ExtensionObject value) {
        return new JAXBElement<ExtensionObject>(_NodeAttributes_QNAME, ExtensionObject.class, AddNodesItem.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestedNewNodeId", scope = AddNodesItem.class)
    public JAXBElement<ExpandedNodeId> createAddNodesItemRequestedNewNodeId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_AddNodesItemRequestedNewNodeId_QNAME, ExpandedNodeId.class, AddNodesItem.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TypeDefinition", scope = AddNodesItem.class)
    public JAXBElement<ExpandedNodeId> createAddNodesItemTypeDefinition(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_ReferenceDescriptionTypeDefinition_QNAME, ExpandedNodeId.class, AddNodesItem.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MethodsToCall", scope = CallRequest.class)
    public JAXBElement<ListOfCallMethodRequest> createCallRequestMethodsToCall(ListOfCallMethodRequest value) {
        return new JAXBElement<ListOfCallMethodRequest>(_CallRequestMethodsToCall_QNAME, ListOfCallMethodRequest.class, CallRequest.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CallRequest.class)
    public JAXBElement<RequestHeader> createCallRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CallRequest.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UpdateValues", scope = UpdateDataDetails.class)
    public JAXBElement<ListOfDataValue> createUpdateDataDetailsUpdateValues(ListOfDataValue value) {
        return new JAXBElement<ListOfDataValue>(_UpdateDataDetailsUpdateValues_QNAME, ListOfDataValue.class, UpdateDataDetails.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModificationInfos", scope = HistoryModifiedData.class)
    public JAXBElement<ListOfModificationInfo> createHistoryModifiedDataModificationInfos(ListOfModificationInfo value) {
        return new JAXBElement<ListOfModificationInfo>(_HistoryModifiedDataModificationInfos_QNAME, ListOfModificationInfo.class, HistoryModifiedData.class, value);
    }
    /**
     * "Results" and "DiagnosticInfos" reuse the Browse-named constants. Here they carry
     * ListOfStatusCode and ListOfDiagnosticInfo under DeleteMonitoredItemsResponse. The same
     * pairing repeats for DeleteReferencesResponse.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = DeleteMonitoredItemsResponse.class)
    public JAXBElement<ListOfStatusCode> createDeleteMonitoredItemsResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, DeleteMonitoredItemsResponse.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = DeleteMonitoredItemsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createDeleteMonitoredItemsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, DeleteMonitoredItemsResponse.class, value);
    }
    /**
     * ResponseHeader is declared once per response type, all with the same QName. Adding a new
     * response type that carries a header needs its own scoped declaration like this one.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = DeleteMonitoredItemsResponse.class)
    public JAXBElement<ResponseHeader> createDeleteMonitoredItemsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, DeleteMonitoredItemsResponse.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = DeleteReferencesResponse.class)
    public JAXBElement<ListOfStatusCode> createDeleteReferencesResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, DeleteReferencesResponse.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = DeleteReferencesResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createDeleteReferencesResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, DeleteReferencesResponse.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = DeleteReferencesResponse.class)
    public JAXBElement<ResponseHeader> createDeleteReferencesResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, DeleteReferencesResponse.class, value);
    }
    /**
     * This shares the "UserName" QName with the identity-token constant. Within ModificationInfo
     * the value is a plain String.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserName", scope = ModificationInfo.class)
    public JAXBElement<String> createModificationInfoUserName(String value) {
        return new JAXBElement<String>(_UserNameIdentityTokenUserName_QNAME, String.class, ModificationInfo.class, value);
    }
    /**
     * AggregateConfiguration under ReadProcessedDetails uses the constant shared with any other
     * parent declaring that local name.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateConfiguration", scope = ReadProcessedDetails.class)
    public JAXBElement<AggregateConfiguration> createReadProcessedDetailsAggregateConfiguration(AggregateConfiguration value) {
        return new JAXBElement<AggregateConfiguration>(_AggregateConfiguration_QNAME, AggregateConfiguration.class, ReadProcessedDetails.class, value);
    }
    /**
     * "AggregateType" holds a ListOfNodeId, so one ReadProcessedDetails can name several
     * aggregates in a single element.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateType", scope = ReadProcessedDetails.class)
    public JAXBElement<ListOfNodeId> createReadProcessedDetailsAggregateType(ListOfNodeId value) {
        return new JAXBElement<ListOfNodeId>(_ReadProcessedDetailsAggregateType_QNAME, ListOfNodeId.class, ReadProcessedDetails.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Targets", scope = BrowsePathResult.class)
    public JAXBElement<ListOfBrowsePathTarget> createBrowsePathResultTargets(ListOfBrowsePathTarget value) {
        return new JAXBElement<ListOfBrowsePathTarget>(_BrowsePathResultTargets_QNAME, ListOfBrowsePathTarget.class, BrowsePathResult.class, value);
    }
    /**
     * ReqTimes wraps a whole ListOfDateTime as one element. Single timestamps are not wrapped
     * individually here.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReqTimes", scope = DeleteAtTimeDetails.class)
    public JAXBElement<ListOfDateTime> createDeleteAtTimeDetailsReqTimes(ListOfDateTime value) {
        return new JAXBElement<ListOfDateTime>(_DeleteAtTimeDetailsReqTimes_QNAME, ListOfDateTime.class, DeleteAtTimeDetails.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Output", scope = TestStackExResponse.class)
    public JAXBElement<CompositeTestType> createTestStackExResponseOutput(CompositeTestType value) {
        return new JAXBElement<CompositeTestType>(_TestStackExResponseOutput_QNAME, CompositeTestType.class, TestStackExResponse.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = TestStackExResponse.class)
    public JAXBElement<ResponseHeader> createTestStackExResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, TestStackExResponse.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WhereClause", scope = EventFilter.class)
    public JAXBElement<ContentFilter> createEventFilterWhereClause(ContentFilter value) {
        return new JAXBElement<ContentFilter>(_EventFilterWhereClause_QNAME, ContentFilter.class, EventFilter.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SelectClauses", scope = EventFilter.class)
    public JAXBElement<ListOfSimpleAttributeOperand> createEventFilterSelectClauses(ListOfSimpleAttributeOperand value) {
        return new JAXBElement<ListOfSimpleAttributeOperand>(_EventFilterSelectClauses_QNAME, ListOfSimpleAttributeOperand.class, EventFilter.class, value);
    }
    /**
     * FilterResult is likewise typed as ExtensionObject. A change to how filter results are
     * represented goes through ExtensionObject, not through this factory.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterResult", scope = MonitoredItemModifyResult.class)
    public JAXBElement<ExtensionObject> createMonitoredItemModifyResultFilterResult(ExtensionObject value) {
        return new JAXBElement<ExtensionObject>(_MonitoredItemModifyResultFilterResult_QNAME, ExtensionObject.class, MonitoredItemModifyResult.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ObjectId", scope = CallMethodRequest.class)
    public JAXBElement<NodeId> createCallMethodRequestObjectId(NodeId value) {
        return new JAXBElement<NodeId>(_CallMethodRequestObjectId_QNAME, NodeId.class, CallMethodRequest.class, value);
    }
    /**
     * InputArguments and QueryDataSet "Values" both bind ListOfVariant. They differ only in local
     * name and scope, so each keeps its own factory.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "InputArguments", scope = CallMethodRequest.class)
    public JAXBElement<ListOfVariant> createCallMethodRequestInputArguments(ListOfVariant value) {
        return new JAXBElement<ListOfVariant>(_CallMethodRequestInputArguments_QNAME, ListOfVariant.class, CallMethodRequest.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MethodId", scope = CallMethodRequest.class)
    public JAXBElement<NodeId> createCallMethodRequestMethodId(NodeId value) {
        return new JAXBElement<NodeId>(_CallMethodRequestMethodId_QNAME, NodeId.class, CallMethodRequest.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "InverseName", scope = ReferenceTypeNode.class)
    public JAXBElement<LocalizedText> createReferenceTypeNodeInverseName(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_ReferenceTypeNodeInverseName_QNAME, LocalizedText.class, ReferenceTypeNode.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = UnregisterNodesResponse.class)
    public JAXBElement<ResponseHeader> createUnregisterNodesResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, UnregisterNodesResponse.class, value);
    }
    /**
     * QueryDataSet binds "Values", "TypeDefinitionNode" and "NodeId" here, each to its own scoped
     * declaration.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Values", scope = QueryDataSet.class)
    public JAXBElement<ListOfVariant> createQueryDataSetValues(ListOfVariant value) {
        return new JAXBElement<ListOfVariant>(_QueryDataSetValues_QNAME, ListOfVariant.class, QueryDataSet.class, value);
    }
    /**
     * The constant is named after NodeTypeDescription, but only the local name
     * "TypeDefinitionNode" matters. The scope QueryDataSet keeps this declaration separate from
     * any other parent's.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TypeDefinitionNode", scope = QueryDataSet.class)
    public JAXBElement<ExpandedNodeId> createQueryDataSetTypeDefinitionNode(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_NodeTypeDescriptionTypeDefinitionNode_QNAME, ExpandedNodeId.class, QueryDataSet.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = QueryDataSet.class)
    public JAXBElement<ExpandedNodeId> createQueryDataSetNodeId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_NodeId_QNAME, ExpandedNodeId.class, QueryDataSet.class, value);
    }
    /**
     * The "String" element declared here exists only inside Guid. Its content is bound as a Java
     * String, with no conversion to a binary GUID at this level.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "String", scope = Guid.class)
    public JAXBElement<String> createGuidString(String value) {
        return new JAXBElement<String>(_String_QNAME, String.class, Guid.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ModifySubscriptionResponse.class)
    public JAXBElement<ResponseHeader> createModifySubscriptionResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, ModifySubscriptionResponse.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PolicyId", scope = UserIdentityToken.class)
    public JAXBElement<String> createUserIdentityTokenPolicyId(String value) {
        return new JAXBElement<String>(_UserTokenPolicyPolicyId_QNAME, String.class, UserIdentityToken.class, value);
    }
    /**
     * ArrayTestType fields are wrapped as whole lists. An empty list and a missing element are
     * both representable: a wrapper holding an empty list versus a null field.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EnumeratedValues", scope = ArrayTestType.class)
    public JAXBElement<ListOfEnumeratedTestType> createArrayTestTypeEnumeratedValues(ListOfEnumeratedTestType value) {
        return new JAXBElement<ListOfEnumeratedTestType>(_ArrayTestTypeEnumeratedValues_QNAME, ListOfEnumeratedTestType.class, ArrayTestType.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Strings", scope = ArrayTestType.class)
    public JAXBElement<ListOfString> createArrayTestTypeStrings(ListOfString value) {
        return new JAXBElement<ListOfString>(_ArrayTestTypeStrings_QNAME, ListOfString.class, ArrayTestType.class, value);
    }
}
