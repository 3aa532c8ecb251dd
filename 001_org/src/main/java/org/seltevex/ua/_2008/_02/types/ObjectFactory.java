package org.seltevex.ua._2008._02.types;

import java.math.BigInteger;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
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


    /**
     * Every constant here repeats the same namespace URI string, and each one must stay identical
     * to the others. QName equality compares only the namespace URI and the local part and ignores
     * any prefix. A single changed character in one copy of the URI gives that element a different
     * name, so it no longer matches documents in the Types.xsd namespace. The fields are static
     * final and QName is immutable, so each name is built once when the class is initialised and
     * the same instance is shared by every use.
     */
    private final static QName _RegisteredServerProductUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProductUri");
    private final static QName _BuildInfoSoftwareVersion_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SoftwareVersion");
    private final static QName _BuildInfoBuildNumber_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BuildNumber");
    private final static QName _BuildInfoProductName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProductName");
    private final static QName _BuildInfoManufacturerName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ManufacturerName");
    private final static QName _ContentFilterElementFilterOperands_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterOperands");
    /**
     * "Affected" and the next line's "AffectedType" are separate names. QName comparison is exact
     * string equality, not prefix matching, so one never stands in for the other.
     */
    private final static QName _SemanticChangeStructureDataTypeAffected_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Affected");
    private final static QName _SemanticChangeStructureDataTypeAffectedType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AffectedType");
    private final static QName _DataChangeNotificationMonitoredItems_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItems");
    private final static QName _QueryFirstRequestNodeTypes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeTypes");
    private final static QName _RegisterNodesResponseRegisteredNodeIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisteredNodeIds");
    private final static QName _BrowseNextRequestContinuationPoints_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContinuationPoints");
    private final static QName _RelativePathElementTargetName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TargetName");
    private final static QName _AggregateFilterResultRevisedAggregateConfiguration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RevisedAggregateConfiguration");
    private final static QName _DeleteReferencesRequestReferencesToDelete_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferencesToDelete");
    /**
     * The local part "Input" carries no trace of the type in the field name. Because a QName holds
     * only the namespace and the local part, this value is equal to any other "Input" element in
     * the same namespace, whatever type contains it. The type prefix in the Java field name never
     * appears in the XML.
     */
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
    /**
     * "Identifier" is another generic local part. Like the others, it is equal to any element of
     * that name in this namespace, not only the one inside the type named in the field.
     */
    private final static QName _ExpandedNodeIdIdentifier_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Identifier");
    /**
     * Body here and TypeId on the next line are the element names used inside an extension object.
     * Renaming either string changes the element name that is read and written. Documents that
     * still use the current name would then no longer round-trip.
     */
    private final static QName _ExtensionObjectBody_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Body");
    private final static QName _ExtensionObjectTypeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TypeId");
    private final static QName _ContentFilterElementResultOperandDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OperandDiagnosticInfos");
    private final static QName _ContentFilterElementResultOperandStatusCodes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OperandStatusCodes");
    private final static QName _SetTriggeringRequestLinksToRemove_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LinksToRemove");
    private final static QName _SetTriggeringRequestLinksToAdd_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LinksToAdd");
    private final static QName _HistoryDataDataValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataValues");
    private final static QName _AddNodesItemParentNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ParentNodeId");
    private final static QName _AddNodesItemRequestedNewNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestedNewNodeId");
    private final static QName _CallRequestMethodsToCall_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MethodsToCall");
    private final static QName _UpdateDataDetailsUpdateValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UpdateValues");
    private final static QName _HistoryModifiedDataModificationInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModificationInfos");
    private final static QName _ReadProcessedDetailsAggregateType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateType");
    private final static QName _BrowsePathResultTargets_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Targets");
    /**
     * The local part is the abbreviated "ReqTimes", and it must stay in that exact form to match.
     */
    private final static QName _DeleteAtTimeDetailsReqTimes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReqTimes");
    private final static QName _TestStackExResponseOutput_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Output");
    private final static QName _EventFilterWhereClause_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WhereClause");
    private final static QName _EventFilterSelectClauses_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauses");
    private final static QName _MonitoredItemModifyResultFilterResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterResult");
    private final static QName _CallMethodRequestObjectId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ObjectId");
    private final static QName _CallMethodRequestInputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InputArguments");
    private final static QName _CallMethodRequestMethodId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MethodId");
    private final static QName _ReferenceTypeNodeInverseName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InverseName");
    private final static QName _QueryDataSetValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Values");
    private final static QName _ArrayTestTypeEnumeratedValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EnumeratedValues");
    /**
     * The array test names from here to SBytes are plural local parts. Each is paired with its own
     * QName, so adding a new array element means adding a new constant with its exact plural
     * spelling rather than reusing a singular one.
     */
    private final static QName _ArrayTestTypeStrings_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Strings");
    private final static QName _ArrayTestTypeDoubles_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Doubles");
    private final static QName _ArrayTestTypeBooleans_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Booleans");
    private final static QName _ArrayTestTypeGuids_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Guids");
    private final static QName _ArrayTestTypeVariants_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Variants");
    private final static QName _ArrayTestTypeQualifiedNames_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QualifiedNames");
    private final static QName _ArrayTestTypeFloats_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Floats");
    private final static QName _ArrayTestTypeNodeIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeIds");
    private final static QName _ArrayTestTypeExtensionObjects_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExtensionObjects");
    private final static QName _ArrayTestTypeStatusCodes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StatusCodes");
    private final static QName _ArrayTestTypeByteStrings_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ByteStrings");
    /**
     * The Java name ends in an uppercase S, but the local part is "Int16s" with a lowercase s.
     * Matching uses only the string, which is case-sensitive, so the lowercase s must stay even
     * though the field name differs. The same holds for Int64s, Int32s, UInt16s, UInt64s and
     * UInt32s below.
     */
    private final static QName _ArrayTestTypeInt16S_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Int16s");
    private final static QName _ArrayTestTypeExpandedNodeIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExpandedNodeIds");
    private final static QName _ArrayTestTypeInt64S_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Int64s");
    private final static QName _ArrayTestTypeInt32S_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Int32s");
    private final static QName _ArrayTestTypeLocalizedTexts_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocalizedTexts");
    private final static QName _ArrayTestTypeXmlElements_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "XmlElements");
    private final static QName _ArrayTestTypeUInt16S_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UInt16s");
    private final static QName _ArrayTestTypeUInt64S_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UInt64s");
    private final static QName _ArrayTestTypeUInt32S_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UInt32s");
    private final static QName _ArrayTestTypeDateTimes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DateTimes");
    /**
     * The local part is "SBytes" with both the S and the B in capitals. Because the local part is
     * case-sensitive, "Sbytes" would be a different element.
     */
    private final static QName _ArrayTestTypeSBytes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SBytes");
    private final static QName _CallMethodResultInputArgumentDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InputArgumentDiagnosticInfos");
    private final static QName _CallMethodResultOutputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OutputArguments");
    private final static QName _CallMethodResultInputArgumentResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InputArgumentResults");
    private final static QName _AttributeOperandAlias_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Alias");
    private final static QName _FindServersResponseServers_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Servers");
    private final static QName _TransferResultAvailableSequenceNumbers_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AvailableSequenceNumbers");
    private final static QName _ApplicationDescriptionDiscoveryProfileUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiscoveryProfileUri");
    private final static QName _ApplicationDescriptionApplicationName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ApplicationName");
    private final static QName _ApplicationDescriptionApplicationUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ApplicationUri");
    private final static QName _MonitoredItemModifyRequestRequestedParameters_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestedParameters");
    private final static QName _OpenSecureChannelResponseSecurityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SecurityToken");
    private final static QName _OpenSecureChannelResponseServerNonce_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerNonce");
    /**
     * "XmlElement" is singular and names a different element from "XmlElements" in the array group
     * above. Only the trailing s separates the two names, so an edit that adds or drops it
     * silently moves a value from one element to the other.
     */
    private final static QName _ScalarTestTypeXmlElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "XmlElement");
    private final static QName _DeleteNodesRequestNodesToDelete_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToDelete");
    /**
     * "Field1" and "Field2" on the next line are distinct local parts. Swapping the strings would
     * swap which value lands in which element without any error at the QName level.
     */
    private final static QName _CompositeTestTypeField1_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Field1");
    private final static QName _CompositeTestTypeField2_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Field2");
    private final static QName _ContentFilterResultElementDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ElementDiagnosticInfos");
    private final static QName _ContentFilterResultElementResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ElementResults");
    /**
     * This field name is just the owning type followed by the element name "References", with
     * nothing in between. The field name is shorter than most here, but the XML element name is
     * still only "References".
     */
    private final static QName _NodeReferences_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "References");
    private final static QName _DeleteEventDetailsEventIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventIds");
    private final static QName _SupportedProfileComplianceTool_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ComplianceTool");
    private final static QName _SupportedProfileProfileId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ProfileId");
    private final static QName _SupportedProfileOrganizationUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OrganizationUri");
    private final static QName _SupportedProfileUnsupportedUnitIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnsupportedUnitIds");
    private final static QName _FindServersRequestServerUris_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerUris");
    private final static QName _RedundantServerDataTypeServerId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerId");
    /**
     * "Encoding" is a short, generic local part, like "Input" and "Values". Any element named
     * Encoding in this namespace compares equal to this QName, whichever type declares it.
     */
    private final static QName _SessionSecurityDiagnosticsDataTypeEncoding_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Encoding");
    private final static QName _SessionSecurityDiagnosticsDataTypeClientUserIdHistory_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientUserIdHistory");
    private final static QName _SessionSecurityDiagnosticsDataTypeTransportProtocol_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransportProtocol");
    private final static QName _SessionSecurityDiagnosticsDataTypeAuthenticationMechanism_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AuthenticationMechanism");
    private final static QName _SessionSecurityDiagnosticsDataTypeClientUserIdOfSession_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientUserIdOfSession");
    private final static QName _SimpleAttributeOperandTypeDefinitionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TypeDefinitionId");
    private final static QName _ReferenceNodeTargetId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TargetId");
    private final static QName _BrowsePathStartingNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StartingNode");
    private final static QName _UnregisterNodesRequestNodesToUnregister_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToUnregister");
    private final static QName _SignedSoftwareCertificateCertificateData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CertificateData");
    private final static QName _SignedSoftwareCertificateSignature_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Signature");
    private final static QName _AddReferencesRequestReferencesToAdd_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferencesToAdd");
    private final static QName _IssuedIdentityTokenTokenData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TokenData");
    private final static QName _SetMonitoringModeRequestMonitoredItemIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemIds");
    private final static QName _EventFieldListEventFields_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EventFields");
    private final static QName _MonitoredItemCreateRequestItemToMonitor_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ItemToMonitor");
    private final static QName _CreateSessionResponseServerSoftwareCertificates_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerSoftwareCertificates");
    private final static QName _CreateSessionResponseServerSignature_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerSignature");
    private final static QName _CreateSessionResponseServerEndpoints_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerEndpoints");
    private final static QName _PublishRequestSubscriptionAcknowledgements_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionAcknowledgements");
    private final static QName _ResponseHeaderServiceDiagnostics_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServiceDiagnostics");
    private final static QName _ResponseHeaderStringTable_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StringTable");
    private final static QName _AddReferencesItemTargetServerUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TargetServerUri");
    private final static QName _NodeReferenceReferencedNodeIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferencedNodeIds");
    /**
     * The counter names from here down end in "Count" and must keep that suffix and their exact
     * capitalisation. For example, "SetTriggeringCount" differs from a hypothetical
     * "SetTriggeringcount" only by case, and the two would not match.
     */
    private final static QName _SessionDiagnosticsDataTypeSetTriggeringCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetTriggeringCount");
    private final static QName _SessionDiagnosticsDataTypeSetMonitoringModeCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetMonitoringModeCount");
    private final static QName _SessionDiagnosticsDataTypePublishCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PublishCount");
    private final static QName _SessionDiagnosticsDataTypeAddReferencesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddReferencesCount");
    private final static QName _SessionDiagnosticsDataTypeTransferSubscriptionsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransferSubscriptionsCount");

    /**
     * Every constant here pairs the same namespace URI with one element's local name. JAXB matches
     * an XML element by both parts together, so changing either string changes which element the
     * name refers to. Documents that use the old spelling would then no longer be read as that
     * element. QName is immutable, so one static instance per name is shared by all callers and
     * threads without copying.
     */
    private final static QName _SessionDiagnosticsDataTypeDeleteSubscriptionsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteSubscriptionsCount");
    /**
     * The local part must match the element name in Types.xsd exactly, including case, because
     * QName comparison is case-sensitive. "HistoryUpdateCount" and "historyUpdateCount" are two
     * different elements.
     */
    private final static QName _SessionDiagnosticsDataTypeHistoryUpdateCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateCount");
    private final static QName _SessionDiagnosticsDataTypeCallCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallCount");
    /**
     * This name is singular ("CreateSubscriptionCount"), while its neighbour on the delete side is
     * plural ("DeleteSubscriptionsCount"). Each spelling must stay as shown, since matching is
     * exact and making them consistent would stop one of them matching.
     */
    private final static QName _SessionDiagnosticsDataTypeCreateSubscriptionCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSubscriptionCount");
    private final static QName _SessionDiagnosticsDataTypeReadCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadCount");
    private final static QName _SessionDiagnosticsDataTypeModifySubscriptionCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifySubscriptionCount");
    private final static QName _SessionDiagnosticsDataTypeAddNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteMonitoredItemsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteMonitoredItemsCount");
    private final static QName _SessionDiagnosticsDataTypeRegisterNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterNodesCount");
    private final static QName _SessionDiagnosticsDataTypeQueryFirstCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryFirstCount");
    private final static QName _SessionDiagnosticsDataTypeBrowseCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseCount");
    private final static QName _SessionDiagnosticsDataTypeHistoryReadCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadCount");
    /**
     * TotalRequestCount is just another element name in the same namespace. Nothing in this class
     * totals the other counters or checks that they add up to it.
     */
    private final static QName _SessionDiagnosticsDataTypeTotalRequestCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TotalRequestCount");
    private final static QName _SessionDiagnosticsDataTypeTranslateBrowsePathsToNodeIdsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TranslateBrowsePathsToNodeIdsCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteNodesCount");
    private final static QName _SessionDiagnosticsDataTypeModifyMonitoredItemsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifyMonitoredItemsCount");
    private final static QName _SessionDiagnosticsDataTypeCreateMonitoredItemsCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateMonitoredItemsCount");
    private final static QName _SessionDiagnosticsDataTypeRepublishCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RepublishCount");
    private final static QName _SessionDiagnosticsDataTypeBrowseNextCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseNextCount");
    private final static QName _SessionDiagnosticsDataTypeWriteCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteCount");
    private final static QName _SessionDiagnosticsDataTypeSetPublishingModeCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetPublishingModeCount");
    private final static QName _SessionDiagnosticsDataTypeQueryNextCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryNextCount");
    private final static QName _SessionDiagnosticsDataTypeUnregisterNodesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnregisterNodesCount");
    private final static QName _SessionDiagnosticsDataTypeDeleteReferencesCount_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteReferencesCount");
    /**
     * The Java field name includes the owning type, but the QName holds only the namespace and the
     * local name "DataEncoding". Two constants for different owning types with the same element
     * name therefore compare equal under QName.equals, which looks only at namespace URI and local
     * part and ignores the prefix.
     */
    private final static QName _ReadValueIdDataEncoding_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataEncoding");
    /**
     * The first part of the field name is the type whose child element this is. The constant
     * itself only records the element's local name within the Types.xsd namespace.
     */
    private final static QName _QueryFirstResponseQueryDataSets_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryDataSets");
    /**
     * "ParsingResults" is the plural list element. The singular "ParsingResult" type is built by
     * other factory methods in this class, so keep the two names distinct when editing.
     */
    private final static QName _QueryFirstResponseParsingResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ParsingResults");
    /**
     * The program diagnostic names keep the "LastMethod" and "Create" prefixes as part of the
     * local name. Shortening the Java field does not need to touch the string, but changing the
     * string changes the element.
     */
    private final static QName _ProgramDiagnosticDataTypeLastMethodInputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodInputArguments");
    private final static QName _ProgramDiagnosticDataTypeCreateClientName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateClientName");
    private final static QName _ProgramDiagnosticDataTypeLastMethodCall_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodCall");
    private final static QName _ProgramDiagnosticDataTypeCreateSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSessionId");
    private final static QName _ProgramDiagnosticDataTypeLastMethodSessionId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodSessionId");
    private final static QName _ProgramDiagnosticDataTypeLastMethodReturnStatus_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodReturnStatus");
    private final static QName _ProgramDiagnosticDataTypeLastMethodOutputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LastMethodOutputArguments");
    /**
     * "RevisedContinuationPoint" is a different local name from any plain continuation point
     * element. Renaming it to a shorter form would make it match a different element, or none.
     */
    private final static QName _QueryNextResponseRevisedContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RevisedContinuationPoint");
    /**
     * "Endpoints" is the local name only. It does not say which list type the element holds; that
     * comes from whatever declaration uses this constant.
     */
    private final static QName _GetEndpointsResponseEndpoints_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Endpoints");
    /**
     * "Message" is a generic local name. Under QName.equals it equals any other "Message" element
     * in this same namespace, whatever type encloses it.
     */
    private final static QName _AnnotationMessage_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Message");
    /**
     * LocalizedText is written as two separate child elements, "Locale" and "Text", each with its
     * own name. Swapping the two strings swaps which value lands in which element.
     */
    private final static QName _LocalizedTextLocale_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Locale");
    private final static QName _LocalizedTextText_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Text");
    private final static QName _TransferSubscriptionsRequestSubscriptionIds_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SubscriptionIds");
    /**
     * "Algorithm" is only the element name. It carries no algorithm identifier itself.
     */
    private final static QName _SignatureDataAlgorithm_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Algorithm");
    private final static QName _EventFilterResultWhereClauseResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WhereClauseResult");
    private final static QName _EventFilterResultSelectClauseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauseDiagnosticInfos");
    private final static QName _EventFilterResultSelectClauseResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SelectClauseResults");
    /**
     * "Name" is the local name of the child element. It is a separate value from the namespace URI
     * shared by all constants here.
     */
    private final static QName _QualifiedNameName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Name");
    private final static QName _ViewDescriptionViewId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ViewId");
    /**
     * The software certificate names ("VendorName", "IssuedBy", "VendorProductCertificate",
     * "SupportedProfiles") are four separate elements. Each one needs its own exact spelling.
     */
    private final static QName _SoftwareCertificateVendorName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VendorName");
    private final static QName _SoftwareCertificateIssuedBy_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IssuedBy");
    private final static QName _SoftwareCertificateVendorProductCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VendorProductCertificate");
    /**
     * "SupportedProfiles" is the plural element name. "SupportedProfile" is the type built by
     * createSupportedProfile below.
     */
    private final static QName _SoftwareCertificateSupportedProfiles_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SupportedProfiles");
    private final static QName _RegisterNodesRequestNodesToRegister_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToRegister");
    private final static QName _AddNodesRequestNodesToAdd_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodesToAdd");
    /**
     * "AddedNodeId" names the element, not a node id value. The id itself is whatever the element
     * contains.
     */
    private final static QName _AddNodesResultAddedNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddedNodeId");
    /**
     * "DataDiagnosticInfos" and "DataStatusCodes" (next constant) are sibling elements with
     * different local names, so each keeps its own constant.
     */
    private final static QName _ParsingResultDataDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataDiagnosticInfos");
    private final static QName _ParsingResultDataStatusCodes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataStatusCodes");

    private final static QName _OpenSecureChannelResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OpenSecureChannelResponse");
    private final static QName _MonitoredItemModifyResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemModifyResult");
    private final static QName _ListOfEnumeratedTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEnumeratedTestType");
    private final static QName _UserTokenPolicy_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserTokenPolicy");

    /**
     * These QNames pair the fixed Types.xsd namespace with each element's local name. Every
     * factory method passes one of them to the JAXBElement it builds, and a renamed or mistyped
     * local part changes the element name in the XML. QName is immutable, so one static instance
     * can back every call from any thread.
     */
    private static final QName _ListOfString_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfString");
    private static final QName _NodeAttributesMask_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeAttributesMask");
    private static final QName _TestStackExResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TestStackExResponse");
    private static final QName _ExceptionDeviationFormat_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ExceptionDeviationFormat");
    private static final QName _EnumeratedTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EnumeratedTestType");
    private static final QName _DeleteEventDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteEventDetails");
    private static final QName _ListOfEndpointDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEndpointDescription");
    private static final QName _UserIdentityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserIdentityToken");
    /**
     * Duration is a named element whose content is a plain double. It has no class of its own, so
     * createDuration wraps a Double under this name.
     */
    private static final QName _Duration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Duration");
    /**
     * This names the DateTime element. Its content is carried as XMLGregorianCalendar in
     * createDateTime.
     */
    private static final QName _DateTime_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DateTime");
    private static final QName _ListOfRegisteredServer_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfRegisteredServer");
    private static final QName _CreateSubscriptionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSubscriptionResponse");
    private static final QName _ListOfParsingResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfParsingResult");
    private static final QName _AddNodesRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesRequest");
    private static final QName _ListOfModificationInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfModificationInfo");
    private static final QName _ListOfRedundantServerDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfRedundantServerDataType");
    private static final QName _HistoryUpdateResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateResponse");
    private static final QName _DeleteMonitoredItemsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteMonitoredItemsRequest");
    private static final QName _RepublishResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RepublishResponse");
    private static final QName _ListOfMonitoredItemNotification_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfMonitoredItemNotification");
    private static final QName _ListOfReadValueId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfReadValueId");
    private static final QName _ListOfHistoryUpdateResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfHistoryUpdateResult");
    private static final QName _ListOfDiagnosticInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDiagnosticInfo");
    private static final QName _ListOfScalarTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfScalarTestType");
    private static final QName _DeadbandType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeadbandType");
    private static final QName _RepublishRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RepublishRequest");
    private static final QName _ListOfVariant_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfVariant");
    private static final QName _AggregateConfiguration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateConfiguration");
    private static final QName _ListOfBrowsePathTarget_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfBrowsePathTarget");
    /**
     * Double and Duration share the Java type Double. These two names are the only thing that
     * tells their elements apart.
     */
    private static final QName _Double_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Double");

    private final static QName _ListOfCallMethodRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfCallMethodRequest");
    private final static QName _ListOfXmlElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfXmlElement");
    private final static QName _ReadRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadRequest");
    private final static QName _SetPublishingModeResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetPublishingModeResponse");
    private final static QName _CloseSessionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CloseSessionResponse");
    private final static QName _ViewAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ViewAttributes");
    private final static QName _CallMethodResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CallMethodResult");
    private final static QName _DataValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataValue");
    private final static QName _PerformUpdateType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "PerformUpdateType");
    private final static QName _ListOfUserTokenPolicy_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfUserTokenPolicy");
    private final static QName _RegisterServerRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterServerRequest");
    private final static QName _MonitoredItemModifyRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemModifyRequest");
    private final static QName _Date_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Date");
    private final static QName _ReferenceNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceNode");
    private final static QName _ListOfEventFieldList_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEventFieldList");
    private final static QName _RedundancySupport_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RedundancySupport");
    private final static QName _ReferenceDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReferenceDescription");
    private final static QName _UpdateEventDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UpdateEventDetails");
    private final static QName _WriteRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteRequest");
    private final static QName _SetPublishingModeRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetPublishingModeRequest");
    private final static QName _ReadValueId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadValueId");
    private final static QName _X509IdentityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "X509IdentityToken");
    private final static QName _DeleteNodesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteNodesItem");
    private final static QName _ListOfByte_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfByte");
    private final static QName _RequestHeader_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RequestHeader");
    private final static QName _Counter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Counter");
    private final static QName _WriteResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "WriteResponse");
    private final static QName _QualifiedName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QualifiedName");
    private final static QName _HistoryUpdateDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateDetails");
    private final static QName _DeleteSubscriptionsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteSubscriptionsRequest");
    private final static QName _LocalizedText_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocalizedText");

    private final static QName _BrowseResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseResponse");
    /**
     * Single types and their list forms share one namespace, so only the local name separates
     * them. A typo here would send a list to the element of another type without any error at
     * compile time.
     */
    private final static QName _ListOfUInt64_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfUInt64");
    private final static QName _ActivateSessionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ActivateSessionRequest");
    private final static QName _CreateMonitoredItemsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateMonitoredItemsRequest");
    private final static QName _VariableAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VariableAttributes");
    private final static QName _BrowseNextRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseNextRequest");
    private final static QName _ListOfArgument_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfArgument");
    private final static QName _AddNodesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesResponse");
    private final static QName _CloseSessionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CloseSessionRequest");
    private final static QName _MonitoredItemNotification_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemNotification");
    private final static QName _UnregisterNodesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnregisterNodesResponse");
    private final static QName _DiagnosticInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfo");
    private final static QName _IdType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IdType");
    private final static QName _ListOfEnumValueType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEnumValueType");
    private final static QName _ListOfDeleteReferencesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDeleteReferencesItem");
    private final static QName _UnregisterNodesRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UnregisterNodesRequest");
    private final static QName _NodeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeAttributes");
    private final static QName _FindServersRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FindServersRequest");
    private final static QName _ScalarTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ScalarTestType");
    private final static QName _VariableTypeNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VariableTypeNode");
    private final static QName _StatusCode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StatusCode");
    private final static QName _ReadEventDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadEventDetails");
    private final static QName _Range_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Range");
    private final static QName _ListOfBrowseResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfBrowseResult");
    private final static QName _QueryNextResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "QueryNextResponse");
    private final static QName _DeleteRawModifiedDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteRawModifiedDetails");
    private final static QName _ListOfAddNodesResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfAddNodesResult");
    private final static QName _BrowseResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseResult");
    private final static QName _ListOfDouble_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDouble");
    private final static QName _ActivateSessionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ActivateSessionResponse");

    private final static QName _ListOfLocalizedText_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfLocalizedText");
    private final static QName _ListOfQualifiedName_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfQualifiedName");
    private final static QName _FilterOperand_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "FilterOperand");
    private final static QName _ReadResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadResponse");
    private final static QName _ObjectAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ObjectAttributes");
    private final static QName _DeleteReferencesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteReferencesResponse");
    private final static QName _ListOfStatusCode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfStatusCode");
    private final static QName _SessionSecurityDiagnosticsDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionSecurityDiagnosticsDataType");
    private final static QName _ListOfInt16_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfInt16");
    private final static QName _BrowseNextResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseNextResponse");
    private final static QName _ListOfContentFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfContentFilter");
    private final static QName _BuildInfo_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BuildInfo");
    private final static QName _SignatureData_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SignatureData");
    private final static QName _BrowsePathTarget_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowsePathTarget");
    private final static QName _ViewNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ViewNode");
    private final static QName _AddReferencesRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddReferencesRequest");
    private final static QName _DeleteReferencesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteReferencesItem");
    private final static QName _UserNameIdentityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserNameIdentityToken");
    private final static QName _Variant_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Variant");
    private final static QName _MonitoredItemCreateResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoredItemCreateResult");
    private final static QName _ListOfExtensionObject_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfExtensionObject");
    /**
     * Int32 maps to java.lang.Integer, not to a generated class.
     */
    private final static QName _Int32_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Int32");
    private final static QName _StatusChangeNotification_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "StatusChangeNotification");
    private final static QName _ReadAtTimeDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadAtTimeDetails");
    private final static QName _CompositeTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CompositeTestType");
    private final static QName _MonitoringParameters_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoringParameters");
    /**
     * This name is bound to byte[], not to a class of the same name, and so is ImageBMP below.
     */
    private final static QName _ApplicationInstanceCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ApplicationInstanceCertificate");
    /**
     * This name is bound to XMLGregorianCalendar, not to a class of the same name. Code that
     * searches for a UtcTime Java type will not find one.
     */
    private final static QName _UtcTime_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UtcTime");
    private final static QName _ListOfSupportedProfile_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfSupportedProfile");
    private final static QName _DeleteAtTimeDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteAtTimeDetails");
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
     * In this factory only the QueryNextRequest scope uses this name. Its value is a byte array,
     * not a structured type.
     */
    private final static QName _ContinuationPoint_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContinuationPoint");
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
    private final static QName _RelativePath_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RelativePath");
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
    private final static QName _EndpointDescriptionSecurityPolicyUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SecurityPolicyUri");

	/**
	 * Each QName is shared by every factory method whose element has the same local name, whatever
	 * the scope. The constant's name comes from one owning type only. For example, the
	 * DiagnosticInfos constant here also serves ArrayTestType. Changing the namespace or local
	 * part of one constant renames that element in every scope that reuses it.
	 */
	private final static QName _BrowsePath_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowsePath");
    private final static QName _NotificationMessage_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NotificationMessage");
    /**
     * Used for the Server element under RegisterServerRequest, carrying a RegisteredServer.
     */
    private final static QName _EndpointDescriptionServer_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Server");
    private final static QName _EndpointDescriptionServerCertificate_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerCertificate");
    private final static QName _ActivateSessionRequestClientSignature_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ClientSignature");
    private final static QName _AddNodesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddNodesItem");
    private final static QName _AggregateFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AggregateFilter");
    private final static QName _ArrayTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ArrayTestType");
    private final static QName _AttributeWriteMask_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AttributeWriteMask");
    private final static QName _Boolean_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Boolean");
    private final static QName _BrowseDirection_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowseDirection");
    private final static QName _Byte_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Byte");
    private final static QName _ChannelSecurityToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ChannelSecurityToken");
    private final static QName _ComplianceLevel_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ComplianceLevel");
    private final static QName _ContentFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ContentFilter");
    private final static QName _CreateMonitoredItemsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateMonitoredItemsResponse");
    private final static QName _CreateSubscriptionRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "CreateSubscriptionRequest");
    private final static QName _DataTypeNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataTypeNode");
    private final static QName _DeleteNodesRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteNodesRequest");
    private final static QName _DeleteNodesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DeleteNodesResponse");
    private final static QName _EndpointDescriptionTransportProfileUri_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransportProfileUri");
    private final static QName _EndpointDescriptionUserIdentityTokens_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserIdentityTokens");
    private final static QName _EndpointDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "EndpointDescription");
    private final static QName _HistoryReadRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryReadRequest");
    private final static QName _HistoryUpdateRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateRequest");
    private final static QName _HistoryUpdateResultOperationResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OperationResults");
    private final static QName _HistoryUpdateType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "HistoryUpdateType");
    private final static QName _ImageBMP_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ImageBMP");
    private final static QName _ListOfAddNodesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfAddNodesItem");
    private final static QName _ListOfAddReferencesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfAddReferencesItem");
    private final static QName _ListOfArrayTestType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfArrayTestType");
    private final static QName _ListOfBoolean_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfBoolean");
    private final static QName _ListOfCallMethodResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfCallMethodResult");
    private final static QName _ListOfDateTime_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDateTime");
    private final static QName _ListOfDeleteNodesItem_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfDeleteNodesItem");
    private final static QName _ListOfEndpointConfiguration_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfEndpointConfiguration");
    private final static QName _ListOfExpandedNodeId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfExpandedNodeId");
    private final static QName _ListOfModelChangeStructureDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfModelChangeStructureDataType");
    private final static QName _ListOfMonitoredItemModifyResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfMonitoredItemModifyResult");
    private final static QName _ListOfQueryDataSet_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfQueryDataSet");
    private final static QName _ListOfRelativePathElement_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfRelativePathElement");
    private final static QName _ListOfSByte_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfSByte");
    private final static QName _ListOfSimpleAttributeOperand_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfSimpleAttributeOperand");
    private final static QName _ListOfTransferResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfTransferResult");
    private final static QName _ListOfUInt16_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfUInt16");
    private final static QName _ListOfWriteValue_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ListOfWriteValue");
    private final static QName _LiteralOperand_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LiteralOperand");
    private final static QName _LocaleId_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "LocaleId");
    private final static QName _MethodAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MethodAttributes");
    private final static QName _ModifyMonitoredItemsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifyMonitoredItemsRequest");
    private final static QName _ModifySubscriptionResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ModifySubscriptionResponse");
    private final static QName _MonitoringFilter_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "MonitoringFilter");
    private final static QName _NodeClass_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeClass");
    private final static QName _NodeTypeDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "NodeTypeDescription");
    private final static QName _ObjectNode_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ObjectNode");
    private final static QName _ObjectTypeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ObjectTypeAttributes");
    private final static QName _ReadRawModifiedDetails_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ReadRawModifiedDetails");
    private final static QName _RegisterNodesRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterNodesRequest");
    private final static QName _RegisterNodesResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterNodesResponse");
    private final static QName _RegisterServerResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RegisterServerResponse");
    private final static QName _RelativePathElements_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Elements");
    private final static QName _SByte_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SByte");
    private final static QName _SamplingIntervalDiagnosticsDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SamplingIntervalDiagnosticsDataType");
    private final static QName _SemanticChangeStructureDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SemanticChangeStructureDataType");
    private final static QName _ServerDiagnosticsSummaryDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ServerDiagnosticsSummaryDataType");
    private final static QName _ServerStatusDataTypeShutdownReason_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ShutdownReason");
    private final static QName _SessionAuthenticationToken_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionAuthenticationToken");
    private final static QName _SessionDiagnosticsDataType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SessionDiagnosticsDataType");
    private final static QName _SetTriggeringRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetTriggeringRequest");
    private final static QName _SetTriggeringResponseAddResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "AddResults");
    private final static QName _SetTriggeringResponseRemoveResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "RemoveResults");
    private final static QName _SetTriggeringResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SetTriggeringResponse");
    private final static QName _SimpleAttributeOperand_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SimpleAttributeOperand");
    private final static QName _SupportedProfile_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SupportedProfile");
    private final static QName _TestStackExRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TestStackExRequest");
    private final static QName _TransferResult_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransferResult");
    private final static QName _TransferSubscriptionsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransferSubscriptionsRequest");
    private final static QName _TransferSubscriptionsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TransferSubscriptionsResponse");
    private final static QName _TranslateBrowsePathsToNodeIdsRequest_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TranslateBrowsePathsToNodeIdsRequest");
    private final static QName _TranslateBrowsePathsToNodeIdsResponse_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "TranslateBrowsePathsToNodeIdsResponse");
    private final static QName _UInt32_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UInt32");
    private final static QName _UInt64_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UInt64");
    private final static QName _UserTokenType_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "UserTokenType");
    private final static QName _VariableTypeAttributes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "VariableTypeAttributes");
    private final static QName _ViewDescription_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "ViewDescription");

    /**
     * Create an instance of {@link HistoryReadRequest }
     */
    public HistoryReadRequest createHistoryReadRequest() {
        // Each factory method returns a new object on every call, and the methods hold no state.
        // Because instances are never shared, two elements created through this factory never
        // alias one object, and changing one result does not affect another.
        return new HistoryReadRequest();
    }

    /**
     * Create an instance of {@link ListOfBrowsePathTarget }
     */
    public ListOfBrowsePathTarget createListOfBrowsePathTarget() {
        // The list wrapper comes back as a newly constructed object. Callers fill it themselves,
        // and nothing here adds entries.
        return new ListOfBrowsePathTarget();
    }

    /**
     * Create an instance of {@link BrowseResponse }
     */
    public BrowseResponse createBrowseResponse() {
        return new BrowseResponse();
    }

    /**
     * Create an instance of {@link HistoryUpdateResult }
     */
    public HistoryUpdateResult createHistoryUpdateResult() {
        return new HistoryUpdateResult();
    }

    /**
     * Create an instance of {@link ListOfCallMethodRequest }
     */
    public ListOfCallMethodRequest createListOfCallMethodRequest() {
        return new ListOfCallMethodRequest();
    }

    /**
     * Create an instance of {@link EndpointDescription }
     */
    public EndpointDescription createEndpointDescription() {
        return new EndpointDescription();
    }

    /**
     * Create an instance of {@link ObjectTypeNode }
     */
    public ObjectTypeNode createObjectTypeNode() {
        return new ObjectTypeNode();
    }

    /**
     * Create an instance of {@link AggregateConfiguration }
     */
    public AggregateConfiguration createAggregateConfiguration() {
        return new AggregateConfiguration();
    }

    /**
     * Create an instance of {@link Variant.Value }
     */
    public Variant.Value createVariantValue() {
        // The qualified form "new Variant.Value()", called with no enclosing Variant instance,
        // compiles only if Value is a static nested class of Variant. The method name joins outer
        // and inner names into "createVariantValue".
        return new Variant.Value();
    }

    /**
     * Create an instance of {@link ListOfHistoryReadResult }
     */
    public ListOfHistoryReadResult createListOfHistoryReadResult() {
        return new ListOfHistoryReadResult();
    }

    /**
     * Create an instance of {@link ListOfIdType }
     */
    public ListOfIdType createListOfIdType() {
        return new ListOfIdType();
    }

    /**
     * Create an instance of {@link ListOfNodeId }
     */
    public ListOfNodeId createListOfNodeId() {
        return new ListOfNodeId();
    }

    /**
     * Create an instance of {@link QueryNextRequest }
     */
    public QueryNextRequest createQueryNextRequest() {
        return new QueryNextRequest();
    }

    /**
     * Create an instance of {@link WriteRequest }
     */
    public WriteRequest createWriteRequest() {
        return new WriteRequest();
    }

    /**
     * Create an instance of {@link CreateMonitoredItemsRequest }
     */
    public CreateMonitoredItemsRequest createCreateMonitoredItemsRequest() {
        return new CreateMonitoredItemsRequest();
    }

    /**
     * Create an instance of {@link ListOfParsingResult }
     */
    public ListOfParsingResult createListOfParsingResult() {
        return new ListOfParsingResult();
    }

    /**
     * Create an instance of {@link MonitoringFilter }
     */
    public MonitoringFilter createMonitoringFilter() {
        // MonitoringFilter is built directly with new, like every other type here. The factory
        // never chooses a subtype such as EventFilter on the caller's behalf; callers wanting a
        // subtype call its own create method.
        return new MonitoringFilter();
    }

    /**
     * Create an instance of {@link HistoryReadResponse }
     */
    public HistoryReadResponse createHistoryReadResponse() {
        return new HistoryReadResponse();
    }

    /**
     * Create an instance of {@link UpdateEventDetails }
     */
    public UpdateEventDetails createUpdateEventDetails() {
        return new UpdateEventDetails();
    }

    /**
     * Create an instance of {@link EUInformation }
     */
    public EUInformation createEUInformation() {
        return new EUInformation();
    }

    /**
     * Create an instance of {@link ActivateSessionRequest }
     */
    public ActivateSessionRequest createActivateSessionRequest() {
        return new ActivateSessionRequest();
    }

    /**
     * Create an instance of {@link ServerStatusDataType }
     */
    public ServerStatusDataType createServerStatusDataType() {
        return new ServerStatusDataType();
    }

    /**
     * Create an instance of {@link CreateSubscriptionResponse }
     */
    public CreateSubscriptionResponse createCreateSubscriptionResponse() {
        return new CreateSubscriptionResponse();
    }

    /**
     * Create an instance of {@link ListOfInt32 }
     */
    public ListOfInt32 createListOfInt32() {
        return new ListOfInt32();
    }

    /**
     * Create an instance of {@link HistoryEvent }
     */
    public HistoryEvent createHistoryEvent() {
        return new HistoryEvent();
    }

    /**
     * Create an instance of {@link ListOfUInt64 }
     */
    public ListOfUInt64 createListOfUInt64() {
        return new ListOfUInt64();
    }

    /**
     * Create an instance of {@link ReferenceDescription }
     */
    public ReferenceDescription createReferenceDescription() {
        return new ReferenceDescription();
    }

    /**
     * Create an instance of {@link BrowseRequest }
     */
    public BrowseRequest createBrowseRequest() {
        return new BrowseRequest();
    }

    /**
     * Create an instance of {@link WriteValue }
     */
    public WriteValue createWriteValue() {
        return new WriteValue();
    }

    /**
     * Create an instance of {@link RegisteredServer }
     */
    public RegisteredServer createRegisteredServer() {
        return new RegisteredServer();
    }

    /**
     * Create an instance of {@link ListOfHistoryUpdateEventResult }
     */
    public ListOfHistoryUpdateEventResult createListOfHistoryUpdateEventResult() {
        return new ListOfHistoryUpdateEventResult();
    }

    /**
     * Create an instance of {@link ListOfStatusResult }
     */
    public ListOfStatusResult createListOfStatusResult() {
        return new ListOfStatusResult();
    }

    /**
     * Create an instance of {@link BuildInfo }
     */
    public BuildInfo createBuildInfo() {
        return new BuildInfo();
    }

    /**
     * Create an instance of {@link ListOfSemanticChangeStructureDataType }
     */
    public ListOfSemanticChangeStructureDataType createListOfSemanticChangeStructureDataType() {
        return new ListOfSemanticChangeStructureDataType();
    }

    /**
     * Create an instance of {@link ContentFilterElement }
     */
    public ContentFilterElement createContentFilterElement() {
        return new ContentFilterElement();
    }

    /**
     * Create an instance of {@link ObjectNode }
     */
    public ObjectNode createObjectNode() {
        return new ObjectNode();
    }

    /**
     * Create an instance of {@link ListOfRegisteredServer }
     */
    public ListOfRegisteredServer createListOfRegisteredServer() {
        return new ListOfRegisteredServer();
    }

    /**
     * Create an instance of {@link ListOfReferenceDescription }
     */
    public ListOfReferenceDescription createListOfReferenceDescription() {
        return new ListOfReferenceDescription();
    }

    /**
     * Create an instance of {@link SemanticChangeStructureDataType }
     */
    public SemanticChangeStructureDataType createSemanticChangeStructureDataType() {
        return new SemanticChangeStructureDataType();
    }

    /**
     * Create an instance of {@link CloseSessionRequest }
     */
    public CloseSessionRequest createCloseSessionRequest() {
        return new CloseSessionRequest();
    }

    /**
     * Create an instance of {@link ListOfArgument }
     */
    public ListOfArgument createListOfArgument() {
        return new ListOfArgument();
    }

    /**
     * Create an instance of {@link AddNodesResponse }
     */
    public AddNodesResponse createAddNodesResponse() {
        return new AddNodesResponse();
    }

    /**
     * Create an instance of {@link ServerDiagnosticsSummaryDataType }
     */
    public ServerDiagnosticsSummaryDataType createServerDiagnosticsSummaryDataType() {
        return new ServerDiagnosticsSummaryDataType();
    }

    /**
     * Create an instance of {@link BrowseDescription }
     */
    public BrowseDescription createBrowseDescription() {
        return new BrowseDescription();
    }

    /**
     * Create an instance of {@link ListOfNodeTypeDescription }
     */
    public ListOfNodeTypeDescription createListOfNodeTypeDescription() {
        return new ListOfNodeTypeDescription();
    }

    /**
     * Create an instance of {@link ListOfDeleteNodesItem }
     */
    public ListOfDeleteNodesItem createListOfDeleteNodesItem() {
        return new ListOfDeleteNodesItem();
    }

    /**
     * Create an instance of {@link QueryFirstRequest }
     */
    public QueryFirstRequest createQueryFirstRequest() {
        return new QueryFirstRequest();
    }

    /**
     * Create an instance of {@link BrowseNextRequest }
     */
    public BrowseNextRequest createBrowseNextRequest() {
        return new BrowseNextRequest();
    }

    /**
     * Create an instance of {@link ServiceFault }
     */
    public ServiceFault createServiceFault() {
        return new ServiceFault();
    }

    /**
     * Create an instance of {@link RelativePathElement }
     */
    public RelativePathElement createRelativePathElement() {
        return new RelativePathElement();
    }

    /**
     * Create an instance of {@link AggregateFilterResult }
     */
    public AggregateFilterResult createAggregateFilterResult() {
        return new AggregateFilterResult();
    }

    /**
     * Create an instance of {@link TestStackExRequest }
     */
    public TestStackExRequest createTestStackExRequest() {
        return new TestStackExRequest();
    }

    /**
     * Create an instance of {@link VariableAttributes }
     */
    public VariableAttributes createVariableAttributes() {
        return new VariableAttributes();
    }

    /**
     * Create an instance of {@link GetEndpointsRequest }
     */
    public GetEndpointsRequest createGetEndpointsRequest() {
        return new GetEndpointsRequest();
    }

    /**
     * Create an instance of {@link AnonymousIdentityToken }
     */
    public AnonymousIdentityToken createAnonymousIdentityToken() {
        // AnonymousIdentityToken and UserIdentityToken (further below) each have their own create
        // method. Asking for one never returns the other.
        return new AnonymousIdentityToken();
    }

    /**
     * Create an instance of {@link CancelResponse }
     */
    public CancelResponse createCancelResponse() {
        return new CancelResponse();
    }

    /**
     * Create an instance of {@link BrowseNextResponse }
     */
    public BrowseNextResponse createBrowseNextResponse() {
        return new BrowseNextResponse();
    }

    /**
     * Create an instance of {@link ExpandedNodeId }
     */
    public ExpandedNodeId createExpandedNodeId() {
        return new ExpandedNodeId();
    }

    /**
     * Create an instance of {@link CloseSecureChannelResponse }
     */
    public CloseSecureChannelResponse createCloseSecureChannelResponse() {
        return new CloseSecureChannelResponse();
    }

    /**
     * Create an instance of {@link ListOfAddReferencesItem }
     */
    public ListOfAddReferencesItem createListOfAddReferencesItem() {
        return new ListOfAddReferencesItem();
    }

    /**
     * Create an instance of {@link ListOfEnumValueType }
     */
    public ListOfEnumValueType createListOfEnumValueType() {
        return new ListOfEnumValueType();
    }

    /**
     * Create an instance of {@link ContentFilterElementResult }
     */
    public ContentFilterElementResult createContentFilterElementResult() {
        return new ContentFilterElementResult();
    }

    /**
     * Create an instance of {@link ChannelSecurityToken }
     */
    public ChannelSecurityToken createChannelSecurityToken() {
        return new ChannelSecurityToken();
    }

    /**
     * Create an instance of {@link SubscriptionAcknowledgement }
     */
    public SubscriptionAcknowledgement createSubscriptionAcknowledgement() {
        return new SubscriptionAcknowledgement();
    }

    /**
     * Create an instance of {@link CallRequest }
     */
    public CallRequest createCallRequest() {
        return new CallRequest();
    }

    /**
     * Create an instance of {@link UpdateDataDetails }
     */
    public UpdateDataDetails createUpdateDataDetails() {
        return new UpdateDataDetails();
    }

    /**
     * Create an instance of {@link HistoryModifiedData }
     */
    public HistoryModifiedData createHistoryModifiedData() {
        return new HistoryModifiedData();
    }

    /**
     * Create an instance of {@link DeleteMonitoredItemsResponse }
     */
    public DeleteMonitoredItemsResponse createDeleteMonitoredItemsResponse() {
        return new DeleteMonitoredItemsResponse();
    }

    /**
     * Create an instance of {@link SamplingIntervalDiagnosticsDataType }
     */
    public SamplingIntervalDiagnosticsDataType createSamplingIntervalDiagnosticsDataType() {
        return new SamplingIntervalDiagnosticsDataType();
    }

    /**
     * Create an instance of {@link ModificationInfo }
     */
    public ModificationInfo createModificationInfo() {
        return new ModificationInfo();
    }

    /**
     * Create an instance of {@link DeleteAtTimeDetails }
     */
    public DeleteAtTimeDetails createDeleteAtTimeDetails() {
        return new DeleteAtTimeDetails();
    }

    /**
     * Create an instance of {@link DataValue }
     */
    public DataValue createDataValue() {
        return new DataValue();
    }

    /**
     * Create an instance of {@link EventFilter }
     */
    public EventFilter createEventFilter() {
        return new EventFilter();
    }

    /**
     * Create an instance of {@link ListOfNode }
     */
    public ListOfNode createListOfNode() {
        return new ListOfNode();
    }

    /**
     * Create an instance of {@link ListOfQueryDataSet }
     */
    public ListOfQueryDataSet createListOfQueryDataSet() {
        return new ListOfQueryDataSet();
    }

    /**
     * Create an instance of {@link CallMethodRequest }
     */
    public CallMethodRequest createCallMethodRequest() {
        return new CallMethodRequest();
    }

    /**
     * Create an instance of {@link ReferenceTypeNode }
     */
    public ReferenceTypeNode createReferenceTypeNode() {
        return new ReferenceTypeNode();
    }

    /**
     * Create an instance of {@link QueryDataSet }
     */
    public QueryDataSet createQueryDataSet() {
        return new QueryDataSet();
    }

    /**
     * Create an instance of {@link Guid }
     */
    public Guid createGuid() {
        // Guid is created through its no-argument constructor like every other type here. The
        // factory supplies no value, so a fresh Guid holds whatever that constructor sets.
        return new Guid();
    }

    /**
     * Create an instance of {@link ListOfHistoryReadValueId }
     */
    public ListOfHistoryReadValueId createListOfHistoryReadValueId() {
        return new ListOfHistoryReadValueId();
    }

    /**
     * Create an instance of {@link UserIdentityToken }
     */
    public UserIdentityToken createUserIdentityToken() {
        return new UserIdentityToken();
    }

    /**
     * Create an instance of {@link ModifySubscriptionResponse }
     */
    public ModifySubscriptionResponse createModifySubscriptionResponse() {
        return new ModifySubscriptionResponse();
    }

    /**
     * Create an instance of {@link ArrayTestType }
     */
    public ArrayTestType createArrayTestType() {
        // Test types such as ArrayTestType and TestStackExRequest are created the same way as the
        // service types. The factory does not separate them.
        return new ArrayTestType();
    }

    /**
     * Create an instance of {@link DataTypeNode }
     */
    public DataTypeNode createDataTypeNode() {
        return new DataTypeNode();
    }

    /**
     * Create an instance of {@link ListOfInt16 }
     */
    public ListOfInt16 createListOfInt16() {
        return new ListOfInt16();
    }

    /**
     * Create an instance of {@link AttributeOperand }
     */
    public AttributeOperand createAttributeOperand() {
        return new AttributeOperand();
    }

    /**
     * Create an instance of {@link FindServersResponse }
     */
    public FindServersResponse createFindServersResponse() {
        return new FindServersResponse();
    }

    /**
     * Create an instance of {@link NotificationMessage }
     */
    public NotificationMessage createNotificationMessage() {
        return new NotificationMessage();
    }

    /**
     * Create an instance of {@link ListOfSubscriptionAcknowledgement }
     */
    public ListOfSubscriptionAcknowledgement createListOfSubscriptionAcknowledgement() {
        return new ListOfSubscriptionAcknowledgement();
    }

    /**
     * Create an instance of {@link TransferResult }
     */
    public TransferResult createTransferResult() {
        return new TransferResult();
    }

    /**
     * Create an instance of {@link ApplicationDescription }
     */
    public ApplicationDescription createApplicationDescription() {
        return new ApplicationDescription();
    }

    /**
     * Create an instance of {@link MonitoredItemModifyRequest }
     */
    public MonitoredItemModifyRequest createMonitoredItemModifyRequest() {
        return new MonitoredItemModifyRequest();
    }

    /**
     * Create an instance of {@link ListOfEndpointDescription }
     */
    public ListOfEndpointDescription createListOfEndpointDescription() {
        return new ListOfEndpointDescription();
    }

    /**
     * Create an instance of {@link NodeId }
     */
    public NodeId createNodeId() {
        // NodeId, ExpandedNodeId and the ListOfNodeId wrapper are three separate types with three
        // separate create methods. A plain NodeId is never wrapped or expanded here.
        return new NodeId();
    }

    /**
     * Create an instance of {@link DeleteNodesResponse }
     */
    public DeleteNodesResponse createDeleteNodesResponse() {
        return new DeleteNodesResponse();
    }

    /**
     * Create an instance of {@link PublishResponse }
     */
    public PublishResponse createPublishResponse() {
        return new PublishResponse();
    }

    /**
     * Create an instance of {@link ListOfTimeZoneDataType }
     */
    public ListOfTimeZoneDataType createListOfTimeZoneDataType() {
        return new ListOfTimeZoneDataType();
    }

    /**
     * Create an instance of {@link DeleteNodesRequest }
     */
    public DeleteNodesRequest createDeleteNodesRequest() {
        return new DeleteNodesRequest();
    }

    /**
     * Create an instance of {@link ListOfBrowsePathResult }
     */
    public ListOfBrowsePathResult createListOfBrowsePathResult() {
        return new ListOfBrowsePathResult();
    }

    /**
     * Create an instance of {@link ContentFilterResult }
     */
    public ContentFilterResult createContentFilterResult() {
        return new ContentFilterResult();
    }

    /**
     * Create an instance of {@link Node }
     */
    public Node createNode() {
        // Node and its specialised forms (ObjectNode, ObjectTypeNode, DataTypeNode,
        // ReferenceTypeNode) are each built by their own method. createNode always returns exactly
        // a Node, never one of the others.
        return new Node();
    }

    /**
     * Create an instance of {@link RegisterServerRequest }
     */
    public RegisterServerRequest createRegisterServerRequest() {
        return new RegisterServerRequest();
    }

    /**
     * Create an instance of {@link ListOfUInt32 }
     */
    public ListOfUInt32 createListOfUInt32() {
        return new ListOfUInt32();
    }

    /**
     * Create an instance of {@link DeleteEventDetails }
     */
    public DeleteEventDetails createDeleteEventDetails() {
        return new DeleteEventDetails();
    }

    /**
     * Create an instance of {@link SupportedProfile }
     */
    public SupportedProfile createSupportedProfile() {
        return new SupportedProfile();
    }

    /**
     * Create an instance of {@link LiteralOperand }
     */
    public LiteralOperand createLiteralOperand() {
        return new LiteralOperand();
    }

    /**
     * Create an instance of {@link StatusResult }
     */
    public StatusResult createStatusResult() {
        return new StatusResult();
    }

    /**
     * Create an instance of {@link ListOfApplicationDescription }
     */
    public ListOfApplicationDescription createListOfApplicationDescription() {
        return new ListOfApplicationDescription();
    }

    /**
     * Create an instance of {@link RedundantServerDataType }
     */
    public RedundantServerDataType createRedundantServerDataType() {
        return new RedundantServerDataType();
    }

    /**
     * Create an instance of {@link CallResponse }
     */
    public CallResponse createCallResponse() {
        return new CallResponse();
    }

    /**
     * Create an instance of {@link ReferenceNode }
     */
    public ReferenceNode createReferenceNode() {
        return new ReferenceNode();
    }

    /**
     * Create an instance of {@link HistoryReadDetails }
     */
    public HistoryReadDetails createHistoryReadDetails() {
        // HistoryReadDetails is the type returned here. The update and delete detail types are
        // built by their own methods, and this one never returns them.
        return new HistoryReadDetails();
    }

    /**
     * Create an instance of {@link ListOfRelativePathElement }
     */
    public ListOfRelativePathElement createListOfRelativePathElement() {
        return new ListOfRelativePathElement();
    }

    /**
     * Create an instance of {@link ElementOperand }
     */
    public ElementOperand createElementOperand() {
        return new ElementOperand();
    }

    /**
     * Create an instance of {@link ListOfUserTokenPolicy }
     */
    public ListOfUserTokenPolicy createListOfUserTokenPolicy() {
        return new ListOfUserTokenPolicy();
    }

    /**
     * Create an instance of {@link CancelRequest }
     */
    public CancelRequest createCancelRequest() {
        return new CancelRequest();
    }

    /**
     * Create an instance of {@link DeleteSubscriptionsResponse }
     */
    public DeleteSubscriptionsResponse createDeleteSubscriptionsResponse() {
        return new DeleteSubscriptionsResponse();
    }

    /**
     * Create an instance of {@link ListOfContentFilterElement }
     */
    public ListOfContentFilterElement createListOfContentFilterElement() {
        return new ListOfContentFilterElement();
    }

    /**
     * Create an instance of {@link SignedSoftwareCertificate }
     */
    public SignedSoftwareCertificate createSignedSoftwareCertificate() {
        // Each call builds a new SignedSoftwareCertificate, with no link to any
        // SoftwareCertificate element named by the constants above.
        return new SignedSoftwareCertificate();
    }

    /**
     * Create an instance of {@link ListOfReferenceNode }
     */
    public ListOfReferenceNode createListOfReferenceNode() {
        // The methods take no arguments and have no order. JAXB or a caller can invoke any of them
        // at any time, any number of times, and each call is independent of the others.
        return new ListOfReferenceNode();
    }

    /**
     * Create a new ListOfInt64
     * 
     */
    public ListOfInt64 createListOfInt64() {
        // Like every no-argument method in this class, this builds a new instance on each call and
        // keeps no reference to it, so the caller owns the object and may change it freely. These
        // methods hold no logic. Their return types are how JAXB finds the schema classes when a
        // context is built from this package or from this class. Removing one can leave that type
        // unknown to such a context unless another registered class refers to it.
        return new ListOfInt64();
    }

    /**
     * Create a new TestStackRequest
     * 
     */
    public TestStackRequest createTestStackRequest() {
        return new TestStackRequest();
    }

    /**
     * Create a new ListOfMonitoredItemCreateResult
     * 
     */
    public ListOfMonitoredItemCreateResult createListOfMonitoredItemCreateResult() {
        return new ListOfMonitoredItemCreateResult();
    }

    /**
     * Create a new ListOfQueryDataDescription
     * 
     */
    public ListOfQueryDataDescription createListOfQueryDataDescription() {
        return new ListOfQueryDataDescription();
    }

    /**
     * Create a new EndpointConfiguration
     * 
     */
    public EndpointConfiguration createEndpointConfiguration() {
        return new EndpointConfiguration();
    }

    /**
     * Create a new DataTypeAttributes
     * 
     */
    public DataTypeAttributes createDataTypeAttributes() {
        return new DataTypeAttributes();
    }

    /**
     * Create a new SetMonitoringModeResponse
     * 
     */
    public SetMonitoringModeResponse createSetMonitoringModeResponse() {
        return new SetMonitoringModeResponse();
    }

    /**
     * Create a new CloseSecureChannelRequest
     * 
     */
    public CloseSecureChannelRequest createCloseSecureChannelRequest() {
        return new CloseSecureChannelRequest();
    }

    /**
     * Create a new IssuedIdentityToken
     * 
     */
    public IssuedIdentityToken createIssuedIdentityToken() {
        return new IssuedIdentityToken();
    }

    /**
     * Create a new ListOfGuid
     * 
     */
    public ListOfGuid createListOfGuid() {
        return new ListOfGuid();
    }

    /**
     * Create a new TimeZoneDataType
     * 
     */
    public TimeZoneDataType createTimeZoneDataType() {
        return new TimeZoneDataType();
    }

    /**
     * Create a new HistoryUpdateEventResult
     * 
     */
    public HistoryUpdateEventResult createHistoryUpdateEventResult() {
        return new HistoryUpdateEventResult();
    }

    /**
     * Create a new SetMonitoringModeRequest
     * 
     */
    public SetMonitoringModeRequest createSetMonitoringModeRequest() {
        return new SetMonitoringModeRequest();
    }

    /**
     * Create a new EventFieldList
     * 
     */
    public EventFieldList createEventFieldList() {
        return new EventFieldList();
    }

    /**
     * Create a new MonitoredItemCreateRequest
     * 
     */
    public MonitoredItemCreateRequest createMonitoredItemCreateRequest() {
        return new MonitoredItemCreateRequest();
    }

    /**
     * Create a new PublishRequest
     * 
     */
    public PublishRequest createPublishRequest() {
        return new PublishRequest();
    }

    /**
     * Create a new ResponseHeader
     * 
     */
    public ResponseHeader createResponseHeader() {
        return new ResponseHeader();
    }

    /**
     * Create a new UpdateStructureDataDetails
     * 
     */
    public UpdateStructureDataDetails createUpdateStructureDataDetails() {
        return new UpdateStructureDataDetails();
    }

    /**
     * Create a new AddReferencesItem
     * 
     */
    public AddReferencesItem createAddReferencesItem() {
        return new AddReferencesItem();
    }

    /**
     * Create a new ListOfByteString
     * 
     */
    public ListOfByteString createListOfByteString() {
        return new ListOfByteString();
    }

    /**
     * Create a new NodeReference
     * 
     */
    public NodeReference createNodeReference() {
        return new NodeReference();
    }

    /**
     * Create a new SessionDiagnosticsDataType
     * 
     */
    public SessionDiagnosticsDataType createSessionDiagnosticsDataType() {
        return new SessionDiagnosticsDataType();
    }

    /**
     * Create a new HistoryEventFieldList
     * 
     */
    public HistoryEventFieldList createHistoryEventFieldList() {
        return new HistoryEventFieldList();
    }

    /**
     * Create a new QueryFirstResponse
     * 
     */
    public QueryFirstResponse createQueryFirstResponse() {
        return new QueryFirstResponse();
    }

    /**
     * Create a new ListOfAddNodesResult
     * 
     */
    public ListOfAddNodesResult createListOfAddNodesResult() {
        return new ListOfAddNodesResult();
    }

    /**
     * Create a new MethodNode
     * 
     */
    public MethodNode createMethodNode() {
        return new MethodNode();
    }

    /**
     * Create a new HistoryReadValueId
     * 
     */
    public HistoryReadValueId createHistoryReadValueId() {
        return new HistoryReadValueId();
    }

    /**
     * Create a new TransferSubscriptionsResponse
     * 
     */
    public TransferSubscriptionsResponse createTransferSubscriptionsResponse() {
        return new TransferSubscriptionsResponse();
    }

    /**
     * Create a new ListOfBrowsePath
     * 
     */
    public ListOfBrowsePath createListOfBrowsePath() {
        return new ListOfBrowsePath();
    }

    /**
     * Create a new ProgramDiagnosticDataType
     * 
     */
    public ProgramDiagnosticDataType createProgramDiagnosticDataType() {
        return new ProgramDiagnosticDataType();
    }

    /**
     * Create a new ReadRawModifiedDetails
     * 
     */
    public ReadRawModifiedDetails createReadRawModifiedDetails() {
        return new ReadRawModifiedDetails();
    }

    /**
     * Create a new ModifyMonitoredItemsResponse
     * 
     */
    public ModifyMonitoredItemsResponse createModifyMonitoredItemsResponse() {
        return new ModifyMonitoredItemsResponse();
    }

    /**
     * Create a new ListOfHistoryEventFieldList
     * 
     */
    public ListOfHistoryEventFieldList createListOfHistoryEventFieldList() {
        return new ListOfHistoryEventFieldList();
    }

    /**
     * Create a new GetEndpointsResponse
     * 
     */
    public GetEndpointsResponse createGetEndpointsResponse() {
        return new GetEndpointsResponse();
    }

    /**
     * Create a new Annotation
     * 
     */
    public Annotation createAnnotation() {
        return new Annotation();
    }

    /**
     * Create a new LocalizedText
     * 
     */
    public LocalizedText createLocalizedText() {
        return new LocalizedText();
    }

    /**
     * Create a new StatusCode
     * 
     */
    public StatusCode createStatusCode() {
        return new StatusCode();
    }

    /**
     * Create a new TransferSubscriptionsRequest
     * 
     */
    public TransferSubscriptionsRequest createTransferSubscriptionsRequest() {
        return new TransferSubscriptionsRequest();
    }

    /**
     * Create a new WriteResponse
     * 
     */
    public WriteResponse createWriteResponse() {
        return new WriteResponse();
    }

    /**
     * Create a new ReadEventDetails
     * 
     */
    public ReadEventDetails createReadEventDetails() {
        return new ReadEventDetails();
    }

    /**
     * Create a new RegisterServerResponse
     * 
     */
    public RegisterServerResponse createRegisterServerResponse() {
        return new RegisterServerResponse();
    }

    /**
     * Create a new ListOfContentFilterElementResult
     * 
     */
    public ListOfContentFilterElementResult createListOfContentFilterElementResult() {
        return new ListOfContentFilterElementResult();
    }

    /**
     * Create a new AddReferencesResponse
     * 
     */
    public AddReferencesResponse createAddReferencesResponse() {
        return new AddReferencesResponse();
    }

    /**
     * Create a new HistoryReadResult
     * 
     */
    public HistoryReadResult createHistoryReadResult() {
        return new HistoryReadResult();
    }

    /**
     * Create a new ListOfEndpointConfiguration
     * 
     */
    public ListOfEndpointConfiguration createListOfEndpointConfiguration() {
        return new ListOfEndpointConfiguration();
    }

    /**
     * Create a new DeleteSubscriptionsRequest
     * 
     */
    public DeleteSubscriptionsRequest createDeleteSubscriptionsRequest() {
        return new DeleteSubscriptionsRequest();
    }

    /**
     * Create a new VariableNode
     * 
     */
    public VariableNode createVariableNode() {
        return new VariableNode();
    }

    /**
     * Create a new SignatureData
     * 
     */
    public SignatureData createSignatureData() {
        return new SignatureData();
    }

    /**
     * Create a new CreateMonitoredItemsResponse
     * 
     */
    public CreateMonitoredItemsResponse createCreateMonitoredItemsResponse() {
        return new CreateMonitoredItemsResponse();
    }

    /**
     * Create a new ListOfMonitoredItemModifyRequest
     * 
     */
    public ListOfMonitoredItemModifyRequest createListOfMonitoredItemModifyRequest() {
        return new ListOfMonitoredItemModifyRequest();
    }

    /**
     * Create a new EventFilterResult
     * 
     */
    public EventFilterResult createEventFilterResult() {
        return new EventFilterResult();
    }

    /**
     * Create a new QualifiedName
     * 
     */
    public QualifiedName createQualifiedName() {
        return new QualifiedName();
    }

    /**
     * Create a new BrowsePathTarget
     * 
     */
    public BrowsePathTarget createBrowsePathTarget() {
        return new BrowsePathTarget();
    }

    /**
     * Create a new Variant
     * 
     */
    public Variant createVariant() {
        return new Variant();
    }

    /**
     * Create a new BrowseResult
     * 
     */
    public BrowseResult createBrowseResult() {
        return new BrowseResult();
    }

    /**
     * Create a new ListOfXmlElement.XmlElement
     * 
     */
    public ListOfXmlElement.XmlElement createListOfXmlElementXmlElement() {
        // The method name joins the outer and nested class names because ScalarTestType also has a
        // nested XmlElement. Two methods both called createXmlElement with empty parameter lists
        // would not compile, even with different return types. Any new nested type needs the same
        // prefix.
        return new ListOfXmlElement.XmlElement();
    }

    /**
     * Create a new HistoryUpdateDetails
     * 
     */
    public HistoryUpdateDetails createHistoryUpdateDetails() {
        return new HistoryUpdateDetails();
    }

    /**
     * Create a new ListOfDouble
     * 
     */
    public ListOfDouble createListOfDouble() {
        return new ListOfDouble();
    }

    /**
     * Create a new SoftwareCertificate
     * 
     */
    public SoftwareCertificate createSoftwareCertificate() {
        return new SoftwareCertificate();
    }

    /**
     * Create a new EventNotificationList
     * 
     */
    public EventNotificationList createEventNotificationList() {
        return new EventNotificationList();
    }

    /**
     * Create a new ModelChangeStructureDataType
     * 
     */
    public ModelChangeStructureDataType createModelChangeStructureDataType() {
        return new ModelChangeStructureDataType();
    }

    /**
     * Create a new ListOfArrayTestType
     * 
     */
    public ListOfArrayTestType createListOfArrayTestType() {
        return new ListOfArrayTestType();
    }

    /**
     * Create a new ActivateSessionResponse
     * 
     */
    public ActivateSessionResponse createActivateSessionResponse() {
        return new ActivateSessionResponse();
    }

    /**
     * Create a new MonitoredItemCreateResult
     * 
     */
    public MonitoredItemCreateResult createMonitoredItemCreateResult() {
        return new MonitoredItemCreateResult();
    }

    /**
     * Create a new OpenSecureChannelRequest
     * 
     */
    public OpenSecureChannelRequest createOpenSecureChannelRequest() {
        return new OpenSecureChannelRequest();
    }

    /**
     * Create a new AddNodesResult
     * 
     */
    public AddNodesResult createAddNodesResult() {
        return new AddNodesResult();
    }

    /**
     * Create a new ListOfString
     * 
     */
    public ListOfString createListOfString() {
        return new ListOfString();
    }

    /**
     * Create a new ListOfExpandedNodeId
     * 
     */
    public ListOfExpandedNodeId createListOfExpandedNodeId() {
        return new ListOfExpandedNodeId();
    }

    /**
     * Create a new NotificationData
     * 
     */
    public NotificationData createNotificationData() {
        return new NotificationData();
    }

    /**
     * Create a new ParsingResult
     * 
     */
    public ParsingResult createParsingResult() {
        return new ParsingResult();
    }

    /**
     * Create a new UserNameIdentityToken
     * 
     */
    public UserNameIdentityToken createUserNameIdentityToken() {
        return new UserNameIdentityToken();
    }

    /**
     * Create a new SubscriptionDiagnosticsDataType
     * 
     */
    public SubscriptionDiagnosticsDataType createSubscriptionDiagnosticsDataType() {
        return new SubscriptionDiagnosticsDataType();
    }

    /**
     * Create a new ModifyMonitoredItemsRequest
     * 
     */
    public ModifyMonitoredItemsRequest createModifyMonitoredItemsRequest() {
        return new ModifyMonitoredItemsRequest();
    }

    /**
     * Create a new ServiceCounterDataType
     * 
     */
    public ServiceCounterDataType createServiceCounterDataType() {
        return new ServiceCounterDataType();
    }

    /**
     * Create a new ListOfCallMethodResult
     * 
     */
    public ListOfCallMethodResult createListOfCallMethodResult() {
        return new ListOfCallMethodResult();
    }

    /**
     * Create a new RelativePath
     * 
     */
    public RelativePath createRelativePath() {
        return new RelativePath();
    }

    /**
     * Create a new ScalarTestType.XmlElement
     * 
     */
    public ScalarTestType.XmlElement createScalarTestTypeXmlElement() {
        // Counterpart of createListOfXmlElementXmlElement. The outer class name in the method name
        // is what keeps the two XmlElement factories apart.
        return new ScalarTestType.XmlElement();
    }

    /**
     * Create a new ListOfReadValueId
     * 
     */
    public ListOfReadValueId createListOfReadValueId() {
        return new ListOfReadValueId();
    }

    /**
     * Create a new ContentFilter
     * 
     */
    public ContentFilter createContentFilter() {
        return new ContentFilter();
    }

    /**
     * Create a new ListOfSimpleAttributeOperand
     * 
     */
    public ListOfSimpleAttributeOperand createListOfSimpleAttributeOperand() {
        return new ListOfSimpleAttributeOperand();
    }

    /**
     * Create a new SetTriggeringResponse
     * 
     */
    public SetTriggeringResponse createSetTriggeringResponse() {
        return new SetTriggeringResponse();
    }

    /**
     * Create a new CreateSessionRequest
     * 
     */
    public CreateSessionRequest createCreateSessionRequest() {
        return new CreateSessionRequest();
    }

    /**
     * Create a new DeleteReferencesItem
     * 
     */
    public DeleteReferencesItem createDeleteReferencesItem() {
        return new DeleteReferencesItem();
    }

    /**
     * Create a new TranslateBrowsePathsToNodeIdsRequest
     * 
     */
    public TranslateBrowsePathsToNodeIdsRequest createTranslateBrowsePathsToNodeIdsRequest() {
        return new TranslateBrowsePathsToNodeIdsRequest();
    }

    /**
     * Create a new ObjectTypeAttributes
     * 
     */
    public ObjectTypeAttributes createObjectTypeAttributes() {
        return new ObjectTypeAttributes();
    }

    /**
     * Create a new ListOfMonitoredItemNotification
     * 
     */
    public ListOfMonitoredItemNotification createListOfMonitoredItemNotification() {
        return new ListOfMonitoredItemNotification();
    }

    /**
     * Create a new ListOfBoolean
     * 
     */
    public ListOfBoolean createListOfBoolean() {
        return new ListOfBoolean();
    }

    /**
     * Create a new TestStackResponse
     * 
     */
    public TestStackResponse createTestStackResponse() {
        return new TestStackResponse();
    }

    /**
     * Create a new ListOfModelChangeStructureDataType
     * 
     */
    public ListOfModelChangeStructureDataType createListOfModelChangeStructureDataType() {
        return new ListOfModelChangeStructureDataType();
    }

    /**
     * Create a new HistoryUpdateRequest
     * 
     */
    public HistoryUpdateRequest createHistoryUpdateRequest() {
        return new HistoryUpdateRequest();
    }

    /**
     * Create a new MethodAttributes
     * 
     */
    public MethodAttributes createMethodAttributes() {
        return new MethodAttributes();
    }

    /**
     * Create a new ListOfMonitoredItemModifyResult
     * 
     */
    public ListOfMonitoredItemModifyResult createListOfMonitoredItemModifyResult() {
        return new ListOfMonitoredItemModifyResult();
    }

    /**
     * Create a new ListOfHistoryUpdateResult
     * 
     */
    public ListOfHistoryUpdateResult createListOfHistoryUpdateResult() {
        return new ListOfHistoryUpdateResult();
    }

    /**
     * Create a new ModifySubscriptionRequest
     * 
     */
    public ModifySubscriptionRequest createModifySubscriptionRequest() {
        return new ModifySubscriptionRequest();
    }

    /**
     * Create a new ListOfFloat
     * 
     */
    public ListOfFloat createListOfFloat() {
        return new ListOfFloat();
    }

    /**
     * Create a new ListOfDiagnosticInfo
     * 
     */
    public ListOfDiagnosticInfo createListOfDiagnosticInfo() {
        return new ListOfDiagnosticInfo();
    }

    /**
     * Create a new DataChangeNotification
     * 
     */
    public DataChangeNotification createDataChangeNotification() {
        return new DataChangeNotification();
    }

    /**
     * Create a new RepublishRequest
     * 
     */
    public RepublishRequest createRepublishRequest() {
        return new RepublishRequest();
    }

    /**
     * Create a new QueryDataDescription
     * 
     */
    public QueryDataDescription createQueryDataDescription() {
        return new QueryDataDescription();
    }

    /**
     * Create a new ListOfVariant
     * 
     */
    public ListOfVariant createListOfVariant() {
        return new ListOfVariant();
    }

    /**
     * Create a new FilterOperand
     * 
     */
    public FilterOperand createFilterOperand() {
        return new FilterOperand();
    }

    /**
     * Create a new EnumValueType
     * 
     */
    public EnumValueType createEnumValueType() {
        return new EnumValueType();
    }

    /**
     * Create a new ListOfScalarTestType
     * 
     */
    public ListOfScalarTestType createListOfScalarTestType() {
        return new ListOfScalarTestType();
    }

    /**
     * Create a new RegisterNodesResponse
     * 
     */
    public RegisterNodesResponse createRegisterNodesResponse() {
        return new RegisterNodesResponse();
    }

    /**
     * Create a new ListOfByte
     * 
     */
    public ListOfByte createListOfByte() {
        return new ListOfByte();
    }

    /**
     * Create a new DeleteReferencesRequest
     * 
     */
    public DeleteReferencesRequest createDeleteReferencesRequest() {
        return new DeleteReferencesRequest();
    }

    /**
     * Create a new ListOfQualifiedName
     * 
     */
    public ListOfQualifiedName createListOfQualifiedName() {
        return new ListOfQualifiedName();
    }

    /**
     * Create a new RequestHeader
     * 
     */
    public RequestHeader createRequestHeader() {
        return new RequestHeader();
    }

    /**
     * Create a new ExtensionObject.Body
     * 
     */
    public ExtensionObject.Body createExtensionObjectBody() {
        // Builds only the nested Body, not the enclosing ExtensionObject; createExtensionObject
        // does that. The outer-plus-inner naming rule applies here too.
        return new ExtensionObject.Body();
    }

    /**
     * Create a new ListOfAddNodesItem
     * 
     */
    public ListOfAddNodesItem createListOfAddNodesItem() {
        return new ListOfAddNodesItem();
    }

    /**
     * Create a new NodeTypeDescription
     * 
     */
    public NodeTypeDescription createNodeTypeDescription() {
        return new NodeTypeDescription();
    }

    /**
     * Create a new UserTokenPolicy
     * 
     */
    public UserTokenPolicy createUserTokenPolicy() {
        // UserTokenPolicy also has a createUserTokenPolicy that takes a value and returns a
        // JAXBElement. Java tells the two apart by parameter list alone, so changing either
        // signature can make them collide or change which one a call binds to.
        return new UserTokenPolicy();
    }

    /**
     * Create a new ListOfLocalizedText
     * 
     */
    public ListOfLocalizedText createListOfLocalizedText() {
        return new ListOfLocalizedText();
    }

    /**
     * Create a new ListOfStatusCode
     * 
     */
    public ListOfStatusCode createListOfStatusCode() {
        return new ListOfStatusCode();
    }

    /**
     * Create a new ListOfBrowseDescription
     * 
     */
    public ListOfBrowseDescription createListOfBrowseDescription() {
        return new ListOfBrowseDescription();
    }

    /**
     * Create a new ExtensionObject
     * 
     */
    public ExtensionObject createExtensionObject() {
        return new ExtensionObject();
    }

    /**
     * Create a new SetTriggeringRequest
     * 
     */
    public SetTriggeringRequest createSetTriggeringRequest() {
        return new SetTriggeringRequest();
    }

    /**
     * Create a new ObjectAttributes
     * 
     */
    public ObjectAttributes createObjectAttributes() {
        return new ObjectAttributes();
    }

    /**
     * Create a new AddNodesItem
     * 
     */
    public AddNodesItem createAddNodesItem() {
        return new AddNodesItem();
    }

    /**
     * Create a new HistoryData
     * 
     */
    public HistoryData createHistoryData() {
        return new HistoryData();
    }

    /**
     * Create a new DeleteReferencesResponse
     * 
     */
    public DeleteReferencesResponse createDeleteReferencesResponse() {
        return new DeleteReferencesResponse();
    }

    /**
     * Create a new ListOfEnumeratedTestType
     * 
     */
    public ListOfEnumeratedTestType createListOfEnumeratedTestType() {
        // Same overload pairing as createUserTokenPolicy. The one-argument form further down wraps
        // an existing ListOfEnumeratedTestType under its element name instead of building one.
        return new ListOfEnumeratedTestType();
    }

    /**
     * Create a new ListOfSupportedProfile
     * 
     */
    public ListOfSupportedProfile createListOfSupportedProfile() {
        return new ListOfSupportedProfile();
    }

    /**
     * Create a new DiagnosticInfo
     * 
     */
    public DiagnosticInfo createDiagnosticInfo() {
        return new DiagnosticInfo();
    }

    /**
     * Create a new ReadProcessedDetails
     * 
     */
    public ReadProcessedDetails createReadProcessedDetails() {
        return new ReadProcessedDetails();
    }

    /**
     * Create a new BrowsePathResult
     * 
     */
    public BrowsePathResult createBrowsePathResult() {
        return new BrowsePathResult();
    }

    /**
     * Create a new TestStackExResponse
     * 
     */
    public TestStackExResponse createTestStackExResponse() {
        return new TestStackExResponse();
    }

    /**
     * Create a new MonitoredItemModifyResult
     * 
     */
    public MonitoredItemModifyResult createMonitoredItemModifyResult() {
        // Same overload pairing. The one-argument createMonitoredItemModifyResult wraps a given
        // value rather than creating it.
        return new MonitoredItemModifyResult();
    }

    /**
     * Create a new UnregisterNodesResponse
     * 
     */
    public UnregisterNodesResponse createUnregisterNodesResponse() {
        return new UnregisterNodesResponse();
    }

    /**
     * Create a new ViewAttributes
     * 
     */
    public ViewAttributes createViewAttributes() {
        return new ViewAttributes();
    }

    /**
     * Create a new CallMethodResult
     * 
     */
    public CallMethodResult createCallMethodResult() {
        return new CallMethodResult();
    }

    /**
     * Create a new MonitoredItemNotification
     * 
     */
    public MonitoredItemNotification createMonitoredItemNotification() {
        return new MonitoredItemNotification();
    }

    /**
     * Create a new VariableTypeNode
     * 
     */
    public VariableTypeNode createVariableTypeNode() {
        return new VariableTypeNode();
    }

    /**
     * Create a new OpenSecureChannelResponse
     * 
     */
    public OpenSecureChannelResponse createOpenSecureChannelResponse() {
        // Same overload pairing. The one-argument createOpenSecureChannelResponse wraps a given
        // value under its Types.xsd element name.
        return new OpenSecureChannelResponse();
    }

    /**
     * Create a new CloseSessionResponse
     * 
     */
    public CloseSessionResponse createCloseSessionResponse() {
        return new CloseSessionResponse();
    }

    /**
     * Create a new ScalarTestType
     * 
     */
    public ScalarTestType createScalarTestType() {
        return new ScalarTestType();
    }

    /**
     * Create a new ReadResponse
     * 
     */
    public ReadResponse createReadResponse() {
        return new ReadResponse();
    }

    /**
     * Create a new CompositeTestType
     * 
     */
    public CompositeTestType createCompositeTestType() {
        return new CompositeTestType();
    }

    /**
     * Create a new ListOfUInt16
     * 
     */
    public ListOfUInt16 createListOfUInt16() {
        return new ListOfUInt16();
    }

    /**
     * Create a new ListOfTransferResult
     * 
     */
    public ListOfTransferResult createListOfTransferResult() {
        return new ListOfTransferResult();
    }

    /**
     * Create a new NodeAttributes
     * 
     */
    public NodeAttributes createNodeAttributes() {
        return new NodeAttributes();
    }

    /**
     * Create a new TranslateBrowsePathsToNodeIdsResponse
     * 
     */
    public TranslateBrowsePathsToNodeIdsResponse createTranslateBrowsePathsToNodeIdsResponse() {
        return new TranslateBrowsePathsToNodeIdsResponse();
    }

    /**
     * Create a new ListOfSByte
     * 
     */
    public ListOfSByte createListOfSByte() {
        return new ListOfSByte();
    }

    /**
     * Create a new ListOfWriteValue
     * 
     */
    public ListOfWriteValue createListOfWriteValue() {
        return new ListOfWriteValue();
    }

    /**
     * Create a new FindServersRequest
     * 
     */
    public FindServersRequest createFindServersRequest() {
        return new FindServersRequest();
    }

    /**
     * Create a new SimpleAttributeOperand
     * 
     */
    public SimpleAttributeOperand createSimpleAttributeOperand() {
        return new SimpleAttributeOperand();
    }

    /**
     * Create a new SessionSecurityDiagnosticsDataType
     * 
     */
    public SessionSecurityDiagnosticsDataType createSessionSecurityDiagnosticsDataType() {
        return new SessionSecurityDiagnosticsDataType();
    }

    /**
     * Create a new BrowsePath
     * 
     */
    public BrowsePath createBrowsePath() {
        return new BrowsePath();
    }

    /**
     * Create a new UnregisterNodesRequest
     * 
     */
    public UnregisterNodesRequest createUnregisterNodesRequest() {
        return new UnregisterNodesRequest();
    }

    /**
     * Create a new ListOfDateTime
     * 
     */
    public ListOfDateTime createListOfDateTime() {
        return new ListOfDateTime();
    }

    /**
     * Create a new VariableTypeAttributes
     * 
     */
    public VariableTypeAttributes createVariableTypeAttributes() {
        return new VariableTypeAttributes();
    }

    /**
     * Create a new ListOfDeleteReferencesItem
     * 
     */
    public ListOfDeleteReferencesItem createListOfDeleteReferencesItem() {
        return new ListOfDeleteReferencesItem();
    }

    /**
     * Create a new ListOfEventFieldList
     * 
     */
    public ListOfEventFieldList createListOfEventFieldList() {
        return new ListOfEventFieldList();
    }

    /**
     * Create a new RepublishResponse
     * 
     */
    public RepublishResponse createRepublishResponse() {
        return new RepublishResponse();
    }

    /**
     * Create a new ViewNode
     * 
     */
    public ViewNode createViewNode() {
        return new ViewNode();
    }

    /**
     * Create a new AddReferencesRequest
     * 
     */
    public AddReferencesRequest createAddReferencesRequest() {
        return new AddReferencesRequest();
    }

    /**
     * Create a new CreateSessionResponse
     * 
     */
    public CreateSessionResponse createCreateSessionResponse() {
        return new CreateSessionResponse();
    }

    /**
     * Create a new DeleteRawModifiedDetails
     * 
     */
    public DeleteRawModifiedDetails createDeleteRawModifiedDetails() {
        return new DeleteRawModifiedDetails();
    }

    /**
     * Create a new ListOfExtensionObject
     * 
     */
    public ListOfExtensionObject createListOfExtensionObject() {
        return new ListOfExtensionObject();
    }

    /**
     * Create a new DeleteMonitoredItemsRequest
     * 
     */
    public DeleteMonitoredItemsRequest createDeleteMonitoredItemsRequest() {
        return new DeleteMonitoredItemsRequest();
    }

    /**
     * Create a new X509IdentityToken
     * 
     */
    public X509IdentityToken createX509IdentityToken() {
        return new X509IdentityToken();
    }

    /**
     * Create a new ReadValueId
     * 
     */
    public ReadValueId createReadValueId() {
        return new ReadValueId();
    }

    /**
     * Create a new MonitoringFilterResult
     * 
     */
    public MonitoringFilterResult createMonitoringFilterResult() {
        return new MonitoringFilterResult();
    }

    /**
     * Create a new HistoryUpdateResponse
     * 
     */
    public HistoryUpdateResponse createHistoryUpdateResponse() {
        return new HistoryUpdateResponse();
    }

    /**
     * Create a new QueryNextResponse
     * 
     */
    public QueryNextResponse createQueryNextResponse() {
        return new QueryNextResponse();
    }

    /**
     * Create a new ListOfMonitoredItemCreateRequest
     * 
     */
    public ListOfMonitoredItemCreateRequest createListOfMonitoredItemCreateRequest() {
        return new ListOfMonitoredItemCreateRequest();
    }

    /**
     * Create a new Range
     * 
     */
    public Range createRange() {
        return new Range();
    }

    /**
     * Create a new SetPublishingModeRequest
     * 
     */
    public SetPublishingModeRequest createSetPublishingModeRequest() {
        return new SetPublishingModeRequest();
    }

    /**
     * Create a new ReadAtTimeDetails
     * 
     */
    public ReadAtTimeDetails createReadAtTimeDetails() {
        return new ReadAtTimeDetails();
    }

    /**
     * Create a new DeleteNodesItem
     * 
     */
    public DeleteNodesItem createDeleteNodesItem() {
        return new DeleteNodesItem();
    }

    /**
     * Create a new ReferenceTypeAttributes
     * 
     */
    public ReferenceTypeAttributes createReferenceTypeAttributes() {
        return new ReferenceTypeAttributes();
    }

    /**
     * Create a new DataChangeFilter
     * 
     */
    public DataChangeFilter createDataChangeFilter() {
        return new DataChangeFilter();
    }

    /**
     * Create a new ListOfDataValue
     * 
     */
    public ListOfDataValue createListOfDataValue() {
        return new ListOfDataValue();
    }

    /**
     * Create a new ListOfBrowseResult
     * 
     */
    public ListOfBrowseResult createListOfBrowseResult() {
        return new ListOfBrowseResult();
    }

    /**
     * Create a new ListOfRedundantServerDataType
     * 
     */
    public ListOfRedundantServerDataType createListOfRedundantServerDataType() {
        return new ListOfRedundantServerDataType();
    }

    /**
     * Create a new StatusChangeNotification
     * 
     */
    public StatusChangeNotification createStatusChangeNotification() {
        return new StatusChangeNotification();
    }

    /**
     * Create a new ListOfSignedSoftwareCertificate
     * 
     */
    public ListOfSignedSoftwareCertificate createListOfSignedSoftwareCertificate() {
        return new ListOfSignedSoftwareCertificate();
    }

    /**
     * Create a new ViewDescription
     * 
     */
    public ViewDescription createViewDescription() {
        return new ViewDescription();
    }

    /**
     * Create a new ListOfNodeReference
     * 
     */
    public ListOfNodeReference createListOfNodeReference() {
        return new ListOfNodeReference();
    }

    /**
     * Create a new MonitoringParameters
     * 
     */
    public MonitoringParameters createMonitoringParameters() {
        return new MonitoringParameters();
    }

    /**
     * Create a new AggregateFilter
     * 
     */
    public AggregateFilter createAggregateFilter() {
        return new AggregateFilter();
    }

    /**
     * Create a new ListOfContentFilter
     * 
     */
    public ListOfContentFilter createListOfContentFilter() {
        return new ListOfContentFilter();
    }

    /**
     * Create a new CreateSubscriptionRequest
     * 
     */
    public CreateSubscriptionRequest createCreateSubscriptionRequest() {
        return new CreateSubscriptionRequest();
    }

    /**
     * Create a new ListOfModificationInfo
     * 
     */
    public ListOfModificationInfo createListOfModificationInfo() {
        return new ListOfModificationInfo();
    }

    /**
     * Create a new RegisterNodesRequest
     * 
     */
    public RegisterNodesRequest createRegisterNodesRequest() {
        return new RegisterNodesRequest();
    }

    /**
     * Create a new ReadRequest
     * 
     */
    public ReadRequest createReadRequest() {
        return new ReadRequest();
    }

    /**
     * Create a new AddNodesRequest
     * 
     */
    public AddNodesRequest createAddNodesRequest() {
        return new AddNodesRequest();
    }

    /**
     * Create a new ListOfXmlElement
     * 
     */
    public ListOfXmlElement createListOfXmlElement() {
        return new ListOfXmlElement();
    }

    /**
     * Create a new SetPublishingModeResponse
     * 
     */
    public SetPublishingModeResponse createSetPublishingModeResponse() {
        return new SetPublishingModeResponse();
    }

    /**
     * Create a new Argument
     * 
     */
    public Argument createArgument() {
        return new Argument();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OpenSecureChannelResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "OpenSecureChannelResponse")
    public JAXBElement<OpenSecureChannelResponse> createOpenSecureChannelResponse(OpenSecureChannelResponse value) {
        // The null third argument is the scope, and JAXBElement treats a null scope as global
        // scope. So this element is a top-level declaration of the namespace rather than one local
        // to an enclosing type. A null value is accepted; the resulting element reports isNil() as
        // true and is written as a nil element, not left out. The class argument is the declared
        // type the element is bound to.
        return new JAXBElement<OpenSecureChannelResponse>(_OpenSecureChannelResponse_QNAME, OpenSecureChannelResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemModifyResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemModifyResult")
    public JAXBElement<MonitoredItemModifyResult> createMonitoredItemModifyResult(MonitoredItemModifyResult value) {
        // Same shape as the OpenSecureChannelResponse wrapper: global scope from the null
        // argument, and a null value gives a nil element. The QName used must stay the one whose
        // text matches this method's @XmlElementDecl.
        return new JAXBElement<MonitoredItemModifyResult>(_MonitoredItemModifyResult_QNAME, MonitoredItemModifyResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEnumeratedTestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEnumeratedTestType")
    public JAXBElement<ListOfEnumeratedTestType> createListOfEnumeratedTestType(ListOfEnumeratedTestType value) {
        // Same shape as the other wrappers, with global scope and a nil element for a null value.
        // The QName constant and the @XmlElementDecl above must name the same element.
        return new JAXBElement<ListOfEnumeratedTestType>(_ListOfEnumeratedTestType_QNAME, ListOfEnumeratedTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserTokenPolicy }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserTokenPolicy")
    public JAXBElement<UserTokenPolicy> createUserTokenPolicy(UserTokenPolicy value) {
        // Same shape as the other wrappers, with global scope and a nil element for a null value.
        // The QName constant and the @XmlElementDecl above must name the same element.
        return new JAXBElement<UserTokenPolicy>(_UserTokenPolicy_QNAME, UserTokenPolicy.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfString")
    public JAXBElement<ListOfString> createListOfString(ListOfString value) {
        return new JAXBElement<ListOfString>(_ListOfString_QNAME, ListOfString.class, null, value);
    }

    /**
     * NodeAttributesMask is wrapped like any other type. Any bit meaning lives in the type itself,
     * and this method neither combines nor checks mask values.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeAttributesMask")
    public JAXBElement<NodeAttributesMask> createNodeAttributesMask(NodeAttributesMask value) {
        return new JAXBElement<NodeAttributesMask>(_NodeAttributesMask_QNAME, NodeAttributesMask.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TestStackExResponse")
    public JAXBElement<TestStackExResponse> createTestStackExResponse(TestStackExResponse value) {
        return new JAXBElement<TestStackExResponse>(_TestStackExResponse_QNAME, TestStackExResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExceptionDeviationFormat")
    public JAXBElement<ExceptionDeviationFormat> createExceptionDeviationFormat(ExceptionDeviationFormat value) {
        return new JAXBElement<ExceptionDeviationFormat>(_ExceptionDeviationFormat_QNAME, ExceptionDeviationFormat.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EnumeratedTestType")
    public JAXBElement<EnumeratedTestType> createEnumeratedTestType(EnumeratedTestType value) {
        return new JAXBElement<EnumeratedTestType>(_EnumeratedTestType_QNAME, EnumeratedTestType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteEventDetails")
    public JAXBElement<DeleteEventDetails> createDeleteEventDetails(DeleteEventDetails value) {
        return new JAXBElement<DeleteEventDetails>(_DeleteEventDetails_QNAME, DeleteEventDetails.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEndpointDescription")
    public JAXBElement<ListOfEndpointDescription> createListOfEndpointDescription(ListOfEndpointDescription value) {
        return new JAXBElement<ListOfEndpointDescription>(_ListOfEndpointDescription_QNAME, ListOfEndpointDescription.class, null, value);
    }

    /**
     * The wrapper records UserIdentityToken.class as the declared type. When a subclass instance
     * is passed, JAXB writes it with an xsi:type attribute naming the subclass, so it can be read
     * back as that subclass.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserIdentityToken")
    public JAXBElement<UserIdentityToken> createUserIdentityToken(UserIdentityToken value) {
        return new JAXBElement<UserIdentityToken>(_UserIdentityToken_QNAME, UserIdentityToken.class, null, value);
    }

    /**
     * Duration and Double, below, both wrap a java.lang.Double, so the Java type alone cannot tell
     * them apart. Only the QName chosen here decides whether the value is written as a Duration or
     * a Double element. Callers must pick the factory method that matches the element they mean.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Duration")
    public JAXBElement<Double> createDuration(Double value) {
        return new JAXBElement<Double>(_Duration_QNAME, Double.class, null, value);
    }

    /**
     * DateTime is carried as XMLGregorianCalendar rather than a java.util type. This lets it keep
     * XML date-time fields, such as an absent timezone, that a java.util type would fill in or
     * drop.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DateTime")
    public JAXBElement<XMLGregorianCalendar> createDateTime(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_DateTime_QNAME, XMLGregorianCalendar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfRegisteredServer")
    public JAXBElement<ListOfRegisteredServer> createListOfRegisteredServer(ListOfRegisteredServer value) {
        return new JAXBElement<ListOfRegisteredServer>(_ListOfRegisteredServer_QNAME, ListOfRegisteredServer.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSubscriptionResponse")
    public JAXBElement<CreateSubscriptionResponse> createCreateSubscriptionResponse(CreateSubscriptionResponse value) {
        return new JAXBElement<CreateSubscriptionResponse>(_CreateSubscriptionResponse_QNAME, CreateSubscriptionResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfParsingResult")
    public JAXBElement<ListOfParsingResult> createListOfParsingResult(ListOfParsingResult value) {
        return new JAXBElement<ListOfParsingResult>(_ListOfParsingResult_QNAME, ListOfParsingResult.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddNodesRequest")
    public JAXBElement<AddNodesRequest> createAddNodesRequest(AddNodesRequest value) {
        return new JAXBElement<AddNodesRequest>(_AddNodesRequest_QNAME, AddNodesRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfModificationInfo")
    public JAXBElement<ListOfModificationInfo> createListOfModificationInfo(ListOfModificationInfo value) {
        return new JAXBElement<ListOfModificationInfo>(_ListOfModificationInfo_QNAME, ListOfModificationInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfRedundantServerDataType")
    public JAXBElement<ListOfRedundantServerDataType> createListOfRedundantServerDataType(ListOfRedundantServerDataType value) {
        return new JAXBElement<ListOfRedundantServerDataType>(_ListOfRedundantServerDataType_QNAME, ListOfRedundantServerDataType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateResponse")
    public JAXBElement<HistoryUpdateResponse> createHistoryUpdateResponse(HistoryUpdateResponse value) {
        return new JAXBElement<HistoryUpdateResponse>(_HistoryUpdateResponse_QNAME, HistoryUpdateResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteMonitoredItemsRequest")
    public JAXBElement<DeleteMonitoredItemsRequest> createDeleteMonitoredItemsRequest(DeleteMonitoredItemsRequest value) {
        return new JAXBElement<DeleteMonitoredItemsRequest>(_DeleteMonitoredItemsRequest_QNAME, DeleteMonitoredItemsRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RepublishResponse")
    public JAXBElement<RepublishResponse> createRepublishResponse(RepublishResponse value) {
        return new JAXBElement<RepublishResponse>(_RepublishResponse_QNAME, RepublishResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfMonitoredItemNotification")
    public JAXBElement<ListOfMonitoredItemNotification> createListOfMonitoredItemNotification(ListOfMonitoredItemNotification value) {
        return new JAXBElement<ListOfMonitoredItemNotification>(_ListOfMonitoredItemNotification_QNAME, ListOfMonitoredItemNotification.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfReadValueId")
    public JAXBElement<ListOfReadValueId> createListOfReadValueId(ListOfReadValueId value) {
        return new JAXBElement<ListOfReadValueId>(_ListOfReadValueId_QNAME, ListOfReadValueId.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfHistoryUpdateResult")
    public JAXBElement<ListOfHistoryUpdateResult> createListOfHistoryUpdateResult(ListOfHistoryUpdateResult value) {
        return new JAXBElement<ListOfHistoryUpdateResult>(_ListOfHistoryUpdateResult_QNAME, ListOfHistoryUpdateResult.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDiagnosticInfo")
    public JAXBElement<ListOfDiagnosticInfo> createListOfDiagnosticInfo(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_ListOfDiagnosticInfo_QNAME, ListOfDiagnosticInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfScalarTestType")
    public JAXBElement<ListOfScalarTestType> createListOfScalarTestType(ListOfScalarTestType value) {
        return new JAXBElement<ListOfScalarTestType>(_ListOfScalarTestType_QNAME, ListOfScalarTestType.class, null, value);
    }

    /**
     * DeadbandType, BrowseDirection and similar enumerated types are wrapped the same way as
     * structured types. How their constants are written comes from the type's own annotations, not
     * from this factory.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeadbandType")
    public JAXBElement<DeadbandType> createDeadbandType(DeadbandType value) {
        return new JAXBElement<DeadbandType>(_DeadbandType_QNAME, DeadbandType.class, null, value);
    }

    /**
     * The declared type given to each JAXBElement must be the class named in its generic
     * parameter. A mismatch would let a wrong value type through at runtime, where marshalling
     * would then fail.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RepublishRequest")
    public JAXBElement<RepublishRequest> createRepublishRequest(RepublishRequest value) {
        return new JAXBElement<RepublishRequest>(_RepublishRequest_QNAME, RepublishRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfVariant")
    public JAXBElement<ListOfVariant> createListOfVariant(ListOfVariant value) {
        return new JAXBElement<ListOfVariant>(_ListOfVariant_QNAME, ListOfVariant.class, null, value);
    }

    /**
     * Request and response types get a top-level element here so they can be written as a whole
     * document root. JAXB cannot do that from the class alone unless the class is marked as a root
     * element.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateConfiguration")
    public JAXBElement<AggregateConfiguration> createAggregateConfiguration(AggregateConfiguration value) {
        return new JAXBElement<AggregateConfiguration>(_AggregateConfiguration_QNAME, AggregateConfiguration.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfBrowsePathTarget")
    public JAXBElement<ListOfBrowsePathTarget> createListOfBrowsePathTarget(ListOfBrowsePathTarget value) {
        return new JAXBElement<ListOfBrowsePathTarget>(_ListOfBrowsePathTarget_QNAME, ListOfBrowsePathTarget.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfAddNodesItem")
    public JAXBElement<ListOfAddNodesItem> createListOfAddNodesItem(ListOfAddNodesItem value) {
        return new JAXBElement<ListOfAddNodesItem>(_ListOfAddNodesItem_QNAME, ListOfAddNodesItem.class, null, value);
    }

    /**
     * UInt64 is carried as BigInteger because an unsigned 64-bit value can reach
     * 18446744073709551615, about twice Long.MAX_VALUE (9223372036854775807), so a long could not
     * hold the upper half of the range. The wrapper itself does not check the range: a negative
     * BigInteger, or one above 2^64 - 1, is wrapped as given.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UInt64")
    public JAXBElement<BigInteger> createUInt64(BigInteger value) {
        return new JAXBElement<BigInteger>(_UInt64_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddNodesItem")
    public JAXBElement<AddNodesItem> createAddNodesItem(AddNodesItem value) {
        return new JAXBElement<AddNodesItem>(_AddNodesItem_QNAME, AddNodesItem.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetTriggeringRequest")
    public JAXBElement<SetTriggeringRequest> createSetTriggeringRequest(SetTriggeringRequest value) {
        return new JAXBElement<SetTriggeringRequest>(_SetTriggeringRequest_QNAME, SetTriggeringRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeTypeDescription")
    public JAXBElement<NodeTypeDescription> createNodeTypeDescription(NodeTypeDescription value) {
        return new JAXBElement<NodeTypeDescription>(_NodeTypeDescription_QNAME, NodeTypeDescription.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfWriteValue")
    public JAXBElement<ListOfWriteValue> createListOfWriteValue(ListOfWriteValue value) {
        return new JAXBElement<ListOfWriteValue>(_ListOfWriteValue_QNAME, ListOfWriteValue.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfSByte")
    public JAXBElement<ListOfSByte> createListOfSByte(ListOfSByte value) {
        return new JAXBElement<ListOfSByte>(_ListOfSByte_QNAME, ListOfSByte.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TranslateBrowsePathsToNodeIdsResponse")
    public JAXBElement<TranslateBrowsePathsToNodeIdsResponse> createTranslateBrowsePathsToNodeIdsResponse(TranslateBrowsePathsToNodeIdsResponse value) {
        return new JAXBElement<TranslateBrowsePathsToNodeIdsResponse>(_TranslateBrowsePathsToNodeIdsResponse_QNAME, TranslateBrowsePathsToNodeIdsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowsePath")
    public JAXBElement<BrowsePath> createBrowsePath(BrowsePath value) {
        return new JAXBElement<BrowsePath>(_BrowsePath_QNAME, BrowsePath.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VariableTypeAttributes")
    public JAXBElement<VariableTypeAttributes> createVariableTypeAttributes(VariableTypeAttributes value) {
        return new JAXBElement<VariableTypeAttributes>(_VariableTypeAttributes_QNAME, VariableTypeAttributes.class, null, value);
    }

    /**
     * This shares the Java type Double with createDuration. Keep the two QNames distinct, or both
     * elements would be written under one name.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Double")
    public JAXBElement<Double> createDouble(Double value) {
        return new JAXBElement<Double>(_Double_QNAME, Double.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDateTime")
    public JAXBElement<ListOfDateTime> createListOfDateTime(ListOfDateTime value) {
        return new JAXBElement<ListOfDateTime>(_ListOfDateTime_QNAME, ListOfDateTime.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ViewDescription")
    public JAXBElement<ViewDescription> createViewDescription(ViewDescription value) {
        return new JAXBElement<ViewDescription>(_ViewDescription_QNAME, ViewDescription.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateFilter")
    public JAXBElement<AggregateFilter> createAggregateFilter(AggregateFilter value) {
        return new JAXBElement<AggregateFilter>(_AggregateFilter_QNAME, AggregateFilter.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSubscriptionRequest")
    public JAXBElement<CreateSubscriptionRequest> createCreateSubscriptionRequest(CreateSubscriptionRequest value) {
        return new JAXBElement<CreateSubscriptionRequest>(_CreateSubscriptionRequest_QNAME, CreateSubscriptionRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseDirection")
    public JAXBElement<BrowseDirection> createBrowseDirection(BrowseDirection value) {
        return new JAXBElement<BrowseDirection>(_BrowseDirection_QNAME, BrowseDirection.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfSimpleAttributeOperand")
    public JAXBElement<ListOfSimpleAttributeOperand> createListOfSimpleAttributeOperand(ListOfSimpleAttributeOperand value) {
        return new JAXBElement<ListOfSimpleAttributeOperand>(_ListOfSimpleAttributeOperand_QNAME, ListOfSimpleAttributeOperand.class, null, value);
    }

    /**
     * SByte maps to Byte because both are signed 8-bit types with the range -128 to 127. Values
     * need no widening or offset, so the number written to XML is the same one held in Java.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SByte")
    public JAXBElement<Byte> createSByte(Byte value) {
        return new JAXBElement<Byte>(_SByte_QNAME, Byte.class, null, value);
    }
    
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfCallMethodRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfCallMethodRequest")
    public JAXBElement<ListOfCallMethodRequest> createListOfCallMethodRequest(ListOfCallMethodRequest value) {
        // The third argument is the scope; JAXBElement treats null as the global scope, which
        // matches these being top-level declarations in the namespace rather than elements local
        // to one type. Passing a scope class would restrict the mapping to content of that class.
        // Every factory method below follows this same pattern.
        return new JAXBElement<ListOfCallMethodRequest>(_ListOfCallMethodRequest_QNAME, ListOfCallMethodRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfXmlElement }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfXmlElement")
    public JAXBElement<ListOfXmlElement> createListOfXmlElement(ListOfXmlElement value) {
        // Each call builds a new JAXBElement. The element is mutable through setValue and setNil,
        // so returning a fresh one per call keeps callers from changing each other's elements;
        // only the QName is shared. The value is wrapped as given, with no copy and no check.
        return new JAXBElement<ListOfXmlElement>(_ListOfXmlElement_QNAME, ListOfXmlElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadRequest")
    public JAXBElement<ReadRequest> createReadRequest(ReadRequest value) {
        // A null value is accepted here as in every method of this class; JAXBElement then reports
        // isNil() as true, and the element is written as nil instead of being omitted.
        return new JAXBElement<ReadRequest>(_ReadRequest_QNAME, ReadRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPublishingModeResponse }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetPublishingModeResponse")
    public JAXBElement<SetPublishingModeResponse> createSetPublishingModeResponse(SetPublishingModeResponse value) {
        return new JAXBElement<SetPublishingModeResponse>(_SetPublishingModeResponse_QNAME, SetPublishingModeResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseSessionResponse }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CloseSessionResponse")
    public JAXBElement<CloseSessionResponse> createCloseSessionResponse(CloseSessionResponse value) {
        return new JAXBElement<CloseSessionResponse>(_CloseSessionResponse_QNAME, CloseSessionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewAttributes }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ViewAttributes")
    public JAXBElement<ViewAttributes> createViewAttributes(ViewAttributes value) {
        return new JAXBElement<ViewAttributes>(_ViewAttributes_QNAME, ViewAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CallMethodResult }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CallMethodResult")
    public JAXBElement<CallMethodResult> createCallMethodResult(CallMethodResult value) {
        return new JAXBElement<CallMethodResult>(_CallMethodResult_QNAME, CallMethodResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataValue }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataValue")
    public JAXBElement<DataValue> createDataValue(DataValue value) {
        return new JAXBElement<DataValue>(_DataValue_QNAME, DataValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PerformUpdateType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PerformUpdateType")
    public JAXBElement<PerformUpdateType> createPerformUpdateType(PerformUpdateType value) {
        return new JAXBElement<PerformUpdateType>(_PerformUpdateType_QNAME, PerformUpdateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUserTokenPolicy }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfUserTokenPolicy")
    public JAXBElement<ListOfUserTokenPolicy> createListOfUserTokenPolicy(ListOfUserTokenPolicy value) {
        return new JAXBElement<ListOfUserTokenPolicy>(_ListOfUserTokenPolicy_QNAME, ListOfUserTokenPolicy.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterServerRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisterServerRequest")
    public JAXBElement<RegisterServerRequest> createRegisterServerRequest(RegisterServerRequest value) {
        return new JAXBElement<RegisterServerRequest>(_RegisterServerRequest_QNAME, RegisterServerRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemModifyRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemModifyRequest")
    public JAXBElement<MonitoredItemModifyRequest> createMonitoredItemModifyRequest(MonitoredItemModifyRequest value) {
        return new JAXBElement<MonitoredItemModifyRequest>(_MonitoredItemModifyRequest_QNAME, MonitoredItemModifyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Date")
    public JAXBElement<XMLGregorianCalendar> createDate(XMLGregorianCalendar value) {
        // Date is bound to XMLGregorianCalendar rather than java.util.Date, so the parsed lexical
        // fields are kept as given, including whether a timezone was present at all. The declared
        // type must stay XMLGregorianCalendar.class, not a concrete subclass, or values from
        // another DatatypeFactory implementation would not match.
        return new JAXBElement<XMLGregorianCalendar>(_Date_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReferenceNode }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceNode")
    public JAXBElement<ReferenceNode> createReferenceNode(ReferenceNode value) {
        return new JAXBElement<ReferenceNode>(_ReferenceNode_QNAME, ReferenceNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEventFieldList }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEventFieldList")
    public JAXBElement<ListOfEventFieldList> createListOfEventFieldList(ListOfEventFieldList value) {
        return new JAXBElement<ListOfEventFieldList>(_ListOfEventFieldList_QNAME, ListOfEventFieldList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RedundancySupport }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RedundancySupport")
    public JAXBElement<RedundancySupport> createRedundancySupport(RedundancySupport value) {
        return new JAXBElement<RedundancySupport>(_RedundancySupport_QNAME, RedundancySupport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReferenceDescription }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceDescription")
    public JAXBElement<ReferenceDescription> createReferenceDescription(ReferenceDescription value) {
        return new JAXBElement<ReferenceDescription>(_ReferenceDescription_QNAME, ReferenceDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateEventDetails }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UpdateEventDetails")
    public JAXBElement<UpdateEventDetails> createUpdateEventDetails(UpdateEventDetails value) {
        return new JAXBElement<UpdateEventDetails>(_UpdateEventDetails_QNAME, UpdateEventDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WriteRequest")
    public JAXBElement<WriteRequest> createWriteRequest(WriteRequest value) {
        return new JAXBElement<WriteRequest>(_WriteRequest_QNAME, WriteRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetPublishingModeRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetPublishingModeRequest")
    public JAXBElement<SetPublishingModeRequest> createSetPublishingModeRequest(SetPublishingModeRequest value) {
        return new JAXBElement<SetPublishingModeRequest>(_SetPublishingModeRequest_QNAME, SetPublishingModeRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadValueId }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadValueId")
    public JAXBElement<ReadValueId> createReadValueId(ReadValueId value) {
        return new JAXBElement<ReadValueId>(_ReadValueId_QNAME, ReadValueId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link X509IdentityToken }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "X509IdentityToken")
    public JAXBElement<X509IdentityToken> createX509IdentityToken(X509IdentityToken value) {
        return new JAXBElement<X509IdentityToken>(_X509IdentityToken_QNAME, X509IdentityToken.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteNodesItem }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteNodesItem")
    public JAXBElement<DeleteNodesItem> createDeleteNodesItem(DeleteNodesItem value) {
        return new JAXBElement<DeleteNodesItem>(_DeleteNodesItem_QNAME, DeleteNodesItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfByte }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfByte")
    public JAXBElement<ListOfByte> createListOfByte(ListOfByte value) {
        // ListOfByte has its own class and element name, apart from the single Byte element, which
        // is Short-typed. A list of bytes therefore does not go through createByte; use this
        // method for the list form.
        return new JAXBElement<ListOfByte>(_ListOfByte_QNAME, ListOfByte.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader")
    public JAXBElement<RequestHeader> createRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Counter")
    public JAXBElement<Long> createCounter(Long value) {
        // Counter is carried as Long rather than Integer. An unsigned 32-bit value reaches
        // 4294967295, which is past Integer.MAX_VALUE of 2147483647, so an Integer would overflow
        // for the upper half of the range. The wrapper type also allows a null value, which
        // JAXBElement reports as nil.
        return new JAXBElement<Long>(_Counter_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WriteResponse }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WriteResponse")
    public JAXBElement<WriteResponse> createWriteResponse(WriteResponse value) {
        return new JAXBElement<WriteResponse>(_WriteResponse_QNAME, WriteResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QualifiedName }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QualifiedName")
    public JAXBElement<QualifiedName> createQualifiedName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_QualifiedName_QNAME, QualifiedName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateDetails }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateDetails")
    public JAXBElement<HistoryUpdateDetails> createHistoryUpdateDetails(HistoryUpdateDetails value) {
        return new JAXBElement<HistoryUpdateDetails>(_HistoryUpdateDetails_QNAME, HistoryUpdateDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteSubscriptionsRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteSubscriptionsRequest")
    public JAXBElement<DeleteSubscriptionsRequest> createDeleteSubscriptionsRequest(DeleteSubscriptionsRequest value) {
        return new JAXBElement<DeleteSubscriptionsRequest>(_DeleteSubscriptionsRequest_QNAME, DeleteSubscriptionsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocalizedText")
    public JAXBElement<LocalizedText> createLocalizedText(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_LocalizedText_QNAME, LocalizedText.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Byte")
    public JAXBElement<Short> createByte(Short value) {
        // The element named Byte is bound to Short, not Byte. Java's byte is signed and stops at
        // 127, so a Short is needed to hold values from 128 to 255 without wrapping negative.
        // Swapping the class literal to Byte.class alone would not compile, because it must match
        // the JAXBElement<Short> type argument.
        return new JAXBElement<Short>(_Byte_QNAME, Short .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserTokenType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserTokenType")
    public JAXBElement<UserTokenType> createUserTokenType(UserTokenType value) {
        return new JAXBElement<UserTokenType>(_UserTokenType_QNAME, UserTokenType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEndpointConfiguration }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEndpointConfiguration")
    public JAXBElement<ListOfEndpointConfiguration> createListOfEndpointConfiguration(ListOfEndpointConfiguration value) {
        return new JAXBElement<ListOfEndpointConfiguration>(_ListOfEndpointConfiguration_QNAME, ListOfEndpointConfiguration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBoolean }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfBoolean")
    public JAXBElement<ListOfBoolean> createListOfBoolean(ListOfBoolean value) {
        return new JAXBElement<ListOfBoolean>(_ListOfBoolean_QNAME, ListOfBoolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfModelChangeStructureDataType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfModelChangeStructureDataType")
    public JAXBElement<ListOfModelChangeStructureDataType> createListOfModelChangeStructureDataType(ListOfModelChangeStructureDataType value) {
        // The generic type argument, the class literal and the QName must all name the same type
        // and element. The first two are checked by the compiler, but the QName is not, so copying
        // a method and changing only the types would still emit the old element name.
        return new JAXBElement<ListOfModelChangeStructureDataType>(_ListOfModelChangeStructureDataType_QNAME, ListOfModelChangeStructureDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelativePath }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RelativePath")
    public JAXBElement<RelativePath> createRelativePath(RelativePath value) {
        return new JAXBElement<RelativePath>(_RelativePath_QNAME, RelativePath.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilter }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContentFilter")
    public JAXBElement<ContentFilter> createContentFilter(ContentFilter value) {
        return new JAXBElement<ContentFilter>(_ContentFilter_QNAME, ContentFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfCallMethodResult }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfCallMethodResult")
    public JAXBElement<ListOfCallMethodResult> createListOfCallMethodResult(ListOfCallMethodResult value) {
        return new JAXBElement<ListOfCallMethodResult>(_ListOfCallMethodResult_QNAME, ListOfCallMethodResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfArrayTestType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfArrayTestType")
    public JAXBElement<ListOfArrayTestType> createListOfArrayTestType(ListOfArrayTestType value) {
        return new JAXBElement<ListOfArrayTestType>(_ListOfArrayTestType_QNAME, ListOfArrayTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateType")
    public JAXBElement<HistoryUpdateType> createHistoryUpdateType(HistoryUpdateType value) {
        return new JAXBElement<HistoryUpdateType>(_HistoryUpdateType_QNAME, HistoryUpdateType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfRelativePathElement }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfRelativePathElement")
    public JAXBElement<ListOfRelativePathElement> createListOfRelativePathElement(ListOfRelativePathElement value) {
        return new JAXBElement<ListOfRelativePathElement>(_ListOfRelativePathElement_QNAME, ListOfRelativePathElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocaleId")
    public JAXBElement<String> createLocaleId(String value) {
        // LocaleId is bound to a plain String. No format check happens in this method, so any
        // value, including an empty string or null, is wrapped unchanged and written as it stands.
        return new JAXBElement<String>(_LocaleId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SupportedProfile }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SupportedProfile")
    public JAXBElement<SupportedProfile> createSupportedProfile(SupportedProfile value) {
        return new JAXBElement<SupportedProfile>(_SupportedProfile_QNAME, SupportedProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LiteralOperand }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LiteralOperand")
    public JAXBElement<LiteralOperand> createLiteralOperand(LiteralOperand value) {
        return new JAXBElement<LiteralOperand>(_LiteralOperand_QNAME, LiteralOperand.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UInt32")
    public JAXBElement<Long> createUInt32(Long value) {
        // UInt32 uses Long for the same reason as Counter: 4294967295 does not fit in an int. Both
        // methods share the Long type but differ only in QName, so the element name written out
        // depends entirely on which factory method is called.
        return new JAXBElement<Long>(_UInt32_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MethodAttributes }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MethodAttributes")
    public JAXBElement<MethodAttributes> createMethodAttributes(MethodAttributes value) {
        return new JAXBElement<MethodAttributes>(_MethodAttributes_QNAME, MethodAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterNodesRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisterNodesRequest")
    public JAXBElement<RegisterNodesRequest> createRegisterNodesRequest(RegisterNodesRequest value) {
        return new JAXBElement<RegisterNodesRequest>(_RegisterNodesRequest_QNAME, RegisterNodesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EndpointDescription }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointDescription")
    public JAXBElement<EndpointDescription> createEndpointDescription(EndpointDescription value) {
        return new JAXBElement<EndpointDescription>(_EndpointDescription_QNAME, EndpointDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryReadRequest }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadRequest")
    public JAXBElement<HistoryReadRequest> createHistoryReadRequest(HistoryReadRequest value) {
        return new JAXBElement<HistoryReadRequest>(_HistoryReadRequest_QNAME, HistoryReadRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseResponse")
    public JAXBElement<BrowseResponse> createBrowseResponse(BrowseResponse value) {
        // A null scope makes JAXBElement treat this as a global element, matching the top-level
        // @XmlElementDecl above. A null value is allowed and is marshalled as an element with
        // xsi:nil="true" rather than being left out.
        return new JAXBElement<BrowseResponse>(_BrowseResponse_QNAME, BrowseResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt64 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfUInt64")
    public JAXBElement<ListOfUInt64> createListOfUInt64(ListOfUInt64 value) {
        // The Class argument is the declared type. When the value's runtime class differs from it,
        // JAXB writes an xsi:type attribute so the reader can rebuild the subclass. Keep this
        // argument equal to the generic type and to the type the annotation binds.
        return new JAXBElement<ListOfUInt64>(_ListOfUInt64_QNAME, ListOfUInt64 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ActivateSessionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ActivateSessionRequest")
    public JAXBElement<ActivateSessionRequest> createActivateSessionRequest(ActivateSessionRequest value) {
        // The factory only wraps the value. No field of the request is checked or filled in here,
        // so any header or session data must already be set on the value before marshalling.
        return new JAXBElement<ActivateSessionRequest>(_ActivateSessionRequest_QNAME, ActivateSessionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateMonitoredItemsRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateMonitoredItemsRequest")
    public JAXBElement<CreateMonitoredItemsRequest> createCreateMonitoredItemsRequest(CreateMonitoredItemsRequest value) {
        return new JAXBElement<CreateMonitoredItemsRequest>(_CreateMonitoredItemsRequest_QNAME, CreateMonitoredItemsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariableAttributes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VariableAttributes")
    public JAXBElement<VariableAttributes> createVariableAttributes(VariableAttributes value) {
        // Every factory method reads only static state. One ObjectFactory can therefore be shared,
        // or a new one created per call, with the same result.
        return new JAXBElement<VariableAttributes>(_VariableAttributes_QNAME, VariableAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseNextRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseNextRequest")
    public JAXBElement<BrowseNextRequest> createBrowseNextRequest(BrowseNextRequest value) {
        return new JAXBElement<BrowseNextRequest>(_BrowseNextRequest_QNAME, BrowseNextRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfArgument }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfArgument")
    public JAXBElement<ListOfArgument> createListOfArgument(ListOfArgument value) {
        return new JAXBElement<ListOfArgument>(_ListOfArgument_QNAME, ListOfArgument.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddNodesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddNodesResponse")
    public JAXBElement<AddNodesResponse> createAddNodesResponse(AddNodesResponse value) {
        return new JAXBElement<AddNodesResponse>(_AddNodesResponse_QNAME, AddNodesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseSessionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CloseSessionRequest")
    public JAXBElement<CloseSessionRequest> createCloseSessionRequest(CloseSessionRequest value) {
        return new JAXBElement<CloseSessionRequest>(_CloseSessionRequest_QNAME, CloseSessionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemNotification }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemNotification")
    public JAXBElement<MonitoredItemNotification> createMonitoredItemNotification(MonitoredItemNotification value) {
        return new JAXBElement<MonitoredItemNotification>(_MonitoredItemNotification_QNAME, MonitoredItemNotification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnregisterNodesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UnregisterNodesResponse")
    public JAXBElement<UnregisterNodesResponse> createUnregisterNodesResponse(UnregisterNodesResponse value) {
        return new JAXBElement<UnregisterNodesResponse>(_UnregisterNodesResponse_QNAME, UnregisterNodesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfo")
    public JAXBElement<DiagnosticInfo> createDiagnosticInfo(DiagnosticInfo value) {
        // This name is bound here as a global element, so a DiagnosticInfo can also be marshalled
        // as a document of its own, not only as a field inside a response.
        return new JAXBElement<DiagnosticInfo>(_DiagnosticInfo_QNAME, DiagnosticInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IdType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IdType")
    public JAXBElement<IdType> createIdType(IdType value) {
        // The wrapper takes whatever IdType value it is given. The XML text comes from IdType's
        // own JAXB mapping, so a change to that type changes the output of this element with no
        // edit here.
        return new JAXBElement<IdType>(_IdType_QNAME, IdType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEnumValueType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfEnumValueType")
    public JAXBElement<ListOfEnumValueType> createListOfEnumValueType(ListOfEnumValueType value) {
        return new JAXBElement<ListOfEnumValueType>(_ListOfEnumValueType_QNAME, ListOfEnumValueType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDeleteReferencesItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDeleteReferencesItem")
    public JAXBElement<ListOfDeleteReferencesItem> createListOfDeleteReferencesItem(ListOfDeleteReferencesItem value) {
        return new JAXBElement<ListOfDeleteReferencesItem>(_ListOfDeleteReferencesItem_QNAME, ListOfDeleteReferencesItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnregisterNodesRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UnregisterNodesRequest")
    public JAXBElement<UnregisterNodesRequest> createUnregisterNodesRequest(UnregisterNodesRequest value) {
        return new JAXBElement<UnregisterNodesRequest>(_UnregisterNodesRequest_QNAME, UnregisterNodesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeAttributes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeAttributes")
    public JAXBElement<NodeAttributes> createNodeAttributes(NodeAttributes value) {
        return new JAXBElement<NodeAttributes>(_NodeAttributes_QNAME, NodeAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FindServersRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FindServersRequest")
    public JAXBElement<FindServersRequest> createFindServersRequest(FindServersRequest value) {
        return new JAXBElement<FindServersRequest>(_FindServersRequest_QNAME, FindServersRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ScalarTestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ScalarTestType")
    public JAXBElement<ScalarTestType> createScalarTestType(ScalarTestType value) {
        return new JAXBElement<ScalarTestType>(_ScalarTestType_QNAME, ScalarTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariableTypeNode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VariableTypeNode")
    public JAXBElement<VariableTypeNode> createVariableTypeNode(VariableTypeNode value) {
        return new JAXBElement<VariableTypeNode>(_VariableTypeNode_QNAME, VariableTypeNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "StatusCode")
    public JAXBElement<StatusCode> createStatusCode(StatusCode value) {
        // As with every method here, the element name is fixed by the constant and not by the
        // value. Two StatusCode values therefore always marshal under the same element name.
        return new JAXBElement<StatusCode>(_StatusCode_QNAME, StatusCode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadEventDetails }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadEventDetails")
    public JAXBElement<ReadEventDetails> createReadEventDetails(ReadEventDetails value) {
        return new JAXBElement<ReadEventDetails>(_ReadEventDetails_QNAME, ReadEventDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Range }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Range")
    public JAXBElement<Range> createRange(Range value) {
        // The element name "Range" is only unique together with its namespace. A reader that
        // ignores namespaces could confuse it with another element of that local name.
        return new JAXBElement<Range>(_Range_QNAME, Range.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBrowseResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfBrowseResult")
    public JAXBElement<ListOfBrowseResult> createListOfBrowseResult(ListOfBrowseResult value) {
        return new JAXBElement<ListOfBrowseResult>(_ListOfBrowseResult_QNAME, ListOfBrowseResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryNextResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryNextResponse")
    public JAXBElement<QueryNextResponse> createQueryNextResponse(QueryNextResponse value) {
        return new JAXBElement<QueryNextResponse>(_QueryNextResponse_QNAME, QueryNextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteRawModifiedDetails }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteRawModifiedDetails")
    public JAXBElement<DeleteRawModifiedDetails> createDeleteRawModifiedDetails(DeleteRawModifiedDetails value) {
        return new JAXBElement<DeleteRawModifiedDetails>(_DeleteRawModifiedDetails_QNAME, DeleteRawModifiedDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfAddNodesResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfAddNodesResult")
    public JAXBElement<ListOfAddNodesResult> createListOfAddNodesResult(ListOfAddNodesResult value) {
        return new JAXBElement<ListOfAddNodesResult>(_ListOfAddNodesResult_QNAME, ListOfAddNodesResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseResult")
    public JAXBElement<BrowseResult> createBrowseResult(BrowseResult value) {
        return new JAXBElement<BrowseResult>(_BrowseResult_QNAME, BrowseResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDouble }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfDouble")
    public JAXBElement<ListOfDouble> createListOfDouble(ListOfDouble value) {
        return new JAXBElement<ListOfDouble>(_ListOfDouble_QNAME, ListOfDouble.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ActivateSessionResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ActivateSessionResponse")
    public JAXBElement<ActivateSessionResponse> createActivateSessionResponse(ActivateSessionResponse value) {
        return new JAXBElement<ActivateSessionResponse>(_ActivateSessionResponse_QNAME, ActivateSessionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateMonitoredItemsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateMonitoredItemsResponse")
    public JAXBElement<CreateMonitoredItemsResponse> createCreateMonitoredItemsResponse(CreateMonitoredItemsResponse value) {
        return new JAXBElement<CreateMonitoredItemsResponse>(_CreateMonitoredItemsResponse_QNAME, CreateMonitoredItemsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TransferSubscriptionsRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TransferSubscriptionsRequest")
    public JAXBElement<TransferSubscriptionsRequest> createTransferSubscriptionsRequest(TransferSubscriptionsRequest value) {
        return new JAXBElement<TransferSubscriptionsRequest>(_TransferSubscriptionsRequest_QNAME, TransferSubscriptionsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExpandedNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfExpandedNodeId")
    public JAXBElement<ListOfExpandedNodeId> createListOfExpandedNodeId(ListOfExpandedNodeId value) {
        return new JAXBElement<ListOfExpandedNodeId>(_ListOfExpandedNodeId_QNAME, ListOfExpandedNodeId.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetTriggeringResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetTriggeringResponse")
    public JAXBElement<SetTriggeringResponse> createSetTriggeringResponse(SetTriggeringResponse value) {
        return new JAXBElement<SetTriggeringResponse>(_SetTriggeringResponse_QNAME, SetTriggeringResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateRequest")
    public JAXBElement<HistoryUpdateRequest> createHistoryUpdateRequest(HistoryUpdateRequest value) {
        return new JAXBElement<HistoryUpdateRequest>(_HistoryUpdateRequest_QNAME, HistoryUpdateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectTypeAttributes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ObjectTypeAttributes")
    public JAXBElement<ObjectTypeAttributes> createObjectTypeAttributes(ObjectTypeAttributes value) {
        return new JAXBElement<ObjectTypeAttributes>(_ObjectTypeAttributes_QNAME, ObjectTypeAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SessionDiagnosticsDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionDiagnosticsDataType")
    public JAXBElement<SessionDiagnosticsDataType> createSessionDiagnosticsDataType(SessionDiagnosticsDataType value) {
        return new JAXBElement<SessionDiagnosticsDataType>(_SessionDiagnosticsDataType_QNAME, SessionDiagnosticsDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint")
    public JAXBElement<byte[]> createContinuationPoint(byte[] value) {
        // byte[] binds to xs:base64Binary by default, so the bytes are written as base64 text and
        // decoded back on unmarshal. A null array gives a nil element, while an empty array gives
        // an element with empty content. The two are not the same on the wire.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModifySubscriptionRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifySubscriptionRequest")
    public JAXBElement<ModifySubscriptionRequest> createModifySubscriptionRequest(ModifySubscriptionRequest value) {
        // Request and response types each get their own element name. Wrapping a response with a
        // request factory would write it under the request's name, with the response class
        // recorded only through xsi:type if the classes differ.
        return new JAXBElement<ModifySubscriptionRequest>(_ModifySubscriptionRequest_QNAME, ModifySubscriptionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModelChangeStructureDataType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModelChangeStructureDataType")
    public JAXBElement<ModelChangeStructureDataType> createModelChangeStructureDataType(ModelChangeStructureDataType value) {
        return new JAXBElement<ModelChangeStructureDataType>(_ModelChangeStructureDataType_QNAME, ModelChangeStructureDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfContentFilterElementResult }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfContentFilterElementResult")
    public JAXBElement<ListOfContentFilterElementResult> createListOfContentFilterElementResult(ListOfContentFilterElementResult value) {
        return new JAXBElement<ListOfContentFilterElementResult>(_ListOfContentFilterElementResult_QNAME, ListOfContentFilterElementResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EndpointConfiguration }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EndpointConfiguration")
    public JAXBElement<EndpointConfiguration> createEndpointConfiguration(EndpointConfiguration value) {
        // A new JAXBElement is built on each call. Setting the name, nil flag or value on one
        // wrapper has no effect on wrappers from earlier or later calls.
        return new JAXBElement<EndpointConfiguration>(_EndpointConfiguration_QNAME, EndpointConfiguration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfContentFilterElement }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfContentFilterElement")
    public JAXBElement<ListOfContentFilterElement> createListOfContentFilterElement(ListOfContentFilterElement value) {
        return new JAXBElement<ListOfContentFilterElement>(_ListOfContentFilterElement_QNAME, ListOfContentFilterElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemCreateRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemCreateRequest")
    public JAXBElement<MonitoredItemCreateRequest> createMonitoredItemCreateRequest(MonitoredItemCreateRequest value) {
        return new JAXBElement<MonitoredItemCreateRequest>(_MonitoredItemCreateRequest_QNAME, MonitoredItemCreateRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddReferencesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddReferencesResponse")
    public JAXBElement<AddReferencesResponse> createAddReferencesResponse(AddReferencesResponse value) {
        return new JAXBElement<AddReferencesResponse>(_AddReferencesResponse_QNAME, AddReferencesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEndpointsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "GetEndpointsResponse")
    public JAXBElement<GetEndpointsResponse> createGetEndpointsResponse(GetEndpointsResponse value) {
        return new JAXBElement<GetEndpointsResponse>(_GetEndpointsResponse_QNAME, GetEndpointsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeReference }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeReference")
    public JAXBElement<NodeReference> createNodeReference(NodeReference value) {
        // The @XmlElementDecl name and the QName constant must be added and kept together for any
        // new global element. JAXB links the two only by their matching namespace and local name,
        // not by the method name.
        return new JAXBElement<NodeReference>(_NodeReference_QNAME, NodeReference.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryFirstResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryFirstResponse")
    public JAXBElement<QueryFirstResponse> createQueryFirstResponse(QueryFirstResponse value) {
        // The third argument is the scope, and null marks a global element, since the JAXBElement
        // constructor replaces a null scope with JAXBElement.GlobalScope. The value is kept as
        // passed. A null value gives an element whose isNil() is true, and JAXB writes that
        // element with xsi:nil. Every factory method below follows the same pattern.
        return new JAXBElement<>(_QueryFirstResponse_QNAME, QueryFirstResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFilterResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFilterResult")
    public JAXBElement<EventFilterResult> createEventFilterResult(EventFilterResult value) {
        return new JAXBElement<>(_EventFilterResult_QNAME, EventFilterResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Annotation }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Annotation")
    public JAXBElement<Annotation> createAnnotation(Annotation value) {
        return new JAXBElement<>(_Annotation_QNAME, Annotation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SubscriptionDiagnosticsDataType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionDiagnosticsDataType")
    public JAXBElement<SubscriptionDiagnosticsDataType> createSubscriptionDiagnosticsDataType(SubscriptionDiagnosticsDataType value) {
        return new JAXBElement<>(_SubscriptionDiagnosticsDataType_QNAME, SubscriptionDiagnosticsDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SoftwareCertificate }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SoftwareCertificate")
    public JAXBElement<SoftwareCertificate> createSoftwareCertificate(SoftwareCertificate value) {
        return new JAXBElement<>(_SoftwareCertificate_QNAME, SoftwareCertificate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestStackResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TestStackResponse")
    public JAXBElement<TestStackResponse> createTestStackResponse(TestStackResponse value) {
        return new JAXBElement<>(_TestStackResponse_QNAME, TestStackResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateSessionRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSessionRequest")
    public JAXBElement<CreateSessionRequest> createCreateSessionRequest(CreateSessionRequest value) {
        // The generic parameter ties the value class to this element name, so passing an object of
        // another class fails at compile time.
        return new JAXBElement<>(_CreateSessionRequest_QNAME, CreateSessionRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NotificationData }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationData")
    public JAXBElement<NotificationData> createNotificationData(NotificationData value) {
        return new JAXBElement<>(_NotificationData_QNAME, NotificationData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CloseSecureChannelRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CloseSecureChannelRequest")
    public JAXBElement<CloseSecureChannelRequest> createCloseSecureChannelRequest(CloseSecureChannelRequest value) {
        return new JAXBElement<>(_CloseSecureChannelRequest_QNAME, CloseSecureChannelRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ByteString")
    public JAXBElement<byte[]> createByteString(byte[] value) {
        // The declared type is byte[].class, and the array is held by reference, so changes made
        // to it before marshalling show up in the output. When unmarshalling, read getName() to
        // learn whether the bytes came from ByteString, ImageJPG or ImageGIF, because all three
        // share this Java type. An empty array is a real value and differs from null, which yields
        // a nil element.
        return new JAXBElement<>(_ByteString_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfGuid }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfGuid")
    public JAXBElement<ListOfGuid> createListOfGuid(ListOfGuid value) {
        return new JAXBElement<>(_ListOfGuid_QNAME, ListOfGuid.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFieldList }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFieldList")
    public JAXBElement<EventFieldList> createEventFieldList(EventFieldList value) {
        return new JAXBElement<>(_EventFieldList_QNAME, EventFieldList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TimeZoneDataType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TimeZoneDataType")
    public JAXBElement<TimeZoneDataType> createTimeZoneDataType(TimeZoneDataType value) {
        return new JAXBElement<>(_TimeZoneDataType_QNAME, TimeZoneDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MethodNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MethodNode")
    public JAXBElement<MethodNode> createMethodNode(MethodNode value) {
        return new JAXBElement<>(_MethodNode_QNAME, MethodNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModifyMonitoredItemsResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifyMonitoredItemsResponse")
    public JAXBElement<ModifyMonitoredItemsResponse> createModifyMonitoredItemsResponse(ModifyMonitoredItemsResponse value) {
        return new JAXBElement<>(_ModifyMonitoredItemsResponse_QNAME, ModifyMonitoredItemsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PublishRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "PublishRequest")
    public JAXBElement<PublishRequest> createPublishRequest(PublishRequest value) {
        return new JAXBElement<>(_PublishRequest_QNAME, PublishRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryModifiedData }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryModifiedData")
    public JAXBElement<HistoryModifiedData> createHistoryModifiedData(HistoryModifiedData value) {
        return new JAXBElement<>(_HistoryModifiedData_QNAME, HistoryModifiedData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReferenceTypeNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeNode")
    public JAXBElement<ReferenceTypeNode> createReferenceTypeNode(ReferenceTypeNode value) {
        return new JAXBElement<>(_ReferenceTypeNode_QNAME, ReferenceTypeNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ImageJPG")
    public JAXBElement<byte[]> createImageJPG(byte[] value) {
        // The bytes are carried as given; nothing here checks that they form JPEG data. On the
        // wire they are base64 text like any other byte[] content, and only the element name marks
        // them as an image.
        return new JAXBElement<>(_ImageJPG_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Guid }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Guid")
    public JAXBElement<Guid> createGuid(Guid value) {
        return new JAXBElement<>(_Guid_QNAME, Guid.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSubscriptionAcknowledgement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfSubscriptionAcknowledgement")
    public JAXBElement<ListOfSubscriptionAcknowledgement> createListOfSubscriptionAcknowledgement(ListOfSubscriptionAcknowledgement value) {
        return new JAXBElement<>(_ListOfSubscriptionAcknowledgement_QNAME, ListOfSubscriptionAcknowledgement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilterResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContentFilterResult")
    public JAXBElement<ContentFilterResult> createContentFilterResult(ContentFilterResult value) {
        return new JAXBElement<>(_ContentFilterResult_QNAME, ContentFilterResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfUInt32")
    public JAXBElement<ListOfUInt32> createListOfUInt32(ListOfUInt32 value) {
        return new JAXBElement<>(_ListOfUInt32_QNAME, ListOfUInt32.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeOperand }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AttributeOperand")
    public JAXBElement<AttributeOperand> createAttributeOperand(AttributeOperand value) {
        return new JAXBElement<>(_AttributeOperand_QNAME, AttributeOperand.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ApplicationDescription")
    public JAXBElement<ApplicationDescription> createApplicationDescription(ApplicationDescription value) {
        return new JAXBElement<>(_ApplicationDescription_QNAME, ApplicationDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryUpdateEventResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryUpdateEventResult")
    public JAXBElement<HistoryUpdateEventResult> createHistoryUpdateEventResult(HistoryUpdateEventResult value) {
        return new JAXBElement<>(_HistoryUpdateEventResult_QNAME, HistoryUpdateEventResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TestStackRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TestStackRequest")
    public JAXBElement<TestStackRequest> createTestStackRequest(TestStackRequest value) {
        return new JAXBElement<>(_TestStackRequest_QNAME, TestStackRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryReadDetails }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadDetails")
    public JAXBElement<HistoryReadDetails> createHistoryReadDetails(HistoryReadDetails value) {
        return new JAXBElement<>(_HistoryReadDetails_QNAME, HistoryReadDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfReferenceNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfReferenceNode")
    public JAXBElement<ListOfReferenceNode> createListOfReferenceNode(ListOfReferenceNode value) {
        return new JAXBElement<>(_ListOfReferenceNode_QNAME, ListOfReferenceNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfInt64 }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfInt64")
    public JAXBElement<ListOfInt64> createListOfInt64(ListOfInt64 value) {
        return new JAXBElement<>(_ListOfInt64_QNAME, ListOfInt64.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfMonitoredItemModifyRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfMonitoredItemModifyRequest")
    public JAXBElement<ListOfMonitoredItemModifyRequest> createListOfMonitoredItemModifyRequest(ListOfMonitoredItemModifyRequest value) {
        return new JAXBElement<>(_ListOfMonitoredItemModifyRequest_QNAME, ListOfMonitoredItemModifyRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VariableNode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VariableNode")
    public JAXBElement<VariableNode> createVariableNode(VariableNode value) {
        return new JAXBElement<>(_VariableNode_QNAME, VariableNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfHistoryEventFieldList }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfHistoryEventFieldList")
    public JAXBElement<ListOfHistoryEventFieldList> createListOfHistoryEventFieldList(ListOfHistoryEventFieldList value) {
        return new JAXBElement<>(_ListOfHistoryEventFieldList_QNAME, ListOfHistoryEventFieldList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QueryFirstRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryFirstRequest")
    public JAXBElement<QueryFirstRequest> createQueryFirstRequest(QueryFirstRequest value) {
        return new JAXBElement<>(_QueryFirstRequest_QNAME, QueryFirstRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetEndpointsRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "GetEndpointsRequest")
    public JAXBElement<GetEndpointsRequest> createGetEndpointsRequest(GetEndpointsRequest value) {
        return new JAXBElement<>(_GetEndpointsRequest_QNAME, GetEndpointsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryEvent }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryEvent")
    public JAXBElement<HistoryEvent> createHistoryEvent(HistoryEvent value) {
        return new JAXBElement<>(_HistoryEvent_QNAME, HistoryEvent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfReferenceDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfReferenceDescription")
    public JAXBElement<ListOfReferenceDescription> createListOfReferenceDescription(ListOfReferenceDescription value) {
        return new JAXBElement<>(_ListOfReferenceDescription_QNAME, ListOfReferenceDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisteredServer }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisteredServer")
    public JAXBElement<RegisteredServer> createRegisteredServer(RegisteredServer value) {
        return new JAXBElement<>(_RegisteredServer_QNAME, RegisteredServer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseRequest }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseRequest")
    public JAXBElement<BrowseRequest> createBrowseRequest(BrowseRequest value) {
        return new JAXBElement<>(_BrowseRequest_QNAME, BrowseRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfStatusResult")
    public JAXBElement<ListOfStatusResult> createListOfStatusResult(ListOfStatusResult value) {
        return new JAXBElement<>(_ListOfStatusResult_QNAME, ListOfStatusResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link HistoryReadResponse }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryReadResponse")
    public JAXBElement<HistoryReadResponse> createHistoryReadResponse(HistoryReadResponse value) {
        return new JAXBElement<>(_HistoryReadResponse_QNAME, HistoryReadResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilterElement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContentFilterElement")
    public JAXBElement<ContentFilterElement> createContentFilterElement(ContentFilterElement value) {
        return new JAXBElement<>(_ContentFilterElement_QNAME, ContentFilterElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeTypeDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfNodeTypeDescription")
    public JAXBElement<ListOfNodeTypeDescription> createListOfNodeTypeDescription(ListOfNodeTypeDescription value) {
        return new JAXBElement<>(_ListOfNodeTypeDescription_QNAME, ListOfNodeTypeDescription.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RelativePathElement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RelativePathElement")
    public JAXBElement<RelativePathElement> createRelativePathElement(RelativePathElement value) {
        return new JAXBElement<>(_RelativePathElement_QNAME, RelativePathElement.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModificationInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModificationInfo")
    public JAXBElement<ModificationInfo> createModificationInfo(ModificationInfo value) {
        return new JAXBElement<>(_ModificationInfo_QNAME, ModificationInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApplicationType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ApplicationType")
    public JAXBElement<ApplicationType> createApplicationType(ApplicationType value) {
        return new JAXBElement<>(_ApplicationType_QNAME, ApplicationType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MessageSecurityMode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MessageSecurityMode")
    public JAXBElement<MessageSecurityMode> createMessageSecurityMode(MessageSecurityMode value) {
        return new JAXBElement<>(_MessageSecurityMode_QNAME, MessageSecurityMode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfIdType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfIdType")
    public JAXBElement<ListOfIdType> createListOfIdType(ListOfIdType value) {
        return new JAXBElement<>(_ListOfIdType_QNAME, ListOfIdType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ImageGIF")
    public JAXBElement<byte[]> createImageGIF(byte[] value) {
        // Same handling as ImageJPG: the bytes are wrapped unchecked and sent as base64 text. The
        // element name is the only thing that separates this content from ByteString and ImageJPG
        // when read back.
        return new JAXBElement<>(_ImageGIF_QNAME, byte[].class, null, value);
    }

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

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UInt16")
    public JAXBElement<Integer> createUInt16(Integer value) {
        return new JAXBElement<Integer>(_UInt16_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Int64")
    public JAXBElement<Long> createInt64(Long value) {
        return new JAXBElement<Long>(_Int64_QNAME, Long.class, null, value);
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

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfLocalizedText }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfLocalizedText }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfLocalizedText")
    public JAXBElement<ListOfLocalizedText> createListOfLocalizedText(ListOfLocalizedText value) {
        // This is the pattern for every factory method. The QName sets the element name, the class
        // is the declared type, and null scope marks a global element rather than one local to a
        // class. If the value is an instance of a subclass of the declared type, the marshaller
        // may add xsi:type to keep it. A null value gives an element whose isNil() is true, not an
        // exception. Each call builds a new JAXBElement.
        return new JAXBElement<ListOfLocalizedText>(_ListOfLocalizedText_QNAME, ListOfLocalizedText.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfQualifiedName }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfQualifiedName }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfQualifiedName")
    public JAXBElement<ListOfQualifiedName> createListOfQualifiedName(ListOfQualifiedName value) {
        return new JAXBElement<ListOfQualifiedName>(_ListOfQualifiedName_QNAME, ListOfQualifiedName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FilterOperand }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link FilterOperand }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterOperand")
    public JAXBElement<FilterOperand> createFilterOperand(FilterOperand value) {
        return new JAXBElement<FilterOperand>(_FilterOperand_QNAME, FilterOperand.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadResponse }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ReadResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadResponse")
    public JAXBElement<ReadResponse> createReadResponse(ReadResponse value) {
        return new JAXBElement<ReadResponse>(_ReadResponse_QNAME, ReadResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectAttributes }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ObjectAttributes }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ObjectAttributes")
    public JAXBElement<ObjectAttributes> createObjectAttributes(ObjectAttributes value) {
        return new JAXBElement<ObjectAttributes>(_ObjectAttributes_QNAME, ObjectAttributes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteReferencesResponse }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link DeleteReferencesResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteReferencesResponse")
    public JAXBElement<DeleteReferencesResponse> createDeleteReferencesResponse(DeleteReferencesResponse value) {
        return new JAXBElement<DeleteReferencesResponse>(_DeleteReferencesResponse_QNAME, DeleteReferencesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfStatusCode")
    public JAXBElement<ListOfStatusCode> createListOfStatusCode(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_ListOfStatusCode_QNAME, ListOfStatusCode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SessionSecurityDiagnosticsDataType }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SessionSecurityDiagnosticsDataType }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionSecurityDiagnosticsDataType")
    public JAXBElement<SessionSecurityDiagnosticsDataType> createSessionSecurityDiagnosticsDataType(SessionSecurityDiagnosticsDataType value) {
        return new JAXBElement<SessionSecurityDiagnosticsDataType>(_SessionSecurityDiagnosticsDataType_QNAME, SessionSecurityDiagnosticsDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfInt16 }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfInt16 }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfInt16")
    public JAXBElement<ListOfInt16> createListOfInt16(ListOfInt16 value) {
        return new JAXBElement<ListOfInt16>(_ListOfInt16_QNAME, ListOfInt16.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowseNextResponse }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BrowseNextResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseNextResponse")
    public JAXBElement<BrowseNextResponse> createBrowseNextResponse(BrowseNextResponse value) {
        return new JAXBElement<BrowseNextResponse>(_BrowseNextResponse_QNAME, BrowseNextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfContentFilter }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfContentFilter }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfContentFilter")
    public JAXBElement<ListOfContentFilter> createListOfContentFilter(ListOfContentFilter value) {
        return new JAXBElement<ListOfContentFilter>(_ListOfContentFilter_QNAME, ListOfContentFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuildInfo }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BuildInfo }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BuildInfo")
    public JAXBElement<BuildInfo> createBuildInfo(BuildInfo value) {
        return new JAXBElement<BuildInfo>(_BuildInfo_QNAME, BuildInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SignatureData")
    public JAXBElement<SignatureData> createSignatureData(SignatureData value) {
        return new JAXBElement<SignatureData>(_SignatureData_QNAME, SignatureData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BrowsePathTarget }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link BrowsePathTarget }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowsePathTarget")
    public JAXBElement<BrowsePathTarget> createBrowsePathTarget(BrowsePathTarget value) {
        return new JAXBElement<BrowsePathTarget>(_BrowsePathTarget_QNAME, BrowsePathTarget.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ViewNode }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ViewNode }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ViewNode")
    public JAXBElement<ViewNode> createViewNode(ViewNode value) {
        return new JAXBElement<ViewNode>(_ViewNode_QNAME, ViewNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddReferencesRequest }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link AddReferencesRequest }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddReferencesRequest")
    public JAXBElement<AddReferencesRequest> createAddReferencesRequest(AddReferencesRequest value) {
        return new JAXBElement<AddReferencesRequest>(_AddReferencesRequest_QNAME, AddReferencesRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteReferencesItem }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link DeleteReferencesItem }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteReferencesItem")
    public JAXBElement<DeleteReferencesItem> createDeleteReferencesItem(DeleteReferencesItem value) {
        return new JAXBElement<DeleteReferencesItem>(_DeleteReferencesItem_QNAME, DeleteReferencesItem.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UserNameIdentityToken }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link UserNameIdentityToken }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserNameIdentityToken")
    public JAXBElement<UserNameIdentityToken> createUserNameIdentityToken(UserNameIdentityToken value) {
        return new JAXBElement<UserNameIdentityToken>(_UserNameIdentityToken_QNAME, UserNameIdentityToken.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Variant }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Variant }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Variant")
    public JAXBElement<Variant> createVariant(Variant value) {
        return new JAXBElement<Variant>(_Variant_QNAME, Variant.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoredItemCreateResult }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link MonitoredItemCreateResult }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemCreateResult")
    public JAXBElement<MonitoredItemCreateResult> createMonitoredItemCreateResult(MonitoredItemCreateResult value) {
        return new JAXBElement<MonitoredItemCreateResult>(_MonitoredItemCreateResult_QNAME, MonitoredItemCreateResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfExtensionObject")
    public JAXBElement<ListOfExtensionObject> createListOfExtensionObject(ListOfExtensionObject value) {
        return new JAXBElement<ListOfExtensionObject>(_ListOfExtensionObject_QNAME, ListOfExtensionObject.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Int32")
    public JAXBElement<Integer> createInt32(Integer value) {
        // Int32 is declared with Integer as its value type, so createInt32(5) autoboxes to an
        // Integer. A null argument still yields a nil element rather than failing on unboxing.
        // Changing the declared class to int.class would alter the type JAXB reads this element
        // back into.
        return new JAXBElement<Integer>(_Int32_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StatusChangeNotification }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link StatusChangeNotification }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "StatusChangeNotification")
    public JAXBElement<StatusChangeNotification> createStatusChangeNotification(StatusChangeNotification value) {
        return new JAXBElement<StatusChangeNotification>(_StatusChangeNotification_QNAME, StatusChangeNotification.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadAtTimeDetails }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ReadAtTimeDetails }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadAtTimeDetails")
    public JAXBElement<ReadAtTimeDetails> createReadAtTimeDetails(ReadAtTimeDetails value) {
        return new JAXBElement<ReadAtTimeDetails>(_ReadAtTimeDetails_QNAME, ReadAtTimeDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CompositeTestType }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link CompositeTestType }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CompositeTestType")
    public JAXBElement<CompositeTestType> createCompositeTestType(CompositeTestType value) {
        // CompositeTestType and ArrayTestType below are registered like every other type. Any
        // global element the context should recognise on input needs its own method here.
        return new JAXBElement<CompositeTestType>(_CompositeTestType_QNAME, CompositeTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoringParameters }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link MonitoringParameters }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoringParameters")
    public JAXBElement<MonitoringParameters> createMonitoringParameters(MonitoringParameters value) {
        return new JAXBElement<MonitoringParameters>(_MonitoringParameters_QNAME, MonitoringParameters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[] }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link byte[] }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ApplicationInstanceCertificate")
    public JAXBElement<byte[]> createApplicationInstanceCertificate(byte[] value) {
        // ApplicationInstanceCertificate has no wrapper class; its value is the raw byte[]. JAXB
        // writes byte[] as base64 text by default, so three input bytes become four characters.
        // The bytes are passed through as given, and nothing here parses them.
        return new JAXBElement<byte[]>(_ApplicationInstanceCertificate_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UtcTime")
    public JAXBElement<XMLGregorianCalendar> createUtcTime(XMLGregorianCalendar value) {
        // UtcTime carries an XMLGregorianCalendar without change. Nothing here converts it to UTC
        // or fills in a missing timezone, so the lexical form written is whatever fields the
        // caller set.
        return new JAXBElement<XMLGregorianCalendar>(_UtcTime_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSupportedProfile }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfSupportedProfile }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfSupportedProfile")
    public JAXBElement<ListOfSupportedProfile> createListOfSupportedProfile(ListOfSupportedProfile value) {
        return new JAXBElement<ListOfSupportedProfile>(_ListOfSupportedProfile_QNAME, ListOfSupportedProfile.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteAtTimeDetails }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link DeleteAtTimeDetails }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteAtTimeDetails")
    public JAXBElement<DeleteAtTimeDetails> createDeleteAtTimeDetails(DeleteAtTimeDetails value) {
        return new JAXBElement<DeleteAtTimeDetails>(_DeleteAtTimeDetails_QNAME, DeleteAtTimeDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeClass }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link NodeClass }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeClass")
    public JAXBElement<NodeClass> createNodeClass(NodeClass value) {
        return new JAXBElement<NodeClass>(_NodeClass_QNAME, NodeClass.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ChannelSecurityToken }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ChannelSecurityToken }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ChannelSecurityToken")
    public JAXBElement<ChannelSecurityToken> createChannelSecurityToken(ChannelSecurityToken value) {
        return new JAXBElement<ChannelSecurityToken>(_ChannelSecurityToken_QNAME, ChannelSecurityToken.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt16 }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfUInt16 }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfUInt16")
    public JAXBElement<ListOfUInt16> createListOfUInt16(ListOfUInt16 value) {
        return new JAXBElement<ListOfUInt16>(_ListOfUInt16_QNAME, ListOfUInt16.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModifySubscriptionResponse }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ModifySubscriptionResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ModifySubscriptionResponse")
    public JAXBElement<ModifySubscriptionResponse> createModifySubscriptionResponse(ModifySubscriptionResponse value) {
        return new JAXBElement<ModifySubscriptionResponse>(_ModifySubscriptionResponse_QNAME, ModifySubscriptionResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SimpleAttributeOperand }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SimpleAttributeOperand }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SimpleAttributeOperand")
    public JAXBElement<SimpleAttributeOperand> createSimpleAttributeOperand(SimpleAttributeOperand value) {
        return new JAXBElement<SimpleAttributeOperand>(_SimpleAttributeOperand_QNAME, SimpleAttributeOperand.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfTransferResult }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfTransferResult }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfTransferResult")
    public JAXBElement<ListOfTransferResult> createListOfTransferResult(ListOfTransferResult value) {
        return new JAXBElement<ListOfTransferResult>(_ListOfTransferResult_QNAME, ListOfTransferResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NotificationMessage }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link NotificationMessage }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationMessage")
    public JAXBElement<NotificationMessage> createNotificationMessage(NotificationMessage value) {
        return new JAXBElement<NotificationMessage>(_NotificationMessage_QNAME, NotificationMessage.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServerDiagnosticsSummaryDataType }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ServerDiagnosticsSummaryDataType }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerDiagnosticsSummaryDataType")
    public JAXBElement<ServerDiagnosticsSummaryDataType> createServerDiagnosticsSummaryDataType(ServerDiagnosticsSummaryDataType value) {
        return new JAXBElement<ServerDiagnosticsSummaryDataType>(_ServerDiagnosticsSummaryDataType_QNAME, ServerDiagnosticsSummaryDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterServerResponse }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link RegisterServerResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RegisterServerResponse")
    public JAXBElement<RegisterServerResponse> createRegisterServerResponse(RegisterServerResponse value) {
        return new JAXBElement<RegisterServerResponse>(_RegisterServerResponse_QNAME, RegisterServerResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadRawModifiedDetails }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ReadRawModifiedDetails }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReadRawModifiedDetails")
    public JAXBElement<ReadRawModifiedDetails> createReadRawModifiedDetails(ReadRawModifiedDetails value) {
        return new JAXBElement<ReadRawModifiedDetails>(_ReadRawModifiedDetails_QNAME, ReadRawModifiedDetails.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DataTypeNode }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link DataTypeNode }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataTypeNode")
    public JAXBElement<DataTypeNode> createDataTypeNode(DataTypeNode value) {
        return new JAXBElement<DataTypeNode>(_DataTypeNode_QNAME, DataTypeNode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayTestType }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ArrayTestType }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayTestType")
    public JAXBElement<ArrayTestType> createArrayTestType(ArrayTestType value) {
        return new JAXBElement<ArrayTestType>(_ArrayTestType_QNAME, ArrayTestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfQueryDataSet }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ListOfQueryDataSet }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ListOfQueryDataSet")
    public JAXBElement<ListOfQueryDataSet> createListOfQueryDataSet(ListOfQueryDataSet value) {
        return new JAXBElement<ListOfQueryDataSet>(_ListOfQueryDataSet_QNAME, ListOfQueryDataSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SamplingIntervalDiagnosticsDataType }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link SamplingIntervalDiagnosticsDataType }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SamplingIntervalDiagnosticsDataType")
    public JAXBElement<SamplingIntervalDiagnosticsDataType> createSamplingIntervalDiagnosticsDataType(SamplingIntervalDiagnosticsDataType value) {
        return new JAXBElement<SamplingIntervalDiagnosticsDataType>(_SamplingIntervalDiagnosticsDataType_QNAME, SamplingIntervalDiagnosticsDataType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[] }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link byte[] }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ImageBMP")
    public JAXBElement<byte[]> createImageBMP(byte[] value) {
        // ImageBMP has the same byte[] value type as ApplicationInstanceCertificate. JAXB tells
        // the two apart only by element name, so the QName is the sole thing that separates them
        // on output.
        return new JAXBElement<byte[]>(_ImageBMP_QNAME, byte[].class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TranslateBrowsePathsToNodeIdsRequest }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link TranslateBrowsePathsToNodeIdsRequest }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TranslateBrowsePathsToNodeIdsRequest")
    public JAXBElement<TranslateBrowsePathsToNodeIdsRequest> createTranslateBrowsePathsToNodeIdsRequest(TranslateBrowsePathsToNodeIdsRequest value) {
        return new JAXBElement<TranslateBrowsePathsToNodeIdsRequest>(_TranslateBrowsePathsToNodeIdsRequest_QNAME, TranslateBrowsePathsToNodeIdsRequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttributeWriteMask }{@code >}
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link AttributeWriteMask }{@code >}
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AttributeWriteMask")
    public JAXBElement<AttributeWriteMask> createAttributeWriteMask(AttributeWriteMask value) {
        // The element name in the annotation and the QName constant must be changed together, as
        // with every method in this class.
        return new JAXBElement<AttributeWriteMask>(_AttributeWriteMask_QNAME, AttributeWriteMask.class, null, value);
    }

   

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

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDouble }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Doubles", scope = ArrayTestType.class)
	public JAXBElement<ListOfDouble> createArrayTestTypeDoubles(ListOfDouble value) {
		// Every factory method follows this pattern. The QName local part must equal the
		// annotation's name, the declared class must equal the generic type, and the scope class
		// must equal the annotation's scope. If any of these disagree, marshalled output will not
		// round-trip through unmarshalling. A null value gives an element whose isNil() is true,
		// not an absent element.
		return new JAXBElement<ListOfDouble>(_ArrayTestTypeDoubles_QNAME, ListOfDouble.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfBoolean }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Booleans", scope = ArrayTestType.class)
	public JAXBElement<ListOfBoolean> createArrayTestTypeBooleans(ListOfBoolean value) {
		return new JAXBElement<ListOfBoolean>(_ArrayTestTypeBooleans_QNAME, ListOfBoolean.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfGuid }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Guids", scope = ArrayTestType.class)
	public JAXBElement<ListOfGuid> createArrayTestTypeGuids(ListOfGuid value) {
		return new JAXBElement<ListOfGuid>(_ArrayTestTypeGuids_QNAME, ListOfGuid.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfVariant }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Variants", scope = ArrayTestType.class)
	public JAXBElement<ListOfVariant> createArrayTestTypeVariants(ListOfVariant value) {
		return new JAXBElement<ListOfVariant>(_ArrayTestTypeVariants_QNAME, ListOfVariant.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfQualifiedName }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QualifiedNames", scope = ArrayTestType.class)
	public JAXBElement<ListOfQualifiedName> createArrayTestTypeQualifiedNames(ListOfQualifiedName value) {
		return new JAXBElement<ListOfQualifiedName>(_ArrayTestTypeQualifiedNames_QNAME, ListOfQualifiedName.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfFloat }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Floats", scope = ArrayTestType.class)
	public JAXBElement<ListOfFloat> createArrayTestTypeFloats(ListOfFloat value) {
		return new JAXBElement<ListOfFloat>(_ArrayTestTypeFloats_QNAME, ListOfFloat.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeId }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeIds", scope = ArrayTestType.class)
	public JAXBElement<ListOfNodeId> createArrayTestTypeNodeIds(ListOfNodeId value) {
		return new JAXBElement<ListOfNodeId>(_ArrayTestTypeNodeIds_QNAME, ListOfNodeId.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExtensionObjects", scope = ArrayTestType.class)
	public JAXBElement<ListOfExtensionObject> createArrayTestTypeExtensionObjects(ListOfExtensionObject value) {
		return new JAXBElement<ListOfExtensionObject>(_ArrayTestTypeExtensionObjects_QNAME, ListOfExtensionObject.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "StatusCodes", scope = ArrayTestType.class)
	public JAXBElement<ListOfStatusCode> createArrayTestTypeStatusCodes(ListOfStatusCode value) {
		return new JAXBElement<ListOfStatusCode>(_ArrayTestTypeStatusCodes_QNAME, ListOfStatusCode.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfByteString }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ByteStrings", scope = ArrayTestType.class)
	public JAXBElement<ListOfByteString> createArrayTestTypeByteStrings(ListOfByteString value) {
		return new JAXBElement<ListOfByteString>(_ArrayTestTypeByteStrings_QNAME, ListOfByteString.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfInt16 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Int16s", scope = ArrayTestType.class)
	public JAXBElement<ListOfInt16> createArrayTestTypeInt16S(ListOfInt16 value) {
		// ListOfInt16 is passed as the declared type. The runtime class of the value must be
		// assignable to it, or the element cannot be marshalled as declared.
		return new JAXBElement<ListOfInt16>(_ArrayTestTypeInt16S_QNAME, ListOfInt16.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = ArrayTestType.class)
	public JAXBElement<ListOfDiagnosticInfo> createArrayTestTypeDiagnosticInfos(ListOfDiagnosticInfo value) {
		// Uses the shared DiagnosticInfos QName rather than a constant of its own, so
		// ArrayTestType's DiagnosticInfos element and any other scope's element with that name
		// always serialize identically.
		return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExpandedNodeId }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExpandedNodeIds", scope = ArrayTestType.class)
	public JAXBElement<ListOfExpandedNodeId> createArrayTestTypeExpandedNodeIds(ListOfExpandedNodeId value) {
		return new JAXBElement<ListOfExpandedNodeId>(_ArrayTestTypeExpandedNodeIds_QNAME, ListOfExpandedNodeId.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfInt64 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Int64s", scope = ArrayTestType.class)
	public JAXBElement<ListOfInt64> createArrayTestTypeInt64S(ListOfInt64 value) {
		return new JAXBElement<ListOfInt64>(_ArrayTestTypeInt64S_QNAME, ListOfInt64.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfInt32 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Int32s", scope = ArrayTestType.class)
	public JAXBElement<ListOfInt32> createArrayTestTypeInt32S(ListOfInt32 value) {
		return new JAXBElement<ListOfInt32>(_ArrayTestTypeInt32S_QNAME, ListOfInt32.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfLocalizedText }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocalizedTexts", scope = ArrayTestType.class)
	public JAXBElement<ListOfLocalizedText> createArrayTestTypeLocalizedTexts(ListOfLocalizedText value) {
		return new JAXBElement<ListOfLocalizedText>(_ArrayTestTypeLocalizedTexts_QNAME, ListOfLocalizedText.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfXmlElement }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "XmlElements", scope = ArrayTestType.class)
	public JAXBElement<ListOfXmlElement> createArrayTestTypeXmlElements(ListOfXmlElement value) {
		return new JAXBElement<ListOfXmlElement>(_ArrayTestTypeXmlElements_QNAME, ListOfXmlElement.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDataValue }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataValues", scope = ArrayTestType.class)
	public JAXBElement<ListOfDataValue> createArrayTestTypeDataValues(ListOfDataValue value) {
		// Uses the shared DataValues QName. The ArrayTestType scope keeps this declaration
		// distinct from other DataValues declarations during unmarshalling.
		return new JAXBElement<ListOfDataValue>(_HistoryDataDataValues_QNAME, ListOfDataValue.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt16 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UInt16s", scope = ArrayTestType.class)
	public JAXBElement<ListOfUInt16> createArrayTestTypeUInt16S(ListOfUInt16 value) {
		return new JAXBElement<ListOfUInt16>(_ArrayTestTypeUInt16S_QNAME, ListOfUInt16.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt64 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UInt64s", scope = ArrayTestType.class)
	public JAXBElement<ListOfUInt64> createArrayTestTypeUInt64S(ListOfUInt64 value) {
		return new JAXBElement<ListOfUInt64>(_ArrayTestTypeUInt64S_QNAME, ListOfUInt64.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UInt32s", scope = ArrayTestType.class)
	public JAXBElement<ListOfUInt32> createArrayTestTypeUInt32S(ListOfUInt32 value) {
		return new JAXBElement<ListOfUInt32>(_ArrayTestTypeUInt32S_QNAME, ListOfUInt32.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDateTime }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DateTimes", scope = ArrayTestType.class)
	public JAXBElement<ListOfDateTime> createArrayTestTypeDateTimes(ListOfDateTime value) {
		return new JAXBElement<ListOfDateTime>(_ArrayTestTypeDateTimes_QNAME, ListOfDateTime.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSByte }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SBytes", scope = ArrayTestType.class)
	public JAXBElement<ListOfSByte> createArrayTestTypeSBytes(ListOfSByte value) {
		return new JAXBElement<ListOfSByte>(_ArrayTestTypeSBytes_QNAME, ListOfSByte.class, ArrayTestType.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "InputArgumentDiagnosticInfos", scope = CallMethodResult.class)
	public JAXBElement<ListOfDiagnosticInfo> createCallMethodResultInputArgumentDiagnosticInfos(ListOfDiagnosticInfo value) {
		// This local part is "InputArgumentDiagnosticInfos", not "DiagnosticInfos". The same
		// ListOfDiagnosticInfo type is therefore written under a different element name inside
		// CallMethodResult.
		return new JAXBElement<ListOfDiagnosticInfo>(_CallMethodResultInputArgumentDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class,
				CallMethodResult.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfVariant }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "OutputArguments", scope = CallMethodResult.class)
	public JAXBElement<ListOfVariant> createCallMethodResultOutputArguments(ListOfVariant value) {
		// Carries the same ListOfVariant type as the ArrayTestType Variants element. Only the
		// QName and the CallMethodResult scope tell the two apart, so both must stay as they are.
		return new JAXBElement<ListOfVariant>(_CallMethodResultOutputArguments_QNAME, ListOfVariant.class, CallMethodResult.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "InputArgumentResults", scope = CallMethodResult.class)
	public JAXBElement<ListOfStatusCode> createCallMethodResultInputArgumentResults(ListOfStatusCode value) {
		// Uses ListOfStatusCode, like the ArrayTestType StatusCodes element, but with its own
		// QName. Swapping the constant would emit StatusCodes inside CallMethodResult.
		return new JAXBElement<ListOfStatusCode>(_CallMethodResultInputArgumentResults_QNAME, ListOfStatusCode.class, CallMethodResult.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Alias", scope = AttributeOperand.class)
	public JAXBElement<String> createAttributeOperandAlias(String value) {
		// Passing null yields a nil Alias element, while an empty string yields an empty one. The
		// two are different values on the wire.
		return new JAXBElement<String>(_AttributeOperandAlias_QNAME, String.class, AttributeOperand.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = AttributeOperand.class)
	public JAXBElement<String> createAttributeOperandIndexRange(String value) {
		// Uses the shared IndexRange QName, so the element name here always matches IndexRange
		// elements in other scopes.
		return new JAXBElement<String>(_WriteValueIndexRange_QNAME, String.class, AttributeOperand.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RelativePath }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowsePath", scope = AttributeOperand.class)
	public JAXBElement<RelativePath> createAttributeOperandBrowsePath(RelativePath value) {
		// Uses the shared BrowsePath QName, while the payload type is RelativePath. The element
		// name and the Java type are independent, and only the QName decides the tag.
		return new JAXBElement<RelativePath>(_BrowsePath_QNAME, RelativePath.class, AttributeOperand.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = AttributeOperand.class)
	public JAXBElement<NodeId> createAttributeOperandNodeId(NodeId value) {
		// Relies on a shared NodeId QName. Its local part must stay "NodeId" to match the
		// annotation above.
		return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, AttributeOperand.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfApplicationDescription }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Servers", scope = FindServersResponse.class)
	public JAXBElement<ListOfApplicationDescription> createFindServersResponseServers(ListOfApplicationDescription value) {
		// The Servers element is scoped to FindServersResponse. The list type decides the content,
		// and the QName decides the tag.
		return new JAXBElement<ListOfApplicationDescription>(_FindServersResponseServers_QNAME, ListOfApplicationDescription.class,
				FindServersResponse.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = FindServersResponse.class)
	public JAXBElement<ResponseHeader> createFindServersResponseResponseHeader(ResponseHeader value) {
		// Uses a shared ResponseHeader QName. Any response type that reuses it gets the same
		// element name.
		return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, FindServersResponse.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfExtensionObject }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationData", scope = NotificationMessage.class)
	public JAXBElement<ListOfExtensionObject> createNotificationMessageNotificationData(ListOfExtensionObject value) {
		// The NotificationData payload is an ExtensionObject list, so each entry carries its own
		// encoded body rather than a fixed type.
		return new JAXBElement<ListOfExtensionObject>(_NotificationData_QNAME, ListOfExtensionObject.class, NotificationMessage.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link DataValue }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Value", scope = MonitoredItemNotification.class)
	public JAXBElement<DataValue> createMonitoredItemNotificationValue(DataValue value) {
		// Reuses the Value QName named after WriteValue. The MonitoredItemNotification scope keeps
		// this declaration separate while the tag stays "Value".
		return new JAXBElement<DataValue>(_WriteValueValue_QNAME, DataValue.class, MonitoredItemNotification.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AvailableSequenceNumbers", scope = TransferResult.class)
	public JAXBElement<ListOfUInt32> createTransferResultAvailableSequenceNumbers(ListOfUInt32 value) {
		// AvailableSequenceNumbers is an unsigned 32-bit list. A null value produces a nil element
		// rather than an empty list.
		return new JAXBElement<ListOfUInt32>(_TransferResultAvailableSequenceNumbers_QNAME, ListOfUInt32.class, TransferResult.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiscoveryProfileUri", scope = ApplicationDescription.class)
	public JAXBElement<String> createApplicationDescriptionDiscoveryProfileUri(String value) {
		// DiscoveryProfileUri is a plain String. Null and empty produce different XML, nil versus
		// empty content.
		return new JAXBElement<String>(_ApplicationDescriptionDiscoveryProfileUri_QNAME, String.class, ApplicationDescription.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "GatewayServerUri", scope = ApplicationDescription.class)
	public JAXBElement<String> createApplicationDescriptionGatewayServerUri(String value) {
		// Reuses the GatewayServerUri QName named after RegisteredServer, so the two scopes always
		// share one tag.
		return new JAXBElement<String>(_RegisteredServerGatewayServerUri_QNAME, String.class, ApplicationDescription.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiscoveryUrls", scope = ApplicationDescription.class)
	public JAXBElement<ListOfString> createApplicationDescriptionDiscoveryUrls(ListOfString value) {
		// DiscoveryUrls reuses the RegisteredServer QName, so renaming it changes both scopes at
		// once.
		return new JAXBElement<ListOfString>(_RegisteredServerDiscoveryUrls_QNAME, ListOfString.class, ApplicationDescription.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ApplicationName", scope = ApplicationDescription.class)
	public JAXBElement<LocalizedText> createApplicationDescriptionApplicationName(LocalizedText value) {
		// ApplicationName is a LocalizedText, not a String. Callers must wrap plain names before
		// passing them.
		return new JAXBElement<LocalizedText>(_ApplicationDescriptionApplicationName_QNAME, LocalizedText.class, ApplicationDescription.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductUri", scope = ApplicationDescription.class)
	public JAXBElement<String> createApplicationDescriptionProductUri(String value) {
		// ProductUri reuses the RegisteredServer QName, which keeps both scopes on the same tag.
		return new JAXBElement<String>(_RegisteredServerProductUri_QNAME, String.class, ApplicationDescription.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ApplicationUri", scope = ApplicationDescription.class)
	public JAXBElement<String> createApplicationDescriptionApplicationUri(String value) {
		// ApplicationUri has its own ApplicationDescription constant and shares no QName with
		// RegisteredServer.
		return new JAXBElement<String>(_ApplicationDescriptionApplicationUri_QNAME, String.class, ApplicationDescription.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayDimensions", scope = VariableTypeNode.class)
	public JAXBElement<ListOfUInt32> createVariableTypeNodeArrayDimensions(ListOfUInt32 value) {
		// Reuses the ArrayDimensions QName named after VariableAttributes. A null value gives a
		// nil ArrayDimensions element.
		return new JAXBElement<ListOfUInt32>(_VariableAttributesArrayDimensions_QNAME, ListOfUInt32.class, VariableTypeNode.class, value);
	}

    /**
     * The QName constant a method uses need not be named after its scope class. What must match is
     * the constant's local part and the name attribute, here DataType.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = VariableTypeNode.class)
    public JAXBElement<NodeId> createVariableTypeNodeDataType(NodeId value) {
        // The third argument repeats the annotation's scope, so the element is marshalled as local
        // to VariableTypeNode.
        return new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, VariableTypeNode.class, value);
    }

    /**
     * RequestedParameters under MonitoredItemModifyRequest carries a MonitoringParameters value.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestedParameters", scope = MonitoredItemModifyRequest.class)
    public JAXBElement<MonitoringParameters> createMonitoredItemModifyRequestRequestedParameters(MonitoringParameters value) {
        return new JAXBElement<MonitoringParameters>(_MonitoredItemModifyRequestRequestedParameters_QNAME, MonitoringParameters.class, MonitoredItemModifyRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SecurityToken", scope = OpenSecureChannelResponse.class)
    public JAXBElement<ChannelSecurityToken> createOpenSecureChannelResponseSecurityToken(ChannelSecurityToken value) {
        return new JAXBElement<ChannelSecurityToken>(_OpenSecureChannelResponseSecurityToken_QNAME, ChannelSecurityToken.class, OpenSecureChannelResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = OpenSecureChannelResponse.class)
    public JAXBElement<ResponseHeader> createOpenSecureChannelResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, OpenSecureChannelResponse.class, value);
    }

    /**
     * JAXB maps byte[] to xs:base64Binary by default, so the nonce travels as base64 text inside
     * the element.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerNonce", scope = OpenSecureChannelResponse.class)
    public JAXBElement<byte[]> createOpenSecureChannelResponseServerNonce(byte[] value) {
        return new JAXBElement<byte[]>(_OpenSecureChannelResponseServerNonce_QNAME, byte[].class, OpenSecureChannelResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = DeleteNodesResponse.class)
    public JAXBElement<ListOfStatusCode> createDeleteNodesResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, DeleteNodesResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = DeleteNodesResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createDeleteNodesResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, DeleteNodesResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = DeleteNodesResponse.class)
    public JAXBElement<ResponseHeader> createDeleteNodesResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, DeleteNodesResponse.class, value);
    }

    /**
     * Inside NodeId, Identifier binds to a plain String. It uses the QName constant whose name
     * refers to ExpandedNodeId; only the local part Identifier matters.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Identifier", scope = NodeId.class)
    public JAXBElement<String> createNodeIdIdentifier(String value) {
        return new JAXBElement<String>(_ExpandedNodeIdIdentifier_QNAME, String.class, NodeId.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CloseSessionResponse.class)
    public JAXBElement<ResponseHeader> createCloseSessionResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CloseSessionResponse.class, value);
    }

    /**
     * The value type is ListOfUInt32. The space before .class in the body is legal Java and does
     * not change the class literal.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AvailableSequenceNumbers", scope = PublishResponse.class)
    public JAXBElement<ListOfUInt32> createPublishResponseAvailableSequenceNumbers(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferResultAvailableSequenceNumbers_QNAME, ListOfUInt32 .class, PublishResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = PublishResponse.class)
    public JAXBElement<ListOfStatusCode> createPublishResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, PublishResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = PublishResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createPublishResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, PublishResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = PublishResponse.class)
    public JAXBElement<ResponseHeader> createPublishResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, PublishResponse.class, value);
    }

    /**
     * PublishResponse carries a single NotificationMessage alongside its Results and
     * DiagnosticInfos lists.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationMessage", scope = PublishResponse.class)
    public JAXBElement<NotificationMessage> createPublishResponseNotificationMessage(NotificationMessage value) {
        return new JAXBElement<NotificationMessage>(_NotificationMessage_QNAME, NotificationMessage.class, PublishResponse.class, value);
    }

    /**
     * This is the same Results local name as the status-code lists, but bound to ListOfDataValue.
     * Only the ReadResponse scope lets JAXB tell the two apart when unmarshalling.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = ReadResponse.class)
    public JAXBElement<ListOfDataValue> createReadResponseResults(ListOfDataValue value) {
        return new JAXBElement<ListOfDataValue>(_BrowseResponseResults_QNAME, ListOfDataValue.class, ReadResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = ReadResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createReadResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ReadResponse.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ReadResponse.class)
    public JAXBElement<ResponseHeader> createReadResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, ReadResponse.class, value);
    }

    /**
     * Each ScalarTestType element takes its local name from the UA type it carries: String,
     * DataValue, NodeId, ByteString and so on. Each reuses the matching type-named QName constant.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "String", scope = ScalarTestType.class)
    public JAXBElement<String> createScalarTestTypeString(String value) {
        return new JAXBElement<String>(_String_QNAME, String.class, ScalarTestType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataValue", scope = ScalarTestType.class)
    public JAXBElement<DataValue> createScalarTestTypeDataValue(DataValue value) {
        return new JAXBElement<DataValue>(_DataValue_QNAME, DataValue.class, ScalarTestType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QualifiedName", scope = ScalarTestType.class)
    public JAXBElement<QualifiedName> createScalarTestTypeQualifiedName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_QualifiedName_QNAME, QualifiedName.class, ScalarTestType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExpandedNodeId", scope = ScalarTestType.class)
    public JAXBElement<ExpandedNodeId> createScalarTestTypeExpandedNodeId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_ExpandedNodeId_QNAME, ExpandedNodeId.class, ScalarTestType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfo", scope = ScalarTestType.class)
    public JAXBElement<DiagnosticInfo> createScalarTestTypeDiagnosticInfo(DiagnosticInfo value) {
        return new JAXBElement<DiagnosticInfo>(_DiagnosticInfo_QNAME, DiagnosticInfo.class, ScalarTestType.class, value);
    }

    /**
     * The value type is the nested ScalarTestType.XmlElement class, not a DOM element. The element
     * name and the class share the simple name XmlElement.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "XmlElement", scope = ScalarTestType.class)
    public JAXBElement<ScalarTestType.XmlElement> createScalarTestTypeXmlElement(ScalarTestType.XmlElement value) {
        return new JAXBElement<ScalarTestType.XmlElement>(_ScalarTestTypeXmlElement_QNAME, ScalarTestType.XmlElement.class, ScalarTestType.class, value);
    }

    /**
     * As with ServerNonce, the byte[] value is written as base64 text.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ByteString", scope = ScalarTestType.class)
    public JAXBElement<byte[]> createScalarTestTypeByteString(byte[] value) {
        return new JAXBElement<byte[]>(_ByteString_QNAME, byte[].class, ScalarTestType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocalizedText", scope = ScalarTestType.class)
    public JAXBElement<LocalizedText> createScalarTestTypeLocalizedText(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_LocalizedText_QNAME, LocalizedText.class, ScalarTestType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ExtensionObject", scope = ScalarTestType.class)
    public JAXBElement<ExtensionObject> createScalarTestTypeExtensionObject(ExtensionObject value) {
        return new JAXBElement<ExtensionObject>(_ExtensionObject_QNAME, ExtensionObject.class, ScalarTestType.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = ScalarTestType.class)
    public JAXBElement<NodeId> createScalarTestTypeNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, ScalarTestType.class, value);
    }

    /**
     * NodesToDelete under DeleteNodesRequest carries a ListOfDeleteNodesItem.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToDelete", scope = DeleteNodesRequest.class)
    public JAXBElement<ListOfDeleteNodesItem> createDeleteNodesRequestNodesToDelete(ListOfDeleteNodesItem value) {
        return new JAXBElement<ListOfDeleteNodesItem>(_DeleteNodesRequestNodesToDelete_QNAME, ListOfDeleteNodesItem.class, DeleteNodesRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = DeleteNodesRequest.class)
    public JAXBElement<RequestHeader> createDeleteNodesRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, DeleteNodesRequest.class, value);
    }

    /**
     * Field1 holds a whole ScalarTestType, so marshalling CompositeTestType also uses the
     * ScalarTestType declarations above.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Field1", scope = CompositeTestType.class)
    public JAXBElement<ScalarTestType> createCompositeTestTypeField1(ScalarTestType value) {
        return new JAXBElement<ScalarTestType>(_CompositeTestTypeField1_QNAME, ScalarTestType.class, CompositeTestType.class, value);
    }

    /**
     * Field2 holds an ArrayTestType under the same CompositeTestType scope.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Field2", scope = CompositeTestType.class)
    public JAXBElement<ArrayTestType> createCompositeTestTypeField2(ArrayTestType value) {
        return new JAXBElement<ArrayTestType>(_CompositeTestTypeField2_QNAME, ArrayTestType.class, CompositeTestType.class, value);
    }

    /**
     * ElementDiagnosticInfos has its own local name and does not share the DiagnosticInfos QName,
     * although both carry ListOfDiagnosticInfo.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ElementDiagnosticInfos", scope = ContentFilterResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createContentFilterResultElementDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_ContentFilterResultElementDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ContentFilterResult.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ElementResults", scope = ContentFilterResult.class)
    public JAXBElement<ListOfContentFilterElementResult> createContentFilterResultElementResults(ListOfContentFilterElementResult value) {
        return new JAXBElement<ListOfContentFilterElementResult>(_ContentFilterResultElementResults_QNAME, ListOfContentFilterElementResult.class, ContentFilterResult.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseName", scope = Node.class)
    public JAXBElement<QualifiedName> createNodeBrowseName(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReferenceDescriptionBrowseName_QNAME, QualifiedName.class, Node.class, value);
    }

    /**
     * References under Node carries a ListOfReferenceNode.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "References", scope = Node.class)
    public JAXBElement<ListOfReferenceNode> createNodeReferences(ListOfReferenceNode value) {
        return new JAXBElement<ListOfReferenceNode>(_NodeReferences_QNAME, ListOfReferenceNode.class, Node.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DisplayName", scope = Node.class)
    public JAXBElement<LocalizedText> createNodeDisplayName(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_EUInformationDisplayName_QNAME, LocalizedText.class, Node.class, value);
    }

    /**
     * The same NodeId QName as in ScalarTestType, now scoped to Node. Both scopes bind it to the
     * NodeId class.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = Node.class)
    public JAXBElement<NodeId> createNodeNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, Node.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Description", scope = Node.class)
    public JAXBElement<LocalizedText> createNodeDescription(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_EUInformationDescription_QNAME, LocalizedText.class, Node.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Server", scope = RegisterServerRequest.class)
    public JAXBElement<RegisteredServer> createRegisterServerRequestServer(RegisteredServer value) {
        return new JAXBElement<RegisteredServer>(_EndpointDescriptionServer_QNAME, RegisteredServer.class, RegisterServerRequest.class, value);
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = RegisterServerRequest.class)
    public JAXBElement<RequestHeader> createRegisterServerRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, RegisterServerRequest.class, value);
    }

    /**
     * NodeAttributes reuses the DisplayName QName and LocalizedText type that Node uses. Only the
     * scope differs, so each needs its own declaration.
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DisplayName", scope = NodeAttributes.class)
    public JAXBElement<LocalizedText> createNodeAttributesDisplayName(LocalizedText value) {
        return new JAXBElement<LocalizedText>(_EUInformationDisplayName_QNAME, LocalizedText.class, NodeAttributes.class, value);
    }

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

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = DeleteSubscriptionsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createDeleteSubscriptionsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // The arguments are element name, declared value type, scope and value. The scope ties
        // this declaration to a DiagnosticInfos child of DeleteSubscriptionsResponse. The same
        // name inside SetMonitoringModeResponse goes to a separate method with its own scope,
        // though both share one QName. A null value still yields an element, which JAXBElement
        // reports as nil.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, DeleteSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = DeleteSubscriptionsResponse.class)
    public JAXBElement<ResponseHeader> createDeleteSubscriptionsResponseResponseHeader(ResponseHeader value) {
        // One QName serves the ResponseHeader child of every response type. Only the scope class
        // tells the declarations apart, so each response type needs its own method with a matching
        // scope.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, DeleteSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CertificateData", scope = SignedSoftwareCertificate.class)
    public JAXBElement<byte[]> createSignedSoftwareCertificateCertificateData(byte[] value) {
        // The declared type byte[] makes JAXB write the bytes as base64 text in the XML. The two
        // byte[] elements of SignedSoftwareCertificate differ only by QName.
        return new JAXBElement<byte[]>(_SignedSoftwareCertificateCertificateData_QNAME, byte[].class, SignedSoftwareCertificate.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Signature", scope = SignedSoftwareCertificate.class)
    public JAXBElement<byte[]> createSignedSoftwareCertificateSignature(byte[] value) {
        return new JAXBElement<byte[]>(_SignedSoftwareCertificateSignature_QNAME, byte[].class, SignedSoftwareCertificate.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = TestStackRequest.class)
    public JAXBElement<RequestHeader> createTestStackRequestRequestHeader(RequestHeader value) {
        // The RequestHeader QName is shared by all request types, and each one is kept apart by
        // its scope class, here TestStackRequest.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, TestStackRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = SetMonitoringModeResponse.class)
    public JAXBElement<ListOfStatusCode> createSetMonitoringModeResponseResults(ListOfStatusCode value) {
        // The constant is prefixed for BrowseResponse but is used here under
        // SetMonitoringModeResponse. Scope, not the constant, binds the element to this type.
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, SetMonitoringModeResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = SetMonitoringModeResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createSetMonitoringModeResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // Shares the DiagnosticInfos QName with DeleteSubscriptionsResponse. Only the scope
        // differs.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, SetMonitoringModeResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = SetMonitoringModeResponse.class)
    public JAXBElement<ResponseHeader> createSetMonitoringModeResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, SetMonitoringModeResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = RepublishResponse.class)
    public JAXBElement<ResponseHeader> createRepublishResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, RepublishResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NotificationMessage }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NotificationMessage", scope = RepublishResponse.class)
    public JAXBElement<NotificationMessage> createRepublishResponseNotificationMessage(NotificationMessage value) {
        // The scope is RepublishResponse, so this declaration applies only to a
        // NotificationMessage nested in that type.
        return new JAXBElement<NotificationMessage>(_NotificationMessage_QNAME, NotificationMessage.class, RepublishResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CloseSecureChannelRequest.class)
    public JAXBElement<RequestHeader> createCloseSecureChannelRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CloseSecureChannelRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfAddReferencesItem }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferencesToAdd", scope = AddReferencesRequest.class)
    public JAXBElement<ListOfAddReferencesItem> createAddReferencesRequestReferencesToAdd(ListOfAddReferencesItem value) {
        return new JAXBElement<ListOfAddReferencesItem>(_AddReferencesRequestReferencesToAdd_QNAME, ListOfAddReferencesItem.class, AddReferencesRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = AddReferencesRequest.class)
    public JAXBElement<RequestHeader> createAddReferencesRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, AddReferencesRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TokenData", scope = IssuedIdentityToken.class)
    public JAXBElement<byte[]> createIssuedIdentityTokenTokenData(byte[] value) {
        return new JAXBElement<byte[]>(_IssuedIdentityTokenTokenData_QNAME, byte[].class, IssuedIdentityToken.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EncryptionAlgorithm", scope = IssuedIdentityToken.class)
    public JAXBElement<String> createIssuedIdentityTokenEncryptionAlgorithm(String value) {
        // Reuses the constant prefixed for UserNameIdentityToken. The element name is the same,
        // and the IssuedIdentityToken scope keeps this declaration separate.
        return new JAXBElement<String>(_UserNameIdentityTokenEncryptionAlgorithm_QNAME, String.class, IssuedIdentityToken.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFilterResult }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFilterResult", scope = HistoryUpdateEventResult.class)
    public JAXBElement<EventFilterResult> createHistoryUpdateEventResultEventFilterResult(EventFilterResult value) {
        // Applies only to an EventFilterResult nested in HistoryUpdateEventResult.
        return new JAXBElement<EventFilterResult>(_EventFilterResult_QNAME, EventFilterResult.class, HistoryUpdateEventResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "MonitoredItemIds", scope = SetMonitoringModeRequest.class)
    public JAXBElement<ListOfUInt32> createSetMonitoringModeRequestMonitoredItemIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_SetMonitoringModeRequestMonitoredItemIds_QNAME, ListOfUInt32 .class, SetMonitoringModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = SetMonitoringModeRequest.class)
    public JAXBElement<RequestHeader> createSetMonitoringModeRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, SetMonitoringModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfVariant }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "EventFields", scope = EventFieldList.class)
    public JAXBElement<ListOfVariant> createEventFieldListEventFields(ListOfVariant value) {
        return new JAXBElement<ListOfVariant>(_EventFieldListEventFields_QNAME, ListOfVariant.class, EventFieldList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitoringParameters }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestedParameters", scope = MonitoredItemCreateRequest.class)
    public JAXBElement<MonitoringParameters> createMonitoredItemCreateRequestRequestedParameters(MonitoringParameters value) {
        // Reuses the RequestedParameters QName prefixed for MonitoredItemModifyRequest. Scope
        // MonitoredItemCreateRequest separates the two declarations.
        return new JAXBElement<MonitoringParameters>(_MonitoredItemModifyRequestRequestedParameters_QNAME, MonitoringParameters.class, MonitoredItemCreateRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadValueId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ItemToMonitor", scope = MonitoredItemCreateRequest.class)
    public JAXBElement<ReadValueId> createMonitoredItemCreateRequestItemToMonitor(ReadValueId value) {
        return new JAXBElement<ReadValueId>(_MonitoredItemCreateRequestItemToMonitor_QNAME, ReadValueId.class, MonitoredItemCreateRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AuthenticationToken", scope = CreateSessionResponse.class)
    public JAXBElement<NodeId> createCreateSessionResponseAuthenticationToken(NodeId value) {
        // Reuses the AuthenticationToken QName prefixed for RequestHeader. Here it is a child of
        // CreateSessionResponse.
        return new JAXBElement<NodeId>(_RequestHeaderAuthenticationToken_QNAME, NodeId.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SessionId", scope = CreateSessionResponse.class)
    public JAXBElement<NodeId> createCreateSessionResponseSessionId(NodeId value) {
        // Reuses the SessionId QName prefixed for SubscriptionDiagnosticsDataType. Scope
        // CreateSessionResponse decides where it applies.
        return new JAXBElement<NodeId>(_SubscriptionDiagnosticsDataTypeSessionId_QNAME, NodeId.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSignedSoftwareCertificate }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerSoftwareCertificates", scope = CreateSessionResponse.class)
    public JAXBElement<ListOfSignedSoftwareCertificate> createCreateSessionResponseServerSoftwareCertificates(ListOfSignedSoftwareCertificate value) {
        return new JAXBElement<ListOfSignedSoftwareCertificate>(_CreateSessionResponseServerSoftwareCertificates_QNAME, ListOfSignedSoftwareCertificate.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SignatureData }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerSignature", scope = CreateSessionResponse.class)
    public JAXBElement<SignatureData> createCreateSessionResponseServerSignature(SignatureData value) {
        return new JAXBElement<SignatureData>(_CreateSessionResponseServerSignature_QNAME, SignatureData.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerCertificate", scope = CreateSessionResponse.class)
    public JAXBElement<byte[]> createCreateSessionResponseServerCertificate(byte[] value) {
        // Reuses the ServerCertificate QName prefixed for EndpointDescription. The value is raw
        // bytes, written as base64 text.
        return new JAXBElement<byte[]>(_EndpointDescriptionServerCertificate_QNAME, byte[].class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEndpointDescription }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerEndpoints", scope = CreateSessionResponse.class)
    public JAXBElement<ListOfEndpointDescription> createCreateSessionResponseServerEndpoints(ListOfEndpointDescription value) {
        return new JAXBElement<ListOfEndpointDescription>(_CreateSessionResponseServerEndpoints_QNAME, ListOfEndpointDescription.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CreateSessionResponse.class)
    public JAXBElement<ResponseHeader> createCreateSessionResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerNonce", scope = CreateSessionResponse.class)
    public JAXBElement<byte[]> createCreateSessionResponseServerNonce(byte[] value) {
        // Reuses the ServerNonce QName prefixed for OpenSecureChannelResponse. Only the scope
        // differs between the two uses.
        return new JAXBElement<byte[]>(_OpenSecureChannelResponseServerNonce_QNAME, byte[].class, CreateSessionResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSubscriptionAcknowledgement }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionAcknowledgements", scope = PublishRequest.class)
    public JAXBElement<ListOfSubscriptionAcknowledgement> createPublishRequestSubscriptionAcknowledgements(ListOfSubscriptionAcknowledgement value) {
        return new JAXBElement<ListOfSubscriptionAcknowledgement>(_PublishRequestSubscriptionAcknowledgements_QNAME, ListOfSubscriptionAcknowledgement.class, PublishRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = PublishRequest.class)
    public JAXBElement<RequestHeader> createPublishRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, PublishRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServiceDiagnostics", scope = ResponseHeader.class)
    public JAXBElement<DiagnosticInfo> createResponseHeaderServiceDiagnostics(DiagnosticInfo value) {
        // ResponseHeader is the scope here and a value type in the methods above. So this element
        // sits one level down, inside any response's header.
        return new JAXBElement<DiagnosticInfo>(_ResponseHeaderServiceDiagnostics_QNAME, DiagnosticInfo.class, ResponseHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AdditionalHeader", scope = ResponseHeader.class)
    public JAXBElement<ExtensionObject> createResponseHeaderAdditionalHeader(ExtensionObject value) {
        // Reuses the AdditionalHeader QName prefixed for RequestHeader. Scope ResponseHeader makes
        // this the response-side declaration.
        return new JAXBElement<ExtensionObject>(_RequestHeaderAdditionalHeader_QNAME, ExtensionObject.class, ResponseHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfString }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "StringTable", scope = ResponseHeader.class)
    public JAXBElement<ListOfString> createResponseHeaderStringTable(ListOfString value) {
        // Scope ResponseHeader. The StringTable element is declared only as a child of that type.
        return new JAXBElement<ListOfString>(_ResponseHeaderStringTable_QNAME, ListOfString.class, ResponseHeader.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDataValue }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UpdateValues", scope = UpdateStructureDataDetails.class)
    public JAXBElement<ListOfDataValue> createUpdateStructureDataDetailsUpdateValues(ListOfDataValue value) {
        // Reuses the UpdateValues QName prefixed for UpdateDataDetails. Scope
        // UpdateStructureDataDetails keeps this a separate declaration.
        return new JAXBElement<ListOfDataValue>(_UpdateDataDetailsUpdateValues_QNAME, ListOfDataValue.class, UpdateStructureDataDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReferenceTypeId", scope = AddReferencesItem.class)
    public JAXBElement<NodeId> createAddReferencesItemReferenceTypeId(NodeId value) {
        // Reuses the ReferenceTypeId QName prefixed for DeleteReferencesItem. Scope
        // AddReferencesItem applies it to added references.
        return new JAXBElement<NodeId>(_DeleteReferencesItemReferenceTypeId_QNAME, NodeId.class, AddReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetServerUri", scope = AddReferencesItem.class)
    public JAXBElement<String> createAddReferencesItemTargetServerUri(String value) {
        return new JAXBElement<String>(_AddReferencesItemTargetServerUri_QNAME, String.class, AddReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SourceNodeId", scope = AddReferencesItem.class)
    public JAXBElement<NodeId> createAddReferencesItemSourceNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_DeleteReferencesItemSourceNodeId_QNAME, NodeId.class, AddReferencesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetNodeId", scope = AddReferencesItem.class)
    public JAXBElement<ExpandedNodeId> createAddReferencesItemTargetNodeId(ExpandedNodeId value) {
        return new JAXBElement<ExpandedNodeId>(_DeleteReferencesItemTargetNodeId_QNAME, ExpandedNodeId.class, AddReferencesItem.class, value);
    }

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

    
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BrowseNextCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeBrowseNextCount(ServiceCounterDataType value) {
        // The raw Class cast turns the type argument into an unchecked conversion. The compiler
        // will not flag a class literal that differs from the declared generic type, so the
        // literal and the type argument must be kept in step by hand. A null value gives a
        // JAXBElement whose isNil() is true, rather than no element at all.
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeBrowseNextCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    
    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ApplicationDescription }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientDescription", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ApplicationDescription> createSessionDiagnosticsDataTypeClientDescription(ApplicationDescription value) {
        // The scope here is SessionDiagnosticsDataType, while the shared QName constant is named
        // for another type. Declaring the same namespace, name and scope twice would give JAXB two
        // conflicting declarations for one element.
        return new JAXBElement<ApplicationDescription>(_CreateSessionRequestClientDescription_QNAME, ((Class) ApplicationDescription.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WriteCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeWriteCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeWriteCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SetPublishingModeCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeSetPublishingModeCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeSetPublishingModeCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryNextCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeQueryNextCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeQueryNextCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UnregisterNodesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeUnregisterNodesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeUnregisterNodesCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfString }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LocaleIds", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ListOfString> createSessionDiagnosticsDataTypeLocaleIds(ListOfString value) {
        // Reuses the LocaleIds QName under SessionDiagnosticsDataType. The wrapped ListOfString is
        // stored as given, so later changes to that object appear in the element.
        return new JAXBElement<ListOfString>(_ActivateSessionRequestLocaleIds_QNAME, ((Class) ListOfString.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ServiceCounterDataType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DeleteReferencesCount", scope = SessionDiagnosticsDataType.class)
    public JAXBElement<ServiceCounterDataType> createSessionDiagnosticsDataTypeDeleteReferencesCount(ServiceCounterDataType value) {
        return new JAXBElement<ServiceCounterDataType>(_SessionDiagnosticsDataTypeDeleteReferencesCount_QNAME, ((Class) ServiceCounterDataType.class), SessionDiagnosticsDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = ReadValueId.class)
    public JAXBElement<String> createReadValueIdIndexRange(String value) {
        // IndexRange is a plain String element. The String class literal passes the raw cast
        // unchanged, and an empty string and a null value are distinct: only null marks the
        // element nil.
        return new JAXBElement<String>(_WriteValueIndexRange_QNAME, ((Class) String.class), ReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link QualifiedName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataEncoding", scope = ReadValueId.class)
    public JAXBElement<QualifiedName> createReadValueIdDataEncoding(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReadValueIdDataEncoding_QNAME, ((Class) QualifiedName.class), ReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = ReadValueId.class)
    public JAXBElement<NodeId> createReadValueIdNodeId(NodeId value) {
        // NodeId is declared under both ReadValueId and HistoryReadValueId with one QName. The
        // scope argument alone tells the two declarations apart.
        return new JAXBElement<NodeId>(_NodeId_QNAME, ((Class) NodeId.class), ReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfQueryDataSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryDataSets", scope = QueryFirstResponse.class)
    public JAXBElement<ListOfQueryDataSet> createQueryFirstResponseQueryDataSets(ListOfQueryDataSet value) {
        return new JAXBElement<ListOfQueryDataSet>(_QueryFirstResponseQueryDataSets_QNAME, ((Class) ListOfQueryDataSet.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfParsingResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ParsingResults", scope = QueryFirstResponse.class)
    public JAXBElement<ListOfParsingResult> createQueryFirstResponseParsingResults(ListOfParsingResult value) {
        return new JAXBElement<ListOfParsingResult>(_QueryFirstResponseParsingResults_QNAME, ((Class) ListOfParsingResult.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ContentFilterResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterResult", scope = QueryFirstResponse.class)
    public JAXBElement<ContentFilterResult> createQueryFirstResponseFilterResult(ContentFilterResult value) {
        // The FilterResult QName is shared with other scopes. In this scope the value type is
        // ContentFilterResult, so code reading the element must expect that type here.
        return new JAXBElement<ContentFilterResult>(_MonitoredItemModifyResultFilterResult_QNAME, ((Class) ContentFilterResult.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link byte[] }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = QueryFirstResponse.class)
    public JAXBElement<byte[]> createQueryFirstResponseContinuationPoint(byte[] value) {
        // The byte[] is stored by reference in the JAXBElement. By JAXB's default mapping it is
        // written as base64Binary text, so an empty array gives an empty element while null marks
        // it nil.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, ((Class) byte[].class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = QueryFirstResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createQueryFirstResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        // DiagnosticInfos repeats under several response scopes with the same ListOfDiagnosticInfo
        // type. Each scope still needs its own declaration so JAXB binds the element inside that
        // response class.
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = QueryFirstResponse.class)
    public JAXBElement<ResponseHeader> createQueryFirstResponseResponseHeader(ResponseHeader value) {
        // ResponseHeader is declared once per response scope. A response class whose scope is not
        // declared here will not get this scoped binding from this registry.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), QueryFirstResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IndexRange", scope = HistoryReadValueId.class)
    public JAXBElement<String> createHistoryReadValueIdIndexRange(String value) {
        // Same element as the ReadValueId IndexRange above, declared again because scope is part
        // of the declaration's identity.
        return new JAXBElement<String>(_WriteValueIndexRange_QNAME, ((Class) String.class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link byte[] }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = HistoryReadValueId.class)
    public JAXBElement<byte[]> createHistoryReadValueIdContinuationPoint(byte[] value) {
        // ContinuationPoint under HistoryReadValueId shares the QName and byte[] handling of the
        // QueryFirstResponse declaration.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, ((Class) byte[].class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link QualifiedName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataEncoding", scope = HistoryReadValueId.class)
    public JAXBElement<QualifiedName> createHistoryReadValueIdDataEncoding(QualifiedName value) {
        return new JAXBElement<QualifiedName>(_ReadValueIdDataEncoding_QNAME, ((Class) QualifiedName.class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = HistoryReadValueId.class)
    public JAXBElement<NodeId> createHistoryReadValueIdNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, ((Class) NodeId.class), HistoryReadValueId.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfTransferResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = TransferSubscriptionsResponse.class)
    public JAXBElement<ListOfTransferResult> createTransferSubscriptionsResponseResults(ListOfTransferResult value) {
        // The value type for "Results" differs by scope. Passing a list of the wrong element type
        // compiles through the raw cast, but no longer matches the declared type.
        return new JAXBElement<ListOfTransferResult>(_BrowseResponseResults_QNAME, ((Class) ListOfTransferResult.class), TransferSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = TransferSubscriptionsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createTransferSubscriptionsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), TransferSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = TransferSubscriptionsResponse.class)
    public JAXBElement<ResponseHeader> createTransferSubscriptionsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), TransferSubscriptionsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfArgument }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodInputArguments", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<ListOfArgument> createProgramDiagnosticDataTypeLastMethodInputArguments(ListOfArgument value) {
        // Input and output argument lists use separate QNames. Swapping the two constants would
        // exchange the element names in marshalled XML without any compiler error.
        return new JAXBElement<ListOfArgument>(_ProgramDiagnosticDataTypeLastMethodInputArguments_QNAME, ((Class) ListOfArgument.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateClientName", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<String> createProgramDiagnosticDataTypeCreateClientName(String value) {
        // CreateClientName and LastMethodCall are both String elements under
        // ProgramDiagnosticDataType. Their QName constants are the only thing telling them apart,
        // so a mix-up between them is silent.
        return new JAXBElement<String>(_ProgramDiagnosticDataTypeCreateClientName_QNAME, ((Class) String.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodCall", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<String> createProgramDiagnosticDataTypeLastMethodCall(String value) {
        return new JAXBElement<String>(_ProgramDiagnosticDataTypeLastMethodCall_QNAME, ((Class) String.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "CreateSessionId", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<NodeId> createProgramDiagnosticDataTypeCreateSessionId(NodeId value) {
        // CreateSessionId and LastMethodSessionId share the NodeId type and scope. As with the
        // String pair above, only the QName distinguishes them.
        return new JAXBElement<NodeId>(_ProgramDiagnosticDataTypeCreateSessionId_QNAME, ((Class) NodeId.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodSessionId", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<NodeId> createProgramDiagnosticDataTypeLastMethodSessionId(NodeId value) {
        return new JAXBElement<NodeId>(_ProgramDiagnosticDataTypeLastMethodSessionId_QNAME, ((Class) NodeId.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link StatusResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodReturnStatus", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<StatusResult> createProgramDiagnosticDataTypeLastMethodReturnStatus(StatusResult value) {
        return new JAXBElement<StatusResult>(_ProgramDiagnosticDataTypeLastMethodReturnStatus_QNAME, ((Class) StatusResult.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfArgument }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "LastMethodOutputArguments", scope = ProgramDiagnosticDataType.class)
    public JAXBElement<ListOfArgument> createProgramDiagnosticDataTypeLastMethodOutputArguments(ListOfArgument value) {
        return new JAXBElement<ListOfArgument>(_ProgramDiagnosticDataTypeLastMethodOutputArguments_QNAME, ((Class) ListOfArgument.class), ProgramDiagnosticDataType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfMonitoredItemModifyResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = ModifyMonitoredItemsResponse.class)
    public JAXBElement<ListOfMonitoredItemModifyResult> createModifyMonitoredItemsResponseResults(ListOfMonitoredItemModifyResult value) {
        // Same "Results" QName as the other responses, with ListOfMonitoredItemModifyResult as the
        // type for this scope.
        return new JAXBElement<ListOfMonitoredItemModifyResult>(_BrowseResponseResults_QNAME, ((Class) ListOfMonitoredItemModifyResult.class), ModifyMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = ModifyMonitoredItemsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createModifyMonitoredItemsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), ModifyMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ModifyMonitoredItemsResponse.class)
    public JAXBElement<ResponseHeader> createModifyMonitoredItemsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), ModifyMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfHistoryUpdateResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = HistoryUpdateResponse.class)
    public JAXBElement<ListOfHistoryUpdateResult> createHistoryUpdateResponseResults(ListOfHistoryUpdateResult value) {
        return new JAXBElement<ListOfHistoryUpdateResult>(_BrowseResponseResults_QNAME, ((Class) ListOfHistoryUpdateResult.class), HistoryUpdateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = HistoryUpdateResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createHistoryUpdateResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ((Class) ListOfDiagnosticInfo.class), HistoryUpdateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = HistoryUpdateResponse.class)
    public JAXBElement<ResponseHeader> createHistoryUpdateResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ((Class) ResponseHeader.class), HistoryUpdateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement}{@code <}{@link ListOfQueryDataSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "QueryDataSets", scope = QueryNextResponse.class)
    public JAXBElement<ListOfQueryDataSet> createQueryNextResponseQueryDataSets(ListOfQueryDataSet value) {
        // Reuses the QName constant named for QueryFirstResponse, with QueryNextResponse as the
        // scope. The element name is the same, and the owner class is set only by the scope
        // argument.
        return new JAXBElement<ListOfQueryDataSet>(_QueryFirstResponseQueryDataSets_QNAME, ((Class) ListOfQueryDataSet.class), QueryNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = QueryNextResponse.class)
    public JAXBElement<ResponseHeader> createQueryNextResponseResponseHeader(ResponseHeader value) {
        // The third argument is the scope. It has to be the same class as the annotation's scope,
        // since that is how an instance stays tied to the declaration for elements nested in
        // QueryNextResponse. A null value gives an element whose isNil() is true, not an absent
        // one.
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, QueryNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RevisedContinuationPoint", scope = QueryNextResponse.class)
    public JAXBElement<byte[]> createQueryNextResponseRevisedContinuationPoint(byte[] value) {
        // JAXB maps byte[] to base64Binary by default. A null array yields a nil element, while an
        // empty array yields a non-nil element with no bytes, so callers that treat the two alike
        // must pick one on purpose.
        return new JAXBElement<byte[]>(_QueryNextResponseRevisedContinuationPoint_QNAME, byte[].class, QueryNextResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEndpointDescription }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Endpoints", scope = GetEndpointsResponse.class)
    public JAXBElement<ListOfEndpointDescription> createGetEndpointsResponseEndpoints(ListOfEndpointDescription value) {
        // The declared type argument must be the same class as the generic parameter, or the
        // declared type and the value type disagree for the marshaller.
        return new JAXBElement<ListOfEndpointDescription>(_GetEndpointsResponseEndpoints_QNAME, ListOfEndpointDescription.class, GetEndpointsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = GetEndpointsResponse.class)
    public JAXBElement<ResponseHeader> createGetEndpointsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, GetEndpointsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Message", scope = Annotation.class)
    public JAXBElement<String> createAnnotationMessage(String value) {
        return new JAXBElement<String>(_AnnotationMessage_QNAME, String.class, Annotation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "UserName", scope = Annotation.class)
    public JAXBElement<String> createAnnotationUserName(String value) {
        // The Annotation scope reuses the identity-token constant. Both scopes end up with the
        // same "UserName" element name in the XML.
        return new JAXBElement<String>(_UserNameIdentityTokenUserName_QNAME, String.class, Annotation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Locale", scope = LocalizedText.class)
    public JAXBElement<String> createLocalizedTextLocale(String value) {
        return new JAXBElement<String>(_LocalizedTextLocale_QNAME, String.class, LocalizedText.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Text", scope = LocalizedText.class)
    public JAXBElement<String> createLocalizedTextText(String value) {
        return new JAXBElement<String>(_LocalizedTextText_QNAME, String.class, LocalizedText.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionIds", scope = TransferSubscriptionsRequest.class)
    public JAXBElement<ListOfUInt32> createTransferSubscriptionsRequestSubscriptionIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferSubscriptionsRequestSubscriptionIds_QNAME, ListOfUInt32.class, TransferSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = TransferSubscriptionsRequest.class)
    public JAXBElement<RequestHeader> createTransferSubscriptionsRequestRequestHeader(RequestHeader value) {
        // A null header gives a nil RequestHeader element. Whether the receiving side accepts that
        // is outside this factory.
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, TransferSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = WriteResponse.class)
    public JAXBElement<ListOfStatusCode> createWriteResponseResults(ListOfStatusCode value) {
        // The same QName also maps to ListOfMonitoredItemCreateResult for
        // CreateMonitoredItemsResponse. Only the scope class tells the two declarations apart, so
        // it must stay WriteResponse here.
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, WriteResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = WriteResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createWriteResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, WriteResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = WriteResponse.class)
    public JAXBElement<ResponseHeader> createWriteResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, WriteResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDateTime }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ReqTimes", scope = ReadAtTimeDetails.class)
    public JAXBElement<ListOfDateTime> createReadAtTimeDetailsReqTimes(ListOfDateTime value) {
        // ReqTimes is scoped to ReadAtTimeDetails even though the constant carries another type's
        // name. The annotation's scope and this argument must agree.
        return new JAXBElement<ListOfDateTime>(_DeleteAtTimeDetailsReqTimes_QNAME, ListOfDateTime.class, ReadAtTimeDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionIds", scope = SetPublishingModeRequest.class)
    public JAXBElement<ListOfUInt32> createSetPublishingModeRequestSubscriptionIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferSubscriptionsRequestSubscriptionIds_QNAME, ListOfUInt32.class, SetPublishingModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = SetPublishingModeRequest.class)
    public JAXBElement<RequestHeader> createSetPublishingModeRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, SetPublishingModeRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventFilter }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Filter", scope = ReadEventDetails.class)
    public JAXBElement<EventFilter> createReadEventDetailsFilter(EventFilter value) {
        // The declared type is EventFilter, so a value of a subclass marshals under this element
        // name with the declared type still EventFilter.
        return new JAXBElement<EventFilter>(_UpdateEventDetailsFilter_QNAME, EventFilter.class, ReadEventDetails.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "InverseName", scope = ReferenceTypeAttributes.class)
    public JAXBElement<LocalizedText> createReferenceTypeAttributesInverseName(LocalizedText value) {
        // The value is a LocalizedText, which is itself built from the scoped Locale and Text
        // elements below.
        return new JAXBElement<LocalizedText>(_ReferenceTypeNodeInverseName_QNAME, LocalizedText.class, ReferenceTypeAttributes.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = DeleteNodesItem.class)
    public JAXBElement<NodeId> createDeleteNodesItemNodeId(NodeId value) {
        return new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, DeleteNodesItem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = RegisterServerResponse.class)
    public JAXBElement<ResponseHeader> createRegisterServerResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, RegisterServerResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = AddReferencesResponse.class)
    public JAXBElement<ListOfStatusCode> createAddReferencesResponseResults(ListOfStatusCode value) {
        return new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, AddReferencesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = AddReferencesResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createAddReferencesResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, AddReferencesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = AddReferencesResponse.class)
    public JAXBElement<ResponseHeader> createAddReferencesResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, AddReferencesResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = HistoryReadResult.class)
    public JAXBElement<byte[]> createHistoryReadResultContinuationPoint(byte[] value) {
        // The ContinuationPoint element here is scoped to HistoryReadResult. QueryNextResponse
        // uses the separate RevisedContinuationPoint name, so the two do not share a constant.
        return new JAXBElement<byte[]>(_ContinuationPoint_QNAME, byte[].class, HistoryReadResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "HistoryData", scope = HistoryReadResult.class)
    public JAXBElement<ExtensionObject> createHistoryReadResultHistoryData(ExtensionObject value) {
        // HistoryData is declared as ExtensionObject, so the value is wrapped as that type rather
        // than as a concrete history type.
        return new JAXBElement<ExtensionObject>(_HistoryData_QNAME, ExtensionObject.class, HistoryReadResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SubscriptionIds", scope = DeleteSubscriptionsRequest.class)
    public JAXBElement<ListOfUInt32> createDeleteSubscriptionsRequestSubscriptionIds(ListOfUInt32 value) {
        return new JAXBElement<ListOfUInt32>(_TransferSubscriptionsRequestSubscriptionIds_QNAME, ListOfUInt32.class, DeleteSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = DeleteSubscriptionsRequest.class)
    public JAXBElement<RequestHeader> createDeleteSubscriptionsRequestRequestHeader(RequestHeader value) {
        return new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, DeleteSubscriptionsRequest.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayDimensions", scope = VariableNode.class)
    public JAXBElement<ListOfUInt32> createVariableNodeArrayDimensions(ListOfUInt32 value) {
        // ArrayDimensions is a list of UInt32. An empty list and a null value are different
        // JAXBElement states: only null makes isNil() true.
        return new JAXBElement<ListOfUInt32>(_VariableAttributesArrayDimensions_QNAME, ListOfUInt32.class, VariableNode.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = VariableNode.class)
    public JAXBElement<NodeId> createVariableNodeDataType(NodeId value) {
        // DataType holds a NodeId under its own element name, apart from the NodeId element scoped
        // to DeleteNodesItem.
        return new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, VariableNode.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfo", scope = StatusChangeNotification.class)
    public JAXBElement<DiagnosticInfo> createStatusChangeNotificationDiagnosticInfo(DiagnosticInfo value) {
        return new JAXBElement<DiagnosticInfo>(_DiagnosticInfo_QNAME, DiagnosticInfo.class, StatusChangeNotification.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Signature", scope = SignatureData.class)
    public JAXBElement<byte[]> createSignatureDataSignature(byte[] value) {
        // The Signature bytes are wrapped by reference in the JAXBElement. Changing the array
        // after this call changes what is later marshalled, unless a copy is made first.
        return new JAXBElement<byte[]>(_SignedSoftwareCertificateSignature_QNAME, byte[].class, SignatureData.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Algorithm", scope = SignatureData.class)
    public JAXBElement<String> createSignatureDataAlgorithm(String value) {
        return new JAXBElement<String>(_SignatureDataAlgorithm_QNAME, String.class, SignatureData.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfMonitoredItemCreateResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = CreateMonitoredItemsResponse.class)
    public JAXBElement<ListOfMonitoredItemCreateResult> createCreateMonitoredItemsResponseResults(ListOfMonitoredItemCreateResult value) {
        // This shares its QName with the ListOfStatusCode Results of WriteResponse and
        // AddReferencesResponse, but uses a different declared type. Dropping or widening the
        // scope would leave two declarations for one name with no way to choose.
        return new JAXBElement<ListOfMonitoredItemCreateResult>(_BrowseResponseResults_QNAME, ListOfMonitoredItemCreateResult.class, CreateMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = CreateMonitoredItemsResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createCreateMonitoredItemsResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, CreateMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = CreateMonitoredItemsResponse.class)
    public JAXBElement<ResponseHeader> createCreateMonitoredItemsResponseResponseHeader(ResponseHeader value) {
        return new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, CreateMonitoredItemsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ContentFilterResult }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "WhereClauseResult", scope = EventFilterResult.class)
    public JAXBElement<ContentFilterResult> createEventFilterResultWhereClauseResult(ContentFilterResult value) {
        // WhereClauseResult and the two SelectClause elements below are each scoped to
        // EventFilterResult and each have their own constant. None of the three names is reused
        // elsewhere in this file.
        return new JAXBElement<ContentFilterResult>(_EventFilterResultWhereClauseResult_QNAME, ContentFilterResult.class, EventFilterResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SelectClauseDiagnosticInfos", scope = EventFilterResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createEventFilterResultSelectClauseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return new JAXBElement<ListOfDiagnosticInfo>(_EventFilterResultSelectClauseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, EventFilterResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SelectClauseResults", scope = EventFilterResult.class)
    public JAXBElement<ListOfStatusCode> createEventFilterResultSelectClauseResults(ListOfStatusCode value) {
        // SelectClauseResults holds a ListOfStatusCode, the same type as the Results elements, but
        // under its own name. It cannot be swapped for _BrowseResponseResults_QNAME.
        return new JAXBElement<ListOfStatusCode>(_EventFilterResultSelectClauseResults_QNAME, ListOfStatusCode.class, EventFilterResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Name", scope = QualifiedName.class)
    public JAXBElement<String> createQualifiedNameName(String value) {
        return new JAXBElement<String>(_QualifiedNameName_QNAME, String.class, QualifiedName.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpandedNodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "TargetId", scope = BrowsePathTarget.class)
    public JAXBElement<ExpandedNodeId> createBrowsePathTargetTargetId(ExpandedNodeId value) {
        // TargetId is declared as ExpandedNodeId, not NodeId, for the BrowsePathTarget scope.
        return new JAXBElement<ExpandedNodeId>(_ReferenceNodeTargetId_QNAME, ExpandedNodeId.class, BrowsePathTarget.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ViewId", scope = ViewDescription.class)
    public JAXBElement<NodeId> createViewDescriptionViewId(NodeId value) {
        // ViewId uses its own constant rather than _NodeId_QNAME, although its value is also a
        // NodeId.
        return new JAXBElement<NodeId>(_ViewDescriptionViewId_QNAME, NodeId.class, ViewDescription.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Variant.Value }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Value", scope = Variant.class)
    public JAXBElement<Variant.Value> createVariantValue(Variant.Value value) {
        // Variant.Value is a nested class, but the scope is the outer Variant. The element only
        // binds when it appears inside a Variant.
        return new JAXBElement<Variant.Value>(_WriteValueValue_QNAME, Variant.Value.class, Variant.class, value);
    }


    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Filter", scope = MonitoringParameters.class)
    public JAXBElement<ExtensionObject> createMonitoringParametersFilter(ExtensionObject value) {
        // The QName argument must equal the namespace and name in the annotation. The declared
        // type must be the class of the value, and the scope class must equal the annotation's
        // scope. If any of them drifts, the instances built here stop matching the declaration
        // JAXB registered. The wrapper separates two cases. A field holding no wrapper at all
        // means the element is left out. A wrapper whose value is null stands for an element sent
        // with no content.
        return (new JAXBElement<ExtensionObject>(_UpdateEventDetailsFilter_QNAME, ExtensionObject.class, MonitoringParameters.class, value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateConfiguration", scope = AggregateFilter.class)
    public JAXBElement<AggregateConfiguration> createAggregateFilterAggregateConfiguration(AggregateConfiguration value) {
        // The constant's local name "AggregateConfiguration" is the same as the name of the value
        // type, so no owner prefix appears in it.
        return (new JAXBElement<AggregateConfiguration>(_AggregateConfiguration_QNAME, AggregateConfiguration.class, AggregateFilter.class, value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AggregateType", scope = AggregateFilter.class)
    public JAXBElement<NodeId> createAggregateFilterAggregateType(NodeId value) {
        // AggregateType under AggregateFilter reuses the constant named after
        // ReadProcessedDetails, and the value is a NodeId.
        return (new JAXBElement<NodeId>(_ReadProcessedDetailsAggregateType_QNAME, NodeId.class, AggregateFilter.class, value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ContinuationPoint", scope = BrowseResult.class)
    public JAXBElement<byte[]> createBrowseResultContinuationPoint(byte[] value) {
        // A byte[] value is written as base64 text by the JAXB default mapping for byte arrays.
        // The array passed in is the one the wrapper holds.
        return (new JAXBElement<byte[]>(_ContinuationPoint_QNAME, byte[].class, BrowseResult.class, value));
    }

    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "References", scope = BrowseResult.class)
    public JAXBElement<ListOfReferenceDescription> createBrowseResultReferences(ListOfReferenceDescription value) {
        // The BrowseResult "References" element reuses _NodeReferences_QNAME. The element type
        // here is ListOfReferenceDescription.
        return (new JAXBElement<ListOfReferenceDescription>(_NodeReferences_QNAME, ListOfReferenceDescription.class, BrowseResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = CreateSubscriptionRequest.class)
    public JAXBElement<RequestHeader> createCreateSubscriptionRequestRequestHeader(RequestHeader value) {
        // RequestHeader is declared separately for CreateSubscriptionRequest,
        // RegisterNodesRequest, AddNodesRequest, ReadRequest and OpenSecureChannelRequest. All of
        // these share _RequestHeader_QNAME and differ only in the scope class. A new request type
        // needs its own method rather than reusing one of these, because the scope decides which
        // owner the element belongs to.
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, CreateSubscriptionRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodeId", scope = HistoryUpdateDetails.class)
    public JAXBElement<NodeId> createHistoryUpdateDetailsNodeId(NodeId value) {
        // The NodeId element under HistoryUpdateDetails shares _NodeId_QNAME, whose local name
        // "NodeId" matches the annotation.
        return (new JAXBElement<NodeId>(_NodeId_QNAME, NodeId.class, HistoryUpdateDetails.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfEventFieldList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Events", scope = EventNotificationList.class)
    public JAXBElement<ListOfEventFieldList> createEventNotificationListEvents(ListOfEventFieldList value) {
        // Events under EventNotificationList reuses the constant named after HistoryEvent, and
        // holds a ListOfEventFieldList.
        return (new JAXBElement<ListOfEventFieldList>(_HistoryEventEvents_QNAME, ListOfEventFieldList.class, EventNotificationList.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VendorName", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateVendorName(String value) {
        return (new JAXBElement<String>(_SoftwareCertificateVendorName_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "IssuedBy", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateIssuedBy(String value) {
        return (new JAXBElement<String>(_SoftwareCertificateIssuedBy_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SoftwareVersion", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateSoftwareVersion(String value) {
        // SoftwareVersion, BuildNumber and ProductName under SoftwareCertificate reuse the
        // constants named after BuildInfo. ProductUri reuses the one named after RegisteredServer.
        // Only the local name has to agree.
        return (new JAXBElement<String>(_BuildInfoSoftwareVersion_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@code byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "VendorProductCertificate", scope = SoftwareCertificate.class)
    public JAXBElement<byte[]> createSoftwareCertificateVendorProductCertificate(byte[] value) {
        // The certificate bytes are wrapped as given and written as base64 text, like the other
        // byte[] elements.
        return (new JAXBElement<byte[]>(_SoftwareCertificateVendorProductCertificate_QNAME, byte[].class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "BuildNumber", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateBuildNumber(String value) {
        return (new JAXBElement<String>(_BuildInfoBuildNumber_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductName", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateProductName(String value) {
        return (new JAXBElement<String>(_BuildInfoProductName_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfSupportedProfile }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "SupportedProfiles", scope = SoftwareCertificate.class)
    public JAXBElement<ListOfSupportedProfile> createSoftwareCertificateSupportedProfiles(ListOfSupportedProfile value) {
        return (new JAXBElement<ListOfSupportedProfile>(_SoftwareCertificateSupportedProfiles_QNAME, ListOfSupportedProfile.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ProductUri", scope = SoftwareCertificate.class)
    public JAXBElement<String> createSoftwareCertificateProductUri(String value) {
        return (new JAXBElement<String>(_RegisteredServerProductUri_QNAME, String.class, SoftwareCertificate.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Affected", scope = ModelChangeStructureDataType.class)
    public JAXBElement<NodeId> createModelChangeStructureDataTypeAffected(NodeId value) {
        // Affected and AffectedType reuse the constants named after
        // SemanticChangeStructureDataType, although the scope here is
        // ModelChangeStructureDataType.
        return (new JAXBElement<NodeId>(_SemanticChangeStructureDataTypeAffected_QNAME, NodeId.class, ModelChangeStructureDataType.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AffectedType", scope = ModelChangeStructureDataType.class)
    public JAXBElement<NodeId> createModelChangeStructureDataTypeAffectedType(NodeId value) {
        return (new JAXBElement<NodeId>(_SemanticChangeStructureDataTypeAffectedType_QNAME, NodeId.class, ModelChangeStructureDataType.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = ActivateSessionResponse.class)
    public JAXBElement<ListOfStatusCode> createActivateSessionResponseResults(ListOfStatusCode value) {
        // Only the scope class separates this method from the SetPublishingModeResponse one.
        return (new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, ActivateSessionResponse.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = ActivateSessionResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createActivateSessionResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return (new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ActivateSessionResponse.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = ActivateSessionResponse.class)
    public JAXBElement<ResponseHeader> createActivateSessionResponseResponseHeader(ResponseHeader value) {
        return (new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, ActivateSessionResponse.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@code byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ServerNonce", scope = ActivateSessionResponse.class)
    public JAXBElement<byte[]> createActivateSessionResponseServerNonce(byte[] value) {
        // ServerNonce is scoped to ActivateSessionResponse here, although its constant is named
        // after OpenSecureChannelResponse. The element name must stay "ServerNonce" for both.
        return (new JAXBElement<byte[]>(_OpenSecureChannelResponseServerNonce_QNAME, byte[].class, ActivateSessionResponse.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfNodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToRegister", scope = RegisterNodesRequest.class)
    public JAXBElement<ListOfNodeId> createRegisterNodesRequestNodesToRegister(ListOfNodeId value) {
        return (new JAXBElement<ListOfNodeId>(_RegisterNodesRequestNodesToRegister_QNAME, ListOfNodeId.class, RegisterNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = RegisterNodesRequest.class)
    public JAXBElement<RequestHeader> createRegisterNodesRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, RegisterNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExtensionObject }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "FilterResult", scope = MonitoredItemCreateResult.class)
    public JAXBElement<ExtensionObject> createMonitoredItemCreateResultFilterResult(ExtensionObject value) {
        // FilterResult under MonitoredItemCreateResult reuses the constant named after
        // MonitoredItemModifyResult.
        return (new JAXBElement<ExtensionObject>(_MonitoredItemModifyResultFilterResult_QNAME, ExtensionObject.class, MonitoredItemCreateResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfAddNodesItem }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToAdd", scope = AddNodesRequest.class)
    public JAXBElement<ListOfAddNodesItem> createAddNodesRequestNodesToAdd(ListOfAddNodesItem value) {
        return (new JAXBElement<ListOfAddNodesItem>(_AddNodesRequestNodesToAdd_QNAME, ListOfAddNodesItem.class, AddNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = AddNodesRequest.class)
    public JAXBElement<RequestHeader> createAddNodesRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, AddNodesRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfReadValueId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "NodesToRead", scope = ReadRequest.class)
    public JAXBElement<ListOfReadValueId> createReadRequestNodesToRead(ListOfReadValueId value) {
        // NodesToRead under ReadRequest reuses the constant named after HistoryReadRequest, and
        // holds a ListOfReadValueId.
        return (new JAXBElement<ListOfReadValueId>(_HistoryReadRequestNodesToRead_QNAME, ListOfReadValueId.class, ReadRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = ReadRequest.class)
    public JAXBElement<RequestHeader> createReadRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, ReadRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@code byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ClientNonce", scope = OpenSecureChannelRequest.class)
    public JAXBElement<byte[]> createOpenSecureChannelRequestClientNonce(byte[] value) {
        // ClientNonce under OpenSecureChannelRequest reuses the constant named after
        // CreateSessionRequest. Like the other byte[] elements, the value is carried as base64
        // text.
        return (new JAXBElement<byte[]>(_CreateSessionRequestClientNonce_QNAME, byte[].class, OpenSecureChannelRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "RequestHeader", scope = OpenSecureChannelRequest.class)
    public JAXBElement<RequestHeader> createOpenSecureChannelRequestRequestHeader(RequestHeader value) {
        return (new JAXBElement<RequestHeader>(_RequestHeader_QNAME, RequestHeader.class, OpenSecureChannelRequest.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "AddedNodeId", scope = AddNodesResult.class)
    public JAXBElement<NodeId> createAddNodesResultAddedNodeId(NodeId value) {
        // AddedNodeId is used only under AddNodesResult among the methods here.
        return (new JAXBElement<NodeId>(_AddNodesResultAddedNodeId_QNAME, NodeId.class, AddNodesResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Results", scope = SetPublishingModeResponse.class)
    public JAXBElement<ListOfStatusCode> createSetPublishingModeResponseResults(ListOfStatusCode value) {
        return (new JAXBElement<ListOfStatusCode>(_BrowseResponseResults_QNAME, ListOfStatusCode.class, SetPublishingModeResponse.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DiagnosticInfos", scope = SetPublishingModeResponse.class)
    public JAXBElement<ListOfDiagnosticInfo> createSetPublishingModeResponseDiagnosticInfos(ListOfDiagnosticInfo value) {
        return (new JAXBElement<ListOfDiagnosticInfo>(_BrowseResponseDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, SetPublishingModeResponse.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ResponseHeader", scope = SetPublishingModeResponse.class)
    public JAXBElement<ResponseHeader> createSetPublishingModeResponseResponseHeader(ResponseHeader value) {
        return (new JAXBElement<ResponseHeader>(_ResponseHeader_QNAME, ResponseHeader.class, SetPublishingModeResponse.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfDiagnosticInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataDiagnosticInfos", scope = ParsingResult.class)
    public JAXBElement<ListOfDiagnosticInfo> createParsingResultDataDiagnosticInfos(ListOfDiagnosticInfo value) {
        // DataDiagnosticInfos is scoped to ParsingResult. It is a separate element name from the
        // DiagnosticInfos that the response types use.
        return (new JAXBElement<ListOfDiagnosticInfo>(_ParsingResultDataDiagnosticInfos_QNAME, ListOfDiagnosticInfo.class, ParsingResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfStatusCode }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataStatusCodes", scope = ParsingResult.class)
    public JAXBElement<ListOfStatusCode> createParsingResultDataStatusCodes(ListOfStatusCode value) {
        return (new JAXBElement<ListOfStatusCode>(_ParsingResultDataStatusCodes_QNAME, ListOfStatusCode.class, ParsingResult.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ListOfUInt32 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "ArrayDimensions", scope = Argument.class)
    public JAXBElement<ListOfUInt32> createArgumentArrayDimensions(ListOfUInt32 value) {
        return (new JAXBElement<ListOfUInt32>(_VariableAttributesArrayDimensions_QNAME, ListOfUInt32.class, Argument.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link NodeId }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "DataType", scope = Argument.class)
    public JAXBElement<NodeId> createArgumentDataType(NodeId value) {
        return (new JAXBElement<NodeId>(_VariableAttributesDataType_QNAME, NodeId.class, Argument.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Name", scope = Argument.class)
    public JAXBElement<String> createArgumentName(String value) {
        return (new JAXBElement<String>(_QualifiedNameName_QNAME, String.class, Argument.class, value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://seltevex.org/UA/2008/02/Types.xsd", name = "Description", scope = Argument.class)
    public JAXBElement<LocalizedText> createArgumentDescription(LocalizedText value) {
        return (new JAXBElement<LocalizedText>(_EUInformationDescription_QNAME, LocalizedText.class, Argument.class, value));
    }

}
