/*
 * Returns historical data for one instance URI and property, plus optional per-instance groups. It
 * is written as instanceURI, property, the historicalData entries and then the
 * multipleHistoricalData entries.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRetrieveHistoricalResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceURI",
    "property",
    "historicalData",
    "multipleHistoricalData"
})
public class XmlRetrieveHistoricalResponse {

    @XmlElement(required = true)
    protected String instanceURI;
    @XmlElement(required = true)
    protected String property;
    // Required, but an empty list simply writes no historicalData elements.
    @XmlElement(required = true)
    protected List<XmlHistoricalData> historicalData;
    
    // Holds one XmlMultipleHistoricalData group per extra instance. When it is empty, nothing is
    // written for it.
    protected List<XmlMultipleHistoricalData> multipleHistoricalData;
    
    
    public String getInstanceURI() {
        return instanceURI;
    }

    public void setInstanceURI(String value) {
        this.instanceURI = value;
    }


    public String getProperty() {
        return property;
    }


    public void setProperty(String value) {
        this.property = value;
    }

    public List<XmlHistoricalData> getHistoricalData() {
        // Lazily created, so callers append entries through the returned list instead of a setter.
        if (historicalData == null) {
            historicalData = new ArrayList<XmlHistoricalData>();
        }
        return this.historicalData;
    }

    public List<XmlMultipleHistoricalData> getMultipleHistoricalData() {
        // Follows the same lazy creation as getHistoricalData, so this getter also does not return
        // null.
        if (multipleHistoricalData==null) multipleHistoricalData = new ArrayList<XmlMultipleHistoricalData>();
        return multipleHistoricalData;
    }

}
