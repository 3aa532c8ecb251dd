package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "queryReturn"
})
@XmlRootElement(name = "queryResponse")
public class QueryResponse {

    // Wraps the query result; required and nillable mean the element is always present, and a null
    // result is sent as nil.
    @XmlElement(required = true, nillable = true)
    protected String queryReturn;

    public String getQueryReturn() {
        return queryReturn;
    }

    public void setQueryReturn(String value) {
        this.queryReturn = value;
    }

}
