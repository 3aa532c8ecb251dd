/*
 * Binds a read request: a header, a maximum age, which timestamps to return, and the list of
 * values to read. JAXB fills and writes the fields directly in propOrder order, and the setters
 * store values as given.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ReadRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "maxAge",
    "timestampsToReturn",
    "nodesToRead"
})
public class ReadRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // A plain Double; null leaves MaxAge out, and no sign or range check is done here.
    @XmlElement(name = "MaxAge")
    protected Double maxAge;

    // An enum field marked with XmlElement rather than wrapped in a JAXBElement, so it has no nil
    // form and null simply omits it.
    @XmlElement(name = "TimestampsToReturn")
    protected TimestampsToReturn timestampsToReturn;

    // All the value ids travel in one ListOfReadValueId element, and this wrapper stands for the
    // whole list.
    @XmlElementRef(name = "NodesToRead", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfReadValueId> nodesToRead;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public Double getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(Double value) {
        this.maxAge = value;
    }

    public TimestampsToReturn getTimestampsToReturn() {
        return timestampsToReturn;
    }

    public void setTimestampsToReturn(TimestampsToReturn value) {
        this.timestampsToReturn = value;
    }

    public JAXBElement<ListOfReadValueId> getNodesToRead() {
        return nodesToRead;
    }

    public void setNodesToRead(JAXBElement<ListOfReadValueId> value) {
        this.nodesToRead = value;
    }

}
