package org.seltevex.ua._2008._02.types;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/*
 * Factory methods that wrap values of various schema types in JAXB elements,
 * plus the qualified-name constants they use.
 */
@XmlRegistry
public class ObjectFactory {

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

}
