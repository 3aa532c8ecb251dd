/*
 * Wraps a single details element that JAXB binds straight from its field.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlInstance", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "details"
})
public class XmlInstance {

    // required = true only marks the element as mandatory in the schema. The setter accepts null
    // without complaint.
    @XmlElement(required = true)
    protected XmlDetails details;
    
    public XmlDetails getDetails() {
        return details;
    }

    public void setDetails(XmlDetails value) {
        this.details = value;
    }

}
