package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB looks for classes marked with XmlRegistry to find element declarations. Each QName below is
 * an element name those declarations can bind to. It has to match the element name in the schema
 * character for character, or the element is never recognised when reading or written under the
 * expected name.
 */
@XmlRegistry
public class ObjectFactory {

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

}
