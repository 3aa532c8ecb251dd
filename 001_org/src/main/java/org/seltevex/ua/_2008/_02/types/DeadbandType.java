/*
 * Maps the three deadband literals between their XML text and Java constants: value() gives the
 * text and fromValue parses it.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DeadbandType enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "DeadbandType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum DeadbandType {

    @XmlEnumValue("None_0")
    NONE_0("None_0"),
    @XmlEnumValue("Absolute_1")
    ABSOLUTE_1("Absolute_1"),
    @XmlEnumValue("Percent_2")
    PERCENT_2("Percent_2");
    private final String value;

    DeadbandType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact text, case included, against each constant in turn. For example,
     * fromValue("Percent_2") returns PERCENT_2, but "Percent" or null finds no constant and throws
     * IllegalArgumentException.
     */
    public static DeadbandType fromValue(String v) {
        for (DeadbandType c: DeadbandType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
