/*
 * Describes one item to be monitored: what to read, the monitoring mode and the requested
 * parameters, bound field by field by JAXB. The two complex parts are JAXBElement wrappers, while
 * the mode is a plain enum element. propOrder writes them in that order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the MonitoredItemCreateRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitoredItemCreateRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "itemToMonitor",
    "monitoringMode",
    "requestedParameters"
})
public class MonitoredItemCreateRequest {

    @XmlElementRef(name = "ItemToMonitor", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ReadValueId> itemToMonitor;

    // Bound through the @XmlEnumValue strings of MonitoringMode, so the XML text is a literal such
    // as "Sampling_1", not a bare number.
    @XmlElement(name = "MonitoringMode")
    protected MonitoringMode monitoringMode;

    // Same MonitoringParameters type that MonitoredItemModifyRequest carries, so creation and
    // modification share one parameter shape.
    @XmlElementRef(name = "RequestedParameters", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<MonitoringParameters> requestedParameters;

    public JAXBElement<ReadValueId> getItemToMonitor() {
        return itemToMonitor;
    }

    public void setItemToMonitor(JAXBElement<ReadValueId> value) {
        this.itemToMonitor = value;
    }

    public MonitoringMode getMonitoringMode() {
        return monitoringMode;
    }

    public void setMonitoringMode(MonitoringMode value) {
        this.monitoringMode = value;
    }

    public JAXBElement<MonitoringParameters> getRequestedParameters() {
        return requestedParameters;
    }

    public void setRequestedParameters(JAXBElement<MonitoringParameters> value) {
        this.requestedParameters = value;
    }

}
