/*
 * Carries a request to change monitored items of one subscription: a request header, the
 * subscription id, which timestamps to return and the list of item changes, marshalled in that
 * order. The header and the item list are JAXBElement-wrapped so nil stays distinct from absent,
 * while the id and the timestamps choice are plain nullable fields.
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
 * Binding of the ModifyMonitoredItemsRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifyMonitoredItemsRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionId",
    "timestampsToReturn",
    "itemsToModify"
})
public class ModifyMonitoredItemsRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // xs:unsignedInt spans 0 to 4294967295, beyond the range of int, hence a Long; the setter
    // accepts any Long, negatives included, without checking.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    @XmlElement(name = "TimestampsToReturn")
    protected TimestampsToReturn timestampsToReturn;

    // As with the header, the element reference takes its name from the wrapper, so a JAXBElement
    // passed in must carry the ItemsToModify name in this namespace.
    @XmlElementRef(name = "ItemsToModify", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfMonitoredItemModifyRequest> itemsToModify;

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

    public TimestampsToReturn getTimestampsToReturn() {
        return timestampsToReturn;
    }

    public void setTimestampsToReturn(TimestampsToReturn value) {
        this.timestampsToReturn = value;
    }

    public JAXBElement<ListOfMonitoredItemModifyRequest> getItemsToModify() {
        return itemsToModify;
    }

    public void setItemsToModify(JAXBElement<ListOfMonitoredItemModifyRequest> value) {
        this.itemsToModify = value;
    }

}
