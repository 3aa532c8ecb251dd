/*
 * Reports the outcome of one operation as an instance ID, a success flag and a fault element,
 * marshalled from the fields in that order.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlLifeCycleResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceID",
    "success",
    "genericServiceFault"
})
public class XmlLifeCycleResponse {

    // nillable = true makes a null ID marshal as an empty element marked xsi:nil instead of being
    // left out.
    @XmlElement(required = true, nillable = true)
    protected String instanceID;
    // A primitive, so it defaults to false and is always written.
    protected boolean success;
    // Also nillable, so a response with no fault still carries the element, marked nil.
    @XmlElement(required = true, nillable = true)
    protected XmlGenericServiceFaultType genericServiceFault;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        this.success = value;
    }

    public XmlGenericServiceFaultType getGenericServiceFault() {
        return genericServiceFault;
    }

    public void setGenericServiceFault(XmlGenericServiceFaultType value) {
        this.genericServiceFault = value;
    }

}
