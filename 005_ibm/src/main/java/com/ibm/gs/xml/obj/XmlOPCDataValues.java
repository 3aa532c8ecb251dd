/*
 * Holds a list of XmlOPCDataValue entries, each written as a repeated value element.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlOPCDataValues", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "value"
})
public class XmlOPCDataValues {

    @XmlElement(required = true)
    protected List<XmlOPCDataValue> value;

    public List<XmlOPCDataValue> getValue() {
        // Created on first call, so callers can append to the returned live list. There is no
        // setter to replace it.
        if (value == null) {
            value = new ArrayList<XmlOPCDataValue>();
        }
        return this.value;
    }
}
