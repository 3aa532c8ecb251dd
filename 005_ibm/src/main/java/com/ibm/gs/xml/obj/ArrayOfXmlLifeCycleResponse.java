/*
 * Wraps a repeatable XmlLifeCycleResponse element list for JAXB, which binds directly to the
 * field. There is no setter, so callers fill the list returned by the getter.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfXmlLifeCycleResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "xmlLifeCycleResponse"
})
public class ArrayOfXmlLifeCycleResponse {

    // Because the element is nillable, a null entry in the list is written as an element marked
    // xsi:nil rather than being dropped.
    @XmlElement(name = "XmlLifeCycleResponse", nillable = true)
    protected List<XmlLifeCycleResponse> xmlLifeCycleResponse;

    // Creates the list on first call, so the result is never null. Marshalling writes whatever the
    // caller added to this live list.
    public List<XmlLifeCycleResponse> getXmlLifeCycleResponse() {
        if (xmlLifeCycleResponse == null) {
            xmlLifeCycleResponse = new ArrayList<>();
        }
        return this.xmlLifeCycleResponse;
    }

}
