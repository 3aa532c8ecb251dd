/*
 * Binds the XML element writeHistoricalData to a plain bean for JAXB. The annotations on the
 * fields, not the accessors, decide the mapping, so the three child elements fill userName,
 * password and writeHistoricalDataRequest directly and are written back in that order.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the writeHistoricalData operation: the caller's name and password and the historical data to write, as JSON.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "writeHistoricalDataRequest"
})
@XmlRootElement(name = "writeHistoricalData")
public class WriteHistoricalData {

    // Required and nillable, as are the other two: the element must be sent, but a nil value
    // arrives as null and the getter passes it on unchecked.
    @XmlElement(required = true, nillable = true)
    protected String userName;
    @XmlElement(required = true, nillable = true)
    protected String password;
    @XmlElement(required = true, nillable = true)
    protected String writeHistoricalDataRequest;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getWriteHistoricalDataRequest() {
        return writeHistoricalDataRequest;
    }

    public void setWriteHistoricalDataRequest(String value) {
        this.writeHistoricalDataRequest = value;
    }

}
