/*
 * Wraps the array of write-data requests sent in one current-data write call.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteCurrentData", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "writeDataRequests"
})
public class XmlWriteCurrentData {

    // nillable = true makes a null array marshal as an element marked nil instead of dropping it.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfXmlWriteDataRequest writeDataRequests;

    
    public ArrayOfXmlWriteDataRequest getWriteDataRequests() {
        return writeDataRequests;
    }

    public void setWriteDataRequests(ArrayOfXmlWriteDataRequest value) {
        this.writeDataRequests = value;
    }

}
