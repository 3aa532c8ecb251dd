/*
 * Carries the fields of a SetTriggeringResponse for JAXB marshalling, with elements written in
 * propOrder order and bound to the fields directly. Outcomes come in two pairs, add results with
 * add diagnostics and remove results with remove diagnostics, each held in its own JAXBElement
 * wrapper. A null field omits its element, and a wrapper flagged nil writes the element as nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SetTriggeringResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetTriggeringResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "addResults",
    "addDiagnosticInfos",
    "removeResults",
    "removeDiagnosticInfos"
})
public class SetTriggeringResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // Status codes for the add side are kept apart from those for the remove side, so the two
    // lists can differ in length or presence.
    @XmlElementRef(name = "AddResults", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> addResults;

    // Diagnostics for the add side sit in their own wrapped list, written right after AddResults
    // as propOrder requires.
    @XmlElementRef(name = "AddDiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> addDiagnosticInfos;

    // Status codes for the remove side; null omits RemoveResults even when add results are
    // present.
    @XmlElementRef(name = "RemoveResults", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> removeResults;

    // Diagnostics for the remove side, written last; null leaves the element out.
    @XmlElementRef(name = "RemoveDiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> removeDiagnosticInfos;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    // Returns the wrapper reference, so unwrap with getValue() only after a null check.
    public JAXBElement<ListOfStatusCode> getAddResults() {
        return addResults;
    }

    public void setAddResults(JAXBElement<ListOfStatusCode> value) {
        this.addResults = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getAddDiagnosticInfos() {
        return addDiagnosticInfos;
    }

    public void setAddDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.addDiagnosticInfos = value;
    }

    public JAXBElement<ListOfStatusCode> getRemoveResults() {
        return removeResults;
    }

    public void setRemoveResults(JAXBElement<ListOfStatusCode> value) {
        this.removeResults = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getRemoveDiagnosticInfos() {
        return removeDiagnosticInfos;
    }

    // Stores the wrapper as given; its QName should be RemoveDiagnosticInfos in the Types
    // namespace because the element reference writes that name.
    public void setRemoveDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.removeDiagnosticInfos = value;
    }

}
