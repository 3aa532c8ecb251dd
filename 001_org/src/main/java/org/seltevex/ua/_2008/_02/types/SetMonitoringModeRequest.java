/*
 * Carries the fields of a SetMonitoringModeRequest for JAXB marshalling, with fields written in
 * propOrder order and bound directly rather than through the accessors. The header and the item id
 * list are JAXBElement wrappers, so they can be absent or nil; the subscription id and mode are
 * plain nullable objects that are simply omitted when null.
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
 * Binding of the SetMonitoringModeRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetMonitoringModeRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "subscriptionId",
    "monitoringMode",
    "monitoredItemIds"
})
public class SetMonitoringModeRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Long rather than Integer because unsignedInt reaches 4294967295, which overflows an int but
    // fits a long; values below 0 or above that bound are outside the schema type.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    @XmlElement(name = "MonitoringMode")
    protected MonitoringMode monitoringMode;

    // The wrapped ListOfUInt32 holds the ids; a null field omits the list element entirely.
    @XmlElementRef(name = "MonitoredItemIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUInt32> monitoredItemIds;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Returns null when no SubscriptionId element was read or set, so callers must not unbox it
    // blindly.
    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long value) {
        this.subscriptionId = value;
    }

    public MonitoringMode getMonitoringMode() {
        return monitoringMode;
    }

    public void setMonitoringMode(MonitoringMode value) {
        this.monitoringMode = value;
    }

    public JAXBElement<ListOfUInt32> getMonitoredItemIds() {
        return monitoredItemIds;
    }

    public void setMonitoredItemIds(JAXBElement<ListOfUInt32> value) {
        this.monitoredItemIds = value;
    }

}
