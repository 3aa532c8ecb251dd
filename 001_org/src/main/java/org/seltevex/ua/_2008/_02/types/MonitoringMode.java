/*
 * Maps the XML literals of the MonitoringMode enumeration to Java constants, and back through
 * value() and fromValue(). The number inside each literal is only part of the string and is not
 * the constant's ordinal.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the MonitoringMode enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "MonitoringMode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum MonitoringMode {

    @XmlEnumValue("Disabled_0")
    DISABLED_0("Disabled_0"),
    @XmlEnumValue("Sampling_1")
    SAMPLING_1("Sampling_1"),
    @XmlEnumValue("Reporting_2")
    REPORTING_2("Reporting_2");
    private final String value;

    MonitoringMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over the three constants comparing exact strings, so "Sampling_1" matches but
     * "sampling_1" or "1" throw IllegalArgumentException; a null argument also throws, because
     * equals(null) is false.
     */
    public static MonitoringMode fromValue(String v) {
        for (MonitoringMode c: MonitoringMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
