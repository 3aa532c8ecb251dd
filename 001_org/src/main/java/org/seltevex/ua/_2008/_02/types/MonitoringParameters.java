/*
 * Holds the settings for one monitored item: client handle, sampling interval, filter, queue size
 * and discard flag. Both MonitoredItemCreateRequest and MonitoredItemModifyRequest wrap it in a
 * JAXBElement. JAXB binds the fields directly, writes them in propOrder sequence, and omits any
 * that are null.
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
 * Binding of the MonitoringParameters type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitoringParameters", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "clientHandle",
    "samplingInterval",
    "filter",
    "queueSize",
    "discardOldest"
})
public class MonitoringParameters {

    // Long for unsignedInt (0 to 4294967295); MonitoredItemNotification carries a handle of the
    // same type.
    @XmlElement(name = "ClientHandle")
    @XmlSchemaType(name = "unsignedInt")
    protected Long clientHandle;

    @XmlElement(name = "SamplingInterval")
    protected Double samplingInterval;

    // ExtensionObject rather than MonitoringFilter, so a filter subclass travels in this generic
    // wrapper.
    @XmlElementRef(name = "Filter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> filter;

    // Long because unsignedInt values above 2147483647 overflow int.
    @XmlElement(name = "QueueSize")
    @XmlSchemaType(name = "unsignedInt")
    protected Long queueSize;

    // Boxed Boolean, so it has three states: true, false, or null meaning the element is absent.
    @XmlElement(name = "DiscardOldest")
    protected Boolean discardOldest;

    public Long getClientHandle() {
        return clientHandle;
    }

    public void setClientHandle(Long value) {
        this.clientHandle = value;
    }

    public Double getSamplingInterval() {
        return samplingInterval;
    }

    public void setSamplingInterval(Double value) {
        this.samplingInterval = value;
    }

    public JAXBElement<ExtensionObject> getFilter() {
        return filter;
    }

    public void setFilter(JAXBElement<ExtensionObject> value) {
        this.filter = value;
    }

    public Long getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(Long value) {
        this.queueSize = value;
    }

    public Boolean isDiscardOldest() {
        return discardOldest;
    }

    public void setDiscardOldest(Boolean value) {
        this.discardOldest = value;
    }

}
