/*
 * Maps the three trigger literals between their XML text and Java constants: value() gives the
 * text and fromValue parses it.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the DataChangeTrigger enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "DataChangeTrigger", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum DataChangeTrigger {

    @XmlEnumValue("Status_0")
    STATUS_0("Status_0"),
    @XmlEnumValue("StatusValue_1")
    STATUS_VALUE_1("StatusValue_1"),
    @XmlEnumValue("StatusValueTimestamp_2")
    STATUS_VALUE_TIMESTAMP_2("StatusValueTimestamp_2");
    private final String value;

    DataChangeTrigger(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose text equals v
     * exactly, case included. For example, fromValue("StatusValue_1") returns STATUS_VALUE_1,
     * while "statusvalue_1" or null matches nothing and throws IllegalArgumentException.
     */
    public static DataChangeTrigger fromValue(String v) {
        for (DataChangeTrigger c: DataChangeTrigger.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
