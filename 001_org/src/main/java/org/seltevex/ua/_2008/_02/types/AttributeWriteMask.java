/*
 * Maps each XML enumeration literal to a Java constant and back: JAXB uses the @XmlEnumValue
 * strings when reading and writing, and value() and fromValue() give code the same string
 * conversion by hand. The numeric suffixes run through the powers of two from 1 to 2097152 (2 to
 * the 21st), with None_0 set apart. Each constant still stands for a single literal, not a
 * combination of bits.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the AttributeWriteMask enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "AttributeWriteMask", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum AttributeWriteMask {

    /**
     * Constant order only decides the order of values(), and so the order in which fromValue
     * scans. The XML string is what gets written, not the ordinal.
     */
    @XmlEnumValue("None_0")
    NONE_0("None_0"),
    @XmlEnumValue("AccessLevel_1")
    ACCESS_LEVEL_1("AccessLevel_1"),
    @XmlEnumValue("ArrayDimensions_2")
    ARRAY_DIMENSIONS_2("ArrayDimensions_2"),
    @XmlEnumValue("BrowseName_4")
    BROWSE_NAME_4("BrowseName_4"),
    @XmlEnumValue("ContainsNoLoops_8")
    CONTAINS_NO_LOOPS_8("ContainsNoLoops_8"),
    @XmlEnumValue("DataType_16")
    DATA_TYPE_16("DataType_16"),
    @XmlEnumValue("Description_32")
    DESCRIPTION_32("Description_32"),
    @XmlEnumValue("DisplayName_64")
    DISPLAY_NAME_64("DisplayName_64"),
    @XmlEnumValue("EventNotifier_128")
    EVENT_NOTIFIER_128("EventNotifier_128"),
    @XmlEnumValue("Executable_256")
    EXECUTABLE_256("Executable_256"),
    @XmlEnumValue("Historizing_512")
    HISTORIZING_512("Historizing_512"),
    @XmlEnumValue("InverseName_1024")
    INVERSE_NAME_1024("InverseName_1024"),
    @XmlEnumValue("IsAbstract_2048")
    IS_ABSTRACT_2048("IsAbstract_2048"),
    @XmlEnumValue("MinimumSamplingInterval_4096")
    MINIMUM_SAMPLING_INTERVAL_4096("MinimumSamplingInterval_4096"),
    @XmlEnumValue("NodeClass_8192")
    NODE_CLASS_8192("NodeClass_8192"),
    @XmlEnumValue("NodeId_16384")
    NODE_ID_16384("NodeId_16384"),
    @XmlEnumValue("Symmetric_32768")
    SYMMETRIC_32768("Symmetric_32768"),
    @XmlEnumValue("UserAccessLevel_65536")
    USER_ACCESS_LEVEL_65536("UserAccessLevel_65536"),
    @XmlEnumValue("UserExecutable_131072")
    USER_EXECUTABLE_131072("UserExecutable_131072"),
    @XmlEnumValue("UserWriteMask_262144")
    USER_WRITE_MASK_262144("UserWriteMask_262144"),
    @XmlEnumValue("ValueRank_524288")
    VALUE_RANK_524288("ValueRank_524288"),
    @XmlEnumValue("WriteMask_1048576")
    WRITE_MASK_1048576("WriteMask_1048576"),
    @XmlEnumValue("ValueForVariableType_2097152")
    VALUE_FOR_VARIABLE_TYPE_2097152("ValueForVariableType_2097152");
    private final String value;

    AttributeWriteMask(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant with a case-sensitive equals, so fromValue("DataType_16") returns
     * DATA_TYPE_16 while "datatype_16" or "DataType" fall through to the exception. Null also
     * throws IllegalArgumentException, since equals(null) is false.
     */
    public static AttributeWriteMask fromValue(String v) {
        for (AttributeWriteMask c: AttributeWriteMask.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
