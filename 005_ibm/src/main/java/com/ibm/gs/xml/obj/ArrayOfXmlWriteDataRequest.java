/*
 * Wraps a repeatable XmlWriteDataRequest element list for JAXB through field access. Entries are
 * added to the list the getter returns, since no setter is declared.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfXmlWriteDataRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "xmlWriteDataRequest"
})
public class ArrayOfXmlWriteDataRequest {

    // With nillable set, null entries keep their position as xsi:nil elements instead of
    // disappearing.
    @XmlElement(name = "XmlWriteDataRequest", nillable = true)
    protected List<XmlWriteDataRequest> xmlWriteDataRequest;

    // Lazily creates an empty list, so callers never see null and can add to the result directly.
    public List<XmlWriteDataRequest> getXmlWriteDataRequest() {
        if (xmlWriteDataRequest == null) {
            xmlWriteDataRequest = new ArrayList<>();
        }
        return this.xmlWriteDataRequest;
    }

}
