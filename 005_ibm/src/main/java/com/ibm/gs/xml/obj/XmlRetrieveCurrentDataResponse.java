/*
 * Returns the current-data responses together with an int subscription handle, marshalled from the
 * fields in that order.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRetrieveCurrentDataResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "currentDataResponses",
    "subscriptionHandle"
})
public class XmlRetrieveCurrentDataResponse {

    // Required in the schema but not nillable. If it is null at marshalling time, the element is
    // simply omitted.
    @XmlElement(required = true)
    protected XmlCurrentDataResponses currentDataResponses;
    // A primitive, so it defaults to 0 and always appears in the output.
    protected int subscriptionHandle;
    

    public XmlCurrentDataResponses getCurrentDataResponses() {
        return currentDataResponses;
    }
 
    public void setCurrentDataResponses(XmlCurrentDataResponses value) {
        this.currentDataResponses = value;
    }

    /**
     * Gets the value of the subscriptionHandle property.
     * 
     */
    public int getSubscriptionHandle() {
        return subscriptionHandle;
    }

    /**
     * Sets the value of the subscriptionHandle property.
     * 
     */
    public void setSubscriptionHandle(int value) {
        this.subscriptionHandle = value;
    }

}
