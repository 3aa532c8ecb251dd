/*
 * Carries the fields of a SetPublishingModeRequest for JAXB marshalling, bound field by field and
 * written in propOrder order. The header and id list are JAXBElement wrappers that can be absent
 * or nil, while the flag is a nullable Boolean.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SetPublishingModeRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetPublishingModeRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "publishingEnabled",
    "subscriptionIds"
})
public class SetPublishingModeRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Boolean rather than boolean so that null can omit the element; a primitive would always
    // write true or false.
    @XmlElement(name = "PublishingEnabled")
    protected Boolean publishingEnabled;

    // The subscription ids are held in the wrapped ListOfUInt32; null leaves the element out.
    @XmlElementRef(name = "SubscriptionIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> subscriptionIds;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Named with the is prefix yet returns a Boolean that is null when unset, so unboxing it
    // directly can throw a NullPointerException.
    public Boolean isPublishingEnabled() {
        return publishingEnabled;
    }

    public void setPublishingEnabled(Boolean value) {
        this.publishingEnabled = value;
    }

    public JAXBElement<ListOfUInt32> getSubscriptionIds() {
        return subscriptionIds;
    }

    public void setSubscriptionIds(JAXBElement<ListOfUInt32> value) {
        this.subscriptionIds = value;
    }

}
