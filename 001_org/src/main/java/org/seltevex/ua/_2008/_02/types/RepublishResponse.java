/*
 * Pairs a response header with one notification message, both as JAXBElement wrappers written in
 * the propOrder sequence. A null field leaves that element out of the XML, whereas a wrapper whose
 * value is null stands for an explicitly nil element. Plain getters and setters pass the
 * references through unchanged.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the RepublishResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepublishResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "notificationMessage"
})
public class RepublishResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    @XmlElementRef(name = "NotificationMessage", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NotificationMessage> notificationMessage;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    // Callers must check both the wrapper and its getValue() for null before reading the message.
    public JAXBElement<NotificationMessage> getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(JAXBElement<NotificationMessage> value) {
        this.notificationMessage = value;
    }

}
