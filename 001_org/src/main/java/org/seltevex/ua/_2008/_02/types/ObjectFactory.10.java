package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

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

}
