/*
 * Wraps one optional Events element holding a ListOfHistoryEventFieldList; JAXB binds the field
 * directly, and the accessors pass the wrapper in and out.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryEvent", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "events"
})
public class HistoryEvent {

    // A null field drops Events from the XML, while a nil JAXBElement keeps it present as nil.
    @XmlElementRef(name = "Events", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfHistoryEventFieldList> events;

    public JAXBElement<ListOfHistoryEventFieldList> getEvents() {
        return events;
    }

    public void setEvents(JAXBElement<ListOfHistoryEventFieldList> value) {
        this.events = value;
    }

}
