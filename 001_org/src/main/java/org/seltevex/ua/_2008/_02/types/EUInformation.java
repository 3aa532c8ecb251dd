/*
 * Describes an engineering unit as a JAXB-bound XML type: a namespace URI string, an Integer unit
 * id, and a display name and description as LocalizedText, marshalled in that order. The string
 * and text fields are JAXBElement wrappers while unitId is a plain Integer, so absent and nil can
 * be told apart only for the wrapped fields.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the EUInformation type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EUInformation", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "namespaceUri",
    "unitId",
    "displayName",
    "description"
})
public class EUInformation {

    @XmlElementRef(name = "NamespaceUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> namespaceUri;

    // UnitId cannot be written as nil; a null value just drops the element, and it is read back as
    // null when the element is missing.
    @XmlElement(name = "UnitId")
    protected Integer unitId;

    // Display name and description share the LocalizedText type but are separate elements, so
    // setting one leaves the other untouched.
    @XmlElementRef(name = "DisplayName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> displayName;

    @XmlElementRef(name = "Description", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> description;

    public JAXBElement<String> getNamespaceUri() {
        return namespaceUri;
    }

    public void setNamespaceUri(JAXBElement<String> value) {
        this.namespaceUri = value;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer value) {
        this.unitId = value;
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
