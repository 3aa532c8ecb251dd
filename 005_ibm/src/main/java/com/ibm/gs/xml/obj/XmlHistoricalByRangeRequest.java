/*
 * Parameters for a historical query: an aggregate ID list, a record count, a time range, a sample
 * interval and a boundValues flag, written in that fixed order. The two object fields start null
 * and need setting; the primitives always marshal.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlHistoricalByRangeRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "aggregateIDs",
    "noOfRecords",
    "timeRange",
    "sampleInterval",
    "boundValues"
})
public class XmlHistoricalByRangeRequest {

    // Holds a list of IDs here, whereas XmlHistoricalData keeps a single int under the same
    // element name. Left null, the element is omitted when marshalling despite being required.
    @XmlElement(required = true)
    protected XmlAggregateIDs aggregateIDs;
    // Primitive, so a missing element reads as 0 and the value 0 is still written out.
    protected int noOfRecords;
    @XmlElement(required = true)
    protected XmlTimeRange timeRange;
    // Like noOfRecords, this defaults to 0 when absent and is always emitted.
    protected int sampleInterval;
    // Defaults to false on unmarshal when the element is missing.
    protected boolean boundValues;

    public XmlAggregateIDs getAggregateIDs() {
        return aggregateIDs;
    }

    public void setAggregateIDs(XmlAggregateIDs value) {
        this.aggregateIDs = value;
    }

    public int getNoOfRecords() {
        return noOfRecords;
    }

    public void setNoOfRecords(int value) {
        this.noOfRecords = value;
    }

    public XmlTimeRange getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(XmlTimeRange value) {
        this.timeRange = value;
    }

    public int getSampleInterval() {
        return sampleInterval;
    }

    public void setSampleInterval(int value) {
        this.sampleInterval = value;
    }

    public boolean isBoundValues() {
        return boundValues;
    }

    public void setBoundValues(boolean value) {
        this.boundValues = value;
    }

}
