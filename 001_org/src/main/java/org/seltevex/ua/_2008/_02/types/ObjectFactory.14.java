package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.seltevex.ua._2008._02.types package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _UpdateEventDetailsFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Filter");
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _RegisterNodesResponseRegisteredNodeIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisteredNodeIds");
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    private final static QName _EndpointDescriptionSecurityPolicyUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SecurityPolicyUri");
    private final static QName _EndpointDescriptionEndpointUrl_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EndpointUrl");
    private final static QName _ActivateSessionRequestLocaleIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocaleIds");
    private final static QName _BrowseNextRequestContinuationPoints_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContinuationPoints");
    private final static QName _DeleteReferencesItemReferenceTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeId");
    private final static QName _RelativePathElementTargetName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TargetName");
    private final static QName _AggregateFilterResultRevisedAggregateConfiguration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RevisedAggregateConfiguration");
    private final static QName _DeleteReferencesRequestReferencesToDelete_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferencesToDelete");
    private final static QName _TestStackExRequestInput_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Input");
    private final static QName _RequestHeaderAuditEntryId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AuditEntryId");
    private final static QName _RequestHeaderAuthenticationToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AuthenticationToken");
    private final static QName _RequestHeaderAdditionalHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AdditionalHeader");
    private final static QName _VariableAttributesArrayDimensions_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ArrayDimensions");
    private final static QName _VariableAttributesDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataType");
    private final static QName _GetEndpointsRequestProfileUris_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProfileUris");
    private final static QName _UserTokenPolicyIssuerEndpointUrl_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IssuerEndpointUrl");
    private final static QName _UserTokenPolicyIssuedTokenType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IssuedTokenType");
    private final static QName _UserTokenPolicyPolicyId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PolicyId");
    private final static QName _NodeTypeDescriptionDataToReturn_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataToReturn");
    private final static QName _NodeTypeDescriptionTypeDefinitionNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TypeDefinitionNode");
    private final static QName _ExpandedNodeIdIdentifier_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Identifier");
    private final static QName _ExtensionObjectBody_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Body");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilter }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Filter", scope = QueryFirstRequest.class)
    public JAXBElement<ContentFilter> createQueryFirstRequestFilter(ContentFilter value) {
        // This constant is named after UpdateEventDetails, but it only carries the local part
        // "Filter". The scope argument QueryFirstRequest.class is what ties this element to the
        // query request. Changing the local part of the constant would rename every element that
        // shares it, not just this one.
        return new JAXBElement<ContentFilter>(_UpdateEventDetailsFilter_QNAME, ContentFilter.class, QueryFirstRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = QueryFirstRequest.class)
    public JAXBElement<RequestHeader> createQueryFirstRequestRequestHeader(RequestHeader value) {
        // "RequestHeader" is declared once per request type, each time with its own scope, and
        // JAXB keeps these as separate declarations. A new request type that carries a
        // RequestHeader needs its own method with its own scope rather than reusing this one.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, QueryFirstRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisteredNodeIds", scope = RegisterNodesResponse.class)
    public JAXBElement<ListOfNodeId> createRegisterNodesResponseRegisteredNodeIds(ListOfNodeId value) {
        return new JAXBElement<ListOfNodeId>(_RegisterNodesResponseRegisteredNodeIds_QNAME, ListOfNodeId.class, RegisterNodesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = RegisterNodesResponse.class)
    public JAXBElement<ResponseHeader> createRegisterNodesResponseResponseHeader(ResponseHeader value) {
        // The JAXBElement constructor takes the element name, declared type, scope and value, in
        // that order. The declared type must match the type parameter, and the scope must match
        // the scope in the annotation. JAXB tells same-named declarations apart by name plus
        // scope, so a mismatch links the element to the wrong declaration.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, RegisterNodesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfByteString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoints", scope = BrowseNextRequest.class)
    public JAXBElement<ListOfByteString> createBrowseNextRequestContinuationPoints(ListOfByteString value) {
        // ContinuationPoints of BrowseNextRequest is a ListOfByteString. An empty list and a null
        // value are both accepted and wrapped unchanged.
        return new JAXBElement<ListOfByteString>(_BrowseNextRequestContinuationPoints_QNAME, ListOfByteString.class, BrowseNextRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = BrowseNextRequest.class)
    public JAXBElement<RequestHeader> createBrowseNextRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, BrowseNextRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ServiceFault.class)
    public JAXBElement<ResponseHeader> createServiceFaultResponseHeader(ResponseHeader value) {
        // ServiceFault gets its own ResponseHeader declaration, separate from the ones for
        // ordinary responses. It shares the same QName, and only the scope ServiceFault.class
        // differs.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, ServiceFault.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = RelativePathElement.class)
    public JAXBElement<NodeId> createRelativePathElementReferenceTypeId(NodeId value) {
        // This reuses the QName first named for DeleteReferencesItem. Only the namespace and the
        // local part "ReferenceTypeId" affect the element, and both agree with the annotation
        // above.
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, RelativePathElement.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QualifiedName }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetName", scope = RelativePathElement.class)
    public JAXBElement<QualifiedName> createRelativePathElementTargetName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_RelativePathElementTargetName_QNAME, QualifiedName.class, RelativePathElement.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AggregateConfiguration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RevisedAggregateConfiguration", scope = AggregateFilterResult.class)
    public JAXBElement<AggregateConfiguration> createAggregateFilterResultRevisedAggregateConfiguration(AggregateConfiguration value) {
        // RevisedAggregateConfiguration is declared only within AggregateFilterResult. The local
        // part of its QName must stay identical to the name in the annotation above.
        return new JAXBElement<AggregateConfiguration>(_AggregateFilterResultRevisedAggregateConfiguration_QNAME, AggregateConfiguration.class, AggregateFilterResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDeleteReferencesItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferencesToDelete", scope = DeleteReferencesRequest.class)
    public JAXBElement<ListOfDeleteReferencesItem> createDeleteReferencesRequestReferencesToDelete(ListOfDeleteReferencesItem value) {
        // ReferencesToDelete uses the list type ListOfDeleteReferencesItem rather than a single
        // item. A whole list is wrapped in one element, and nothing is copied.
        return new JAXBElement<ListOfDeleteReferencesItem>(_DeleteReferencesRequestReferencesToDelete_QNAME, ListOfDeleteReferencesItem.class, DeleteReferencesRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = DeleteReferencesRequest.class)
    public JAXBElement<RequestHeader> createDeleteReferencesRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, DeleteReferencesRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompositeTestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Input", scope = TestStackExRequest.class)
    public JAXBElement<CompositeTestType> createTestStackExRequestInput(CompositeTestType value) {
        // Input of TestStackExRequest has CompositeTestType as its declared type. As with every
        // method here, the value is stored as given and checked against nothing.
        return new JAXBElement<CompositeTestType>(_TestStackExRequestInput_QNAME, CompositeTestType.class, TestStackExRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = TestStackExRequest.class)
    public JAXBElement<RequestHeader> createTestStackExRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, TestStackExRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AuditEntryId", scope = RequestHeader.class)
    public JAXBElement<String> createRequestHeaderAuditEntryId(String value) {
        // The String is wrapped in a JAXBElement rather than used directly, so a null value still
        // yields an element object. JAXBElement reports such an element as nil, which keeps a nil
        // element distinct from a missing one.
        return new JAXBElement<String>(_RequestHeaderAuditEntryId_QNAME, String.class, RequestHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AuthenticationToken", scope = RequestHeader.class)
    public JAXBElement<NodeId> createRequestHeaderAuthenticationToken(NodeId value) {
        // AuthenticationToken and the DataType of VariableAttributes both use NodeId as their
        // declared type. Each still needs its own QName, because the local parts differ.
        return new JAXBElement<NodeId>(_RequestHeaderAuthenticationToken_QNAME, NodeId.class, RequestHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AdditionalHeader", scope = RequestHeader.class)
    public JAXBElement<ExtensionObject> createRequestHeaderAdditionalHeader(ExtensionObject value) {
        // AdditionalHeader is declared with ExtensionObject as its type. Its Body is in turn
        // declared through createExtensionObjectBody, so building a full header takes both factory
        // methods.
        return new JAXBElement<ExtensionObject>(_RequestHeaderAdditionalHeader_QNAME, ExtensionObject.class, RequestHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayDimensions", scope = VariableAttributes.class)
    public JAXBElement<ListOfUInt32> createVariableAttributesArrayDimensions(ListOfUInt32 value) {
        // The space before .class is legal Java and changes nothing. ListOfUInt32 is the declared
        // type for ArrayDimensions here.
        return new JAXBElement<ListOfUInt32>(_VariableAttributesArrayDimensions_QNAME, ListOfUInt32 .class, VariableAttributes.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = VariableAttributes.class)
    public JAXBElement<NodeId> createVariableAttributesDataType(NodeId value) {
        return new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, VariableAttributes.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProfileUris", scope = GetEndpointsRequest.class)
    public JAXBElement<ListOfString> createGetEndpointsRequestProfileUris(ListOfString value) {
        // ProfileUris and LocaleIds of GetEndpointsRequest share the declared type ListOfString
        // but use different QNames. Swapping the constants would swap the element names in the
        // XML.
        return new JAXBElement<ListOfString>(_GetEndpointsRequestProfileUris_QNAME, ListOfString.class, GetEndpointsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointUrl", scope = GetEndpointsRequest.class)
    public JAXBElement<String> createGetEndpointsRequestEndpointUrl(String value) {
        // The EndpointUrl QName named for EndpointDescription also serves GetEndpointsRequest. The
        // scope class keeps the two declarations apart, so the two can diverge only by giving this
        // one a new constant.
        return new JAXBElement<String>(_EndpointDescriptionEndpointUrl_QNAME, String.class, GetEndpointsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocaleIds", scope = GetEndpointsRequest.class)
    public JAXBElement<ListOfString> createGetEndpointsRequestLocaleIds(ListOfString value) {
        // LocaleIds shares its QName with ActivateSessionRequest. The element name is identical in
        // both places, and only the scope GetEndpointsRequest.class differs.
        return new JAXBElement<ListOfString>(_ActivateSessionRequestLocaleIds_QNAME, ListOfString.class, GetEndpointsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = GetEndpointsRequest.class)
    public JAXBElement<RequestHeader> createGetEndpointsRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, GetEndpointsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IssuerEndpointUrl", scope = UserTokenPolicy.class)
    public JAXBElement<String> createUserTokenPolicyIssuerEndpointUrl(String value) {
        // IssuerEndpointUrl, IssuedTokenType and PolicyId of UserTokenPolicy are each a separate
        // String element with its own QName. Only the QName tells them apart.
        return new JAXBElement<String>(_UserTokenPolicyIssuerEndpointUrl_QNAME, String.class, UserTokenPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SecurityPolicyUri", scope = UserTokenPolicy.class)
    public JAXBElement<String> createUserTokenPolicySecurityPolicyUri(String value) {
        // SecurityPolicyUri inside UserTokenPolicy reuses EndpointDescription's QName. If the
        // local part of that constant changes, this element is renamed as well.
        return new JAXBElement<String>(_EndpointDescriptionSecurityPolicyUri_QNAME, String.class, UserTokenPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IssuedTokenType", scope = UserTokenPolicy.class)
    public JAXBElement<String> createUserTokenPolicyIssuedTokenType(String value) {
        return new JAXBElement<String>(_UserTokenPolicyIssuedTokenType_QNAME, String.class, UserTokenPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PolicyId", scope = UserTokenPolicy.class)
    public JAXBElement<String> createUserTokenPolicyPolicyId(String value) {
        return new JAXBElement<String>(_UserTokenPolicyPolicyId_QNAME, String.class, UserTokenPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfQueryDataDescription }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataToReturn", scope = NodeTypeDescription.class)
    public JAXBElement<ListOfQueryDataDescription> createNodeTypeDescriptionDataToReturn(ListOfQueryDataDescription value) {
        // DataToReturn is scoped to NodeTypeDescription. The declaration applies only inside that
        // type, not to other elements that happen to use the same local name.
        return new JAXBElement<ListOfQueryDataDescription>(_NodeTypeDescriptionDataToReturn_QNAME, ListOfQueryDataDescription.class, NodeTypeDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TypeDefinitionNode", scope = NodeTypeDescription.class)
    public JAXBElement<ExpandedNodeId> createNodeTypeDescriptionTypeDefinitionNode(ExpandedNodeId value) {
        // TypeDefinitionNode uses ExpandedNodeId as its declared type, while several other
        // elements in this class use NodeId. The two types are separate, so a NodeId cannot be
        // passed here.
        return new JAXBElement<ExpandedNodeId>(_NodeTypeDescriptionTypeDefinitionNode_QNAME, ExpandedNodeId.class, NodeTypeDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CancelResponse.class)
    public JAXBElement<ResponseHeader> createCancelResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CancelResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBrowseResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = BrowseNextResponse.class)
    public JAXBElement<ListOfBrowseResult> createBrowseNextResponseResults(ListOfBrowseResult value) {
        // BrowseNextResponse reuses the Results QName named for BrowseResponse. The element name
        // is the same, and the declared type ListOfBrowseResult and the scope
        // BrowseNextResponse.class define this declaration.
        return new JAXBElement<ListOfBrowseResult>(_BrowseResponseResults_QNAME, ListOfBrowseResult.class, BrowseNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = BrowseNextResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createBrowseNextResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // BrowseNextResponse reuses the DiagnosticInfos QName named for BrowseResponse. The
        // declaration is separated from any other DiagnosticInfos element only by its scope.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, BrowseNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = BrowseNextResponse.class)
    public JAXBElement<ResponseHeader> createBrowseNextResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, BrowseNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Identifier", scope = ExpandedNodeId.class)
    public JAXBElement<String> createExpandedNodeIdIdentifier(String value) {
        // Identifier inside ExpandedNodeId is declared as a plain String. Any structure inside the
        // identifier is not checked when this element is built.
        return new JAXBElement<String>(_ExpandedNodeIdIdentifier_QNAME, String.class, ExpandedNodeId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CloseSecureChannelResponse.class)
    public JAXBElement<ResponseHeader> createCloseSecureChannelResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CloseSecureChannelResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject.Body }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Body", scope = ExtensionObject.class)
    public JAXBElement<ExtensionObject.Body> createExtensionObjectBody(ExtensionObject.Body value) {
        // The declared type is the nested class ExtensionObject.Body, while the scope is the outer
        // ExtensionObject. The type parameter, the class literal and the parameter must all name
        // the nested type. Putting ExtensionObject here would declare the Body element with its
        // enclosing type as content.
        return new JAXBElement<ExtensionObject.Body>(_ExtensionObjectBody_QNAME, ExtensionObject.Body.class, ExtensionObject.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TypeId", scope = ExtensionObject.class)
    public JAXBElement<NodeId> createExtensionObjectTypeId(NodeId value) {
        return new JAXBElement<NodeId>(_ExtensionObjectTypeId_QNAME, NodeId.class, ExtensionObject.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "OperandDiagnosticInfos", scope = ContentFilterElementResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createContentFilterElementResultOperandDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_ContentFilterElementResultOperandDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ContentFilterElementResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "OperandStatusCodes", scope = ContentFilterElementResult.class)
    public JAXBElement<ListOfStatusCode> createContentFilterElementResultOperandStatusCodes(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_ContentFilterElementResultOperandStatusCodes_QNAME, ListOfStatusCode.class, ContentFilterElementResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LinksToRemove", scope = SetTriggeringRequest.class)
    public JAXBElement<ListOfUInt32> createSetTriggeringRequestLinksToRemove(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_SetTriggeringRequestLinksToRemove_QNAME, ListOfUInt32 .class, SetTriggeringRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LinksToAdd", scope = SetTriggeringRequest.class)
    public JAXBElement<ListOfUInt32> createSetTriggeringRequestLinksToAdd(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_SetTriggeringRequestLinksToAdd_QNAME, ListOfUInt32 .class, SetTriggeringRequest.class, value);
    }

}
