/*
 * Maps the XML literals of the NodeClass enumeration to Java constants. Every literal except
 * Unspecified_0 ends in a distinct power of two from 1 to 128.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the NodeClass enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "NodeClass", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum NodeClass {

    /**
     * ordinal() gives 0, 1, 2, 3, ... in declaration order and does not match the number in the
     * literal; for example METHOD_4 has ordinal 3.
     */
    @XmlEnumValue("Unspecified_0")
    UNSPECIFIED_0("Unspecified_0"),
    @XmlEnumValue("Object_1")
    OBJECT_1("Object_1"),
    @XmlEnumValue("Variable_2")
    VARIABLE_2("Variable_2"),
    @XmlEnumValue("Method_4")
    METHOD_4("Method_4"),
    @XmlEnumValue("ObjectType_8")
    OBJECT_TYPE_8("ObjectType_8"),
    @XmlEnumValue("VariableType_16")
    VARIABLE_TYPE_16("VariableType_16"),
    @XmlEnumValue("ReferenceType_32")
    REFERENCE_TYPE_32("ReferenceType_32"),
    @XmlEnumValue("DataType_64")
    DATA_TYPE_64("DataType_64"),
    @XmlEnumValue("View_128")
    VIEW_128("View_128");
    private final String value;

    NodeClass(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search for an exact literal; unknown text or null throws IllegalArgumentException.
     */
    public static NodeClass fromValue(String v) {
        for (NodeClass c: NodeClass.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
