/*
 * Extends NodeAttributes with three more values for a reference type: whether it is abstract,
 * whether it is symmetric, and an inverse name. JAXB writes the inherited content first and then
 * these fields in propOrder order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ReferenceTypeAttributes type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceTypeAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isAbstract",
    "symmetric",
    "inverseName"
})
public class ReferenceTypeAttributes
    extends NodeAttributes
{

    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;

    // Nothing here ties symmetric to inverseName; both can be set or left null in any combination.
    @XmlElement(name = "Symmetric")
    protected Boolean symmetric;

    @XmlElementRef(name = "InverseName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> inverseName;

    // Returns the wrapper, so null stands for an absent IsAbstract element rather than false.
    public Boolean isIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(Boolean value) {
        this.isAbstract = value;
    }

    public Boolean isSymmetric() {
        return symmetric;
    }

    public void setSymmetric(Boolean value) {
        this.symmetric = value;
    }

    public JAXBElement<LocalizedText> getInverseName() {
        return inverseName;
    }

    public void setInverseName(JAXBElement<LocalizedText> value) {
        this.inverseName = value;
    }

}
