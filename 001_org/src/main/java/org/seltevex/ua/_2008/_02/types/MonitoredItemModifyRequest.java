/*
 * Pairs an existing monitored item id with the new parameters to apply to it, for JAXB field
 * binding. propOrder writes the id first, then the parameters.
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
 * Binding of the MonitoredItemModifyRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitoredItemModifyRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "monitoredItemId",
    "requestedParameters"
})
public class MonitoredItemModifyRequest {

    // Long for the unsignedInt range (0 to 4294967295); the setter accepts any long without
    // checking.
    @XmlElement(name = "MonitoredItemId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long monitoredItemId;

    // JAXBElement wrapper: null means the element is absent, while a wrapper with nil set writes
    // an explicit xsi:nil element.
    @XmlElementRef(name = "RequestedParameters", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<MonitoringParameters> requestedParameters;

    public Long getMonitoredItemId() {
        return monitoredItemId;
    }

    public void setMonitoredItemId(Long value) {
        this.monitoredItemId = value;
    }

    public JAXBElement<MonitoringParameters> getRequestedParameters() {
        return requestedParameters;
    }

    public void setRequestedParameters(JAXBElement<MonitoringParameters> value) {
        this.requestedParameters = value;
    }

}
