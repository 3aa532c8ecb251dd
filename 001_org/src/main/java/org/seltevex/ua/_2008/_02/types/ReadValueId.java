/*
 * Names one value to read: a node id, an attribute number, an optional index range string and a
 * data encoding name. JAXB binds the four fields directly in propOrder order. Three of them are
 * JAXBElement wrappers, and the attribute number is a plain Long.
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
 * Binding of the ReadValueId type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadValueId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "attributeId",
    "indexRange",
    "dataEncoding"
})
public class ReadValueId {

    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    // An unsignedInt held in a Long so that 0 to 4294967295 all fit; null leaves AttributeId out
    // of the XML.
    @XmlElement(name = "AttributeId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long attributeId;

    // The range is kept as the raw string; nothing in this class parses or checks it.
    @XmlElementRef(name = "IndexRange", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> indexRange;

    // The encoding name is wrapped in a JAXBElement, so leaving the field null differs from
    // sending a nil DataEncoding.
    @XmlElementRef(name = "DataEncoding", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<QualifiedName> dataEncoding;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    public Long getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(Long value) {
        this.attributeId = value;
    }

    public JAXBElement<String> getIndexRange() {
        return indexRange;
    }

    public void setIndexRange(JAXBElement<String> value) {
        this.indexRange = value;
    }

    public JAXBElement<QualifiedName> getDataEncoding() {
        return dataEncoding;
    }

    public void setDataEncoding(JAXBElement<QualifiedName> value) {
        this.dataEncoding = value;
    }

}
