/*
 * Two-value enum bound to the schema type InstanceIDTypeValues; each constant's XML text is its
 * name.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InstanceIDTypeValues", namespace = "http://xml.gs.ibm.com/obj")
@XmlEnum
public enum InstanceIDTypeValues {

    INSTANCEURI,
    PATH;

    public String value() {
        return name();
    }

    /**
     * Matches case-sensitively. An unknown string throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static InstanceIDTypeValues fromValue(String v) {
        return valueOf(v);
    }

}
