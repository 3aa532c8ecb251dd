package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so renaming a getter or setter leaves the XML unchanged, but renaming
 * a field does not. propOrder lists field names and fixes the element order: the request header is
 * written before the nodes to add.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddNodesRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "nodesToAdd"
})
public class AddNodesRequest {

    // The JAXBElement wrapper keeps an absent element (null field) distinct from one sent as nil.
    // The wrapper also carries its own element name.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;
    @XmlElementRef(name = "NodesToAdd", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfAddNodesItem> nodesToAdd;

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
     * Gets the value of the nodesToAdd property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfAddNodesItem }{@code >}
     *     
     */
    public JAXBElement<ListOfAddNodesItem> getNodesToAdd() {
        // Returns the stored wrapper itself, so changes made through it change this request.
        return nodesToAdd;
    }

    /**
     * Sets the value of the nodesToAdd property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfAddNodesItem }{@code >}
     *     
     */
    public void setNodesToAdd(JAXBElement<ListOfAddNodesItem> value) {
        this.nodesToAdd = value;
    }

}
