package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.seltevex.ua._2008._02.types
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Each constant pairs the schema's namespace URI with one element's local name. JAXB matches
	 * an XML element only when both parts equal the declared ones, and the comparison is
	 * case-sensitive, so "ImageJPG" and "ImageJpg" would be different elements.
	 */
	private final static QName _ModifySubscriptionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifySubscriptionRequest");
	private final static QName _ModelChangeStructureDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModelChangeStructureDataType");
	private final static QName _ListOfContentFilterElementResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfContentFilterElementResult");
	private final static QName _EndpointConfiguration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EndpointConfiguration");
	private final static QName _ListOfContentFilterElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfContentFilterElement");
	private final static QName _MonitoredItemCreateRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemCreateRequest");
	private final static QName _AddReferencesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddReferencesResponse");
	private final static QName _GetEndpointsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "GetEndpointsResponse");
	private final static QName _NodeReference_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeReference");
	private final static QName _QueryFirstResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryFirstResponse");
	private final static QName _EventFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFilterResult");
	private final static QName _Annotation_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Annotation");
	private final static QName _SubscriptionDiagnosticsDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionDiagnosticsDataType");
	private final static QName _SoftwareCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SoftwareCertificate");
	private final static QName _TestStackResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TestStackResponse");
	private final static QName _CreateSessionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSessionRequest");
	private final static QName _NotificationData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NotificationData");
	private final static QName _CloseSecureChannelRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CloseSecureChannelRequest");
	/**
	 * "ByteString", "String", "Float", "Int16", "Int64", "UInt16", "Guid" and "Time" share their
	 * names with XML Schema built-in types or Java types. The namespace URI keeps them distinct: a
	 * QName here never equals an XML Schema type of the same local name.
	 */
	private final static QName _ByteString_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ByteString");
	private final static QName _ListOfGuid_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfGuid");
	private final static QName _EventFieldList_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFieldList");
	private final static QName _TimeZoneDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TimeZoneDataType");
	private final static QName _MethodNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MethodNode");
	private final static QName _ModifyMonitoredItemsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifyMonitoredItemsResponse");
	private final static QName _PublishRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PublishRequest");
	private final static QName _HistoryModifiedData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryModifiedData");
	private final static QName _ReferenceTypeNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeNode");
	private final static QName _ImageJPG_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ImageJPG");
	private final static QName _Guid_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Guid");
	private final static QName _ListOfSubscriptionAcknowledgement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfSubscriptionAcknowledgement");
	private final static QName _ContentFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContentFilterResult");
	private final static QName _ListOfUInt32_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfUInt32");
	private final static QName _AttributeOperand_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AttributeOperand");
	private final static QName _ApplicationDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ApplicationDescription");
	private final static QName _HistoryUpdateEventResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateEventResult");
	private final static QName _TestStackRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TestStackRequest");
	private final static QName _HistoryReadDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadDetails");
	private final static QName _ListOfReferenceNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfReferenceNode");
	private final static QName _ListOfInt64_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfInt64");
	private final static QName _ListOfMonitoredItemModifyRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfMonitoredItemModifyRequest");
	private final static QName _VariableNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VariableNode");
	private final static QName _ListOfHistoryEventFieldList_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfHistoryEventFieldList");
	private final static QName _QueryFirstRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryFirstRequest");
	private final static QName _GetEndpointsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "GetEndpointsRequest");
	private final static QName _HistoryEvent_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryEvent");
	private final static QName _ListOfReferenceDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfReferenceDescription");
	private final static QName _RegisteredServer_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisteredServer");
	private final static QName _BrowseRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseRequest");
	private final static QName _ListOfStatusResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfStatusResult");
	private final static QName _HistoryReadResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadResponse");
	private final static QName _ContentFilterElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContentFilterElement");
	private final static QName _ListOfNodeTypeDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfNodeTypeDescription");
	private final static QName _RelativePathElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RelativePathElement");
	private final static QName _ModificationInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModificationInfo");
	private final static QName _ApplicationType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ApplicationType");
	private final static QName _MessageSecurityMode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MessageSecurityMode");
	private final static QName _ListOfIdType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfIdType");
	private final static QName _ImageGIF_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ImageGIF");
	private final static QName _ContentFilterElementResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContentFilterElementResult");
	private final static QName _UpdateDataDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UpdateDataDetails");
	private final static QName _AnonymousIdentityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AnonymousIdentityToken");
	private final static QName _ServiceFault_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServiceFault");
	private final static QName _EventFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFilter");
	private final static QName _ListOfTimeZoneDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfTimeZoneDataType");
	private final static QName _CallMethodRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallMethodRequest");
	private final static QName _QueryDataSet_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryDataSet");
	private final static QName _CancelRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CancelRequest");
	private final static QName _RedundantServerDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RedundantServerDataType");
	private final static QName _SignedSoftwareCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SignedSoftwareCertificate");
	private final static QName _DataTypeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataTypeAttributes");
	private final static QName _AddReferencesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddReferencesItem");
	private final static QName _SetMonitoringModeRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetMonitoringModeRequest");
	private final static QName _HistoryReadValueId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadValueId");
	private final static QName _HistoryReadResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadResult");
	private final static QName _ListOfBrowsePath_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfBrowsePath");
	private final static QName _ReadProcessedDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadProcessedDetails");
	private final static QName _TimestampsToReturn_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TimestampsToReturn");
	private final static QName _ListOfHistoryUpdateEventResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfHistoryUpdateEventResult");
	private final static QName _ServerState_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerState");
	private final static QName _ImagePNG_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ImagePNG");
	private final static QName _Time_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Time");
	private final static QName _OpenSecureChannelRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OpenSecureChannelRequest");
	private final static QName _AddNodesResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesResult");
	private final static QName _BrowsePathResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowsePathResult");
	private final static QName _BrowseResultMask_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseResultMask");
	private final static QName _WriteValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteValue");
	private final static QName _BrowseDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseDescription");
	private final static QName _ExpandedNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExpandedNodeId");
	private final static QName _CloseSecureChannelResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CloseSecureChannelResponse");
	private final static QName _AggregateFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateFilterResult");
	private final static QName _CancelResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CancelResponse");
	private final static QName _ListOfSignedSoftwareCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfSignedSoftwareCertificate");
	private final static QName _UInt16_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UInt16");
	private final static QName _SubscriptionAcknowledgement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionAcknowledgement");
	private final static QName _EventNotificationList_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventNotificationList");
	private final static QName _ServiceCounterDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServiceCounterDataType");
	private final static QName _StatusResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StatusResult");
	private final static QName _ParsingResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ParsingResult");
	private final static QName _Int64_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Int64");
	private final static QName _DeleteMonitoredItemsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteMonitoredItemsResponse");
	private final static QName _HistoryEventFieldList_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryEventFieldList");
	private final static QName _InvokeServiceRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InvokeServiceRequest");
	private final static QName _ListOfMonitoredItemCreateResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfMonitoredItemCreateResult");
	private final static QName _IssuedIdentityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IssuedIdentityToken");
	private final static QName _ListOfHistoryReadValueId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfHistoryReadValueId");
	private final static QName _ListOfNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfNode");
	private final static QName _ObjectTypeNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ObjectTypeNode");
	private final static QName _HistoryUpdateResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateResult");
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
	private final static QName _String_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "String");
	private final static QName _SecurityTokenRequestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SecurityTokenRequestType");
	private final static QName _ListOfNodeReference_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfNodeReference");
	private final static QName _Int16_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Int16");
	private final static QName _CreateSessionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSessionResponse");
	private final static QName _ExtensionObject_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExtensionObject");
	private final static QName _HistoryData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryData");
	private final static QName _DataChangeTrigger_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataChangeTrigger");
	private final static QName _MonitoringFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoringFilterResult");
	private final static QName _ReferenceTypeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceTypeAttributes");
	private final static QName _ListOfMonitoredItemCreateRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfMonitoredItemCreateRequest");
	/**
	 * When adding an element, give it a local name not already used above. Two constants with the
	 * same namespace and local part are equal QNames and name the same element.
	 */
	private final static QName _Float_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Float");

}
