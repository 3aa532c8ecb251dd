package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * The request header is written before the DeleteSubscriptions flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseSessionRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "deleteSubscriptions"
})
public class CloseSessionRequest {

    // Null omits the header; it does not stop the flag from being written.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;
    // Boxed Boolean, so an unset flag (null) omits the element rather than sending false.
    @XmlElement(name = "DeleteSubscriptions")
    protected Boolean deleteSubscriptions;

    /**
     * Gets the value of the requestHeader property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *     
     */
    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    /**
     * Sets the value of the requestHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link RequestHeader }{@code >}
     *     
     */
    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    /**
     * Gets the value of the deleteSubscriptions property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDeleteSubscriptions() {
        // The getter uses the is-prefix but returns a Boolean that may be null. Unboxing it into
        // boolean throws NullPointerException when the element was absent.
        return deleteSubscriptions;
    }

    /**
     * Sets the value of the deleteSubscriptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDeleteSubscriptions(Boolean value) {
        this.deleteSubscriptions = value;
    }

}
