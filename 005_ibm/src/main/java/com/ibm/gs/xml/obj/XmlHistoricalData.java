/*
 * One block of historical results: an int aggregate ID, a moreFollows flag and the values, in that
 * order. It shares the aggregateIDs element name with the by-range request but stores a single int
 * rather than a list.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlHistoricalData", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "aggregateIDs",
    "moreFollows",
    "values"
})
public class XmlHistoricalData {

    // Despite the plural name, this is one int, and it reads as 0 when absent.
    protected int aggregateIDs;
    // False when the element is missing on input, and always written on output.
    protected boolean moreFollows;
    @XmlElement(required = true)
    protected XmlOPCDataValues values;

    public int getAggregateIDs() {
        return aggregateIDs;
    }

    public void setAggregateIDs(int value) {
        this.aggregateIDs = value;
    }

    public boolean isMoreFollows() {
        return moreFollows;
    }

    public void setMoreFollows(boolean value) {
        this.moreFollows = value;
    }

    public XmlOPCDataValues getValues() {
        return values;
    }

    // Stores the reference as given. A null value leaves the required values element out of the
    // marshalled XML.
    public void setValues(XmlOPCDataValues value) {
        this.values = value;
    }

}
