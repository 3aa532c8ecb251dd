/*
 * Binds the retrieveHistorical request element by JAXB field access: each protected field is
 * written as a child element of the same name, in propOrder order. All three are required and
 * nillable, so a null field is still sent, marked xsi:nil. The accessors just read and write the
 * fields.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the retrieveHistorical operation: the caller's name and password and the historical data requests, as JSON.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "retrieveHistoricalRequest"
})
@XmlRootElement(name = "retrieveHistorical")
public class RetrieveHistorical {

    @XmlElement(required = true, nillable = true)
    protected String userName;
    @XmlElement(required = true, nillable = true)
    protected String password;
    // The historical data requests are carried as one JSON string that this class does not parse.
    @XmlElement(required = true, nillable = true)
    protected String retrieveHistoricalRequest;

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

    public String getRetrieveHistoricalRequest() {
        return retrieveHistoricalRequest;
    }

    public void setRetrieveHistoricalRequest(String value) {
        this.retrieveHistoricalRequest = value;
    }

}
