/*
 * A NotificationData subtype carrying one optional Events element of type ListOfEventFieldList;
 * the field is bound directly, and the accessors pass the wrapper through.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventNotificationList", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "events"
})
public class EventNotificationList
    extends NotificationData
{

    // Null omits Events, while a JAXBElement set to nil writes it as a nil element, so the two
    // cases stay distinct.
    @XmlElementRef(name = "Events", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfEventFieldList> events;

    public JAXBElement<ListOfEventFieldList> getEvents() {
        return events;
    }

    public void setEvents(JAXBElement<ListOfEventFieldList> value) {
        this.events = value;
    }

}
