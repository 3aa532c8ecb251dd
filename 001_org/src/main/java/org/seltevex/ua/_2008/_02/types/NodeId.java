/*
 * Binds a NodeId as a single string identifier wrapped in JAXBElement, so an absent identifier
 * (null) is distinct from a nil one.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the NodeId type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "identifier"
})
public class NodeId {

    // The identifier is kept as an opaque string; nothing in this class parses it.
    @XmlElementRef(name = "Identifier", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> identifier;

    public JAXBElement<String> getIdentifier() {
        return identifier;
    }

    public void setIdentifier(JAXBElement<String> value) {
        this.identifier = value;
    }

}
