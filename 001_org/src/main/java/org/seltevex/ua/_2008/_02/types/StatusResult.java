/*
 * Couples a StatusCode with optional DiagnosticInfo as a standalone XML-bound result, written
 * StatusCode first. JAXB reads and writes the fields directly, and the accessors store and return
 * references without copying or validation.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the StatusResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "diagnosticInfo"
})
public class StatusResult {

    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // A null field omits DiagnosticInfo; a wrapper whose nil flag is set writes an explicit nil
    // element instead.
    @XmlElementRef(name = "DiagnosticInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<DiagnosticInfo> diagnosticInfo;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    // Hands back the stored wrapper itself, not a copy.
    public JAXBElement<DiagnosticInfo> getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(JAXBElement<DiagnosticInfo> value) {
        this.diagnosticInfo = value;
    }

}
