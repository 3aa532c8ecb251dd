/*
 * Carries a request to delete references as a JAXB-bound XML type: a request header followed by a
 * list of DeleteReferencesItem entries, in propOrder sequence. JAXB fills the two fields directly,
 * and the accessors pass the JAXBElement wrappers through unchanged, so null means the element was
 * absent.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DeleteReferencesRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteReferencesRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "referencesToDelete"
})
public class DeleteReferencesRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // The list arrives wrapped, so the items are reached through getValue() on the wrapper, which
    // may be null for a nil element.
    @XmlElementRef(name = "ReferencesToDelete", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDeleteReferencesItem> referencesToDelete;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ListOfDeleteReferencesItem> getReferencesToDelete() {
        return referencesToDelete;
    }

    public void setReferencesToDelete(JAXBElement<ListOfDeleteReferencesItem> value) {
        this.referencesToDelete = value;
    }

}
