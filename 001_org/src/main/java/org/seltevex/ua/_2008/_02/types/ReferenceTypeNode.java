package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the sequence IsAbstract, Symmetric, InverseName after the inherited Node
 * content. Renaming a field without updating this list makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceTypeNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isAbstract",
    "symmetric",
    "inverseName"
})
public class ReferenceTypeNode
    extends Node
{

    // The Boolean wrapper lets null stand for an absent element. An "is" getter on a wrapper type
    // is not a JavaBeans property accessor, which does not matter here because JAXB reads the
    // field.
    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;
    @XmlElement(name = "Symmetric")
    protected Boolean symmetric;
    // Unlike the two flags, InverseName goes through a JAXBElement, so a null reference (absent)
    // and an explicit nil element stay distinct.
    @XmlElementRef(name = "InverseName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> inverseName;

    /**
     * Gets the value of the isAbstract property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsAbstract() {
        return isAbstract;
    }

    /**
     * Sets the value of the isAbstract property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsAbstract(Boolean value) {
        this.isAbstract = value;
    }

    /**
     * Gets the value of the symmetric property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSymmetric() {
        return symmetric;
    }

    /**
     * Sets the value of the symmetric property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSymmetric(Boolean value) {
        this.symmetric = value;
    }

    /**
     * Gets the value of the inverseName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}
     *     
     */
    public JAXBElement<LocalizedText> getInverseName() {
        return inverseName;
    }

    /**
     * Sets the value of the inverseName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link LocalizedText }{@code >}
     *     
     */
    public void setInverseName(JAXBElement<LocalizedText> value) {
        this.inverseName = value;
    }

}
