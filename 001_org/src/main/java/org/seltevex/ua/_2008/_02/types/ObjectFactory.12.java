package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Factory methods that wrap schema elements of the types namespace in JAXB elements,
 * scoped to the request, response and status types that contain them.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _UserIdentityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserIdentityToken");
    /**
     * This one constant backs the RequestHeader element in every request scope below. Changing its
     * local part changes all of them at once.
     */
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    /**
     * In this factory only the QueryNextRequest scope uses this name. Its value is a byte array,
     * not a structured type.
     */
    private final static QName _ContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContinuationPoint");
    /**
     * SetTriggeringResponse, HistoryReadResponse and TestStackResponse all share this constant.
     * The scope class given to each JAXBElement is what tells them apart.
     */
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    /**
     * The field is named after BrowseResponse, but the constant only fixes the local name
     * "Results". Here it serves the HistoryReadResponse scope, so its field name does not limit
     * where it may be used.
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    /**
     * Like the constant above, this is the general "DiagnosticInfos" local name, and
     * HistoryReadResponse uses it here.
     */
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    /**
     * The field is named after EndpointDescription, yet the EndpointUrl element of
     * CreateSessionRequest reuses it. Only the local part has to agree with the annotation.
     */
    private final static QName _EndpointDescriptionEndpointUrl_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EndpointUrl");
    /**
     * SetTriggeringResponse holds two diagnostic lists under different local names, so each needs
     * its own constant. Swapping the two would quietly swap the lists in the XML.
     */
    private final static QName _SetTriggeringResponseRemoveDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RemoveDiagnosticInfos");
    private final static QName _SetTriggeringResponseAddDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddDiagnosticInfos");
    private final static QName _CreateSessionRequestSessionName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionName");
    private final static QName _CreateSessionRequestClientDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientDescription");
    private final static QName _CreateSessionRequestClientNonce_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientNonce");
    private final static QName _CreateSessionRequestServerUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerUri");
    private final static QName _CreateSessionRequestClientCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientCertificate");
    /**
     * ReferenceTypeId, SourceNodeId and TargetNodeId are separate names within
     * DeleteReferencesItem. Each value is labelled only by its constant.
     */
    private final static QName _DeleteReferencesItemReferenceTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeId");
    private final static QName _DeleteReferencesItemSourceNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SourceNodeId");
    private final static QName _DeleteReferencesItemTargetNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TargetNodeId");
    private final static QName _TranslateBrowsePathsToNodeIdsRequestBrowsePaths_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowsePaths");
    private final static QName _WriteRequestNodesToWrite_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToWrite");
    private final static QName _CreateMonitoredItemsRequestItemsToCreate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ItemsToCreate");
    /**
     * EventData and Filter both belong to the UpdateEventDetails scope and are told apart only by
     * local name.
     */
    private final static QName _UpdateEventDetailsEventData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventData");
    private final static QName _UpdateEventDetailsFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Filter");
    /**
     * The three EUInformation names below are scoped to EUInformation alone in this factory.
     */
    private final static QName _EUInformationNamespaceUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NamespaceUri");
    private final static QName _EUInformationDisplayName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DisplayName");
    private final static QName _EUInformationDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Description");
    /**
     * UserTokenSignature shares its declared type with the ClientSignature element of the same
     * scope. The local name is the only thing that says which signature an element holds.
     */
    private final static QName _ActivateSessionRequestUserTokenSignature_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserTokenSignature");
    private final static QName _ActivateSessionRequestLocaleIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocaleIds");
    private final static QName _ActivateSessionRequestClientSoftwareCertificates_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientSoftwareCertificates");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RemoveDiagnosticInfos", scope = SetTriggeringResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createSetTriggeringResponseRemoveDiagnosticInfos(ListOfDiagnosticInfo value) {
        // The third argument is the scope class, and it must equal the scope in the annotation so
        // that the declaration applies only inside SetTriggeringResponse. If the value is null,
        // the element reports isNil() as true.
        return new JAXBElement<ListOfDiagnosticInfo>(_SetTriggeringResponseRemoveDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, SetTriggeringResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = SetTriggeringResponse.class)
    public JAXBElement<ResponseHeader> createSetTriggeringResponseResponseHeader(ResponseHeader value) {
        // The ResponseHeader QName is shared by several response types. Passing
        // SetTriggeringResponse.class as scope ties this element to that one type.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, SetTriggeringResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddDiagnosticInfos", scope = SetTriggeringResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createSetTriggeringResponseAddDiagnosticInfos(ListOfDiagnosticInfo value) {
        // Apart from its QName constant, this method matches the RemoveDiagnosticInfos factory
        // above. Mixing up the two constants would put the list under the wrong element name.
        return new JAXBElement<ListOfDiagnosticInfo>(_SetTriggeringResponseAddDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, SetTriggeringResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionName", scope = CreateSessionRequest.class)
    public JAXBElement<String> createCreateSessionRequestSessionName(String value) {
        // A plain String value; JAXB writes it as element text with no further checks here.
        return new JAXBElement<String>(_CreateSessionRequestSessionName_QNAME, String.class, CreateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationDescription }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ApplicationDescription }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientDescription", scope = CreateSessionRequest.class)
    public JAXBElement<ApplicationDescription> createCreateSessionRequestClientDescription(ApplicationDescription value) {
        // The value type given to JAXBElement must be the same class as the parameter type, or
        // JAXB cannot marshal the element under this declaration.
        return new JAXBElement<ApplicationDescription>(_CreateSessionRequestClientDescription_QNAME, ApplicationDescription.class, CreateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientNonce", scope = CreateSessionRequest.class)
    public JAXBElement<byte[]> createCreateSessionRequestClientNonce(byte[] value) {
        // JAXB maps byte[] to base64Binary by default, so the nonce is written as base64 text. A
        // null array yields an element that reports isNil() as true, not an empty string.
        return new JAXBElement<byte[]>(_CreateSessionRequestClientNonce_QNAME, byte[].class, CreateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointUrl", scope = CreateSessionRequest.class)
    public JAXBElement<String> createCreateSessionRequestEndpointUrl(String value) {
        // This uses the EndpointDescription-named constant; its local part "EndpointUrl" matches
        // the annotation name, and that match is all JAXB needs.
        return new JAXBElement<String>(_EndpointDescriptionEndpointUrl_QNAME, String.class, CreateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerUri", scope = CreateSessionRequest.class)
    public JAXBElement<String> createCreateSessionRequestServerUri(String value) {
        // ServerUri is a plain String element scoped to CreateSessionRequest.
        return new JAXBElement<String>(_CreateSessionRequestServerUri_QNAME, String.class, CreateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientCertificate", scope = CreateSessionRequest.class)
    public JAXBElement<byte[]> createCreateSessionRequestClientCertificate(byte[] value) {
        // Like the nonce, the certificate bytes are written as base64 text by JAXB's default
        // byte[] mapping.
        return new JAXBElement<byte[]>(_CreateSessionRequestClientCertificate_QNAME, byte[].class, CreateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CreateSessionRequest.class)
    public JAXBElement<RequestHeader> createCreateSessionRequestRequestHeader(RequestHeader value) {
        // This uses the shared RequestHeader QName; only the CreateSessionRequest scope class sets
        // this element apart from the other request headers.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CreateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = DeleteReferencesItem.class)
    public JAXBElement<NodeId> createDeleteReferencesItemReferenceTypeId(NodeId value) {
        // ReferenceTypeId and SourceNodeId take a NodeId, while TargetNodeId below takes an
        // ExpandedNodeId. The declared class here must match each parameter type.
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, DeleteReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SourceNodeId", scope = DeleteReferencesItem.class)
    public JAXBElement<NodeId> createDeleteReferencesItemSourceNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_DeleteReferencesItemSourceNodeId_QNAME, NodeId.class, DeleteReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetNodeId", scope = DeleteReferencesItem.class)
    public JAXBElement<ExpandedNodeId> createDeleteReferencesItemTargetNodeId(ExpandedNodeId value) {
        // The declared type is ExpandedNodeId, unlike the two NodeId elements of the same scope.
        // Passing NodeId.class here would not match the parameter type.
        return new JAXBElement<ExpandedNodeId>(_DeleteReferencesItemTargetNodeId_QNAME, ExpandedNodeId.class, DeleteReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBrowsePath }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfBrowsePath }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowsePaths", scope = TranslateBrowsePathsToNodeIdsRequest.class)
    public JAXBElement<ListOfBrowsePath> createTranslateBrowsePathsToNodeIdsRequestBrowsePaths(ListOfBrowsePath value) {
        // The whole list is wrapped as one element, so a null list yields a single nil element,
        // not an empty one.
        return new JAXBElement<ListOfBrowsePath>(_TranslateBrowsePathsToNodeIdsRequestBrowsePaths_QNAME, ListOfBrowsePath.class, TranslateBrowsePathsToNodeIdsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = TranslateBrowsePathsToNodeIdsRequest.class)
    public JAXBElement<RequestHeader> createTranslateBrowsePathsToNodeIdsRequestRequestHeader(RequestHeader value) {
        // This uses the shared RequestHeader QName, scoped to
        // TranslateBrowsePathsToNodeIdsRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, TranslateBrowsePathsToNodeIdsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = QueryNextRequest.class)
    public JAXBElement<byte[]> createQueryNextRequestContinuationPoint(byte[] value) {
        // The continuation point is carried as raw bytes and written as base64 text. This factory
        // does not read it or check it in any way.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, byte[].class, QueryNextRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = QueryNextRequest.class)
    public JAXBElement<RequestHeader> createQueryNextRequestRequestHeader(RequestHeader value) {
        // This uses the shared RequestHeader QName, scoped to QueryNextRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, QueryNextRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfWriteValue }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfWriteValue }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToWrite", scope = WriteRequest.class)
    public JAXBElement<ListOfWriteValue> createWriteRequestNodesToWrite(ListOfWriteValue value) {
        // The whole NodesToWrite list is wrapped as one element value. The items inside it are not
        // checked here.
        return new JAXBElement<ListOfWriteValue>(_WriteRequestNodesToWrite_QNAME, ListOfWriteValue.class, WriteRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = WriteRequest.class)
    public JAXBElement<RequestHeader> createWriteRequestRequestHeader(RequestHeader value) {
        // This uses the shared RequestHeader QName, scoped to WriteRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, WriteRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfMonitoredItemCreateRequest }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfMonitoredItemCreateRequest }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ItemsToCreate", scope = CreateMonitoredItemsRequest.class)
    public JAXBElement<ListOfMonitoredItemCreateRequest> createCreateMonitoredItemsRequestItemsToCreate(ListOfMonitoredItemCreateRequest value) {
        // The list type class must match the generic type and the parameter type, or JAXB cannot
        // marshal the element.
        return new JAXBElement<ListOfMonitoredItemCreateRequest>(_CreateMonitoredItemsRequestItemsToCreate_QNAME, ListOfMonitoredItemCreateRequest.class, CreateMonitoredItemsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CreateMonitoredItemsRequest.class)
    public JAXBElement<RequestHeader> createCreateMonitoredItemsRequestRequestHeader(RequestHeader value) {
        // This uses the shared RequestHeader QName, scoped to CreateMonitoredItemsRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CreateMonitoredItemsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfHistoryReadResult }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfHistoryReadResult }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = HistoryReadResponse.class)
    public JAXBElement<ListOfHistoryReadResult> createHistoryReadResponseResults(ListOfHistoryReadResult value) {
        // This uses the BrowseResponse-named "Results" constant for HistoryReadResponse. The value
        // type is ListOfHistoryReadResult, and the scope class keeps it apart from other "Results"
        // elements.
        return new JAXBElement<ListOfHistoryReadResult>(_BrowseResponseResults_QNAME, ListOfHistoryReadResult.class, HistoryReadResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = HistoryReadResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createHistoryReadResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // The "DiagnosticInfos" constant is shared as well. HistoryReadResponse.class as scope
        // decides which declaration applies.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, HistoryReadResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = HistoryReadResponse.class)
    public JAXBElement<ResponseHeader> createHistoryReadResponseResponseHeader(ResponseHeader value) {
        // This uses the shared ResponseHeader QName, scoped to HistoryReadResponse.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, HistoryReadResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = TestStackResponse.class)
    public JAXBElement<ResponseHeader> createTestStackResponseResponseHeader(ResponseHeader value) {
        // This uses the shared ResponseHeader QName, scoped to TestStackResponse.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, TestStackResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryEventFieldList }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link HistoryEventFieldList }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventData", scope = UpdateEventDetails.class)
    public JAXBElement<HistoryEventFieldList> createUpdateEventDetailsEventData(HistoryEventFieldList value) {
        // EventData and Filter share the UpdateEventDetails scope. Each has its own QName and its
        // own value type.
        return new JAXBElement<HistoryEventFieldList>(_UpdateEventDetailsEventData_QNAME, HistoryEventFieldList.class, UpdateEventDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFilter }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link EventFilter }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Filter", scope = UpdateEventDetails.class)
    public JAXBElement<EventFilter> createUpdateEventDetailsFilter(EventFilter value) {
        // The value is declared as EventFilter, so the element class and the parameter type must
        // stay in step.
        return new JAXBElement<EventFilter>(_UpdateEventDetailsFilter_QNAME, EventFilter.class, UpdateEventDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NamespaceUri", scope = EUInformation.class)
    public JAXBElement<String> createEUInformationNamespaceUri(String value) {
        // NamespaceUri is a plain String element scoped to EUInformation.
        return new JAXBElement<String>(_EUInformationNamespaceUri_QNAME, String.class, EUInformation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DisplayName", scope = EUInformation.class)
    public JAXBElement<LocalizedText> createEUInformationDisplayName(LocalizedText value) {
        // DisplayName and Description both take LocalizedText in the same scope. Only the QName
        // constant tells them apart, so those constants must not be swapped.
        return new JAXBElement<LocalizedText>(_EUInformationDisplayName_QNAME, LocalizedText.class, EUInformation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Description", scope = EUInformation.class)
    public JAXBElement<LocalizedText> createEUInformationDescription(LocalizedText value) {
        // This is the Description counterpart of the DisplayName factory above, with the same
        // value type and scope.
        return new JAXBElement<LocalizedText>(_EUInformationDescription_QNAME, LocalizedText.class, EUInformation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserIdentityToken", scope = ActivateSessionRequest.class)
    public JAXBElement<ExtensionObject> createActivateSessionRequestUserIdentityToken(ExtensionObject value) {
        // The token is declared as ExtensionObject, so this element takes whatever that object
        // holds. No narrower token type is enforced here.
        return new JAXBElement<ExtensionObject>(_UserIdentityToken_QNAME, ExtensionObject.class, ActivateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserTokenSignature", scope = ActivateSessionRequest.class)
    public JAXBElement<SignatureData> createActivateSessionRequestUserTokenSignature(SignatureData value) {
        // This shares SignatureData and the ActivateSessionRequest scope with the ClientSignature
        // element. Only the QName constant tells the two signatures apart.
        return new JAXBElement<SignatureData>(_ActivateSessionRequestUserTokenSignature_QNAME, SignatureData.class, ActivateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocaleIds", scope = ActivateSessionRequest.class)
    public JAXBElement<ListOfString> createActivateSessionRequestLocaleIds(ListOfString value) {
        // LocaleIds is wrapped as one ListOfString value. A null list yields a nil element.
        return new JAXBElement<ListOfString>(_ActivateSessionRequestLocaleIds_QNAME, ListOfString.class, ActivateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSignedSoftwareCertificate }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfSignedSoftwareCertificate }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientSoftwareCertificates", scope = ActivateSessionRequest.class)
    public JAXBElement<ListOfSignedSoftwareCertificate> createActivateSessionRequestClientSoftwareCertificates(ListOfSignedSoftwareCertificate value) {
        // The certificate list is wrapped as a single element value, scoped to
        // ActivateSessionRequest.
        return new JAXBElement<ListOfSignedSoftwareCertificate>(_ActivateSessionRequestClientSoftwareCertificates_QNAME, ListOfSignedSoftwareCertificate.class, ActivateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientSignature", scope = ActivateSessionRequest.class)
    public JAXBElement<SignatureData> createActivateSessionRequestClientSignature(SignatureData value) {
        return new JAXBElement<SignatureData>(_ActivateSessionRequestClientSignature_QNAME, SignatureData.class, ActivateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = ActivateSessionRequest.class)
    public JAXBElement<RequestHeader> createActivateSessionRequestRequestHeader(RequestHeader value) {
        // This uses the shared RequestHeader QName, scoped to ActivateSessionRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, ActivateSessionRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateDetails", scope = HistoryUpdateRequest.class)
    public JAXBElement<ListOfExtensionObject> createHistoryUpdateRequestHistoryUpdateDetails(ListOfExtensionObject value) {
        return new JAXBElement<ListOfExtensionObject>(_HistoryUpdateDetails_QNAME, ListOfExtensionObject.class, HistoryUpdateRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = HistoryUpdateRequest.class)
    public JAXBElement<RequestHeader> createHistoryUpdateRequestRequestHeader(RequestHeader value) {
        // This uses the shared RequestHeader QName, scoped to HistoryUpdateRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, HistoryUpdateRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ShutdownReason", scope = ServerStatusDataType.class)
    public JAXBElement<LocalizedText> createServerStatusDataTypeShutdownReason(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_ServerStatusDataTypeShutdownReason_QNAME, LocalizedText.class, ServerStatusDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuildInfo }{@code >}}
     *
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link BuildInfo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BuildInfo", scope = ServerStatusDataType.class)
    public JAXBElement<BuildInfo> createServerStatusDataTypeBuildInfo(BuildInfo value) {
        return new JAXBElement<BuildInfo>(_BuildInfo_QNAME, BuildInfo.class, ServerStatusDataType.class, value);
    }

}
