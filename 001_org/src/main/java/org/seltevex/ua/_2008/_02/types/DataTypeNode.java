/*
 * Extends Node with one optional IsAbstract element, bound by field and written after the elements
 * Node contributes.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataTypeNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isAbstract"
})
public class DataTypeNode
    extends Node
{

    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;

    // Returns null when IsAbstract was absent, so unboxing the result straight to boolean can
    // throw.
    public Boolean isIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(Boolean value) {
        this.isAbstract = value;
    }

}
