/*
 * Holds the details of one update to stored events, read from and written to XML by JAXB: the
 * performInsertReplace mode, a filter and the event field lists. In the XML these come after the
 * base class's elements, in the propOrder sequence. Its only state is these three fields, which
 * plain accessors set and read.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the UpdateEventDetails type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateEventDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "performInsertReplace",
    "filter",
    "eventData"
})
public class UpdateEventDetails
    extends HistoryUpdateDetails
{

    // A plain element, so a null value leaves PerformInsertReplace out of the output.
    @XmlElement(name = "PerformInsertReplace")
    protected PerformUpdateType performInsertReplace;

    // Wrapped in JAXBElement so that a missing Filter (a null field) can be told apart from one
    // sent as nil. The name written out is the wrapper's own element name.
    @XmlElementRef(name = "Filter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<EventFilter> filter;

    @XmlElementRef(name = "EventData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<HistoryEventFieldList> eventData;

    public PerformUpdateType getPerformInsertReplace() {
        return performInsertReplace;
    }

    public void setPerformInsertReplace(PerformUpdateType value) {
        this.performInsertReplace = value;
    }

    public JAXBElement<EventFilter> getFilter() {
        return filter;
    }

    public void setFilter(JAXBElement<EventFilter> value) {
        this.filter = value;
    }

    public JAXBElement<HistoryEventFieldList> getEventData() {
        return eventData;
    }

    public void setEventData(JAXBElement<HistoryEventFieldList> value) {
        this.eventData = value;
    }

}
