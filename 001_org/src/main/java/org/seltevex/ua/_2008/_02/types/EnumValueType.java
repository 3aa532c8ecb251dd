/*
 * Describes one value of an enumeration as a JAXB-bound XML type: a numeric value followed by a
 * LocalizedText display name and description. JAXB binds the fields directly, and the accessors
 * pass values through unchanged.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the EnumValueType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumValueType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "value",
    "displayName",
    "description"
})
public class EnumValueType {

    // Value is a boxed Long with no XmlSchemaType, so it spans the signed 64-bit range and is null
    // when the element is absent. The setter's parameter shadows this field, which is why the
    // assignment uses this.value.
    @XmlElement(name = "Value")
    protected Long value;

    @XmlElementRef(name = "DisplayName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> displayName;

    @XmlElementRef(name = "Description", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> description;

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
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

}
