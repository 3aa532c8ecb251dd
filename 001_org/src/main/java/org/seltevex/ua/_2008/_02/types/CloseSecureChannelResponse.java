package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries only a response header. propOrder has a single entry and must be extended if a field is
 * added.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseSecureChannelResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader"
})
public class CloseSecureChannelResponse {

    // Null omits the header element. A wrapper marked nil sends it as nil instead.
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
