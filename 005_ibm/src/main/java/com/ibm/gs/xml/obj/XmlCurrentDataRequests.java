/*
 * Groups many XmlCurrentDataRequest entries under repeated currentDataRequest elements. The list
 * is reached only through its lazily created getter.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlCurrentDataRequests", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "currentDataRequest"
})
public class XmlCurrentDataRequests {

    // Marked required for the schema, but an empty list marshals with no currentDataRequest
    // elements at all.
    @XmlElement(required = true)
    protected List<XmlCurrentDataRequest> currentDataRequest;

    // Returns the same live list each time, creating it on first use. Adding to it is the only way
    // to populate this object.
    public List<XmlCurrentDataRequest> getCurrentDataRequest() {
        if (currentDataRequest == null) {
            currentDataRequest = new ArrayList<>();
        }
        return this.currentDataRequest;
    }

}
