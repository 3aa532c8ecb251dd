/*
 * Binds a request made of a header and a list of node ids to register. Both are JAXBElement fields
 * that JAXB reads and writes directly, in propOrder order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the RegisterNodesRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterNodesRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "nodesToRegister"
})
public class RegisterNodesRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // The whole list travels as one ListOfNodeId element, and a null field leaves it out entirely.
    @XmlElementRef(name = "NodesToRegister", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfNodeId> nodesToRegister;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Returns the stored wrapper; the list inside is reached through getValue.
    public JAXBElement<ListOfNodeId> getNodesToRegister() {
        return nodesToRegister;
    }

    public void setNodesToRegister(JAXBElement<ListOfNodeId> value) {
        this.nodesToRegister = value;
    }

}
