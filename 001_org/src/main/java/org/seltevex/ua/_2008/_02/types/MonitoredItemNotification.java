/*
 * Pairs a client handle with a data value for one monitored item notification, for JAXB field
 * binding. propOrder writes the handle first, then the value.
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
 * Binding of the MonitoredItemNotification type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitoredItemNotification", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "clientHandle",
    "value"
})
public class MonitoredItemNotification {

    // Long for the unsignedInt schema type, covering 0 to 4294967295.
    @XmlElement(name = "ClientHandle")
    @XmlSchemaType(name = "unsignedInt")
    protected Long clientHandle;

    @XmlElementRef(name = "Value", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<DataValue> value;

    public Long getClientHandle() {
        return clientHandle;
    }

    public void setClientHandle(Long value) {
        this.clientHandle = value;
    }

    public JAXBElement<DataValue> getValue() {
        return value;
    }

    // The parameter has the same name as the field, so the this qualifier is what makes the
    // assignment reach the field instead of the parameter.
    public void setValue(JAXBElement<DataValue> value) {
        this.value = value;
    }

}
