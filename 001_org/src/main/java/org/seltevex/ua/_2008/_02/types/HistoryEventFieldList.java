/*
 * Holds one event's fields as a ListOfVariant under EventFields; JAXB binds the field directly,
 * and the accessors neither copy nor check it.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryEventFieldList", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "eventFields"
})
public class HistoryEventFieldList {

    // Null omits EventFields; a nil JAXBElement writes it as a nil element instead.
    @XmlElementRef(name = "EventFields", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfVariant> eventFields;

    public JAXBElement<ListOfVariant> getEventFields() {
        return eventFields;
    }

    public void setEventFields(JAXBElement<ListOfVariant> value) {
        this.eventFields = value;
    }

}
