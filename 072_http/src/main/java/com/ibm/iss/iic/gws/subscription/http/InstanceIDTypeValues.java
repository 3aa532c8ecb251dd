package com.ibm.iss.iic.gws.subscription.http;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InstanceIDTypeValues.
 *
 */
@XmlType(name = "InstanceIDTypeValues", namespace = "http://ws.federator.das.iic.iss.ibm.com")
@XmlEnum
public enum InstanceIDTypeValues {


    /**
     * This is the instance URI
     *
     */
    INSTANCEURI,

    /**
     * This is the instance path
     *
     */
    PATH;

    public String value() {
        return name();
    }

    /**
     * Delegates to Enum.valueOf, so an unknown name throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static InstanceIDTypeValues fromValue(String v) {
        return valueOf(v);
    }

}
