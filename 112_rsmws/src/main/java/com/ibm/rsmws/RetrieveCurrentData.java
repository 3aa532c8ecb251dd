/*
 * Binds the retrieveCurrentData request element with JAXB field access: the three protected fields
 * become child elements in propOrder order, named after the fields. Each is required but nillable,
 * so null values are marshalled as xsi:nil elements rather than dropped. The getters and setters
 * below add no validation.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the retrieveCurrentData operation: the caller's name and password and the current data requests, as JSON.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "retrieveCurrentDataRequest"
})
@XmlRootElement(name = "retrieveCurrentData")
public class RetrieveCurrentData {

    @XmlElement(required = true, nillable = true)
    protected String userName;
    @XmlElement(required = true, nillable = true)
    protected String password;
    // The current data requests arrive as one JSON string; this class leaves it unparsed.
    @XmlElement(required = true, nillable = true)
    protected String retrieveCurrentDataRequest;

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

    public String getRetrieveCurrentDataRequest() {
        return retrieveCurrentDataRequest;
    }

    public void setRetrieveCurrentDataRequest(String value) {
        this.retrieveCurrentDataRequest = value;
    }

}
