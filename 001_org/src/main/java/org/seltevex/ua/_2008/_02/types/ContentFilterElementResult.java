/*
 * Binds the result for one content filter element: a status code plus per-operand status codes and
 * diagnostic infos. JAXB writes all three in propOrder order and fills them straight into the
 * fields.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ContentFilterElementResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentFilterElementResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "operandStatusCodes",
    "operandDiagnosticInfos"
})
public class ContentFilterElementResult {

    // A plain element, not a wrapper, so null leaves StatusCode out and there is no nil form.
    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // Named as the per-operand counterpart of operandDiagnosticInfos, but no code here ties their
    // lengths together.
    @XmlElementRef(name = "OperandStatusCodes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> operandStatusCodes;

    @XmlElementRef(name = "OperandDiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> operandDiagnosticInfos;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    // Returns the stored wrapper, so edits through it change this result; null means the element
    // was absent.
    public JAXBElement<ListOfStatusCode> getOperandStatusCodes() {
        return operandStatusCodes;
    }

    public void setOperandStatusCodes(JAXBElement<ListOfStatusCode> value) {
        this.operandStatusCodes = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getOperandDiagnosticInfos() {
        return operandDiagnosticInfos;
    }

    public void setOperandDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.operandDiagnosticInfos = value;
    }

}
