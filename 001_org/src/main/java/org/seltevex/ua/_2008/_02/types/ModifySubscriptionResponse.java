/*
 * Binds the ModifySubscriptionResponse element, which returns a header plus the three settings as
 * revised by the other side. Fields are bound directly by JAXB, and propOrder writes them as
 * header, interval, lifetime count, keep-alive count. A null field is simply omitted on output.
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
 * Binding of the ModifySubscriptionResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifySubscriptionResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "revisedPublishingInterval",
    "revisedLifetimeCount",
    "revisedMaxKeepAliveCount"
})
public class ModifySubscriptionResponse {

    // JAXBElement wrapper distinguishes an absent header (null field) from one that is present but
    // nil.
    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // Revised counterpart of the requested interval in ModifySubscriptionRequest; stored as a
    // boxed Double so it may be null.
    @XmlElement(name = "RevisedPublishingInterval")
    protected Double revisedPublishingInterval;

    // Long because the schema type is unsignedInt (0 to 4294967295), which int cannot hold above
    // 2147483647.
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

    public Double getRevisedPublishingInterval() {
        return revisedPublishingInterval;
    }

    public void setRevisedPublishingInterval(Double value) {
        this.revisedPublishingInterval = value;
    }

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
