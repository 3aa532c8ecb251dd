/*
 * Carries a request header and a list of browse paths to be resolved, written RequestHeader then
 * BrowsePaths by JAXB field access. Both are JAXBElement wrappers, so either can be absent or nil,
 * and the class places no limit on the list.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the TranslateBrowsePathsToNodeIdsRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TranslateBrowsePathsToNodeIdsRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "browsePaths"
})
public class TranslateBrowsePathsToNodeIdsRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Wrapped so the whole list can be omitted (null) or sent as nil.
    @XmlElementRef(name = "BrowsePaths", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfBrowsePath> browsePaths;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Returns the stored wrapper directly, so changes to its value alter this request.
    public JAXBElement<ListOfBrowsePath> getBrowsePaths() {
        return browsePaths;
    }

    public void setBrowsePaths(JAXBElement<ListOfBrowsePath> value) {
        this.browsePaths = value;
    }

}
