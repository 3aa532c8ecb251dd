/*
 * Pairs a client handle with a list of event field values as a JAXB-bound XML type, with the
 * handle written first as propOrder requires. The handle is a plain Long, while the field list is
 * a JAXBElement wrapper that may be absent or nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the EventFieldList type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventFieldList", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "clientHandle",
    "eventFields"
})
public class EventFieldList {

    // unsignedInt maps to Long because an int cannot hold values above 2147483647. The valid range
    // is 0 to 4294967295, so 3000000000 fits here, but no check stops a negative value from being
    // set.
    @XmlElement(name = "ClientHandle")
    @XmlSchemaType(name = "unsignedInt")
    protected Long clientHandle;

    @XmlElementRef(name = "EventFields", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfVariant> eventFields;

    public Long getClientHandle() {
        return clientHandle;
    }

    public void setClientHandle(Long value) {
        this.clientHandle = value;
    }

    public JAXBElement<ListOfVariant> getEventFields() {
        return eventFields;
    }

    public void setEventFields(JAXBElement<ListOfVariant> value) {
        this.eventFields = value;
    }

}
