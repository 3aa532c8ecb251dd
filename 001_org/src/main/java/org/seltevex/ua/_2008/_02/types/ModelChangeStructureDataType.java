/*
 * Describes one model change: the affected node, its type node and a verb number. The two NodeId
 * fields go through JAXBElement wrappers so nil and absent stay distinct, while Verb is a plain
 * boxed number. All three are read and written by field, in that order.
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
 * Binding of the ModelChangeStructureDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModelChangeStructureDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "affected",
    "affectedType",
    "verb"
})
public class ModelChangeStructureDataType {

    @XmlElementRef(name = "Affected", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> affected;

    @XmlElementRef(name = "AffectedType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> affectedType;

    // The schema type is unsignedByte, 0 to 255, which does not fit Java's byte with its maximum
    // of 127, hence a Short; the setter does not check that range.
    @XmlElement(name = "Verb")
    @XmlSchemaType(name = "unsignedByte")
    protected Short verb;

    public JAXBElement<NodeId> getAffected() {
        return affected;
    }

    public void setAffected(JAXBElement<NodeId> value) {
        this.affected = value;
    }

    public JAXBElement<NodeId> getAffectedType() {
        return affectedType;
    }

    public void setAffectedType(JAXBElement<NodeId> value) {
        this.affectedType = value;
    }

    public Short getVerb() {
        return verb;
    }

    public void setVerb(Short value) {
        this.verb = value;
    }

}
