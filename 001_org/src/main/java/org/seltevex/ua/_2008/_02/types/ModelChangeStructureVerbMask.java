/*
 * Enumerates five model change verb literals whose XML strings end in distinct powers of two, with
 * the Java constant names repeating that suffix. value() returns the literal and fromValue
 * reverses it.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ModelChangeStructureVerbMask enumeration of the Types namespace; each literal is "Name_value".
 * 
 */
@XmlType(name = "ModelChangeStructureVerbMask", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlEnum
public enum ModelChangeStructureVerbMask {

    @XmlEnumValue("NodeAdded_1")
    NODE_ADDED_1("NodeAdded_1"),
    @XmlEnumValue("NodeDeleted_2")
    NODE_DELETED_2("NodeDeleted_2"),
    @XmlEnumValue("ReferenceAdded_4")
    REFERENCE_ADDED_4("ReferenceAdded_4"),
    @XmlEnumValue("ReferenceDeleted_8")
    REFERENCE_DELETED_8("ReferenceDeleted_8"),
    @XmlEnumValue("DataTypeChanged_16")
    DATA_TYPE_CHANGED_16("DataTypeChanged_16");
    private final String value;

    ModelChangeStructureVerbMask(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches by exact string equality, so "NodeAdded_1" gives NODE_ADDED_1, but a bare number
     * such as "3", a differently cased name or null throws IllegalArgumentException.
     */
    public static ModelChangeStructureVerbMask fromValue(String v) {
        for (ModelChangeStructureVerbMask c: ModelChangeStructureVerbMask.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
