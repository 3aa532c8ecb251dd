/*
 * Base type with no elements of its own for the four operand kinds.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterOperand", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlSeeAlso({
    // Listing the subclasses makes JAXB load them with this class, so an operand is read and
    // written as its concrete subtype via xsi:type.
    ElementOperand.class,
    SimpleAttributeOperand.class,
    AttributeOperand.class,
    LiteralOperand.class
})
public class FilterOperand {


}
