package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/*
 * Builds JAXB elements for the session diagnostics, monitored item and
 * node reference types.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every element name here is in the one Types.xsd namespace, so only the local part and the
     * scope class tell two declarations apart. Each constant is named after the first type that
     * used its local part, and every scope with that local part reuses it. Changing a local part
     * here renames the element for all of those scopes at once.
     */
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _NodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeId");
    /**
     * Named for SubscriptionDiagnosticsDataType, but SessionDiagnosticsDataType also uses it
     * because both have a child with the local part SessionId.
     */
    private final static QName _SubscriptionDiagnosticsDataTypeSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionId");
    private final static QName _EndpointDescriptionEndpointUrl_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EndpointUrl");
    private final static QName _CreateSessionRequestSessionName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionName");
    private final static QName _DeleteReferencesItemReferenceTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeId");
    private final static QName _SignedSoftwareCertificateCertificateData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CertificateData");
    /**
     * SetMonitoringModeRequest and DeleteMonitoredItemsRequest share this constant. The scope
     * class in each declaration keeps them apart, not the constant.
     */
    private final static QName _SetMonitoringModeRequestMonitoredItemIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemIds");
    private final static QName _EventFieldListEventFields_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFields");
    private final static QName _NodeReferenceReferencedNodeIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferencedNodeIds");
    /**
     * Each counter has its own constant because every counter carries the same
     * ServiceCounterDataType. In the XML, the local part is the only thing that says which counter
     * a value belongs to.
     */
    private final static QName _SessionDiagnosticsDataTypeSetTriggeringCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetTriggeringCount");
    private final static QName _SessionDiagnosticsDataTypeSetMonitoringModeCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetMonitoringModeCount");
    private final static QName _SessionDiagnosticsDataTypePublishCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PublishCount");
    private final static QName _SessionDiagnosticsDataTypeAddReferencesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddReferencesCount");
    private final static QName _SessionDiagnosticsDataTypeTransferSubscriptionsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransferSubscriptionsCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteSubscriptionsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteSubscriptionsCount");
    private final static QName _SessionDiagnosticsDataTypeHistoryUpdateCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateCount");
    private final static QName _SessionDiagnosticsDataTypeCallCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallCount");
    private final static QName _SessionDiagnosticsDataTypeCreateSubscriptionCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSubscriptionCount");
    private final static QName _SessionDiagnosticsDataTypeReadCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadCount");
    private final static QName _SessionDiagnosticsDataTypeModifySubscriptionCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifySubscriptionCount");
    private final static QName _SessionDiagnosticsDataTypeAddNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteMonitoredItemsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteMonitoredItemsCount");
    private final static QName _SessionDiagnosticsDataTypeRegisterNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterNodesCount");
    private final static QName _SessionDiagnosticsDataTypeQueryFirstCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryFirstCount");
    private final static QName _SessionDiagnosticsDataTypeBrowseCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseCount");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = DeleteMonitoredItemsRequest.class)
    public JAXBElement<RequestHeader> createDeleteMonitoredItemsRequestRequestHeader(RequestHeader value) {
        // The QName passed here must match the namespace and name in the annotation above. JAXB
        // reads the annotation to map an incoming element to this type and scope, so a mismatch
        // writes an element that does not read back into the same field. The third argument ties
        // the element to DeleteMonitoredItemsRequest. A null value gives an element whose isNil()
        // is true.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, DeleteMonitoredItemsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemIds", scope = DeleteMonitoredItemsRequest.class)
    public JAXBElement<ListOfUInt32> createDeleteMonitoredItemsRequestMonitoredItemIds(ListOfUInt32 value) {
        // This reuses the constant named for SetMonitoringModeRequest, because the local part
        // MonitoredItemIds is the same. The scope argument is what binds this declaration to
        // DeleteMonitoredItemsRequest.
        return new JAXBElement<ListOfUInt32>(_SetMonitoringModeRequestMonitoredItemIds_QNAME, ListOfUInt32 .class, DeleteMonitoredItemsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = NodeReference.class)
    public JAXBElement<NodeId> createNodeReferenceReferenceTypeId(NodeId value) {
        // DeleteReferencesItem shares the ReferenceTypeId local part. Here the scope is
        // NodeReference, so this declaration only applies to that child of NodeReference.
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, NodeReference.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferencedNodeIds", scope = NodeReference.class)
    public JAXBElement<ListOfNodeId> createNodeReferenceReferencedNodeIds(ListOfNodeId value) {
        // The declared type ListOfNodeId must agree with the class argument. JAXB takes the Java
        // type for this element from the annotated method, and the instance carries the class
        // argument.
        return new JAXBElement<ListOfNodeId>(_NodeReferenceReferencedNodeIds_QNAME, ListOfNodeId.class, NodeReference.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = NodeReference.class)
    public JAXBElement<NodeId> createNodeReferenceNodeId(NodeId value) {
        // Scoped to NodeReference, so this covers only a NodeId child of NodeReference. Any NodeId
        // element in another scope or at top level goes through a different declaration, even
        // though the local part is the same.
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, NodeReference.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CertificateData", scope = X509IdentityToken.class)
    public JAXBElement<byte[]> createX509IdentityTokenCertificateData(byte[] value) {
        // The local part CertificateData is shared with SignedSoftwareCertificate and is scoped
        // here to X509IdentityToken. JAXB maps a byte[] element to base64Binary by default.
        return new JAXBElement<byte[]>(_SignedSoftwareCertificateCertificateData_QNAME, byte[].class, X509IdentityToken.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfVariant }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFields", scope = HistoryEventFieldList.class)
    public JAXBElement<ListOfVariant> createHistoryEventFieldListEventFields(ListOfVariant value) {
        // This reuses the constant named for EventFieldList, because HistoryEventFieldList has a
        // child with the same EventFields local part. The scope argument decides which parent this
        // declaration serves.
        return new JAXBElement<ListOfVariant>(_EventFieldListEventFields_QNAME, ListOfVariant.class, HistoryEventFieldList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetTriggeringCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeSetTriggeringCount(ServiceCounterDataType value) {
        // All counter methods below share the same declared type, class argument and scope. If one
        // is handed another counter's constant, it still compiles and marshals without error, but
        // writes the value under the wrong counter name. Only the constant and the annotation name
        // keep each counter in its own field.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeSetTriggeringCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetMonitoringModeCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeSetMonitoringModeCount(ServiceCounterDataType value) {
        // The constant's local part must stay SetMonitoringModeCount to match the annotation.
        // Otherwise this counter reads back into a different field of SessionDiagnosticsDataType.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeSetMonitoringModeCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PublishCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypePublishCount(ServiceCounterDataType value) {
        // Like every counter here, the annotation name and the constant's local part must stay
        // equal.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypePublishCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddReferencesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeAddReferencesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeAddReferencesCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TransferSubscriptionsCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeTransferSubscriptionsCount(ServiceCounterDataType value) {
        // TransferSubscriptionsCount and DeleteSubscriptionsCount are spelled in the plural, while
        // the create and modify counters below are singular. The local part must follow the schema
        // spelling exactly, or the element is not recognised on read.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeTransferSubscriptionsCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteSubscriptionsCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeDeleteSubscriptionsCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeDeleteSubscriptionsCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeHistoryUpdateCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeHistoryUpdateCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CallCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeCallCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeCallCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSubscriptionCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeCreateSubscriptionCount(ServiceCounterDataType value) {
        // Singular CreateSubscriptionCount and ModifySubscriptionCount, unlike the plural
        // TransferSubscriptionsCount and DeleteSubscriptionsCount. The names must stay exactly as
        // declared.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeCreateSubscriptionCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeReadCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeReadCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifySubscriptionCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeModifySubscriptionCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeModifySubscriptionCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddNodesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeAddNodesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeAddNodesCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteMonitoredItemsCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeDeleteMonitoredItemsCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeDeleteMonitoredItemsCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionName", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<String> createSessionDiagnosticsDataTypeSessionName(String value) {
        // The constant is named for CreateSessionRequest but serves here because the local part
        // SessionName is the same. The scope argument binds it to SessionDiagnosticsDataType.
        return new JAXBElement<String>(_CreateSessionRequestSessionName_QNAME, String.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointUrl", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<String> createSessionDiagnosticsDataTypeEndpointUrl(String value) {
        // Shared with EndpointDescription through the common EndpointUrl local part. The value is
        // carried as a plain String with no parsing or checking here.
        return new JAXBElement<String>(_EndpointDescriptionEndpointUrl_QNAME, String.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionId", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<NodeId> createSessionDiagnosticsDataTypeSessionId(NodeId value) {
        // The same SessionId constant as the subscription diagnostics use, scoped here to
        // SessionDiagnosticsDataType. The declared type NodeId must match the class argument.
        return new JAXBElement<NodeId>(_SubscriptionDiagnosticsDataTypeSessionId_QNAME, NodeId.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisterNodesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeRegisterNodesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeRegisterNodesCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryFirstCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeQueryFirstCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeQueryFirstCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeBrowseCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeBrowseCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeHistoryReadCount(ServiceCounterDataType value) {
        // The counter methods from here on follow the same rule as the ones above. The constant's
        // local part, the annotation name and the method name all refer to the same counter.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeHistoryReadCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TotalRequestCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeTotalRequestCount(ServiceCounterDataType value) {
        // TotalRequestCount is a counter element like the per-service ones and uses the same
        // ServiceCounterDataType. Only its name separates it from them.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeTotalRequestCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TranslateBrowsePathsToNodeIdsCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeTranslateBrowsePathsToNodeIdsCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeTranslateBrowsePathsToNodeIdsCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteNodesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeDeleteNodesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeDeleteNodesCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerUri", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<String> createSessionDiagnosticsDataTypeServerUri(String value) {
        // The constant is named for CreateSessionRequest and reused because the ServerUri local
        // part matches. The value is a plain String.
        return new JAXBElement<String>(_CreateSessionRequestServerUri_QNAME, String.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifyMonitoredItemsCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeModifyMonitoredItemsCount(ServiceCounterDataType value) {
        // ModifyMonitoredItemsCount and CreateMonitoredItemsCount share the same type and scope.
        // Swapping their constants would exchange the two values on write without any error.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeModifyMonitoredItemsCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateMonitoredItemsCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeCreateMonitoredItemsCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeCreateMonitoredItemsCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RepublishCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeRepublishCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeRepublishCount_QNAME, ServiceCounterDataType.class, SessionDiagnosticsDataType.class, value);
    }

}
