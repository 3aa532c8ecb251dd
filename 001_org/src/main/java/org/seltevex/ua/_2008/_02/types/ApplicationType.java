/*
 * Maps the four ApplicationType XML literals to Java constants; fromValue turns a literal back
 * into its constant.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ApplicationType enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "ApplicationType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum ApplicationType {

    @XmlEnumValue("Server_0")
    SERVER_0("Server_0"),
    @XmlEnumValue("Client_1")
    CLIENT_1("Client_1"),
    @XmlEnumValue("ClientAndServer_2")
    CLIENT_AND_SERVER_2("ClientAndServer_2"),
    @XmlEnumValue("DiscoveryServer_3")
    DISCOVERY_SERVER_3("DiscoveryServer_3");
    /**
     * Holds the same literal as the constant's XmlEnumValue; the two must stay in step for
     * fromValue to accept what JAXB writes.
     */
    private final String value;

    ApplicationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive equals, so
     * fromValue("Client_1") gives CLIENT_1, while "client_1" or null ends in an
     * IllegalArgumentException whose message is the input.
     */
    public static ApplicationType fromValue(String v) {
        for (ApplicationType c: ApplicationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
