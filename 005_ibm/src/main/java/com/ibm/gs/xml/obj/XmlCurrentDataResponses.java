/*
 * Groups XmlCurrentDataResponse entries as repeated currentDataResponse elements for JAXB field
 * binding. The list is filled through the getter.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlCurrentDataResponses", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "currentDataResponse"
})
public class XmlCurrentDataResponses {

    // Required only affects the schema. An empty list marshals as no currentDataResponse elements.
    @XmlElement(required = true)
    protected List<XmlCurrentDataResponse> currentDataResponse;

    // Never returns null; the first call creates the list and later calls return that same
    // instance.
    public List<XmlCurrentDataResponse> getCurrentDataResponse() {
        if (currentDataResponse == null) {
            currentDataResponse = new ArrayList<>();
        }
        return this.currentDataResponse;
    }

}
