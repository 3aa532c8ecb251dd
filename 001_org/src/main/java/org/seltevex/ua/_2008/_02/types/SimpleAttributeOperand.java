/*
 * Describes a filter operand as an XML-bound value: an optional type definition node, a browse
 * path of qualified names, a numeric attribute id and an index range string, written in that
 * order. As a FilterOperand subtype it can stand wherever that type is expected, and JAXB writes
 * any elements bound by the parent before these four. The fields are filled by JAXB directly, and
 * the accessors pass values through with no checks.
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
 * Binding of the SimpleAttributeOperand type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SimpleAttributeOperand", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "typeDefinitionId",
    "browsePath",
    "attributeId",
    "indexRange"
})
public class SimpleAttributeOperand
    extends FilterOperand
{

    // Wrapped in JAXBElement so an omitted TypeDefinitionId (null field) differs from one sent as
    // nil.
    @XmlElementRef(name = "TypeDefinitionId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> typeDefinitionId;

    @XmlElementRef(name = "BrowsePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfQualifiedName> browsePath;

    // Declared xs:unsignedInt but held as Long because values up to 4294967295 do not fit a Java
    // int; as a plain element a null simply omits it, and no nil form exists.
    @XmlElement(name = "AttributeId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long attributeId;

    // The index range travels as an opaque string; nothing here parses or checks its format.
    @XmlElementRef(name = "IndexRange", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> indexRange;

    public JAXBElement<NodeId> getTypeDefinitionId() {
        return typeDefinitionId;
    }

    public void setTypeDefinitionId(JAXBElement<NodeId> value) {
        this.typeDefinitionId = value;
    }

    public JAXBElement<ListOfQualifiedName> getBrowsePath() {
        return browsePath;
    }

    public void setBrowsePath(JAXBElement<ListOfQualifiedName> value) {
        this.browsePath = value;
    }

    // May return null when AttributeId was absent from the input, so callers unboxing to long must
    // check first.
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
