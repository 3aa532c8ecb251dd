/*
 * Binds the delete request element through JAXB field access. The three protected fields map
 * straight to child elements, named after the fields and written in propOrder order. Each is
 * required yet nillable, so a null field is marshalled as an element marked xsi:nil instead of
 * being left out.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the delete operation: the caller's name and password and the URIs to delete, as JSON.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "deleteRequest"
})
@XmlRootElement(name = "delete")
public class Delete {

    @XmlElement(required = true, nillable = true)
    protected String userName;
    @XmlElement(required = true, nillable = true)
    protected String password;
    // The URIs arrive as one JSON string, which this class never parses.
    @XmlElement(required = true, nillable = true)
    protected String deleteRequest;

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

    public String getDeleteRequest() {
        return deleteRequest;
    }

    public void setDeleteRequest(String value) {
        this.deleteRequest = value;
    }

}
