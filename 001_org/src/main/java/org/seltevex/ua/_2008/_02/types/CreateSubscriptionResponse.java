/*
 * Holds the server's reply to subscription creation: a header, the subscription number, and the
 * revised interval and counts, written in that order. The header is the only JAXBElement wrapper;
 * the other four are boxed values that are null when their element is absent.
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
 * Binding of the CreateSubscriptionResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateSubscriptionResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "subscriptionId",
    "revisedPublishingInterval",
    "revisedLifetimeCount",
    "revisedMaxKeepAliveCount"
})
public class CreateSubscriptionResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // Long because unsignedInt reaches 4294967295. The create and delete monitored-item requests
    // use the same type for the subscription number, so a value read here can be passed to their
    // setters unchanged.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    // The revised values are kept apart from the requested ones, and nothing in this class refers
    // back to the request.
    @XmlElement(name = "RevisedPublishingInterval")
    protected Double revisedPublishingInterval;

    @XmlElement(name = "RevisedLifetimeCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long revisedLifetimeCount;

    @XmlElement(name = "RevisedMaxKeepAliveCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long revisedMaxKeepAliveCount;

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

    public Double getRevisedPublishingInterval() {
        return revisedPublishingInterval;
    }

    public void setRevisedPublishingInterval(Double value) {
        this.revisedPublishingInterval = value;
    }

    // Returns null when RevisedLifetimeCount was missing from the XML, and unboxing that null to
    // long throws NullPointerException.
    public Long getRevisedLifetimeCount() {
        return revisedLifetimeCount;
    }

    public void setRevisedLifetimeCount(Long value) {
        this.revisedLifetimeCount = value;
    }

    public Long getRevisedMaxKeepAliveCount() {
        return revisedMaxKeepAliveCount;
    }

    public void setRevisedMaxKeepAliveCount(Long value) {
        this.revisedMaxKeepAliveCount = value;
    }

}
