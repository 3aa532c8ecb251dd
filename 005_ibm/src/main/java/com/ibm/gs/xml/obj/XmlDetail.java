/*
 * One property detail: a property URI, an int type code and a string value, written in that order.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlDetail", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "propertyURI",
    "type",
    "value"
})
public class XmlDetail {

    @XmlElement(required = true)
    protected String propertyURI;
    // Primitive, so it is always marshalled and defaults to 0 when the element is absent on input.
    protected int type;
    @XmlElement(required = true)
    protected String value;

    public String getPropertyURI() {
        return propertyURI;
    }

    public void setPropertyURI(String value) {
        this.propertyURI = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    // Stores the text unchanged. Nothing here links the string to the type code, so any conversion
    // belongs to the caller.
    public void setValue(String value) {
        this.value = value;
    }

}
