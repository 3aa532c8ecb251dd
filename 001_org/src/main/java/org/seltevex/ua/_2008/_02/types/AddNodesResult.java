/*
 * Pairs the status of adding one node with the id that node received, bound by JAXB field access
 * in the order status, then id.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the AddNodesResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddNodesResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "addedNodeId"
})
public class AddNodesResult {

    // Plain element, so when null it is omitted on output, unlike addedNodeId, which is wrapped in
    // a JAXBElement and can be written as nil.
    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    @XmlElementRef(name = "AddedNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> addedNodeId;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    // Null means the AddedNodeId element is absent.
    public JAXBElement<NodeId> getAddedNodeId() {
        return addedNodeId;
    }

    public void setAddedNodeId(JAXBElement<NodeId> value) {
        this.addedNodeId = value;
    }

}
