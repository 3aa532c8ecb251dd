/*
 * Holds the outcome of one history update for JAXB: an overall status code, a list of status codes
 * in OperationResults and a list of diagnostic infos, marshalled in that order. The status code is
 * a plain element that is omitted when null. The two lists are JAXBElement wrappers that can be
 * absent, nil or present, and nothing here checks that their lengths match.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryUpdateResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryUpdateResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "operationResults",
    "diagnosticInfos"
})
public class HistoryUpdateResult {

    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // The list counterpart of the single statusCode above. The two are independent fields, and
    // setting one does not change the other.
    @XmlElementRef(name = "OperationResults", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> operationResults;

    @XmlElementRef(name = "DiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> diagnosticInfos;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    public JAXBElement<ListOfStatusCode> getOperationResults() {
        return operationResults;
    }

    public void setOperationResults(JAXBElement<ListOfStatusCode> value) {
        this.operationResults = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getDiagnosticInfos() {
        return diagnosticInfos;
    }

    public void setDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.diagnosticInfos = value;
    }

}
