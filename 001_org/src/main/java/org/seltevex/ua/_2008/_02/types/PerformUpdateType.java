/*
 * Enumerates four update kinds whose XML literals carry a numeric suffix, with value() and
 * fromValue converting between constants and those literals.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the PerformUpdateType enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "PerformUpdateType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum PerformUpdateType {

    @XmlEnumValue("Insert_1")
    INSERT_1("Insert_1"),
    @XmlEnumValue("Replace_2")
    REPLACE_2("Replace_2"),
    @XmlEnumValue("Update_3")
    UPDATE_3("Update_3"),
    @XmlEnumValue("Remove_4")
    REMOVE_4("Remove_4");
    private final String value;

    PerformUpdateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over values(), exact and case-sensitive: fromValue("Replace_2") returns
     * REPLACE_2, while "Replace" or null throws IllegalArgumentException.
     */
    public static PerformUpdateType fromValue(String v) {
        for (PerformUpdateType c: PerformUpdateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
