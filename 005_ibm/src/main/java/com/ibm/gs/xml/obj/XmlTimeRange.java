/*
 * Describes a range as two ints, an amount and a unit type code. Both are 0 until set, and this
 * class does not interpret either one.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlTimeRange", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "range",
    "rangeUnitType"
})
public class XmlTimeRange {

    protected int range;
    // A plain int code. No check limits it to a set of valid values.
    protected int rangeUnitType;

    

    public int getRange() {
        return range;
    }

    public void setRange(int value) {
        this.range = value;
    }

    public int getRangeUnitType() {
        return rangeUnitType;
    }


    public void setRangeUnitType(int value) {
        this.rangeUnitType = value;
    }

}
