/*
 * Maps the four message security mode literals to Java constants; value() gives back the exact XML
 * string and fromValue turns such a string back into its constant.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the MessageSecurityMode enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "MessageSecurityMode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum MessageSecurityMode {

    @XmlEnumValue("Invalid_0")
    INVALID_0("Invalid_0"),
    @XmlEnumValue("None_1")
    NONE_1("None_1"),
    @XmlEnumValue("Sign_2")
    SIGN_2("Sign_2"),
    @XmlEnumValue("SignAndEncrypt_3")
    SIGN_AND_ENCRYPT_3("SignAndEncrypt_3");
    private final String value;

    MessageSecurityMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Runs a linear search comparing v with each literal by equals, so matching is case-sensitive:
     * "Sign_2" yields SIGN_2, while "sign_2", "Sign" or null throws IllegalArgumentException.
     */
    public static MessageSecurityMode fromValue(String v) {
        for (MessageSecurityMode c: MessageSecurityMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
