/*
 * Adds an optional IsAbstract flag to the attributes inherited from NodeAttributes; JAXB writes
 * the inherited elements before IsAbstract.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataTypeAttributes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isAbstract"
})
public class DataTypeAttributes
    extends NodeAttributes
{

    // Boxed Boolean: null means the element is omitted, so callers must check for null before
    // unboxing.
    @XmlElement(name = "IsAbstract")
    protected Boolean isAbstract;

    public Boolean isIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(Boolean value) {
        this.isAbstract = value;
    }

}
