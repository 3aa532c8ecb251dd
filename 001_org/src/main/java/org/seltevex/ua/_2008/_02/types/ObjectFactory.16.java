package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Builds JAXB elements for the types in the OPC UA 2008/02 Types schema.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Each QName is shared by every factory method whose element has the same local name, whatever
	 * the scope. The constant's name comes from one owning type only. For example, the
	 * DiagnosticInfos constant here also serves ArrayTestType. Changing the namespace or local
	 * part of one constant renames that element in every scope that reuses it.
	 */
	private final static QName _BrowsePath_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "BrowsePath");
	private final static QName _BrowseResponseDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DiagnosticInfos");
	/**
	 * Reused by createAttributeOperandIndexRange. The element name comes only from the
	 * "IndexRange" string, so the WriteValue prefix in the constant name has no effect on output.
	 */
	private final static QName _WriteValueIndexRange_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "IndexRange");
	/**
	 * Reused by createArrayTestTypeDataValues. The local part must stay "DataValues" so marshalled
	 * output matches the ArrayTestType declaration.
	 */
	private final static QName _HistoryDataDataValues_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "DataValues");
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
	 * Only the quoted local part "Int16s" reaches the XML, with a lowercase trailing s. The
	 * upper-case S in the constant and method names is never written out.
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
	private final static QName _ArrayTestTypeSBytes_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "SBytes");
	private final static QName _CallMethodResultInputArgumentDiagnosticInfos_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InputArgumentDiagnosticInfos");
	private final static QName _CallMethodResultOutputArguments_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "OutputArguments");
	private final static QName _CallMethodResultInputArgumentResults_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "InputArgumentResults");
	/**
	 * Alias is declared only in AttributeOperand scope below. A different type with an Alias
	 * element would still reuse this constant.
	 */
	private final static QName _AttributeOperandAlias_QNAME = new QName("http://seltevex.org/UA/2008/02/Types.xsd", "Alias");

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

}
