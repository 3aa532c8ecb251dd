/*
 * Maps the two XML enumeration strings "Issue_0" and "Renew_1" to Java constants; value() gives
 * the string, and fromValue does the reverse lookup.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SecurityTokenRequestType enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "SecurityTokenRequestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum SecurityTokenRequestType {

    @XmlEnumValue("Issue_0")
    ISSUE_0("Issue_0"),
    @XmlEnumValue("Renew_1")
    RENEW_1("Renew_1");
    private final String value;

    SecurityTokenRequestType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against each constant's string, case-sensitively: fromValue("Renew_1") gives
     * RENEW_1, while "RENEW_1" or null matches nothing and ends in IllegalArgumentException.
     */
    public static SecurityTokenRequestType fromValue(String v) {
        for (SecurityTokenRequestType c: SecurityTokenRequestType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
