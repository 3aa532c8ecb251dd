/*
 * Holds one literal Variant as a filter operand, bound by JAXB straight to its field as a single
 * Value element; because it extends FilterOperand it can be used wherever that base type is
 * accepted.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the LiteralOperand type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LiteralOperand", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "value"
})
public class LiteralOperand
    extends FilterOperand
{

    @XmlElement(name = "Value")
    protected Variant value;

    public Variant getValue() {
        return value;
    }

    public void setValue(Variant value) {
        this.value = value;
    }

}
