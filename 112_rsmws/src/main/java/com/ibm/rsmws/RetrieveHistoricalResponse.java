/*
 * JAXB wrapper for the retrieveHistorical SOAP reply, whose one element carries the JSON text that
 * the endpoint returns. With field access the protected field is what gets marshalled, and the
 * element is always written, as nil if the string is null.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Class : RetrieveHistoricalResponse
 * 
 * This class holds the JSON String returned for RetrieveHistorical SOAP call.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "retrieveHistoricalReturn" })
@XmlRootElement(name = "retrieveHistoricalResponse")
public class RetrieveHistoricalResponse {

    @XmlElement(required = true, nillable = true)
    protected String retrieveHistoricalReturn;


    public String getRetrieveHistoricalReturn() {
        return retrieveHistoricalReturn;
    }


    public void setRetrieveHistoricalReturn(String value) {
        this.retrieveHistoricalReturn = value;
    }

}
