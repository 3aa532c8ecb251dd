/*
 * A FilterOperand subtype holding a single Index element, typed in the schema as unsignedInt.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElementOperand", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "index"
})
public class ElementOperand
    extends FilterOperand
{

    // Long is used because unsignedInt runs from 0 to 4294967295, past the range of int; the
    // setter accepts any Long, including negative values.
    @XmlElement(name = "Index")
    @XmlSchemaType(name = "unsignedInt")
    protected Long index;

    public Long getIndex() {
        return index;
    }

    public void setIndex(Long value) {
        this.index = value;
    }

}
