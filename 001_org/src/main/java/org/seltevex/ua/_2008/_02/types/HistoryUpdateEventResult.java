/*
 * Pairs a status code with an optional event filter result, bound by JAXB in that order. The
 * status code is a plain element that is left out when null. The filter result is a JAXBElement
 * wrapper, so it can also be sent as nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryUpdateEventResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryUpdateEventResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "eventFilterResult"
})
public class HistoryUpdateEventResult {

    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // Only this wrapped field can tell an explicit nil apart from absence; the plain StatusCode
    // above cannot.
    @XmlElementRef(name = "EventFilterResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<EventFilterResult> eventFilterResult;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    public JAXBElement<EventFilterResult> getEventFilterResult() {
        return eventFilterResult;
    }

    public void setEventFilterResult(JAXBElement<EventFilterResult> value) {
        this.eventFilterResult = value;
    }

}
