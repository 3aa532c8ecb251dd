/*
 * Keeps each constant's XML literal twice: in @XmlEnumValue for JAXB, and in the value field read
 * by value() and fromValue().
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the IdType enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "IdType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum IdType {

    @XmlEnumValue("Numeric_0")
    NUMERIC_0("Numeric_0"),
    @XmlEnumValue("String_1")
    STRING_1("String_1"),
    @XmlEnumValue("Guid_2")
    GUID_2("Guid_2"),
    @XmlEnumValue("Opaque_3")
    OPAQUE_3("Opaque_3");
    private final String value;

    IdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear, case-sensitive lookup. fromValue("Guid_2") gives GUID_2, and any other string,
     * including null, ends in an IllegalArgumentException that carries that string.
     */
    public static IdType fromValue(String v) {
        for (IdType c: IdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
