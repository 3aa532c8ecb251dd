package mirotec.iifmatsdaadapter;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ReadHistoricalFault2InvalidParameterException_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "readHistoricalFault2_InvalidParameterException");
    private final static QName _InsertFault1IIFMATSDAAdapterException_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "insertFault1_IIFMATSDAAdapterException");
    private final static QName _ReplaceFault1IIFMATSDAAdapterException_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "replaceFault1_IIFMATSDAAdapterException");
    private final static QName _ReadHistoricalFault1IIFMATSDAAdapterException1_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "readHistoricalFault1_IIFMATSDAAdapterException1");
    private final static QName _ReadHistoricalFault1IIFMATSDAAdapterException_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "readHistoricalFault1_IIFMATSDAAdapterException");
    private final static QName _GetListOfItemIdsFault1IIFMATSDAAdapterException_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "getListOfItemIdsFault1_IIFMATSDAAdapterException");
    private final static QName _InsertReplaceFault1IIFMATSDAAdapterException_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "insertReplaceFault1_IIFMATSDAAdapterException");
    private final static QName _ReadHistoricalFault2InvalidParameterException1_QNAME = new QName("http://MiroTec/IIFMATSDAAdapter", "readHistoricalFault2_InvalidParameterException1");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ReadHistorical }
     */
    public ReadHistorical createReadHistorical() {
        // Each create method below returns a new instance whose fields are all null. Because those
        // elements are required and nillable, any left unset marshal as nil elements rather than
        // being dropped.
        return new ReadHistorical();
    }

    /**
     * Create an instance of {@link ReadHistoricalProcessedResponse }
     */
    public ReadHistoricalProcessedResponse createReadHistoricalProcessedResponse() {
        return new ReadHistoricalProcessedResponse();
    }

    /**
     * Create an instance of {@link ReadHistoricalResponse }
     */
    public ReadHistoricalResponse createReadHistoricalResponse() {
        return new ReadHistoricalResponse();
    }

    /**
     * Create an instance of {@link ReadHistoricalProcessed }
     */
    public ReadHistoricalProcessed createReadHistoricalProcessed() {
        return new ReadHistoricalProcessed();
    }

    /**
     * Create an instance of {@link InsertReplace }
     */
    public InsertReplace createInsertReplace() {
        return new InsertReplace();
    }

    /**
     * Create an instance of {@link GetListOfItemIds}
     */
    public GetListOfItemIds createGetListOfItemIds() {
        return new GetListOfItemIds();
    }

    /**
     * Create an instance of {@link InsertResponse }
     */
    public InsertResponse createInsertResponse() {
        return new InsertResponse();
    }

    /**
     * Create an instance of {@link Replace }
     */
    public Replace createReplace() {
        return new Replace();
    }

    /**
     * Create an instance of {@link GetListOfItemIdsResponse}
     */
    public GetListOfItemIdsResponse createGetListOfItemIdsResponse() {
        return new GetListOfItemIdsResponse();
    }

    /**
     * Create an instance of {@link InsertReplaceResponse }
     */
    public InsertReplaceResponse createInsertReplaceResponse() {
        return new InsertReplaceResponse();
    }

    /**
     * Create an instance of {@link ReplaceResponse }
     */
    public ReplaceResponse createReplaceResponse() {
        return new ReplaceResponse();
    }

    /**
     * Create an instance of {@link Insert }
     *
     */
    public Insert createInsert() {
        return new Insert();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "readHistoricalFault2_InvalidParameterException")
    public JAXBElement<String> createReadHistoricalFault2InvalidParameterException(String value) {
        // The null scope argument makes this a global element declaration, not one tied to an
        // enclosing class. The String is wrapped as given, with no checks on its content.
        return new JAXBElement<String>(_ReadHistoricalFault2InvalidParameterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "insertFault1_IIFMATSDAAdapterException")
    public JAXBElement<String> createInsertFault1IIFMATSDAAdapterException(String value) {
        return new JAXBElement<String>(_InsertFault1IIFMATSDAAdapterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "replaceFault1_IIFMATSDAAdapterException")
    public JAXBElement<String> createReplaceFault1IIFMATSDAAdapterException(String value) {
        return new JAXBElement<String>(_ReplaceFault1IIFMATSDAAdapterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "readHistoricalFault1_IIFMATSDAAdapterException1")
    public JAXBElement<String> createReadHistoricalFault1IIFMATSDAAdapterException1(String value) {
        // Same String content as readHistoricalFault1_IIFMATSDAAdapterException. The element name
        // written depends only on which of the two methods is called.
        return new JAXBElement<String>(_ReadHistoricalFault1IIFMATSDAAdapterException1_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "readHistoricalFault1_IIFMATSDAAdapterException")
    public JAXBElement<String> createReadHistoricalFault1IIFMATSDAAdapterException(String value) {
        return new JAXBElement<String>(_ReadHistoricalFault1IIFMATSDAAdapterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "getListOfItemIdsFault1_IIFMATSDAAdapterException")
    public JAXBElement<String> createGetListOfItemIdsFault1IIFMATSDAAdapterException(String value) {
        return new JAXBElement<String>(_GetListOfItemIdsFault1IIFMATSDAAdapterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "insertReplaceFault1_IIFMATSDAAdapterException")
    public JAXBElement<String> createInsertReplaceFault1IIFMATSDAAdapterException(String value) {
        return new JAXBElement<String>(_InsertReplaceFault1IIFMATSDAAdapterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMATSDAAdapter", name = "readHistoricalFault2_InvalidParameterException1")
    public JAXBElement<String> createReadHistoricalFault2InvalidParameterException1(String value) {
        // Separate element from readHistoricalFault2_InvalidParameterException, with the same
        // String content. Choosing the method chooses the element name.
        return new JAXBElement<String>(_ReadHistoricalFault2InvalidParameterException1_QNAME, String.class, null, value);
    }
}
