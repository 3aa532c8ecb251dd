/*
 * Names one write target and its new value in XML: the node, which of its attributes, an optional
 * index range as text, and the data value.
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
 * Binding of the WriteValue type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WriteValue", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "attributeId",
    "indexRange",
    "value"
})
public class WriteValue {

    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    // unsignedInt spans 0 to 4294967295, which goes past Java int's 2147483647, so a Long holds
    // it; for example, 3000000000 fits here. A null field leaves AttributeId out.
    @XmlElement(name = "AttributeId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long attributeId;

    // The range is kept as raw text, and nothing here parses or checks it.
    @XmlElementRef(name = "IndexRange", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> indexRange;

    // DataValue is wrapped, so an absent Value (null) is different from one sent as nil.
    @XmlElementRef(name = "Value", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<DataValue> value;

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

    public JAXBElement<DataValue> getValue() {
        return value;
    }

    public void setValue(JAXBElement<DataValue> value) {
        this.value = value;
    }

}
