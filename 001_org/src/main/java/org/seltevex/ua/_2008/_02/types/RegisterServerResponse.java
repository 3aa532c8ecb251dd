package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds only a response header. With an element reference, the name written comes from the
 * JAXBElement itself at marshal time.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterServerResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader"
})
public class RegisterServerResponse {

    // Null omits the header, and a nil JAXBElement writes it as nil.
    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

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
        this.responseHeader = value;
    }

}
