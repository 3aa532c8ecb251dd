/*
 * Wraps a repeatable XmlWriteHistoricalRequest element list for JAXB through field access. Callers
 * populate it by adding to the list returned from the getter.
 */
package com.ibm.gs.xml.obj;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfXmlWriteHistoricalRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "xmlWriteHistoricalRequest"
})
public class ArrayOfXmlWriteHistoricalRequest {

    // Being nillable, a null item is marshalled as an empty element flagged xsi:nil, so the list's
    // length is kept in the XML.
    @XmlElement(name = "XmlWriteHistoricalRequest", nillable = true)
    protected List<XmlWriteHistoricalRequest> xmlWriteHistoricalRequest;

    // Creates the list on first access and returns that same instance on every later call.
    public List<XmlWriteHistoricalRequest> getXmlWriteHistoricalRequest() {
        if (xmlWriteHistoricalRequest == null) {
            xmlWriteHistoricalRequest = new ArrayList<>();
        }
        return this.xmlWriteHistoricalRequest;
    }

}
