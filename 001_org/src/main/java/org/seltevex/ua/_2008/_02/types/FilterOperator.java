/*
 * Maps the FilterOperator XML literals to Java constants and back through value() and fromValue(),
 * covering eighteen operators.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the FilterOperator enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "FilterOperator", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum FilterOperator {

    @XmlEnumValue("Equals_0")
    EQUALS_0("Equals_0"),
    @XmlEnumValue("IsNull_1")
    IS_NULL_1("IsNull_1"),
    @XmlEnumValue("GreaterThan_2")
    GREATER_THAN_2("GreaterThan_2"),
    @XmlEnumValue("LessThan_3")
    LESS_THAN_3("LessThan_3"),
    @XmlEnumValue("GreaterThanOrEqual_4")
    GREATER_THAN_OR_EQUAL_4("GreaterThanOrEqual_4"),
    @XmlEnumValue("LessThanOrEqual_5")
    LESS_THAN_OR_EQUAL_5("LessThanOrEqual_5"),
    @XmlEnumValue("Like_6")
    LIKE_6("Like_6"),
    @XmlEnumValue("Not_7")
    NOT_7("Not_7"),
    @XmlEnumValue("Between_8")
    BETWEEN_8("Between_8"),
    @XmlEnumValue("InList_9")
    IN_LIST_9("InList_9"),
    @XmlEnumValue("And_10")
    AND_10("And_10"),
    @XmlEnumValue("Or_11")
    OR_11("Or_11"),
    @XmlEnumValue("Cast_12")
    CAST_12("Cast_12"),
    @XmlEnumValue("InView_13")
    IN_VIEW_13("InView_13"),
    @XmlEnumValue("OfType_14")
    OF_TYPE_14("OfType_14"),
    @XmlEnumValue("RelatedTo_15")
    RELATED_TO_15("RelatedTo_15"),
    @XmlEnumValue("BitwiseAnd_16")
    BITWISE_AND_16("BitwiseAnd_16"),
    @XmlEnumValue("BitwiseOr_17")
    BITWISE_OR_17("BitwiseOr_17");
    /**
     * Stores the XML literal that value() returns, while marshalling itself uses the XmlEnumValue
     * annotations; for example, LIKE_6.value() is "Like_6".
     */
    private final String value;

    /**
     * Enum constructors run once per constant when the class loads, so each value is fixed from
     * then on.
     */
    FilterOperator(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the eighteen constants linearly with an exact, case-sensitive equals. "InList_9"
     * yields IN_LIST_9, but "InList" without its suffix, "inlist_9" or null match nothing and
     * throw an IllegalArgumentException carrying the input.
     */
    public static FilterOperator fromValue(String v) {
        for (FilterOperator c: FilterOperator.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
