/*
 * Carries a list of integer aggregate identifiers for JAXB field binding. Callers add to the list
 * the getter returns.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlAggregateIDs", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "aggregateID"
})
public class XmlAggregateIDs {

    // Setting type to Integer makes each list entry its own aggregateID element holding one
    // integer.
    @XmlElement(type = Integer.class)
    protected List<Integer> aggregateID;

    // Lazily creates the list, so a fresh object reports an empty list rather than null.
    public List<Integer> getAggregateID() {
        if (aggregateID == null) {
            aggregateID = new ArrayList<>();
        }
        return this.aggregateID;
    }

}
