/*
 * Holds a publish request: a request header and a list of subscription acknowledgements, both
 * nillable and bound by JAXB directly in that order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the PublishRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionAcknowledgements"
})
public class PublishRequest {

    // Null omits RequestHeader; a JAXBElement whose nil flag is set writes it as an empty nil
    // element instead.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // An absent list, a nil list and an empty list are three different XML forms that this field
    // can represent.
    @XmlElementRef(name = "SubscriptionAcknowledgements", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfSubscriptionAcknowledgement> subscriptionAcknowledgements;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ListOfSubscriptionAcknowledgement> getSubscriptionAcknowledgements() {
        return subscriptionAcknowledgements;
    }

    public void setSubscriptionAcknowledgements(JAXBElement<ListOfSubscriptionAcknowledgement> value) {
        this.subscriptionAcknowledgements = value;
    }

}
