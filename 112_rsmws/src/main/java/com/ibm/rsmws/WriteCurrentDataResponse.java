/*
 * JAXB root element for the writeCurrentData reply, binding its one protected String field as a
 * required, nillable element. Because access is by field, the getter and setter play no part in
 * marshalling, and a null value still produces the element, marked nil.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Class : WriteCurrentDataResponse
 * 
 * This class creates the Java Object corresponding to the WriteCurrentDataResponse for writeCurrentData SOAP Call
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "writeCurrentDataReturn" })
@XmlRootElement(name = "writeCurrentDataResponse")
public class WriteCurrentDataResponse {

    @XmlElement(required = true, nillable = true)
    protected String writeCurrentDataReturn;


    public String getWriteCurrentDataReturn() {
        return writeCurrentDataReturn;
    }

    public void setWriteCurrentDataReturn(String value) {
        this.writeCurrentDataReturn = value;
    }

}
