/*
 * Holds a query result: the matched instances, a moreToCome flag and an int handle, written in
 * that order.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlQueryResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instances",
    "moreToCome",
    "handle"
})
public class XmlQueryResponse {

    @XmlElement(required = true)
    protected XmlInstances instances;
    // Both primitives default to false and 0 when unset, and they are always marshalled.
    protected boolean moreToCome;
    protected int handle;

    
    // Returns the stored wrapper as is, which may be null until set. Only the list inside
    // XmlInstances is created on demand.
    public XmlInstances getInstances() {
        return instances;
    }


    public void setInstances(XmlInstances value) {
        this.instances = value;
    }

    public boolean isMoreToCome() {
        return moreToCome;
    }

    public void setMoreToCome(boolean value) {
        this.moreToCome = value;
    }

    /**
     * Gets the value of the handle property.
     * 
     */
    public int getHandle() {
        return handle;
    }

    /**
     * Sets the value of the handle property.
     * 
     */
    public void setHandle(int value) {
        this.handle = value;
    }

}
