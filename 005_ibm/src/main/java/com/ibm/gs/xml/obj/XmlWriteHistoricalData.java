/*
 * Wraps the array of historical write requests sent in one historical-data write call.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteHistoricalData", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "writeHistoricalRequests"
})
public class XmlWriteHistoricalData {

    // Nillable, so a null array is written as an element marked nil and is not omitted.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfXmlWriteHistoricalRequest writeHistoricalRequests;

    public ArrayOfXmlWriteHistoricalRequest getWriteHistoricalRequests() {
        return writeHistoricalRequests;
    }

    public void setWriteHistoricalRequests(ArrayOfXmlWriteHistoricalRequest value) {
        this.writeHistoricalRequests = value;
    }

}
