/*
 * JAXB binding for the insertResponse element: its one string field carries the insert operation's
 * return value between XML and Java.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "insertReturn"
})
@XmlRootElement(name = "insertResponse")
public class InsertResponse {

    // Because the element is required and nillable, a null value is written as an empty element
    // marked xsi:nil instead of being left out.
    @XmlElement(required = true, nillable = true)
    protected String insertReturn;

    public String getInsertReturn() {
        return insertReturn;
    }

    public void setInsertReturn(String value) {
        this.insertReturn = value;
    }

}
