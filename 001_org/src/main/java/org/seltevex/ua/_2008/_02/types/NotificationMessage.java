/*
 * Carries one notification message: its sequence number, publish time and a list of
 * extension-object payloads, bound by JAXB straight from the fields in that order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Binding of the NotificationMessage type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationMessage", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "sequenceNumber",
    "publishTime",
    "notificationData"
})
public class NotificationMessage {

    // Long because xs:unsignedInt reaches 4294967295, past the int range; null omits the element.
    @XmlElement(name = "SequenceNumber")
    @XmlSchemaType(name = "unsignedInt")
    protected Long sequenceNumber;

    // XMLGregorianCalendar keeps lexical dateTime parts, such as a present or missing timezone and
    // fractional seconds; the setter stores the given mutable object itself, not a copy.
    @XmlElement(name = "PublishTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar publishTime;

    // Null drops NotificationData entirely, while a wrapper holding an empty list still writes the
    // element.
    @XmlElementRef(name = "NotificationData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfExtensionObject> notificationData;

    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Long value) {
        this.sequenceNumber = value;
    }

    public XMLGregorianCalendar getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(XMLGregorianCalendar value) {
        this.publishTime = value;
    }

    public JAXBElement<ListOfExtensionObject> getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(JAXBElement<ListOfExtensionObject> value) {
        this.notificationData = value;
    }

}
