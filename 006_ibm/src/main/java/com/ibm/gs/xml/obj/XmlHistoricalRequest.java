package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             Wrapper for the input of a historical data request.
 *          
 * 
 * <p>Java class for XmlHistoricalRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XmlHistoricalRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="aggregateIDs" type="{http://xml.gs.ibm.com/obj}XmlAggregateIDs"/>
 *         &lt;element name="noOfRecords" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="timeRange" type="{http://xml.gs.ibm.com/obj}XmlTimeStartEnd"/>
 *         &lt;element name="sampleInterval" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="boundValues" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlHistoricalRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "aggregateIDs",
    "noOfRecords",
    "timeRange",
    "sampleInterval",
    "boundValues"
})
public class XmlHistoricalRequest {

    // With field access, JAXB reads and writes these fields directly and bypasses the getters and
    // setters. Logic added to an accessor is therefore not applied when marshalling or
    // unmarshalling. The field names double as element names and must stay in propOrder in schema
    // order.
    @XmlElement(required = true)
    protected XmlAggregateIDs aggregateIDs;
    // A primitive int cannot be null, so this element is written on every marshal. When it is
    // absent on input, the field keeps its default of 0.
    protected int noOfRecords;
    // Neither this class nor its setters check required = true; setTimeRange and setAggregateIDs
    // both accept null.
    @XmlElement(required = true)
    protected XmlTimeStartEnd timeRange;
    // Like noOfRecords, this is always written and reads as 0 when absent on input. Nothing here
    // rejects zero or negative values.
    protected int sampleInterval;
    // This defaults to false when the element is missing, and no separate unset state is kept.
    protected boolean boundValues;

    /**
     * Gets the value of the aggregateIDs property.
     * 
     * @return
     *     possible object is
     *     {@link XmlAggregateIDs }
     *     
     */
    public XmlAggregateIDs getAggregateIDs() {
        return aggregateIDs;
    }

    /**
     * Sets the value of the aggregateIDs property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlAggregateIDs }
     *     
     */
    public void setAggregateIDs(XmlAggregateIDs value) {
        this.aggregateIDs = value;
    }

    /**
     * Gets the value of the noOfRecords property.
     * 
     */
    public int getNoOfRecords() {
        return noOfRecords;
    }

    /**
     * Sets the value of the noOfRecords property.
     * 
     */
    public void setNoOfRecords(int value) {
        this.noOfRecords = value;
    }

    /**
     * Gets the value of the timeRange property.
     * 
     * @return
     *     possible object is
     *     {@link XmlTimeStartEnd }
     *     
     */
    public XmlTimeStartEnd getTimeRange() {
        return timeRange;
    }

    /**
     * Sets the value of the timeRange property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlTimeStartEnd }
     *     
     */
    public void setTimeRange(XmlTimeStartEnd value) {
        this.timeRange = value;
    }

    /**
     * Gets the value of the sampleInterval property.
     * 
     */
    public int getSampleInterval() {
        return sampleInterval;
    }

    /**
     * Sets the value of the sampleInterval property.
     * 
     */
    public void setSampleInterval(int value) {
        this.sampleInterval = value;
    }

    /**
     * Gets the value of the boundValues property.
     * 
     */
    public boolean isBoundValues() {
        return boundValues;
    }

    /**
     * Sets the value of the boundValues property.
     * 
     */
    public void setBoundValues(boolean value) {
        this.boundValues = value;
    }

}
