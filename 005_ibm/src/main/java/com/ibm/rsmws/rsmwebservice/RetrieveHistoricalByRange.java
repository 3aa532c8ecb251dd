package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlRetrieveHistoricalByRangeRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field binding means the child element name comes from the field name, so renaming the field
 * changes the message on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "retrieveHistoricalByRangeRequest"
})
@XmlRootElement(name = "retrieveHistoricalByRange")
public class RetrieveHistoricalByRange {

    // Required is enforced only by schema validation, so without it the getter can return null.
    // Null is omitted on marshal because the element is not nillable.
    @XmlElement(required = true)
    protected XmlRetrieveHistoricalByRangeRequest retrieveHistoricalByRangeRequest;

    /**
     * Gets the value of the retrieveHistoricalByRangeRequest property.
     * 
     * @return
     *     possible object is
     *     {@link XmlRetrieveHistoricalByRangeRequest }
     *     
     */
    public XmlRetrieveHistoricalByRangeRequest getRetrieveHistoricalByRangeRequest() {
        return retrieveHistoricalByRangeRequest;
    }

    /**
     * Sets the value of the retrieveHistoricalByRangeRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlRetrieveHistoricalByRangeRequest }
     *     
     */
    public void setRetrieveHistoricalByRangeRequest(XmlRetrieveHistoricalByRangeRequest value) {
        this.retrieveHistoricalByRangeRequest = value;
    }

}
