/*
 * JAXB wrapper for the retrieveCurrentData SOAP reply, holding the JSON text as its single String
 * element. Field access binds the protected field directly, and required with nillable keeps the
 * element in every reply, written as nil when the value is null.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Class : RetrieveCurrentDataResponse
 * 
 * This class creates POJO for retrieveCurrentDataResponse.
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "retrieveCurrentDataReturn" })
@XmlRootElement(name = "retrieveCurrentDataResponse")
public class RetrieveCurrentDataResponse {

    @XmlElement(required = true, nillable = true)
    protected String retrieveCurrentDataReturn;


    public String getRetrieveCurrentDataReturn() {
        return retrieveCurrentDataReturn;
    }


    public void setRetrieveCurrentDataReturn(String value) {
        this.retrieveCurrentDataReturn = value;
    }

}
