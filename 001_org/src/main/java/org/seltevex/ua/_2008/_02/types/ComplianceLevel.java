/*
 * Maps four XML enumeration strings to Java constants; JAXB uses the annotations, while value()
 * and fromValue() convert between string and constant by hand.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ComplianceLevel", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum ComplianceLevel {

    @XmlEnumValue("Untested_0")
    UNTESTED_0("Untested_0"),
    @XmlEnumValue("Partial_1")
    PARTIAL_1("Partial_1"),
    @XmlEnumValue("SelfTested_2")
    SELF_TESTED_2("SelfTested_2"),
    @XmlEnumValue("Certified_3")
    CERTIFIED_3("Certified_3");
    private final String value;

    ComplianceLevel(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search by exact, case-sensitive match on the XML string; for example "Partial_1"
     * returns PARTIAL_1, while "partial_1" or null throws IllegalArgumentException.
     */
    public static ComplianceLevel fromValue(String v) {
        for (ComplianceLevel c: ComplianceLevel.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
