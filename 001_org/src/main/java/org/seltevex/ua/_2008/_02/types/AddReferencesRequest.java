/*
 * Binds an add-references request: a request header followed by the list of items to add. Both are
 * JAXBElement wrappers that JAXB reads and writes directly in propOrder sequence.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the AddReferencesRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddReferencesRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "referencesToAdd"
})
public class AddReferencesRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Holds the whole list in one wrapper; a null field leaves ReferencesToAdd out of the XML
    // entirely.
    @XmlElementRef(name = "ReferencesToAdd", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfAddReferencesItem> referencesToAdd;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ListOfAddReferencesItem> getReferencesToAdd() {
        return referencesToAdd;
    }

    // Replaces the wrapper reference as given, without copying the list inside it.
    public void setReferencesToAdd(JAXBElement<ListOfAddReferencesItem> value) {
        this.referencesToAdd = value;
    }

}
