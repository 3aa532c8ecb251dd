/*
 * Maps the ExceptionDeviationFormat XML literals to Java constants and back: value() returns a
 * constant's literal, and fromValue() finds the constant for a literal.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ExceptionDeviationFormat enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "ExceptionDeviationFormat", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum ExceptionDeviationFormat {

    @XmlEnumValue("AbsoluteValue_0")
    ABSOLUTE_VALUE_0("AbsoluteValue_0"),
    @XmlEnumValue("PercentOfRange_1")
    PERCENT_OF_RANGE_1("PercentOfRange_1"),
    @XmlEnumValue("PercentOfValue_2")
    PERCENT_OF_VALUE_2("PercentOfValue_2"),
    @XmlEnumValue("PercentOfEURange_3")
    PERCENT_OF_EURANGE_3("PercentOfEURange_3"),
    @XmlEnumValue("Unknown_4")
    UNKNOWN_4("Unknown_4");
    /**
     * Holds the exact literal used in XML, which is spelled differently from the constant name, so
     * name() and value() are not interchangeable.
     */
    private final String value;

    ExceptionDeviationFormat(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order and compares with equals, so matching is exact and
     * case-sensitive. For example, "PercentOfRange_1" returns PERCENT_OF_RANGE_1, while
     * "percentofrange_1", an unknown literal or null throws IllegalArgumentException.
     */
    public static ExceptionDeviationFormat fromValue(String v) {
        for (ExceptionDeviationFormat c: ExceptionDeviationFormat.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
