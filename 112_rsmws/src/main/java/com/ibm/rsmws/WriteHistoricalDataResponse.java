/*
 * JAXB root element for the writeHistoricalData reply; its only content is the JSON string from
 * the endpoint. JAXB reads and writes the protected field directly because of field access, and
 * required with nillable means the element is always emitted, carrying nil when no value was set.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Class : WriteHistoricalDataResponse
 * 
 * This class creates the Java Object corresponding to the WriteHistoricalDataResponse for writeHistoricalData SOAP Call
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "writeHistoricalDataReturn" })
@XmlRootElement(name = "writeHistoricalDataResponse")
public class WriteHistoricalDataResponse {

    @XmlElement(required = true, nillable = true)
    protected String writeHistoricalDataReturn;

    public String getWriteHistoricalDataReturn() {
        return writeHistoricalDataReturn;
    }

    public void setWriteHistoricalDataReturn(String value) {
        this.writeHistoricalDataReturn = value;
    }

}
