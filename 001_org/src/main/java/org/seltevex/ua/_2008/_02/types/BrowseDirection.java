/*
 * Converts between the three browse direction literals and Java constants. JAXB uses the
 * @XmlEnumValue text, and fromValue() does the same lookup by hand.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the BrowseDirection enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "BrowseDirection", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum BrowseDirection {

    @XmlEnumValue("Forward_0")
    FORWARD_0("Forward_0"),
    @XmlEnumValue("Inverse_1")
    INVERSE_1("Inverse_1"),
    @XmlEnumValue("Both_2")
    BOTH_2("Both_2");
    private final String value;

    BrowseDirection(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the stored literal in a linear, case-sensitive scan: "Both_2" gives BOTH_2, while
     * "Both", "both_2" or null throw IllegalArgumentException.
     */
    public static BrowseDirection fromValue(String v) {
        for (BrowseDirection c: BrowseDirection.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
