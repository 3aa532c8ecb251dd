/*
 * Carries the fields of a SetTriggeringRequest for JAXB marshalling, bound field by field and
 * written in propOrder order. The subscription and triggering item ids are plain Long values
 * limited to the unsignedInt range, and the header and both link lists are JAXBElement wrappers
 * that can be absent or nil.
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
 * Binding of the SetTriggeringRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetTriggeringRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionId",
    "triggeringItemId",
    "linksToAdd",
    "linksToRemove"
})
public class SetTriggeringRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Long holds the full unsignedInt range of 0 to 4294967295, which an Integer could not; null
    // omits the element.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    // Same unsigned rule as subscriptionId: for example 3000000000 fits here but would overflow an
    // int.
    @XmlElement(name = "TriggeringItemId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long triggeringItemId;

    // Ids to add go in their own wrapped list, separate from linksToRemove; null omits the
    // LinksToAdd element.
    @XmlElementRef(name = "LinksToAdd", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> linksToAdd;

    // Written after LinksToAdd because propOrder fixes the element order, and null leaves
    // LinksToRemove out.
    @XmlElementRef(name = "LinksToRemove", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> linksToRemove;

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

    // Returns null when no TriggeringItemId was read or set.
    public Long getTriggeringItemId() {
        return triggeringItemId;
    }

    public void setTriggeringItemId(Long value) {
        this.triggeringItemId = value;
    }

    public JAXBElement<ListOfUInt32> getLinksToAdd() {
        return linksToAdd;
    }

    public void setLinksToAdd(JAXBElement<ListOfUInt32> value) {
        this.linksToAdd = value;
    }

    public JAXBElement<ListOfUInt32> getLinksToRemove() {
        return linksToRemove;
    }

    public void setLinksToRemove(JAXBElement<ListOfUInt32> value) {
        this.linksToRemove = value;
    }

}
