/*
 * Holds one parse outcome: an overall StatusCode plus per-item status codes and diagnostic infos,
 * bound by JAXB from the fields in that order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ParsingResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParsingResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "dataStatusCodes",
    "dataDiagnosticInfos"
})
public class ParsingResult {

    // Plain @XmlElement, not a JAXBElement, so null simply omits StatusCode and there is no
    // separate nil state.
    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // Nothing here ties the length of this list to DataDiagnosticInfos; code that relies on
    // matching entries must keep the two consistent itself.
    @XmlElementRef(name = "DataStatusCodes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> dataStatusCodes;

    @XmlElementRef(name = "DataDiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> dataDiagnosticInfos;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    public JAXBElement<ListOfStatusCode> getDataStatusCodes() {
        return dataStatusCodes;
    }

    public void setDataStatusCodes(JAXBElement<ListOfStatusCode> value) {
        this.dataStatusCodes = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getDataDiagnosticInfos() {
        return dataDiagnosticInfos;
    }

    public void setDataDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.dataDiagnosticInfos = value;
    }

}
