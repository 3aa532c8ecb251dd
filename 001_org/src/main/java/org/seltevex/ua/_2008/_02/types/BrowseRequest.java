/*
 * Carries a browse call made of a request header, an optional view, a per-node reference limit and
 * the wrapped list of nodes to browse. JAXB writes the four elements in propOrder order and reads
 * them straight into the fields. The accessors add no checks.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the BrowseRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowseRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "view",
    "requestedMaxReferencesPerNode",
    "nodesToBrowse"
})
public class BrowseRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Wrapped like the header, so a null field leaves View out, while a wrapper can mark it nil.
    @XmlElementRef(name = "View", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ViewDescription> view;

    // A Long holds the unsignedInt range from 0 to 4294967295, since values above 2147483647, such
    // as 4000000000, would not fit an int. Null leaves the element out.
    @XmlElement(name = "RequestedMaxReferencesPerNode")
    @XmlSchemaType(name = "unsignedInt")
    protected Long requestedMaxReferencesPerNode;

    @XmlElementRef(name = "NodesToBrowse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfBrowseDescription> nodesToBrowse;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ViewDescription> getView() {
        return view;
    }

    public void setView(JAXBElement<ViewDescription> value) {
        this.view = value;
    }

    public Long getRequestedMaxReferencesPerNode() {
        return requestedMaxReferencesPerNode;
    }

    public void setRequestedMaxReferencesPerNode(Long value) {
        this.requestedMaxReferencesPerNode = value;
    }

    // Returns the stored wrapper unchanged, so changes made through it show up in this request.
    public JAXBElement<ListOfBrowseDescription> getNodesToBrowse() {
        return nodesToBrowse;
    }

    public void setNodesToBrowse(JAXBElement<ListOfBrowseDescription> value) {
        this.nodesToBrowse = value;
    }

}
