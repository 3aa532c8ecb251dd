/*
 * Carries a GUID as one optional String element, with no parsing or format check; JAXB binds the
 * field directly.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Guid", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "string"
})
public class Guid {

    // A null field omits String, while a nil JAXBElement writes it as a nil element.
    @XmlElementRef(name = "String", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> string;

    public JAXBElement<String> getString() {
        return string;
    }

    public void setString(JAXBElement<String> value) {
        this.string = value;
    }

}
