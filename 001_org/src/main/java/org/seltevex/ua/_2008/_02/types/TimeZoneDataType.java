/*
 * Holds a time zone offset and a flag saying whether daylight saving is included in it, bound by
 * JAXB field access in Offset, DaylightSavingInOffset order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the TimeZoneDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeZoneDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "offset",
    "daylightSavingInOffset"
})
public class TimeZoneDataType {

    // A Short with no schema type override, so it maps to xs:short and values are limited to
    // -32768 through 32767.
    @XmlElement(name = "Offset")
    protected Short offset;

    @XmlElement(name = "DaylightSavingInOffset")
    protected Boolean daylightSavingInOffset;

    public Short getOffset() {
        return offset;
    }

    public void setOffset(Short value) {
        this.offset = value;
    }

    // Returns Boolean, which is null when the element was absent; unboxing it then throws.
    public Boolean isDaylightSavingInOffset() {
        return daylightSavingInOffset;
    }

    public void setDaylightSavingInOffset(Boolean value) {
        this.daylightSavingInOffset = value;
    }

}
