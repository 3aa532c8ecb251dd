/*
 * Maps the five XML literals of this enumeration to constants. Each constant keeps its literal, so
 * value() turns it back into a string and fromValue looks it up again.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the RedundancySupport enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "RedundancySupport", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum RedundancySupport {

    @XmlEnumValue("None_0")
    NONE_0("None_0"),
    @XmlEnumValue("Cold_1")
    COLD_1("Cold_1"),
    @XmlEnumValue("Warm_2")
    WARM_2("Warm_2"),
    @XmlEnumValue("Hot_3")
    HOT_3("Hot_3"),
    @XmlEnumValue("Transparent_4")
    TRANSPARENT_4("Transparent_4");
    /**
     * The literal as written in XML, fixed when each constant is constructed.
     */
    private final String value;

    RedundancySupport(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order and compares with equals, so the match is exact and
     * case-sensitive: "Warm_2" gives WARM_2, while "warm_2" or null throws
     * IllegalArgumentException.
     */
    public static RedundancySupport fromValue(String v) {
        for (RedundancySupport c: RedundancySupport.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
