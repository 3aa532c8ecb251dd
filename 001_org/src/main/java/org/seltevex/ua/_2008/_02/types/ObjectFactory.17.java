package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _DataValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataValue");
    /**
     * One QName serves the RequestHeader element of every request scope that declares it, such as
     * DeleteNodesRequest and RegisterServerRequest.
     */
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _QualifiedName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QualifiedName");
    private final static QName _LocalizedText_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocalizedText");
    private final static QName _DiagnosticInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfo");
    private final static QName _ByteString_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ByteString");
    private final static QName _ExpandedNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExpandedNodeId");
    private final static QName _NodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeId");
    private final static QName _String_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "String");
    private final static QName _ExtensionObject_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExtensionObject");
    private final static QName _NotificationMessage_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NotificationMessage");
    /**
     * One QName serves the ResponseHeader element of every response scope below:
     * OpenSecureChannelResponse, DeleteNodesResponse, CloseSessionResponse, PublishResponse and
     * ReadResponse.
     */
    private final static QName _ResponseHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ResponseHeader");
    /**
     * This constant serves every scoped Results element below, not one owner. DeleteNodesResponse
     * and PublishResponse bind it to ListOfStatusCode, and ReadResponse binds it to
     * ListOfDataValue. Changing the local part here renames all of them at once.
     */
    private final static QName _BrowseResponseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Results");
    /**
     * Shared by the DiagnosticInfos elements of DeleteNodesResponse, PublishResponse and
     * ReadResponse, each bound to ListOfDiagnosticInfo.
     */
    private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
    /**
     * Used for the Server element under RegisterServerRequest, carrying a RegisteredServer.
     */
    private final static QName _EndpointDescriptionServer_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Server");
    /**
     * Shared by the DisplayName elements of both Node and NodeAttributes.
     */
    private final static QName _EUInformationDisplayName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DisplayName");
    /**
     * Used for the Description element under Node.
     */
    private final static QName _EUInformationDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Description");
    /**
     * Used for the BrowseName element under Node, carrying a QualifiedName.
     */
    private final static QName _ReferenceDescriptionBrowseName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseName");
    /**
     * Used for the DataType element under VariableTypeNode, carrying a NodeId.
     */
    private final static QName _VariableAttributesDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataType");
    /**
     * Used with NodeId as its scope, where the element carries a String.
     */
    private final static QName _ExpandedNodeIdIdentifier_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Identifier");
    /**
     * Used for the AvailableSequenceNumbers element under PublishResponse.
     */
    private final static QName _TransferResultAvailableSequenceNumbers_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AvailableSequenceNumbers");
    private final static QName _MonitoredItemModifyRequestRequestedParameters_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestedParameters");
    private final static QName _OpenSecureChannelResponseSecurityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SecurityToken");
    private final static QName _OpenSecureChannelResponseServerNonce_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerNonce");
    private final static QName _ScalarTestTypeXmlElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "XmlElement");
    private final static QName _DeleteNodesRequestNodesToDelete_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToDelete");
    private final static QName _CompositeTestTypeField1_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Field1");
    private final static QName _CompositeTestTypeField2_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Field2");
    private final static QName _ContentFilterResultElementDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ElementDiagnosticInfos");
    private final static QName _ContentFilterResultElementResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ElementResults");
    private final static QName _NodeReferences_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "References");

    /**
     * The QName constant a method uses need not be named after its scope class. What must match is
     * the constant's local part and the name attribute, here DataType.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = VariableTypeNode.class)
    public JAXBElement<NodeId> createVariableTypeNodeDataType(NodeId value) {
        // The third argument repeats the annotation's scope, so the element is marshalled as local
        // to VariableTypeNode. The cast adds nothing because value already has that type.
        return new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, VariableTypeNode.class, ((NodeId) value));
    }

    /**
     * RequestedParameters under MonitoredItemModifyRequest carries a MonitoringParameters value.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestedParameters", scope = MonitoredItemModifyRequest.class)
    public JAXBElement<MonitoringParameters> createMonitoredItemModifyRequestRequestedParameters(MonitoringParameters value) {
        return new JAXBElement<MonitoringParameters>(_MonitoredItemModifyRequestRequestedParameters_QNAME, MonitoringParameters.class, MonitoredItemModifyRequest.class, ((MonitoringParameters) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SecurityToken", scope = OpenSecureChannelResponse.class)
    public JAXBElement<ChannelSecurityToken> createOpenSecureChannelResponseSecurityToken(ChannelSecurityToken value) {
        return new JAXBElement<ChannelSecurityToken>(_OpenSecureChannelResponseSecurityToken_QNAME, ChannelSecurityToken.class, OpenSecureChannelResponse.class, ((ChannelSecurityToken) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = OpenSecureChannelResponse.class)
    public JAXBElement<ResponseHeader> createOpenSecureChannelResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, OpenSecureChannelResponse.class, ((ResponseHeader) value));
    }

    /**
     * JAXB maps byte[] to xs:base64Binary by default, so the nonce travels as base64 text inside
     * the element.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerNonce", scope = OpenSecureChannelResponse.class)
    public JAXBElement<byte[]> createOpenSecureChannelResponseServerNonce(byte[] value) {
        return new JAXBElement<byte[]>(_OpenSecureChannelResponseServerNonce_QNAME, byte[].class, OpenSecureChannelResponse.class, ((byte[]) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = DeleteNodesResponse.class)
    public JAXBElement<ListOfStatusCode> createDeleteNodesResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, DeleteNodesResponse.class, ((ListOfStatusCode) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = DeleteNodesResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createDeleteNodesResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, DeleteNodesResponse.class, ((ListOfDiagnosticInfo) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = DeleteNodesResponse.class)
    public JAXBElement<ResponseHeader> createDeleteNodesResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, DeleteNodesResponse.class, ((ResponseHeader) value));
    }

    /**
     * Inside NodeId, Identifier binds to a plain String. It uses the QName constant whose name
     * refers to ExpandedNodeId; only the local part Identifier matters.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Identifier", scope = NodeId.class)
    public JAXBElement<String> createNodeIdIdentifier(String value) {
        return new JAXBElement<String>(_ExpandedNodeIdIdentifier_QNAME, String.class, NodeId.class, ((String) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CloseSessionResponse.class)
    public JAXBElement<ResponseHeader> createCloseSessionResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CloseSessionResponse.class, ((ResponseHeader) value));
    }

    /**
     * The value type is ListOfUInt32. The space before .class in the body is legal Java and does
     * not change the class literal.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AvailableSequenceNumbers", scope = PublishResponse.class)
    public JAXBElement<ListOfUInt32> createPublishResponseAvailableSequenceNumbers(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferResultAvailableSequenceNumbers_QNAME, ListOfUInt32 .class, PublishResponse.class, ((ListOfUInt32) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = PublishResponse.class)
    public JAXBElement<ListOfStatusCode> createPublishResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, PublishResponse.class, ((ListOfStatusCode) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = PublishResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createPublishResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, PublishResponse.class, ((ListOfDiagnosticInfo) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = PublishResponse.class)
    public JAXBElement<ResponseHeader> createPublishResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, PublishResponse.class, ((ResponseHeader) value));
    }

    /**
     * PublishResponse carries a single NotificationMessage alongside its Results and
     * DiagnosticInfos lists.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationMessage", scope = PublishResponse.class)
    public JAXBElement<NotificationMessage> createPublishResponseNotificationMessage(NotificationMessage value) {
        return new JAXBElement<NotificationMessage>(_NotificationMessage_QNAME, NotificationMessage.class, PublishResponse.class, ((NotificationMessage) value));
    }

    /**
     * This is the same Results local name as the status-code lists, but bound to ListOfDataValue.
     * Only the ReadResponse scope lets JAXB tell the two apart when unmarshalling.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = ReadResponse.class)
    public JAXBElement<ListOfDataValue> createReadResponseResults(ListOfDataValue value) {
        return new JAXBElement<ListOfDataValue>(_BrowseResponseResults_QNAME, ListOfDataValue.class, ReadResponse.class, ((ListOfDataValue) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = ReadResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createReadResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ReadResponse.class, ((ListOfDiagnosticInfo) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ReadResponse.class)
    public JAXBElement<ResponseHeader> createReadResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, ReadResponse.class, ((ResponseHeader) value));
    }

    /**
     * Each ScalarTestType element takes its local name from the UA type it carries: String,
     * DataValue, NodeId, ByteString and so on. Each reuses the matching type-named QName constant.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "String", scope = ScalarTestType.class)
    public JAXBElement<String> createScalarTestTypeString(String value) {
        return new JAXBElement<String>(_String_QNAME, String.class, ScalarTestType.class, ((String) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataValue", scope = ScalarTestType.class)
    public JAXBElement<DataValue> createScalarTestTypeDataValue(DataValue value) {
        return new JAXBElement<DataValue>(_DataValue_QNAME, DataValue.class, ScalarTestType.class, ((DataValue) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QualifiedName", scope = ScalarTestType.class)
    public JAXBElement<QualifiedName> createScalarTestTypeQualifiedName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_QualifiedName_QNAME, QualifiedName.class, ScalarTestType.class, ((QualifiedName) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExpandedNodeId", scope = ScalarTestType.class)
    public JAXBElement<ExpandedNodeId> createScalarTestTypeExpandedNodeId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_ExpandedNodeId_QNAME, ExpandedNodeId.class, ScalarTestType.class, ((ExpandedNodeId) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfo", scope = ScalarTestType.class)
    public JAXBElement<DiagnosticInfo> createScalarTestTypeDiagnosticInfo(DiagnosticInfo value) {
        return new JAXBElement<DiagnosticInfo>(_DiagnosticInfo_QNAME, DiagnosticInfo.class, ScalarTestType.class, ((DiagnosticInfo) value));
    }

    /**
     * The value type is the nested ScalarTestType.XmlElement class, not a DOM element. The element
     * name and the class share the simple name XmlElement.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "XmlElement", scope = ScalarTestType.class)
    public JAXBElement<ScalarTestType.XmlElement> createScalarTestTypeXmlElement(ScalarTestType.XmlElement value) {
        return new JAXBElement<ScalarTestType.XmlElement>(_ScalarTestTypeXmlElement_QNAME, ScalarTestType.XmlElement.class, ScalarTestType.class, ((ScalarTestType.XmlElement) value));
    }

    /**
     * As with ServerNonce, the byte[] value is written as base64 text.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ByteString", scope = ScalarTestType.class)
    public JAXBElement<byte[]> createScalarTestTypeByteString(byte[] value) {
        return new JAXBElement<byte[]>(_ByteString_QNAME, byte[].class, ScalarTestType.class, ((byte[]) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocalizedText", scope = ScalarTestType.class)
    public JAXBElement<LocalizedText> createScalarTestTypeLocalizedText(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_LocalizedText_QNAME, LocalizedText.class, ScalarTestType.class, ((LocalizedText) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExtensionObject", scope = ScalarTestType.class)
    public JAXBElement<ExtensionObject> createScalarTestTypeExtensionObject(ExtensionObject value) {
        return new JAXBElement<ExtensionObject>(_ExtensionObject_QNAME, ExtensionObject.class, ScalarTestType.class, ((ExtensionObject) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = ScalarTestType.class)
    public JAXBElement<NodeId> createScalarTestTypeNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, ScalarTestType.class, ((NodeId) value));
    }

    /**
     * NodesToDelete under DeleteNodesRequest carries a ListOfDeleteNodesItem.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToDelete", scope = DeleteNodesRequest.class)
    public JAXBElement<ListOfDeleteNodesItem> createDeleteNodesRequestNodesToDelete(ListOfDeleteNodesItem value) {
        return new JAXBElement<ListOfDeleteNodesItem>(_DeleteNodesRequestNodesToDelete_QNAME, ListOfDeleteNodesItem.class, DeleteNodesRequest.class, ((ListOfDeleteNodesItem) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = DeleteNodesRequest.class)
    public JAXBElement<RequestHeader> createDeleteNodesRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, DeleteNodesRequest.class, ((RequestHeader) value));
    }

    /**
     * Field1 holds a whole ScalarTestType, so marshalling CompositeTestType also uses the
     * ScalarTestType declarations above.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Field1", scope = CompositeTestType.class)
    public JAXBElement<ScalarTestType> createCompositeTestTypeField1(ScalarTestType value) {
        return new JAXBElement<ScalarTestType>(_CompositeTestTypeField1_QNAME, ScalarTestType.class, CompositeTestType.class, ((ScalarTestType) value));
    }

    /**
     * Field2 holds an ArrayTestType under the same CompositeTestType scope.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Field2", scope = CompositeTestType.class)
    public JAXBElement<ArrayTestType> createCompositeTestTypeField2(ArrayTestType value) {
        return new JAXBElement<ArrayTestType>(_CompositeTestTypeField2_QNAME, ArrayTestType.class, CompositeTestType.class, ((ArrayTestType) value));
    }

    /**
     * ElementDiagnosticInfos has its own local name and does not share the DiagnosticInfos QName,
     * although both carry ListOfDiagnosticInfo.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ElementDiagnosticInfos", scope = ContentFilterResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createContentFilterResultElementDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_ContentFilterResultElementDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ContentFilterResult.class, ((ListOfDiagnosticInfo) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ElementResults", scope = ContentFilterResult.class)
    public JAXBElement<ListOfContentFilterElementResult> createContentFilterResultElementResults(ListOfContentFilterElementResult value) {
        return new JAXBElement<ListOfContentFilterElementResult>(_ContentFilterResultElementResults_QNAME, ListOfContentFilterElementResult.class, ContentFilterResult.class, ((ListOfContentFilterElementResult) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseName", scope = Node.class)
    public JAXBElement<QualifiedName> createNodeBrowseName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReferenceDescriptionBrowseName_QNAME, QualifiedName.class, Node.class, ((QualifiedName) value));
    }

    /**
     * References under Node carries a ListOfReferenceNode.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "References", scope = Node.class)
    public JAXBElement<ListOfReferenceNode> createNodeReferences(ListOfReferenceNode value) {
        return new JAXBElement<ListOfReferenceNode>(_NodeReferences_QNAME, ListOfReferenceNode.class, Node.class, ((ListOfReferenceNode) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DisplayName", scope = Node.class)
    public JAXBElement<LocalizedText> createNodeDisplayName(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_EUInformationDisplayName_QNAME, LocalizedText.class, Node.class, ((LocalizedText) value));
    }

    /**
     * The same NodeId QName as in ScalarTestType, now scoped to Node. Both scopes bind it to the
     * NodeId class.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = Node.class)
    public JAXBElement<NodeId> createNodeNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, Node.class, ((NodeId) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Description", scope = Node.class)
    public JAXBElement<LocalizedText> createNodeDescription(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_EUInformationDescription_QNAME, LocalizedText.class, Node.class, ((LocalizedText) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Server", scope = RegisterServerRequest.class)
    public JAXBElement<RegisteredServer> createRegisterServerRequestServer(RegisteredServer value) {
        return new JAXBElement<RegisteredServer>(_EndpointDescriptionServer_QNAME, RegisteredServer.class, RegisterServerRequest.class, ((RegisteredServer) value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = RegisterServerRequest.class)
    public JAXBElement<RequestHeader> createRegisterServerRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, RegisterServerRequest.class, ((RequestHeader) value));
    }

    /**
     * NodeAttributes reuses the DisplayName QName and LocalizedText type that Node uses. Only the
     * scope differs, so each needs its own declaration.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DisplayName", scope = NodeAttributes.class)
    public JAXBElement<LocalizedText> createNodeAttributesDisplayName(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_EUInformationDisplayName_QNAME, LocalizedText.class, NodeAttributes.class, ((LocalizedText) value));
    }

}
