/*
 * Requests historical data for a property over a range. It names an instance by ID and ID type,
 * and can carry an optional range-request element and an optional list of further instance URIs.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRetrieveHistoricalByRangeRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceID",
    "instanceIDType",
    "property",
    "historicalRequestByRange",
    "multipleInstances"
})
public class XmlRetrieveHistoricalByRangeRequest {

    // instanceID, instanceIDType and property are marked required in the schema, but nothing in
    // this class enforces that at runtime.
    @XmlElement(required = true)
    protected String instanceID;
    @XmlElement(required = true)
    protected InstanceIDTypeValues instanceIDType;
    @XmlElement(required = true)
    protected String property;
    // These two fields have no @XmlElement, so they are optional and are left out of the XML when
    // null.
    protected XmlHistoricalByRangeRequest historicalRequestByRange;
    // Holds extra instance URIs beside the single instanceID. When it is null, only the single ID
    // is sent.
    protected XmlMultipleInstances multipleInstances;
    
    
    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    public InstanceIDTypeValues getInstanceIDType() {
        return instanceIDType;
    }

    public void setInstanceIDType(InstanceIDTypeValues value) {
        this.instanceIDType = value;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String value) {
        this.property = value;
    }

    public XmlHistoricalByRangeRequest getHistoricalRequestByRange() {
        return historicalRequestByRange;
    }

    public void setHistoricalRequestByRange(XmlHistoricalByRangeRequest value) {
        this.historicalRequestByRange = value;
    }

    public XmlMultipleInstances getMultipleInstances() {
        return multipleInstances;
    }

    public void setMultipleInstances(XmlMultipleInstances value) {
        this.multipleInstances = value;
    }

}
