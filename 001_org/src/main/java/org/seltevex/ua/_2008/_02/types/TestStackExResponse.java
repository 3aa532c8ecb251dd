package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Used to regression test stack functionality.
 *       
 * <p>Java class for TestStackExResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TestStackExResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ResponseHeader" type="{http://seltevex.org/UA/2008/02/Types.xsd}ResponseHeader" minOccurs="0"/&gt;
 *         &lt;element name="Output" type="{http://seltevex.org/UA/2008/02/Types.xsd}CompositeTestType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TestStackExResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "output"
})
public class TestStackExResponse {

    // With FIELD access JAXB reads this field directly, and propOrder writes it before Output. A
    // null field omits ResponseHeader; a wrapper marked nil writes an xsi:nil element.
    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;
    // Output is wrapped like ResponseHeader and carries a CompositeTestType, mirroring the Input
    // of TestStackExRequest.
    @XmlElementRef(name = "Output", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<CompositeTestType> output;

    /**
     * Gets the value of the responseHeader property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *     
     */
    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    /**
     * Sets the value of the responseHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ResponseHeader }{@code >}
     *     
     */
    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        // Stores the given wrapper as is; passing null drops the element on the next marshal.
        this.responseHeader = value;
    }

    /**
     * Gets the value of the output property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link CompositeTestType }{@code >}
     *     
     */
    public JAXBElement<CompositeTestType> getOutput() {
        // Null means no Output element was read or set; a nil element still yields a wrapper.
        return output;
    }

    /**
     * Sets the value of the output property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link CompositeTestType }{@code >}
     *     
     */
    public void setOutput(JAXBElement<CompositeTestType> value) {
        this.output = value;
    }

}
