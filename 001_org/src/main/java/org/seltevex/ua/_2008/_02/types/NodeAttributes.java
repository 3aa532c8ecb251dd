/*
 * Base binding for the attribute set supplied when describing a node. @XmlSeeAlso registers eight
 * subclasses for polymorphic JAXB handling. Fields are bound directly in propOrder sequence and
 * null fields are left out. The specifiedAttributes value is an unsignedInt mask kept as a Long,
 * and nothing here checks it against the fields actually set.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the NodeAttributes type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NodeAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "specifiedAttributes",
    "displayName",
    "description",
    "writeMask",
    "userWriteMask"
})
@XmlSeeAlso({
    // Registers the subclasses with JAXB so that an instance written through this base type
    // carries its xsi:type and is read back as that subclass.
    DataTypeAttributes.class,
    MethodAttributes.class,
    ObjectAttributes.class,
    ObjectTypeAttributes.class,
    ReferenceTypeAttributes.class,
    VariableAttributes.class,
    VariableTypeAttributes.class,
    ViewAttributes.class
})
public class NodeAttributes {

    // Stored as a raw Long; the bit names in NodeAttributesMask are strings and are not combined
    // into this number anywhere in this class.
    @XmlElement(name = "SpecifiedAttributes")
    @XmlSchemaType(name = "unsignedInt")
    protected Long specifiedAttributes;

    @XmlElementRef(name = "DisplayName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> displayName;

    @XmlElementRef(name = "Description", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> description;

    // Long for unsignedInt, as with userWriteMask below; values above 2147483647 would not fit in
    // an int.
    @XmlElement(name = "WriteMask")
    @XmlSchemaType(name = "unsignedInt")
    protected Long writeMask;

    @XmlElement(name = "UserWriteMask")
    @XmlSchemaType(name = "unsignedInt")
    protected Long userWriteMask;

    public Long getSpecifiedAttributes() {
        return specifiedAttributes;
    }

    public void setSpecifiedAttributes(Long value) {
        this.specifiedAttributes = value;
    }

    public JAXBElement<LocalizedText> getDisplayName() {
        return displayName;
    }

    public void setDisplayName(JAXBElement<LocalizedText> value) {
        this.displayName = value;
    }

    public JAXBElement<LocalizedText> getDescription() {
        return description;
    }

    public void setDescription(JAXBElement<LocalizedText> value) {
        this.description = value;
    }

    public Long getWriteMask() {
        return writeMask;
    }

    public void setWriteMask(Long value) {
        this.writeMask = value;
    }

    public Long getUserWriteMask() {
        return userWriteMask;
    }

    public void setUserWriteMask(Long value) {
        this.userWriteMask = value;
    }

}
