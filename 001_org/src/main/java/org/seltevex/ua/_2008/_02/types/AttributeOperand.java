/*
 * Extends FilterOperand with an operand that names a node attribute through a node id, an alias, a
 * relative browse path, an attribute id and an index range. JAXB writes these after the superclass
 * elements, in propOrder sequence, using direct field access.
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
 * Binding of the AttributeOperand type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeOperand", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId",
    "alias",
    "browsePath",
    "attributeId",
    "indexRange"
})
public class AttributeOperand
    extends FilterOperand
{

    @XmlElementRef(name = "NodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> nodeId;

    @XmlElementRef(name = "Alias", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> alias;

    // A RelativePath wrapper; null omits BrowsePath independently of whether nodeId is set.
    @XmlElementRef(name = "BrowsePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RelativePath> browsePath;

    // xs:unsignedInt spans 0 to 4294967295, past the Integer maximum of 2147483647, so Long holds
    // it; for example, 3000000000 fits here but not in an int. The setter does not reject negative
    // values or values above the unsigned range.
    @XmlElement(name = "AttributeId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long attributeId;

    // The index range is kept as a String wrapper; the class does not parse or validate it.
    @XmlElementRef(name = "IndexRange", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> indexRange;

    public JAXBElement<NodeId> getNodeId() {
        return nodeId;
    }

    public void setNodeId(JAXBElement<NodeId> value) {
        this.nodeId = value;
    }

    public JAXBElement<String> getAlias() {
        return alias;
    }

    public void setAlias(JAXBElement<String> value) {
        this.alias = value;
    }

    public JAXBElement<RelativePath> getBrowsePath() {
        return browsePath;
    }

    public void setBrowsePath(JAXBElement<RelativePath> value) {
        this.browsePath = value;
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

}
