/*
 * Carries one write call in XML: a request header, then the list of values to write.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the WriteRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "nodesToWrite"
})
public class WriteRequest {

    // Both fields are wrapped, so a null field leaves its element out and a nil wrapper writes it
    // as nil.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    @XmlElementRef(name = "NodesToWrite", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfWriteValue> nodesToWrite;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Returns the wrapper itself. The list is reached through getValue on it and may be null when
    // the element was nil.
    public JAXBElement<ListOfWriteValue> getNodesToWrite() {
        return nodesToWrite;
    }

    public void setNodesToWrite(JAXBElement<ListOfWriteValue> value) {
        this.nodesToWrite = value;
    }

}
