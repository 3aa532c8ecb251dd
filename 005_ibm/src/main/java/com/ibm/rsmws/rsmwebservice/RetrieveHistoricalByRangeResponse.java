package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlRetrieveHistoricalResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries the same XmlRetrieveHistoricalResponse payload as RetrieveHistoricalResponse. Only the
 * wrapper and child element names differ.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "retrieveHistoricalByRangeResponse"
})
@XmlRootElement(name = "retrieveHistoricalByRangeResponse")
public class RetrieveHistoricalByRangeResponse {

    // Marked required in the schema but not nillable, so a null value is omitted entirely when
    // marshalled.
    @XmlElement(required = true)
    protected XmlRetrieveHistoricalResponse retrieveHistoricalByRangeResponse;

    /**
     * Gets the value of the retrieveHistoricalByRangeResponse property.
     * 
     * @return
     *     possible object is
     *     {@link XmlRetrieveHistoricalResponse }
     *     
     */
    public XmlRetrieveHistoricalResponse getRetrieveHistoricalByRangeResponse() {
        return retrieveHistoricalByRangeResponse;
    }

    /**
     * Sets the value of the retrieveHistoricalByRangeResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlRetrieveHistoricalResponse }
     *     
     */
    public void setRetrieveHistoricalByRangeResponse(XmlRetrieveHistoricalResponse value) {
        this.retrieveHistoricalByRangeResponse = value;
    }

}
