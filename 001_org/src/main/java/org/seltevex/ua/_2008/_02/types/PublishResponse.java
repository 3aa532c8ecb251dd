/*
 * Holds the reply to a publish request: response header, subscription id, available sequence
 * numbers, a more-notifications flag, one notification message, and per-item status results with
 * diagnostic infos. JAXB binds the seven fields straight from this object in that sequence, and
 * the accessors store and return references without copying or checking.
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
 * Binding of the PublishResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "subscriptionId",
    "availableSequenceNumbers",
    "moreNotifications",
    "notificationMessage",
    "results",
    "diagnosticInfos"
})
public class PublishResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // Long because the id is an xs:unsignedInt, which can exceed Integer.MAX_VALUE, e.g.
    // 3000000000.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    // List of unsigned 32-bit values, wrapped so nil and missing stay apart.
    @XmlElementRef(name = "AvailableSequenceNumbers", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> availableSequenceNumbers;

    // A null Boolean leaves MoreNotifications out; readers must treat null separately from false.
    @XmlElement(name = "MoreNotifications")
    protected Boolean moreNotifications;

    // Holds a single NotificationMessage, not a list; its own fields carry the sequence number,
    // publish time and payload list.
    @XmlElementRef(name = "NotificationMessage", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NotificationMessage> notificationMessage;

    // Results and DiagnosticInfos are independent wrappers; nothing here ties their lengths
    // together.
    @XmlElementRef(name = "Results", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> results;

    @XmlElementRef(name = "DiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> diagnosticInfos;

    // Returns the wrapper itself; check isNil() on it to tell a nil header from a present one.
    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long value) {
        this.subscriptionId = value;
    }

    public JAXBElement<ListOfUInt32> getAvailableSequenceNumbers() {
        return availableSequenceNumbers;
    }

    public void setAvailableSequenceNumbers(JAXBElement<ListOfUInt32> value) {
        this.availableSequenceNumbers = value;
    }

    // Returns the stored Boolean, so unboxing it into boolean throws NullPointerException when the
    // element was absent.
    public Boolean isMoreNotifications() {
        return moreNotifications;
    }

    public void setMoreNotifications(Boolean value) {
        this.moreNotifications = value;
    }

    public JAXBElement<NotificationMessage> getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(JAXBElement<NotificationMessage> value) {
        this.notificationMessage = value;
    }

    public JAXBElement<ListOfStatusCode> getResults() {
        return results;
    }

    public void setResults(JAXBElement<ListOfStatusCode> value) {
        this.results = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getDiagnosticInfos() {
        return diagnosticInfos;
    }

    public void setDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.diagnosticInfos = value;
    }

}
