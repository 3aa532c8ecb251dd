/*
 * Holds one writeCurrentData request as a JAXB bean with field access. Unmarshalling fills
 * userName, password and writeCurrentDataRequest straight from the child elements, without calling
 * the setters, and marshalling writes them in that order. The getters and setters are how other
 * code reads or builds a request.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the writeCurrentData operation: the caller's name and password and the current data to write, as JSON.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "writeCurrentDataRequest"
})
@XmlRootElement(name = "writeCurrentData")
public class WriteCurrentData {

    // Each of the three elements is required yet nillable, so a present but nil element still
    // yields null here, and every getter may return null.
    @XmlElement(required = true, nillable = true)
    protected String userName;
    @XmlElement(required = true, nillable = true)
    protected String password;
    @XmlElement(required = true, nillable = true)
    protected String writeCurrentDataRequest;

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

    public String getWriteCurrentDataRequest() {
        return writeCurrentDataRequest;
    }

    public void setWriteCurrentDataRequest(String value) {
        this.writeCurrentDataRequest = value;
    }

}
