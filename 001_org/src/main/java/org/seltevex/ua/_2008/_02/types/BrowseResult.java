package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written as status code, then continuation point, then references.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowseResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "continuationPoint",
    "references"
})
public class BrowseResult {

    // This is a plain element, not wrapped. A null status code simply omits the element, with no
    // way to send it as nil.
    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;
    // JAXB maps a byte array to base64 text by default. The wrapper keeps an absent continuation
    // point (null field) distinct from one sent as nil.
    @XmlElementRef(name = "ContinuationPoint", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> continuationPoint;
    // A null field omits References entirely; this is separate from a wrapper holding a list.
    @XmlElementRef(name = "References", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfReferenceDescription> references;

    /**
     * Gets the value of the statusCode property.
     * 
     * @return
     *     possible object is
     *     {@link StatusCode }
     *     
     */
    public StatusCode getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusCode }
     *     
     */
    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    /**
     * Gets the value of the continuationPoint property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public JAXBElement<byte[]> getContinuationPoint() {
        // Returns the stored wrapper; the byte array inside it is shared with this object.
        return continuationPoint;
    }

    /**
     * Sets the value of the continuationPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public void setContinuationPoint(JAXBElement<byte[]> value) {
        this.continuationPoint = value;
    }

    /**
     * Gets the value of the references property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfReferenceDescription }{@code >}
     *     
     */
    public JAXBElement<ListOfReferenceDescription> getReferences() {
        return references;
    }

    /**
     * Sets the value of the references property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfReferenceDescription }{@code >}
     *     
     */
    public void setReferences(JAXBElement<ListOfReferenceDescription> value) {
        this.references = value;
    }

}
