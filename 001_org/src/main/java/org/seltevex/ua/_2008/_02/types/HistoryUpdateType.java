/*
 * Maps each constant to its XML literal twice: through @XmlEnumValue for JAXB, and through the
 * value field used by value() and fromValue().
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryUpdateType enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "HistoryUpdateType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum HistoryUpdateType {

    @XmlEnumValue("Insert_1")
    INSERT_1("Insert_1"),
    @XmlEnumValue("Replace_2")
    REPLACE_2("Replace_2"),
    @XmlEnumValue("Update_3")
    UPDATE_3("Update_3"),
    @XmlEnumValue("Delete_4")
    DELETE_4("Delete_4");
    private final String value;

    HistoryUpdateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants and compares the stored literal exactly, case included. So
     * fromValue("Replace_2") returns REPLACE_2, while "replace_2" or null throws
     * IllegalArgumentException.
     */
    public static HistoryUpdateType fromValue(String v) {
        for (HistoryUpdateType c: HistoryUpdateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
