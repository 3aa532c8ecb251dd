/*
 * Groups XmlDetail entries as repeated detail elements, filled by adding to the list the getter
 * returns.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlDetails", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "detail"
})
public class XmlDetails {

    @XmlElement(required = true)
    protected List<XmlDetail> detail;

    // Creates the list on first call. Later calls return the same instance, so additions
    // accumulate.
    public List<XmlDetail> getDetail() {
        if (detail == null) {
            detail = new ArrayList<>();
        }
        return this.detail;
    }

}
