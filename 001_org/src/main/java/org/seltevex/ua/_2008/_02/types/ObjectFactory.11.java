package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * All QNames share the one Types.xsd namespace, so elements are told apart only by local name
     * and, for scoped declarations, by the enclosing class. A constant serves every declaration
     * with the same local name: _RequestHeader_QNAME is used for both HistoryReadRequest and
     * ModifyMonitoredItemsRequest.
     */
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    /**
     * Besides this constant's own declaration, createHistoryReadRequestHistoryReadDetails also
     * uses it, scoped to HistoryReadRequest, with ExtensionObject as the declared type.
     */
    private final static QName _HistoryReadDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadDetails");
    private final static QName _ProgramDiagnosticDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProgramDiagnosticDataType");
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    private final static QName _ListOfByteString_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfByteString");
    private final static QName _UpdateStructureDataDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UpdateStructureDataDetails");
    private final static QName _SetMonitoringModeResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetMonitoringModeResponse");
    private final static QName _ElementOperand_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ElementOperand");
    private final static QName _DeleteSubscriptionsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteSubscriptionsResponse");
    private final static QName _ListOfNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfNodeId");
    private final static QName _ListOfHistoryReadResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfHistoryReadResult");
    private final static QName _NumericRange_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NumericRange");
    private final static QName _PublishResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PublishResponse");
    private final static QName _QueryNextRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryNextRequest");
    private final static QName _ListOfInt32_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfInt32");
    private final static QName _ServerStatusDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerStatusDataType");
    private final static QName _InvokeServiceResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InvokeServiceResponse");
    private final static QName _ListOfBrowseDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfBrowseDescription");
    private final static QName _DeleteReferencesRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteReferencesRequest");
    private final static QName _FilterOperator_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterOperator");
    private final static QName _EUInformation_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EUInformation");
    /**
     * The constants from here on are named after the first class that scoped them, but only the
     * local name counts. _BrowseResponseDiagnosticInfos_QNAME, for example, also serves
     * HistoryUpdateResult.
     */
    private final static QName _UserNameIdentityTokenUserName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserName");
    private final static QName _UserNameIdentityTokenPassword_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Password");
    private final static QName _UserNameIdentityTokenEncryptionAlgorithm_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EncryptionAlgorithm");
    private final static QName _HistoryReadRequestNodesToRead_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToRead");
    private final static QName _ModifyMonitoredItemsRequestItemsToModify_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ItemsToModify");
    private final static QName _SubscriptionDiagnosticsDataTypeSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionId");
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");

   

    /**
     * Declarations without a scope attribute are global. They can appear as document roots or
     * wherever the schema references the element by name.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProgramDiagnosticDataType")
    public JAXBElement<ProgramDiagnosticDataType> createProgramDiagnosticDataType(ProgramDiagnosticDataType value) {
        // A null scope argument makes JAXBElement record GlobalScope, which matches the annotation
        // having no scope. A null value is allowed, and isNil() then reports true.
        return new JAXBElement<ProgramDiagnosticDataType>(_ProgramDiagnosticDataType_QNAME, ProgramDiagnosticDataType.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader")
    public JAXBElement<ResponseHeader> createResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfByteString")
    public JAXBElement<ListOfByteString> createListOfByteString(ListOfByteString value) {
        return new JAXBElement<ListOfByteString>(_ListOfByteString_QNAME, ListOfByteString.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UpdateStructureDataDetails")
    public JAXBElement<UpdateStructureDataDetails> createUpdateStructureDataDetails(UpdateStructureDataDetails value) {
        return new JAXBElement<UpdateStructureDataDetails>(_UpdateStructureDataDetails_QNAME, UpdateStructureDataDetails.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetMonitoringModeResponse")
    public JAXBElement<SetMonitoringModeResponse> createSetMonitoringModeResponse(SetMonitoringModeResponse value) {
        return new JAXBElement<SetMonitoringModeResponse>(_SetMonitoringModeResponse_QNAME, SetMonitoringModeResponse.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ElementOperand")
    public JAXBElement<ElementOperand> createElementOperand(ElementOperand value) {
        return new JAXBElement<ElementOperand>(_ElementOperand_QNAME, ElementOperand.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteSubscriptionsResponse")
    public JAXBElement<DeleteSubscriptionsResponse> createDeleteSubscriptionsResponse(DeleteSubscriptionsResponse value) {
        return new JAXBElement<DeleteSubscriptionsResponse>(_DeleteSubscriptionsResponse_QNAME, DeleteSubscriptionsResponse.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfNodeId")
    public JAXBElement<ListOfNodeId> createListOfNodeId(ListOfNodeId value) {
        return new JAXBElement<ListOfNodeId>(_ListOfNodeId_QNAME, ListOfNodeId.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfHistoryReadResult")
    public JAXBElement<ListOfHistoryReadResult> createListOfHistoryReadResult(ListOfHistoryReadResult value) {
        return new JAXBElement<ListOfHistoryReadResult>(_ListOfHistoryReadResult_QNAME, ListOfHistoryReadResult.class, null, value);
    }

   
    /**
     * NumericRange is declared with plain String as its type, so the factory does no parsing or
     * range checks. Any string, including an empty one, is wrapped as given.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NumericRange")
    public JAXBElement<String> createNumericRange(String value) {
        return new JAXBElement<String>(_NumericRange_QNAME, String.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PublishResponse")
    public JAXBElement<PublishResponse> createPublishResponse(PublishResponse value) {
        return new JAXBElement<PublishResponse>(_PublishResponse_QNAME, PublishResponse.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryNextRequest")
    public JAXBElement<QueryNextRequest> createQueryNextRequest(QueryNextRequest value) {
        return new JAXBElement<QueryNextRequest>(_QueryNextRequest_QNAME, QueryNextRequest.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfInt32")
    public JAXBElement<ListOfInt32> createListOfInt32(ListOfInt32 value) {
        return new JAXBElement<ListOfInt32>(_ListOfInt32_QNAME, ListOfInt32.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerStatusDataType")
    public JAXBElement<ServerStatusDataType> createServerStatusDataType(ServerStatusDataType value) {
        return new JAXBElement<ServerStatusDataType>(_ServerStatusDataType_QNAME, ServerStatusDataType.class, null, value);
    }

   
    /**
     * byte[] maps to xs:base64Binary by default, so the payload is written as base64 text, not as
     * nested XML.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "InvokeServiceResponse")
    public JAXBElement<byte[]> createInvokeServiceResponse(byte[] value) {
        return new JAXBElement<byte[]>(_InvokeServiceResponse_QNAME, byte[].class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfBrowseDescription")
    public JAXBElement<ListOfBrowseDescription> createListOfBrowseDescription(ListOfBrowseDescription value) {
        return new JAXBElement<ListOfBrowseDescription>(_ListOfBrowseDescription_QNAME, ListOfBrowseDescription.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteReferencesRequest")
    public JAXBElement<DeleteReferencesRequest> createDeleteReferencesRequest(DeleteReferencesRequest value) {
        return new JAXBElement<DeleteReferencesRequest>(_DeleteReferencesRequest_QNAME, DeleteReferencesRequest.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterOperator")
    public JAXBElement<FilterOperator> createFilterOperator(FilterOperator value) {
        return new JAXBElement<FilterOperator>(_FilterOperator_QNAME, FilterOperator.class, null, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EUInformation")
    public JAXBElement<EUInformation> createEUInformation(EUInformation value) {
        return new JAXBElement<EUInformation>(_EUInformation_QNAME, EUInformation.class, null, value);
    }

   
    /**
     * A scoped declaration applies only inside UserNameIdentityToken. There the local element
     * UserName is bound through this method rather than through any global element of the same
     * name.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserName", scope = UserNameIdentityToken.class)
    public JAXBElement<String> createUserNameIdentityTokenUserName(String value) {
        // The scope class passed here must equal the annotation's scope. If the two disagree, the
        // element built here is not the one JAXB matches when reading a UserNameIdentityToken.
        return new JAXBElement<String>(_UserNameIdentityTokenUserName_QNAME, String.class, UserNameIdentityToken.class, value);
    }

   
    /**
     * The Password bytes are carried as given and written as base64. This factory applies no
     * encoding or encryption. EncryptionAlgorithm is a separate sibling element.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Password", scope = UserNameIdentityToken.class)
    public JAXBElement<byte[]> createUserNameIdentityTokenPassword(byte[] value) {
        return new JAXBElement<byte[]>(_UserNameIdentityTokenPassword_QNAME, byte[].class, UserNameIdentityToken.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EncryptionAlgorithm", scope = UserNameIdentityToken.class)
    public JAXBElement<String> createUserNameIdentityTokenEncryptionAlgorithm(String value) {
        return new JAXBElement<String>(_UserNameIdentityTokenEncryptionAlgorithm_QNAME, String.class, UserNameIdentityToken.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToRead", scope = HistoryReadRequest.class)
    public JAXBElement<ListOfHistoryReadValueId> createHistoryReadRequestNodesToRead(ListOfHistoryReadValueId value) {
        return new JAXBElement<ListOfHistoryReadValueId>(_HistoryReadRequestNodesToRead_QNAME, ListOfHistoryReadValueId.class, HistoryReadRequest.class, value);
    }

   
    /**
     * The declared type is ExtensionObject, not a details class, so any details subtype must
     * already be wrapped in an ExtensionObject before it is set here.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadDetails", scope = HistoryReadRequest.class)
    public JAXBElement<ExtensionObject> createHistoryReadRequestHistoryReadDetails(ExtensionObject value) {
        return new JAXBElement<ExtensionObject>(_HistoryReadDetails_QNAME, ExtensionObject.class, HistoryReadRequest.class, value);
    }

   
    /**
     * RequestHeader is declared here under the HistoryReadRequest scope, and below under
     * ModifyMonitoredItemsRequest with the same QName. Each owning class needs its own scoped
     * method, because one declaration cannot cover two scopes.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = HistoryReadRequest.class)
    public JAXBElement<RequestHeader> createHistoryReadRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, HistoryReadRequest.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ItemsToModify", scope = ModifyMonitoredItemsRequest.class)
    public JAXBElement<ListOfMonitoredItemModifyRequest> createModifyMonitoredItemsRequestItemsToModify(ListOfMonitoredItemModifyRequest value) {
        return new JAXBElement<ListOfMonitoredItemModifyRequest>(_ModifyMonitoredItemsRequestItemsToModify_QNAME, ListOfMonitoredItemModifyRequest.class, ModifyMonitoredItemsRequest.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = ModifyMonitoredItemsRequest.class)
    public JAXBElement<RequestHeader> createModifyMonitoredItemsRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, ModifyMonitoredItemsRequest.class, value);
    }

   
    /**
     * SessionId is typed as NodeId only within SubscriptionDiagnosticsDataType. The QName is not
     * tied to that type anywhere else.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionId", scope = SubscriptionDiagnosticsDataType.class)
    public JAXBElement<NodeId> createSubscriptionDiagnosticsDataTypeSessionId(NodeId value) {
        return new JAXBElement<NodeId>(_SubscriptionDiagnosticsDataTypeSessionId_QNAME, NodeId.class, SubscriptionDiagnosticsDataType.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = BrowseResponse.class)
    public JAXBElement<ListOfBrowseResult> createBrowseResponseResults(ListOfBrowseResult value) {
        return new JAXBElement<ListOfBrowseResult>(_BrowseResponseResults_QNAME, ListOfBrowseResult.class, BrowseResponse.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = BrowseResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createBrowseResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, BrowseResponse.class, value);
    }

   
    /**
     * ResponseHeader also has a global declaration above. Inside BrowseResponse this scoped one
     * takes precedence, and both produce the same element name.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = BrowseResponse.class)
    public JAXBElement<ResponseHeader> createBrowseResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, BrowseResponse.class, value);
    }

   
    /**
     * OperationResults is scoped to HistoryUpdateResult. Its QName constant must carry the local
     * name OperationResults in the Types.xsd namespace for reading and writing to agree.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "OperationResults", scope = HistoryUpdateResult.class)
    public JAXBElement<ListOfStatusCode> createHistoryUpdateResultOperationResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_HistoryUpdateResultOperationResults_QNAME, ListOfStatusCode.class, HistoryUpdateResult.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = HistoryUpdateResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createHistoryUpdateResultDiagnosticInfos(ListOfDiagnosticInfo value) {
        // This reuses the BrowseResponse constant because the local name DiagnosticInfos is
        // identical. Only the scope argument, HistoryUpdateResult, distinguishes the two
        // declarations.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, HistoryUpdateResult.class, value);
    }

   
    /**
     * Elements is declared for both RelativePath and ContentFilter, with different list types. The
     * scope decides which type a given Elements element unmarshals to.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Elements", scope = RelativePath.class)
    public JAXBElement<ListOfRelativePathElement> createRelativePathElements(ListOfRelativePathElement value) {
        return new JAXBElement<ListOfRelativePathElement>(_RelativePathElements_QNAME, ListOfRelativePathElement.class, RelativePath.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserIdentityTokens", scope = EndpointDescription.class)
    public JAXBElement<ListOfUserTokenPolicy> createEndpointDescriptionUserIdentityTokens(ListOfUserTokenPolicy value) {
        return new JAXBElement<ListOfUserTokenPolicy>(_EndpointDescriptionUserIdentityTokens_QNAME, ListOfUserTokenPolicy.class, EndpointDescription.class, value);
    }

   
    /**
     * Server is scoped to EndpointDescription and carries a full ApplicationDescription. The same
     * local name in another scope would need its own declaration.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Server", scope = EndpointDescription.class)
    public JAXBElement<ApplicationDescription> createEndpointDescriptionServer(ApplicationDescription value) {
        return new JAXBElement<ApplicationDescription>(_EndpointDescriptionServer_QNAME, ApplicationDescription.class, EndpointDescription.class, value);
    }

   
    /**
     * The certificate is held as raw bytes and written as base64. No parsing or validation happens
     * here.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerCertificate", scope = EndpointDescription.class)
    public JAXBElement<byte[]> createEndpointDescriptionServerCertificate(byte[] value) {
        return new JAXBElement<byte[]>(_EndpointDescriptionServerCertificate_QNAME, byte[].class, EndpointDescription.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SecurityPolicyUri", scope = EndpointDescription.class)
    public JAXBElement<String> createEndpointDescriptionSecurityPolicyUri(String value) {
        return new JAXBElement<String>(_EndpointDescriptionSecurityPolicyUri_QNAME, String.class, EndpointDescription.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointUrl", scope = EndpointDescription.class)
    public JAXBElement<String> createEndpointDescriptionEndpointUrl(String value) {
        return new JAXBElement<String>(_EndpointDescriptionEndpointUrl_QNAME, String.class, EndpointDescription.class, value);
    }

   
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TransportProfileUri", scope = EndpointDescription.class)
    public JAXBElement<String> createEndpointDescriptionTransportProfileUri(String value) {
        return new JAXBElement<String>(_EndpointDescriptionTransportProfileUri_QNAME, String.class, EndpointDescription.class, value);
    }
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Elements", scope = ContentFilter.class)
    public JAXBElement<ListOfContentFilterElement> createContentFilterElements(ListOfContentFilterElement value) {
        // This shares the RelativePath constant since both use the local name Elements. Changing
        // that constant changes both declarations.
        return new JAXBElement<ListOfContentFilterElement>(_RelativePathElements_QNAME, ListOfContentFilterElement.class, ContentFilter.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RemoveResults", scope = SetTriggeringResponse.class)
    public JAXBElement<ListOfStatusCode> createSetTriggeringResponseRemoveResults(ListOfStatusCode value) {
        // RemoveResults and AddResults below are sibling lists in SetTriggeringResponse with the
        // same value type. They differ only in their QName constants, so swapping the constants
        // would exchange the two lists in the XML.
        return new JAXBElement<ListOfStatusCode>(_SetTriggeringResponseRemoveResults_QNAME, ListOfStatusCode.class, SetTriggeringResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddResults", scope = SetTriggeringResponse.class)
    public JAXBElement<ListOfStatusCode> createSetTriggeringResponseAddResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_SetTriggeringResponseAddResults_QNAME, ListOfStatusCode.class, SetTriggeringResponse.class, value);
    }

}
