/*
 * Carries the header, target subscription id and requested new settings of a
 * ModifySubscriptionRequest for JAXB field binding. propOrder fixes the order of the seven
 * elements written out, and a null field means that element is omitted. Unsigned schema integers
 * are held in wider boxed Java types so the full unsigned range fits.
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
 * Binding of the ModifySubscriptionRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifySubscriptionRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionId",
    "requestedPublishingInterval",
    "requestedLifetimeCount",
    "requestedMaxKeepAliveCount",
    "maxNotificationsPerPublish",
    "priority"
})
public class ModifySubscriptionRequest {

    // Only the header is wrapped in JAXBElement; the scalar fields below are plain boxed values
    // where null means the element is absent.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // unsignedInt spans 0 to 4294967295, which overflows int, so a Long is used; the setter stores
    // any long as given, so callers must keep it within that range and non-negative.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    // A boxed Double so the element can be left out by passing null; nothing here checks for NaN
    // or negative values.
    @XmlElement(name = "RequestedPublishingInterval")
    protected Double requestedPublishingInterval;

    @XmlElement(name = "RequestedLifetimeCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long requestedLifetimeCount;

    @XmlElement(name = "RequestedMaxKeepAliveCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long requestedMaxKeepAliveCount;

    @XmlElement(name = "MaxNotificationsPerPublish")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxNotificationsPerPublish;

    // unsignedByte spans 0 to 255, beyond the signed byte range of -128 to 127, so a Short holds
    // it; for example 200 fits in a Short but not in a byte.
    @XmlElement(name = "Priority")
    @XmlSchemaType(name = "unsignedByte")
    protected Short priority;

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

    public Double getRequestedPublishingInterval() {
        return requestedPublishingInterval;
    }

    public void setRequestedPublishingInterval(Double value) {
        this.requestedPublishingInterval = value;
    }

    public Long getRequestedLifetimeCount() {
        return requestedLifetimeCount;
    }

    public void setRequestedLifetimeCount(Long value) {
        this.requestedLifetimeCount = value;
    }

    public Long getRequestedMaxKeepAliveCount() {
        return requestedMaxKeepAliveCount;
    }

    public void setRequestedMaxKeepAliveCount(Long value) {
        this.requestedMaxKeepAliveCount = value;
    }

    public Long getMaxNotificationsPerPublish() {
        return maxNotificationsPerPublish;
    }

    public void setMaxNotificationsPerPublish(Long value) {
        this.maxNotificationsPerPublish = value;
    }

    public Short getPriority() {
        return priority;
    }

    public void setPriority(Short value) {
        this.priority = value;
    }

}
