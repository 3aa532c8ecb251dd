package mirotec.iifmahsdaadapter;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the mirotec.iifmahsdaadapter package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName must match the namespace and local name in the XmlElementDecl of its factory
     * method below. If they differ, a fault detail element will not map back to a JAXBElement of
     * String.
     */
    private final static QName _ReadFault1InvalidParameterException_QNAME = new QName("http://MiroTec/IIFMAHSDAAdapter", "readFault1_InvalidParameterException");
    private final static QName _ReadFault2IIFMAHSDAAdapterException_QNAME = new QName("http://MiroTec/IIFMAHSDAAdapter", "readFault2_IIFMAHSDAAdapterException");
    private final static QName _GetListOfItemIdsFault1IIFMAHSDAAdapterException_QNAME = new QName("http://MiroTec/IIFMAHSDAAdapter", "getListOfItemIdsFault1_IIFMAHSDAAdapterException");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: mirotec.iifmahsdaadapter
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link WriteResponse }
     * 
     */
    public WriteResponse createWriteResponse() {
        // Wrapper factories return empty instances. Their required elements stay null until set,
        // and a null element is then sent as nil.
        return new WriteResponse();
    }

    /**
     * Create an instance of {@link Write }
     * 
     */
    public Write createWrite() {
        return new Write();
    }

    /**
     * Create an instance of {@link GetListOfItemIdsResponse }
     * 
     */
    public GetListOfItemIdsResponse createGetListOfItemIdsResponse() {
        return new GetListOfItemIdsResponse();
    }

    /**
     * Create an instance of {@link GetListOfItemIds }
     * 
     */
    public GetListOfItemIds createGetListOfItemIds() {
        return new GetListOfItemIds();
    }

    /**
     * Create an instance of {@link ReadResponse }
     * 
     */
    public ReadResponse createReadResponse() {
        return new ReadResponse();
    }

    /**
     * Create an instance of {@link Read }
     * 
     */
    public Read createRead() {
        return new Read();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMAHSDAAdapter", name = "readFault1_InvalidParameterException")
    public JAXBElement<String> createReadFault1InvalidParameterException(String value) {
        // The null scope makes this a global element declaration. The fault detail is carried as a
        // plain String, not as a structured type.
        return new JAXBElement<String>(_ReadFault1InvalidParameterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMAHSDAAdapter", name = "readFault2_IIFMAHSDAAdapterException")
    public JAXBElement<String> createReadFault2IIFMAHSDAAdapterException(String value) {
        return new JAXBElement<String>(_ReadFault2IIFMAHSDAAdapterException_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://MiroTec/IIFMAHSDAAdapter", name = "getListOfItemIdsFault1_IIFMAHSDAAdapterException")
    public JAXBElement<String> createGetListOfItemIdsFault1IIFMAHSDAAdapterException(String value) {
        // Only this one fault element is declared for getListOfItemIds, against two for read; none
        // is declared here for write.
        return new JAXBElement<String>(_GetListOfItemIdsFault1IIFMAHSDAAdapterException_QNAME, String.class, null, value);
    }

}
