/*
 * Pairs a namespace index with a name string, bound by JAXB from the two fields with
 * NamespaceIndex first.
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
 * Binding of the QualifiedName type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QualifiedName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "namespaceIndex",
    "name"
})
public class QualifiedName {

    // Integer because xs:unsignedShort runs 0 to 65535, over Short.MAX_VALUE; the setter accepts
    // out-of-range values such as -1 unchanged.
    @XmlElement(name = "NamespaceIndex")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer namespaceIndex;

    // Nillable string: null omits Name, a nil JAXBElement writes an explicit nil, and an empty
    // value writes an empty element.
    @XmlElementRef(name = "Name", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> name;

    public Integer getNamespaceIndex() {
        return namespaceIndex;
    }

    public void setNamespaceIndex(Integer value) {
        this.namespaceIndex = value;
    }

    public JAXBElement<String> getName() {
        return name;
    }

    public void setName(JAXBElement<String> value) {
        this.name = value;
    }

}
