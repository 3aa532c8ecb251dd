/*
 * Holds the parameters of a historical data read: the aggregate IDs, a record count, a start/end
 * time range, a sample interval and a bound-values flag. JAXB reads and writes the fields
 * directly, not through the accessors. The elements go out in the order listed in propOrder. The
 * getters and setters only pass values through and validate nothing.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlHistoricalRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "aggregateIDs",
    "noOfRecords",
    "timeRange",
    "sampleInterval",
    "boundValues"
})
public class XmlHistoricalRequest {

    @XmlElement(required = true)
    protected XmlAggregateIDs aggregateIDs;
    // Starts at -1, not 0. A request built without calling the setter, or unmarshalled from XML
    // that lacks this element, therefore carries -1.
    protected int noOfRecords=-1;
    @XmlElement(required = true)
    protected XmlTimeStartEnd timeRange;
    // Uses the same -1 default as noOfRecords, so an interval that was never set can be told apart
    // from an explicit 0.
    protected int sampleInterval=-1;
    // A primitive, so it is false until set and is always written, never left out.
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

    public XmlTimeStartEnd getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(XmlTimeStartEnd value) {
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
