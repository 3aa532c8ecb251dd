/*
 * Packs a request header with a list of node ids to unregister, written in that order as
 * JAXBElement-wrapped elements. JAXB sets the fields directly, and the setters accept any value,
 * null included, without checking the list.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the UnregisterNodesRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnregisterNodesRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "nodesToUnregister"
})
public class UnregisterNodesRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // ListOfNodeId is wrapped so an omitted list and a nil list can be told apart.
    @XmlElementRef(name = "NodesToUnregister", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfNodeId> nodesToUnregister;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Returns the wrapper held in the field, not a copy.
    public JAXBElement<ListOfNodeId> getNodesToUnregister() {
        return nodesToUnregister;
    }

    public void setNodesToUnregister(JAXBElement<ListOfNodeId> value) {
        this.nodesToUnregister = value;
    }

}
