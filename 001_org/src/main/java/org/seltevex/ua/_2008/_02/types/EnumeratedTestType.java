/*
 * Maps the three XML strings Red_1, Yellow_4 and Green_5 to enum constants.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EnumeratedTestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum EnumeratedTestType {
    @XmlEnumValue("Red_1")
    RED_1("Red_1"),
    @XmlEnumValue("Yellow_4")
    YELLOW_4("Yellow_4"),
    @XmlEnumValue("Green_5")
    GREEN_5("Green_5");
    /**
     * Holds the exact XML spelling that value() returns and fromValue matches against.
     */
    private final String value;

    EnumeratedTestType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants and matches the exact, case-sensitive string, so "Yellow_4" gives
     * YELLOW_4, while "yellow_4" or null throws IllegalArgumentException.
     */
    public static EnumeratedTestType fromValue(String v) {
        for (EnumeratedTestType c: EnumeratedTestType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
