/*
 * Groups the historical data entries for one instance URI and one property. The entries are
 * written as repeated historicalData elements after instanceURI and property.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlMultipleHistoricalData", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceURI",
    "property",
    "historicalData"
})
public class XmlMultipleHistoricalData {

    @XmlElement(required = true)
    protected String instanceURI;
    @XmlElement(required = true)
    protected String property;
    // Has no setter. The getter below is the only way to fill this list.
    @XmlElement(required = true)
    protected List<XmlHistoricalData> historicalData;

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
        // Created on first access, so callers can add to the returned list without a null check,
        // even on an empty object.
        if (historicalData == null) {
            historicalData = new ArrayList<XmlHistoricalData>();
        }
        return this.historicalData;
    }

}
