package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly and writes the inherited Node content before IsAbstract, so
 * propOrder lists only the field declared in this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectTypeNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isAbstract"
})
public class ObjectTypeNode
    extends Node
{

    // A null value leaves the IsAbstract element out when marshalling.
    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;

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

}
