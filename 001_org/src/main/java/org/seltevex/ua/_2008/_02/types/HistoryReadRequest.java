/*
 * Holds a history read request for JAXB, marshalled field by field in this order: header, read
 * details, timestamps choice, release flag, nodes to read. The header, the details and the node
 * list are JAXBElement wrappers, so null omits them and a nil wrapper writes xsi:nil. The enum and
 * Boolean fields are plain elements that are simply left out when null. The accessors only store
 * and return references.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryReadRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryReadRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "historyReadDetails",
    "timestampsToReturn",
    "releaseContinuationPoints",
    "nodesToRead"
})
public class HistoryReadRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // This field is typed as the generic ExtensionObject, so it does not itself hold one of the
    // HistoryReadDetails subclasses. Whatever details are sent travel inside that object.
    @XmlElementRef(name = "HistoryReadDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> historyReadDetails;

    // A plain element with no wrapper. It can be present or absent, but it cannot be written as
    // nil.
    @XmlElement(name = "TimestampsToReturn")
    protected TimestampsToReturn timestampsToReturn;

    @XmlElement(name = "ReleaseContinuationPoints")
    protected Boolean releaseContinuationPoints;

    @XmlElementRef(name = "NodesToRead", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfHistoryReadValueId> nodesToRead;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ExtensionObject> getHistoryReadDetails() {
        return historyReadDetails;
    }

    public void setHistoryReadDetails(JAXBElement<ExtensionObject> value) {
        this.historyReadDetails = value;
    }

    public TimestampsToReturn getTimestampsToReturn() {
        return timestampsToReturn;
    }

    public void setTimestampsToReturn(TimestampsToReturn value) {
        this.timestampsToReturn = value;
    }

    // Returns the boxed Boolean, which is null when the element was absent. Unboxing it directly
    // into a boolean would then throw NullPointerException.
    public Boolean isReleaseContinuationPoints() {
        return releaseContinuationPoints;
    }

    public void setReleaseContinuationPoints(Boolean value) {
        this.releaseContinuationPoints = value;
    }

    public JAXBElement<ListOfHistoryReadValueId> getNodesToRead() {
        return nodesToRead;
    }

    public void setNodesToRead(JAXBElement<ListOfHistoryReadValueId> value) {
        this.nodesToRead = value;
    }

}
