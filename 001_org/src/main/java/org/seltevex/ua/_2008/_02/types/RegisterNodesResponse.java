/*
 * Binds the answer to a node registration: a response header and the list of registered node ids.
 * Both are JAXBElement fields bound directly, in propOrder order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the RegisterNodesResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterNodesResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "registeredNodeIds"
})
public class RegisterNodesResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // Nothing in this class checks that this list matches the nodesToRegister of
    // RegisterNodesRequest in length or order.
    @XmlElementRef(name = "RegisteredNodeIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfNodeId> registeredNodeIds;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    // Returns the wrapper, or null when RegisteredNodeIds was absent on input.
    public JAXBElement<ListOfNodeId> getRegisteredNodeIds() {
        return registeredNodeIds;
    }

    public void setRegisteredNodeIds(JAXBElement<ListOfNodeId> value) {
        this.registeredNodeIds = value;
    }

}
