package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * One QName per element local name, all in the same namespace. QName is immutable, so these
     * constants are shared by every factory call and every scope that uses the same local name.
     */
    private final static QName _BrowsePath_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowsePath");
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _DiagnosticInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfo");
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    /**
     * A constant's name comes from one owning type, but it is used for every scope with the same
     * local name. Here SessionSecurityDiagnosticsDataType uses it for its SessionId.
     */
    private final static QName _SubscriptionDiagnosticsDataTypeSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionId");
    /**
     * One QName serves several scopes. "Results" is a ListOfBrowsePathResult under
     * TranslateBrowsePathsToNodeIdsResponse, a ListOfCallMethodResult under CallResponse and a
     * ListOfStatusCode under DeleteSubscriptionsResponse. The scope argument keeps these apart, so
     * it must not be dropped.
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    private final static QName _EndpointDescriptionSecurityPolicyUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SecurityPolicyUri");
    private final static QName _EndpointDescriptionEndpointUrl_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EndpointUrl");
    private final static QName _CreateSessionRequestClientCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientCertificate");
    private final static QName _DeleteReferencesItemReferenceTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeId");
    /**
     * Used for the Description element of NodeAttributes even though the name refers to another
     * type. Only the local name "Description" and the namespace matter.
     */
    private final static QName _EUInformationDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Description");
    private final static QName _ActivateSessionRequestLocaleIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocaleIds");
    private final static QName _WriteValueIndexRange_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IndexRange");
    private final static QName _DeleteEventDetailsEventIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventIds");
    private final static QName _SupportedProfileComplianceTool_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ComplianceTool");
    private final static QName _SupportedProfileProfileId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProfileId");
    private final static QName _SupportedProfileOrganizationUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OrganizationUri");
    private final static QName _SupportedProfileUnsupportedUnitIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnsupportedUnitIds");
    private final static QName _FindServersRequestServerUris_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerUris");
    private final static QName _RedundantServerDataTypeServerId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerId");
    private final static QName _SessionSecurityDiagnosticsDataTypeEncoding_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Encoding");
    private final static QName _SessionSecurityDiagnosticsDataTypeClientUserIdHistory_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientUserIdHistory");
    private final static QName _SessionSecurityDiagnosticsDataTypeTransportProtocol_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransportProtocol");
    private final static QName _SessionSecurityDiagnosticsDataTypeAuthenticationMechanism_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AuthenticationMechanism");
    private final static QName _SessionSecurityDiagnosticsDataTypeClientUserIdOfSession_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientUserIdOfSession");
    private final static QName _SimpleAttributeOperandTypeDefinitionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TypeDefinitionId");
    private final static QName _ReferenceNodeTargetId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TargetId");

    /**
     * The namespace and name in the annotation must equal the QName passed to the JAXBElement
     * constructor. If they differ, the element written by marshalling will not match this
     * declaration when it is read back.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Description", scope = NodeAttributes.class)
    public JAXBElement<LocalizedText> createNodeAttributesDescription(LocalizedText value) {
        // The third argument is the scope. It must be the same class as the annotation's scope, or
        // this declaration competes with other "Description" declarations. A null value gives an
        // element whose isNil() is true, not an absent element.
        return new JAXBElement<LocalizedText>(_EUInformationDescription_QNAME, LocalizedText.class, NodeAttributes.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventIds", scope = DeleteEventDetails.class)
    public JAXBElement<ListOfByteString> createDeleteEventDetailsEventIds(ListOfByteString value) {
        return new JAXBElement<ListOfByteString>(_DeleteEventDetailsEventIds_QNAME, ListOfByteString.class, DeleteEventDetails.class, value);
    }

    /**
     * The scope keys the name "Results" to TranslateBrowsePathsToNodeIdsResponse. Other response
     * types declare the same name with different content types further down.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = TranslateBrowsePathsToNodeIdsResponse.class)
    public JAXBElement<ListOfBrowsePathResult> createTranslateBrowsePathsToNodeIdsResponseResults(ListOfBrowsePathResult value) {
        // The declared type ListOfBrowsePathResult.class must match the method's generic type.
        // JAXB uses it to choose the content mapping on unmarshal.
        return new JAXBElement<ListOfBrowsePathResult>(_BrowseResponseResults_QNAME, ListOfBrowsePathResult.class, TranslateBrowsePathsToNodeIdsResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = TranslateBrowsePathsToNodeIdsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createTranslateBrowsePathsToNodeIdsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, TranslateBrowsePathsToNodeIdsResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = TranslateBrowsePathsToNodeIdsResponse.class)
    public JAXBElement<ResponseHeader> createTranslateBrowsePathsToNodeIdsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, TranslateBrowsePathsToNodeIdsResponse.class, value);
    }

    /**
     * The String-valued SupportedProfile elements are wrapped in JAXBElement, so a present but nil
     * element can be told apart from an absent one. Setting the field to null omits the element.
     * Passing a wrapper with a null value marks it nil.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ComplianceTool", scope = SupportedProfile.class)
    public JAXBElement<String> createSupportedProfileComplianceTool(String value) {
        return new JAXBElement<String>(_SupportedProfileComplianceTool_QNAME, String.class, SupportedProfile.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProfileId", scope = SupportedProfile.class)
    public JAXBElement<String> createSupportedProfileProfileId(String value) {
        return new JAXBElement<String>(_SupportedProfileProfileId_QNAME, String.class, SupportedProfile.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "OrganizationUri", scope = SupportedProfile.class)
    public JAXBElement<String> createSupportedProfileOrganizationUri(String value) {
        return new JAXBElement<String>(_SupportedProfileOrganizationUri_QNAME, String.class, SupportedProfile.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UnsupportedUnitIds", scope = SupportedProfile.class)
    public JAXBElement<ListOfString> createSupportedProfileUnsupportedUnitIds(ListOfString value) {
        return new JAXBElement<ListOfString>(_SupportedProfileUnsupportedUnitIds_QNAME, ListOfString.class, SupportedProfile.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerUris", scope = FindServersRequest.class)
    public JAXBElement<ListOfString> createFindServersRequestServerUris(ListOfString value) {
        return new JAXBElement<ListOfString>(_FindServersRequestServerUris_QNAME, ListOfString.class, FindServersRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointUrl", scope = FindServersRequest.class)
    public JAXBElement<String> createFindServersRequestEndpointUrl(String value) {
        // Reuses the EndpointUrl QName named after EndpointDescription. The content type is the
        // same String and only the scope differs.
        return new JAXBElement<String>(_EndpointDescriptionEndpointUrl_QNAME, String.class, FindServersRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocaleIds", scope = FindServersRequest.class)
    public JAXBElement<ListOfString> createFindServersRequestLocaleIds(ListOfString value) {
        return new JAXBElement<ListOfString>(_ActivateSessionRequestLocaleIds_QNAME, ListOfString.class, FindServersRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = FindServersRequest.class)
    public JAXBElement<RequestHeader> createFindServersRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, FindServersRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfo", scope = StatusResult.class)
    public JAXBElement<DiagnosticInfo> createStatusResultDiagnosticInfo(DiagnosticInfo value) {
        return new JAXBElement<DiagnosticInfo>(_DiagnosticInfo_QNAME, DiagnosticInfo.class, StatusResult.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerId", scope = RedundantServerDataType.class)
    public JAXBElement<String> createRedundantServerDataTypeServerId(String value) {
        return new JAXBElement<String>(_RedundantServerDataTypeServerId_QNAME, String.class, RedundantServerDataType.class, value);
    }

    /**
     * Same local name as the TranslateBrowsePathsToNodeIdsResponse declaration, but scoped to
     * CallResponse. Moving this scope to another class would make two declarations claim one name
     * in one scope.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = CallResponse.class)
    public JAXBElement<ListOfCallMethodResult> createCallResponseResults(ListOfCallMethodResult value) {
        // Shares _BrowseResponseResults_QNAME with the other Results declarations. Changing that
        // constant's local name renames the element in every response type that uses it.
        return new JAXBElement<ListOfCallMethodResult>(_BrowseResponseResults_QNAME, ListOfCallMethodResult.class, CallResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = CallResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createCallResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, CallResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CallResponse.class)
    public JAXBElement<ResponseHeader> createCallResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CallResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Encoding", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<String> createSessionSecurityDiagnosticsDataTypeEncoding(String value) {
        return new JAXBElement<String>(_SessionSecurityDiagnosticsDataTypeEncoding_QNAME, String.class, SessionSecurityDiagnosticsDataType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientUserIdHistory", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<ListOfString> createSessionSecurityDiagnosticsDataTypeClientUserIdHistory(ListOfString value) {
        return new JAXBElement<ListOfString>(_SessionSecurityDiagnosticsDataTypeClientUserIdHistory_QNAME, ListOfString.class, SessionSecurityDiagnosticsDataType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TransportProtocol", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<String> createSessionSecurityDiagnosticsDataTypeTransportProtocol(String value) {
        return new JAXBElement<String>(_SessionSecurityDiagnosticsDataTypeTransportProtocol_QNAME, String.class, SessionSecurityDiagnosticsDataType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AuthenticationMechanism", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<String> createSessionSecurityDiagnosticsDataTypeAuthenticationMechanism(String value) {
        return new JAXBElement<String>(_SessionSecurityDiagnosticsDataTypeAuthenticationMechanism_QNAME, String.class, SessionSecurityDiagnosticsDataType.class, value);
    }

    /**
     * SessionId here holds a NodeId. The QName constant is named after a different diagnostics
     * type that declares the same element.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionId", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<NodeId> createSessionSecurityDiagnosticsDataTypeSessionId(NodeId value) {
        return new JAXBElement<NodeId>(_SubscriptionDiagnosticsDataTypeSessionId_QNAME, NodeId.class, SessionSecurityDiagnosticsDataType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SecurityPolicyUri", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<String> createSessionSecurityDiagnosticsDataTypeSecurityPolicyUri(String value) {
        return new JAXBElement<String>(_EndpointDescriptionSecurityPolicyUri_QNAME, String.class, SessionSecurityDiagnosticsDataType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientUserIdOfSession", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<String> createSessionSecurityDiagnosticsDataTypeClientUserIdOfSession(String value) {
        return new JAXBElement<String>(_SessionSecurityDiagnosticsDataTypeClientUserIdOfSession_QNAME, String.class, SessionSecurityDiagnosticsDataType.class, value);
    }

    /**
     * byte[] content is written by JAXB as base64Binary text. The array is placed in the wrapper
     * as given, with no copy made here.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientCertificate", scope = SessionSecurityDiagnosticsDataType.class)
    public JAXBElement<byte[]> createSessionSecurityDiagnosticsDataTypeClientCertificate(byte[] value) {
        // byte[].class is the declared type. Keeping it in step with the generic parameter keeps
        // the base64 mapping on both marshal and unmarshal.
        return new JAXBElement<byte[]>(_CreateSessionRequestClientCertificate_QNAME, byte[].class, SessionSecurityDiagnosticsDataType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = SimpleAttributeOperand.class)
    public JAXBElement<String> createSimpleAttributeOperandIndexRange(String value) {
        return new JAXBElement<String>(_WriteValueIndexRange_QNAME, String.class, SimpleAttributeOperand.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TypeDefinitionId", scope = SimpleAttributeOperand.class)
    public JAXBElement<NodeId> createSimpleAttributeOperandTypeDefinitionId(NodeId value) {
        return new JAXBElement<NodeId>(_SimpleAttributeOperandTypeDefinitionId_QNAME, NodeId.class, SimpleAttributeOperand.class, value);
    }

    /**
     * BrowsePath in this scope is a ListOfQualifiedName. The same local name is also a top-level
     * type, so the scope decides which shape is read.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowsePath", scope = SimpleAttributeOperand.class)
    public JAXBElement<ListOfQualifiedName> createSimpleAttributeOperandBrowsePath(ListOfQualifiedName value) {
        return new JAXBElement<ListOfQualifiedName>(_BrowsePath_QNAME, ListOfQualifiedName.class, SimpleAttributeOperand.class, value);
    }

    /**
     * ReferenceTypeId reuses the QName named after DeleteReferencesItem. Under ReferenceNode it
     * carries a NodeId.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = ReferenceNode.class)
    public JAXBElement<NodeId> createReferenceNodeReferenceTypeId(NodeId value) {
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, ReferenceNode.class, value);
    }

    /**
     * TargetId carries an ExpandedNodeId, not a NodeId. A mismatch between the generic type and
     * the class argument would unmarshal into the wrong type.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetId", scope = ReferenceNode.class)
    public JAXBElement<ExpandedNodeId> createReferenceNodeTargetId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_ReferenceNodeTargetId_QNAME, ExpandedNodeId.class, ReferenceNode.class, value);
    }

    /**
     * StartingNode and RelativePath are scoped to BrowsePath. The same names under another parent
     * are not matched by these methods.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "StartingNode", scope = BrowsePath.class)
    public JAXBElement<NodeId> createBrowsePathStartingNode(NodeId value) {
        return new JAXBElement<NodeId>(_BrowsePathStartingNode_QNAME, NodeId.class, BrowsePath.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RelativePath", scope = BrowsePath.class)
    public JAXBElement<RelativePath> createBrowsePathRelativePath(RelativePath value) {
        return new JAXBElement<RelativePath>(_RelativePath_QNAME, RelativePath.class, BrowsePath.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToUnregister", scope = UnregisterNodesRequest.class)
    public JAXBElement<ListOfNodeId> createUnregisterNodesRequestNodesToUnregister(ListOfNodeId value) {
        return new JAXBElement<ListOfNodeId>(_UnregisterNodesRequestNodesToUnregister_QNAME, ListOfNodeId.class, UnregisterNodesRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = UnregisterNodesRequest.class)
    public JAXBElement<RequestHeader> createUnregisterNodesRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, UnregisterNodesRequest.class, value);
    }

    /**
     * ArrayDimensions is a ListOfUInt32 wrapped so that nil and absent remain distinct for
     * VariableTypeAttributes.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayDimensions", scope = VariableTypeAttributes.class)
    public JAXBElement<ListOfUInt32> createVariableTypeAttributesArrayDimensions(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_VariableAttributesArrayDimensions_QNAME, ListOfUInt32.class, VariableTypeAttributes.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = VariableTypeAttributes.class)
    public JAXBElement<NodeId> createVariableTypeAttributesDataType(NodeId value) {
        return new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, VariableTypeAttributes.class, value);
    }

    /**
     * Every request type declares its own RequestHeader method with its own scope, even though all
     * share one QName and one content type.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CancelRequest.class)
    public JAXBElement<RequestHeader> createCancelRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CancelRequest.class, value);
    }

    /**
     * Results under DeleteSubscriptionsResponse is a ListOfStatusCode, not a list of structured
     * results. Only the scope keeps it from colliding with the other Results declarations.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = DeleteSubscriptionsResponse.class)
    public JAXBElement<ListOfStatusCode> createDeleteSubscriptionsResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, DeleteSubscriptionsResponse.class, value);
    }

}
