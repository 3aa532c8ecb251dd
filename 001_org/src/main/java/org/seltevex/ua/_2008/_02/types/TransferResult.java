/*
 * Gives the outcome of one transfer as a StatusCode plus an optional list of sequence numbers,
 * written in that order by JAXB field access. The list is wrapped in JAXBElement, so absent, nil
 * and present lists stay distinct.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the TransferResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "availableSequenceNumbers"
})
public class TransferResult {

    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // ListOfUInt32 is wrapped so a null field omits AvailableSequenceNumbers while a nil wrapper
    // writes it as nil.
    @XmlElementRef(name = "AvailableSequenceNumbers", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> availableSequenceNumbers;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    // Returns the stored wrapper, so edits to the list inside are seen by this object.
    public JAXBElement<ListOfUInt32> getAvailableSequenceNumbers() {
        return availableSequenceNumbers;
    }

    public void setAvailableSequenceNumbers(JAXBElement<ListOfUInt32> value) {
        this.availableSequenceNumbers = value;
    }

}
