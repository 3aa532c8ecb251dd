/*
 * Carries a request to delete subscriptions as a JAXB-bound XML type: a request header followed by
 * a ListOfUInt32 of ids, written in propOrder sequence. JAXB accesses the fields directly, and the
 * accessors store and return the wrappers as given.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DeleteSubscriptionsRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteSubscriptionsRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionIds"
})
public class DeleteSubscriptionsRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Only the wrapper is stored; the setter does not inspect the list, so an empty or nil list is
    // passed on as it is.
    @XmlElementRef(name = "SubscriptionIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> subscriptionIds;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ListOfUInt32> getSubscriptionIds() {
        return subscriptionIds;
    }

    public void setSubscriptionIds(JAXBElement<ListOfUInt32> value) {
        this.subscriptionIds = value;
    }

}
