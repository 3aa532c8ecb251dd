/*
 * Carries a list of XmlInstance entries. Each entry is marshalled as a repeated instance element,
 * in list order.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlInstances", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instance"
})
public class XmlInstances {

    @XmlElement(required = true)
    protected List<XmlInstance> instance;

    public List<XmlInstance> getInstance() {
        // The list is created on the first call, so this getter does not return null. There is no
        // setter, so callers add entries to the live list it returns.
        if (instance == null) {
            instance = new ArrayList<XmlInstance>();
        }
        return this.instance;
    }

}
