/*
 * Holds a plain list of instance URI strings, written as repeated instanceURI elements.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlMultipleInstances", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceURI"
})
public class XmlMultipleInstances {

    // Not marked required, so an empty list writes no instanceURI elements at all.
    protected List<String> instanceURI;

    
    public List<String> getInstanceURI() {
        // Lazily created, so this getter always returns a usable list, and additions go straight
        // into this object.
        if (instanceURI == null) {
            instanceURI = new ArrayList<String>();
        }
        return this.instanceURI;
    }

}
