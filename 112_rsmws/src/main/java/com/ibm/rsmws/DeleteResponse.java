/*
 * JAXB binding for the deleteResponse element: its one string field carries the delete operation's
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
    "deleteReturn"
})
@XmlRootElement(name = "deleteResponse")
public class DeleteResponse {

    // Because the element is required and nillable, a null value is written as an empty element
    // marked xsi:nil instead of being left out.
    @XmlElement(required = true, nillable = true)
    protected String deleteReturn;

    public String getDeleteReturn() {
        return deleteReturn;
    }

    public void setDeleteReturn(String value) {
        this.deleteReturn = value;
    }

}
