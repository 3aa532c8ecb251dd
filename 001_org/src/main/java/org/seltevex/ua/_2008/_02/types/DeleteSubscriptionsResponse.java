/*
 * Holds the reply to a subscription deletion as a JAXB-bound XML type whose three elements
 * (response header, status code results and diagnostic infos) marshal in propOrder order. Field
 * access lets JAXB bypass the accessors, which only read or replace each JAXBElement wrapper and
 * never copy it. Changes made through a returned wrapper are therefore seen by this object.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DeleteSubscriptionsResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteSubscriptionsResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "results",
    "diagnosticInfos"
})
public class DeleteSubscriptionsResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // Renaming a field here requires the matching entry in propOrder to change too, since JAXB
    // rejects a propOrder name that has no matching property.
    @XmlElementRef(name = "Results", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> results;

    @XmlElementRef(name = "DiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> diagnosticInfos;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    public JAXBElement<ListOfStatusCode> getResults() {
        return results;
    }

    public void setResults(JAXBElement<ListOfStatusCode> value) {
        this.results = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getDiagnosticInfos() {
        return diagnosticInfos;
    }

    public void setDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.diagnosticInfos = value;
    }

}
