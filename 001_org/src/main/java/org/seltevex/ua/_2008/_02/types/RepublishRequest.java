/*
 * Carries the parameters of a republish call: a wrapped request header followed by two unsigned
 * 32-bit numbers, in that element order. The numbers are boxed Longs so that their absence can be
 * represented as null.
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
 * Binding of the RepublishRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepublishRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionId",
    "retransmitSequenceNumber"
})
public class RepublishRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Long is used because xs:unsignedInt reaches 4294967295, which is more than Integer.MAX_VALUE
    // of 2147483647; the setter does not reject values outside 0..4294967295.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    // Same unsigned range and Long mapping as subscriptionId.
    @XmlElement(name = "RetransmitSequenceNumber")
    @XmlSchemaType(name = "unsignedInt")
    protected Long retransmitSequenceNumber;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long value) {
        this.subscriptionId = value;
    }

    // Returns null when RetransmitSequenceNumber was absent.
    public Long getRetransmitSequenceNumber() {
        return retransmitSequenceNumber;
    }

    public void setRetransmitSequenceNumber(Long value) {
        this.retransmitSequenceNumber = value;
    }

}
