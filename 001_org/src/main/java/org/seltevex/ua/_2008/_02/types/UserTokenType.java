/*
 * Lists the four user token kinds and maps each one to and from its XML text.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the UserTokenType enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "UserTokenType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum UserTokenType {

    @XmlEnumValue("Anonymous_0")
    ANONYMOUS_0("Anonymous_0"),
    @XmlEnumValue("UserName_1")
    USER_NAME_1("UserName_1"),
    @XmlEnumValue("Certificate_2")
    CERTIFICATE_2("Certificate_2"),
    @XmlEnumValue("IssuedToken_3")
    ISSUED_TOKEN_3("IssuedToken_3");
    private final String value;

    UserTokenType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear search for an exact, case-sensitive match. "Certificate_2" gives CERTIFICATE_2,
     * while "Certificate" or null matches nothing and throws IllegalArgumentException.
     */
    public static UserTokenType fromValue(String v) {
        for (UserTokenType c: UserTokenType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
