/*
 * Extends NodeAttributes with a single IsAbstract flag, bound directly from the field after the
 * inherited elements.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ObjectTypeAttributes type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectTypeAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isAbstract"
})
public class ObjectTypeAttributes
    extends NodeAttributes
{

    // Boolean, not boolean, so an absent IsAbstract reads back as null and a null value is not
    // marshalled.
    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;

    public Boolean isIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(Boolean value) {
        this.isAbstract = value;
    }

}
