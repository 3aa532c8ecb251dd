/*
 * Carries a request to delete nodes: a request header and the list of items to delete, both
 * JAXBElement wrappers, written in that order. JAXB fills the fields directly, and the accessors
 * store and return references without copying or checking them.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DeleteNodesRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteNodesRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "nodesToDelete"
})
public class DeleteNodesRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // A null field leaves NodesToDelete out of the XML, while a wrapper whose value is null writes
    // the element as nil.
    @XmlElementRef(name = "NodesToDelete", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDeleteNodesItem> nodesToDelete;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ListOfDeleteNodesItem> getNodesToDelete() {
        return nodesToDelete;
    }

    public void setNodesToDelete(JAXBElement<ListOfDeleteNodesItem> value) {
        this.nodesToDelete = value;
    }

}
