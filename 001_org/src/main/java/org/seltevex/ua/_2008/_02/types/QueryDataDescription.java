/*
 * Describes one data item a query should return, the element type of NodeTypeDescription's
 * DataToReturn list: a relative path, an attribute id and an index range string, bound by JAXB
 * from the fields in that order.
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
 * Binding of the QueryDataDescription type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "relativePath",
    "attributeId",
    "indexRange"
})
public class QueryDataDescription {

    // Nillable RelativePath wrapped in JAXBElement; null omits it.
    @XmlElementRef(name = "RelativePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RelativePath> relativePath;

    // Long holds the xs:unsignedInt range; null leaves AttributeId out rather than writing 0.
    @XmlElement(name = "AttributeId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long attributeId;

    // Stored as raw text; nothing here parses or checks the range syntax, so any string is
    // accepted and written as given.
    @XmlElementRef(name = "IndexRange", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> indexRange;

    public JAXBElement<RelativePath> getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(JAXBElement<RelativePath> value) {
        this.relativePath = value;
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
