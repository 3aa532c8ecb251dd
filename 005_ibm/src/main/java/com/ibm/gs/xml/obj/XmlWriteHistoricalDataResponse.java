/*
 * Wraps the array of lifecycle responses returned for a historical-data write, the same shape the
 * current-data write response uses.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteHistoricalDataResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "response"
})
public class XmlWriteHistoricalDataResponse {

    // Required and nillable, so a null response is marshalled as an element marked nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfXmlLifeCycleResponse response;

    
    public ArrayOfXmlLifeCycleResponse getResponse() {
        return response;
    }


    public void setResponse(ArrayOfXmlLifeCycleResponse value) {
        this.response = value;
    }

}
