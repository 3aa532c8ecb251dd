/*
 * Builds a request naming subscriptions to move, made of a request header, a list of subscription
 * ids and a flag about sending initial values, emitted in that order. JAXB fills the fields
 * directly; the class does not check the list's contents or ensure the header is set before
 * marshalling.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the TransferSubscriptionsRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransferSubscriptionsRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionIds",
    "sendInitialValues"
})
public class TransferSubscriptionsRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Wrapped in JAXBElement so an omitted id list differs from a nil one.
    @XmlElementRef(name = "SubscriptionIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> subscriptionIds;

    // A boxed Boolean, so leaving it null drops the element from the output.
    @XmlElement(name = "SendInitialValues")
    protected Boolean sendInitialValues;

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

    // Returns null when unset, so unboxing in a condition can throw.
    public Boolean isSendInitialValues() {
        return sendInitialValues;
    }

    public void setSendInitialValues(Boolean value) {
        this.sendInitialValues = value;
    }

}
