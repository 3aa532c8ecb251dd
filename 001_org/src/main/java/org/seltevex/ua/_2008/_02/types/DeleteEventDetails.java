/*
 * A HistoryUpdateDetails subtype whose only own element, EventIds, lists byte strings; the field
 * is bound directly, and the getter and setter just hold the wrapper.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteEventDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "eventIds"
})
public class DeleteEventDetails
    extends HistoryUpdateDetails
{

    // Keeping the list in a JAXBElement lets an absent EventIds (null) be told apart from one sent
    // as nil.
    @XmlElementRef(name = "EventIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfByteString> eventIds;

    public JAXBElement<ListOfByteString> getEventIds() {
        return eventIds;
    }

    public void setEventIds(JAXBElement<ListOfByteString> value) {
        this.eventIds = value;
    }

}
