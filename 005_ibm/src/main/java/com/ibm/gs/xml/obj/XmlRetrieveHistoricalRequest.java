/*
 * Requests historical data for a property of an instance, named by ID and ID type. It carries a
 * required XmlHistoricalRequest and an optional list of further instance URIs.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRetrieveHistoricalRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceID",
    "instanceIDType",
    "property",
    "historicalRequest",
    "multipleInstances"
})
public class XmlRetrieveHistoricalRequest {

    @XmlElement(required = true)
    protected String instanceID;
    @XmlElement(required = true)
    protected InstanceIDTypeValues instanceIDType;
    @XmlElement(required = true)
    protected String property;
    // Unlike the by-range request, whose range element is optional, this historical request
    // element is required.
    @XmlElement(required = true)
    protected XmlHistoricalRequest historicalRequest;

    // Carries no annotation, so it is optional and is omitted from the XML when null.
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

    public XmlHistoricalRequest getHistoricalRequest() {
        return historicalRequest;
    }

    // Stores the reference as given. Later changes to that XmlHistoricalRequest show up in this
    // request.
    public void setHistoricalRequest(XmlHistoricalRequest value) {
        this.historicalRequest = value;
    }

    public XmlMultipleInstances getMultipleInstances() {
        return multipleInstances;
    }

    public void setMultipleInstances(XmlMultipleInstances value) {
        this.multipleInstances = value;
    }
}
