/*
 * Maps the query request element onto three protected fields through JAXB field access, in
 * propOrder order. Every field is required but nillable, so a null is sent as an xsi:nil element.
 * The accessors only read and write the fields.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request of the query operation: the caller's name and password and the query, as JSON or UFQL text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "password",
    "queryrequest"
})
@XmlRootElement(name = "query")
public class Query {

    @XmlElement(required = true, nillable = true)
    protected String userName;
    @XmlElement(required = true, nillable = true)
    protected String password;
    // With no name given, the element takes the field's name exactly, so the XML child is
    // queryrequest in lower case, unlike the camel-case names of the other requests.
    @XmlElement(required = true, nillable = true)
    protected String queryrequest;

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

    public String getQueryrequest() {
        return queryrequest;
    }

    public void setQueryrequest(String value) {
        this.queryrequest = value;
    }

}
