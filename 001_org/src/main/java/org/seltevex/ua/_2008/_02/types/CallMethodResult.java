/*
 * Binds the outcome of one method call: an overall status code, per-argument status codes and
 * diagnostic infos, and the output arguments. JAXB writes the four elements in propOrder order and
 * reads them straight into the fields. The accessors neither copy nor check.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the CallMethodResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallMethodResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "inputArgumentResults",
    "inputArgumentDiagnosticInfos",
    "outputArguments"
})
public class CallMethodResult {

    // Not wrapped, so StatusCode can only be present or absent (null), with no nil form.
    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // Paired by name with inputArgumentDiagnosticInfos. No code here keeps the two lists the same
    // length as each other or as the input arguments.
    @XmlElementRef(name = "InputArgumentResults", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> inputArgumentResults;

    @XmlElementRef(name = "InputArgumentDiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> inputArgumentDiagnosticInfos;

    // Null leaves OutputArguments out, while a wrapper keeps its element name and may carry the
    // nil flag.
    @XmlElementRef(name = "OutputArguments", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfVariant> outputArguments;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    public JAXBElement<ListOfStatusCode> getInputArgumentResults() {
        return inputArgumentResults;
    }

    public void setInputArgumentResults(JAXBElement<ListOfStatusCode> value) {
        this.inputArgumentResults = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getInputArgumentDiagnosticInfos() {
        return inputArgumentDiagnosticInfos;
    }

    public void setInputArgumentDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.inputArgumentDiagnosticInfos = value;
    }

    // Returns the stored wrapper, so edits made through it change this result.
    public JAXBElement<ListOfVariant> getOutputArguments() {
        return outputArguments;
    }

    public void setOutputArguments(JAXBElement<ListOfVariant> value) {
        this.outputArguments = value;
    }

}
