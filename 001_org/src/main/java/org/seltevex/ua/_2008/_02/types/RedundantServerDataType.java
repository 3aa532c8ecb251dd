/*
 * Pairs a server identifier string with a service level number, bound by JAXB field access in the
 * order serverId, serviceLevel.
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
 * Binding of the RedundantServerDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RedundantServerDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "serverId",
    "serviceLevel"
})
public class RedundantServerDataType {

    // A String wrapped in a JAXBElement, so an absent id (null field) differs from a nil one.
    @XmlElementRef(name = "ServerId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> serverId;

    // An XML unsignedByte held in a Short, because 255 does not fit in a Java byte; the setter
    // accepts any short, including negatives and values above 255.
    @XmlElement(name = "ServiceLevel")
    @XmlSchemaType(name = "unsignedByte")
    protected Short serviceLevel;

    public JAXBElement<String> getServerId() {
        return serverId;
    }

    public void setServerId(JAXBElement<String> value) {
        this.serverId = value;
    }

    public Short getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(Short value) {
        this.serviceLevel = value;
    }

}
