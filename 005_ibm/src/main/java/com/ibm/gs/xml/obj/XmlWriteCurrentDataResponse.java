/*
 * Wraps the array of per-item lifecycle responses that a current-data write returns.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteCurrentDataResponse", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "response"
})
public class XmlWriteCurrentDataResponse {

    // Nillable, so a null response still produces an element, marked nil, rather than an absent
    // one.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfXmlLifeCycleResponse response;

    public ArrayOfXmlLifeCycleResponse getResponse() {
        return response;
    }

    public void setResponse(ArrayOfXmlLifeCycleResponse value) {
        this.response = value;
    }
}
