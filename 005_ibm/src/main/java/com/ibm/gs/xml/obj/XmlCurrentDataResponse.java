/*
 * Holds one current-data answer: a list of XmlOPCDataValue entries followed by the instance URI
 * and property they belong to, marshalled in that order.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlCurrentDataResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "currentValue",
    "instanceURI",
    "property"
})
public class XmlCurrentDataResponse {

    // A list with more than one entry is written as several consecutive currentValue elements, all
    // placed before instanceURI because of propOrder.
    @XmlElement(required = true)
    protected List<XmlOPCDataValue> currentValue;
    @XmlElement(required = true)
    protected String instanceURI;
    @XmlElement(required = true)
    protected String property;

    // Lazily creates the list, so callers can add values without a null check. No setter exists to
    // replace it.
    public List<XmlOPCDataValue> getCurrentValue() {
        if (currentValue == null) {
            currentValue = new ArrayList<>();
        }
        return this.currentValue;
    }

    public String getInstanceURI() {
        return instanceURI;
    }

    // Accepts null without checking, and a null URI is omitted on marshal even though the element
    // is marked required.
    public void setInstanceURI(String value) {
        this.instanceURI = value;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String value) {
        this.property = value;
    }

}
