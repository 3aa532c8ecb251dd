/*
 * Carries one update request as a JAXB-bound bean. The XML element update is read field by field,
 * in the order userName, password, updateRequest, and the operation's code reads the values back
 * through the getters. The setters let a client build the same request for marshalling.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the update operation: the caller's name and password and the updates, as JSON.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "updateRequest"
})
@XmlRootElement(name = "update")
public class Update {

    // Required and nillable: the element must appear but may be nil, which leaves the field null.
    @XmlElement(required = true, nillable = true)
    protected String userName;
    @XmlElement(required = true, nillable = true)
    protected String password;
    @XmlElement(required = true, nillable = true)
    protected String updateRequest;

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

    public String getUpdateRequest() {
        return updateRequest;
    }

    public void setUpdateRequest(String value) {
        this.updateRequest = value;
    }

}
