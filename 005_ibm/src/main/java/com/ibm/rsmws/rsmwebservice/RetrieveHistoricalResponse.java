package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlRetrieveHistoricalResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field binding ties the child element name to the field, so renaming the field changes the wire
 * format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "retrieveHistoricalResponse"
})
@XmlRootElement(name = "retrieveHistoricalResponse")
public class RetrieveHistoricalResponse {

    // Required is not checked on unmarshal unless schema validation is on, so the getter may
    // return null.
    @XmlElement(required = true)
    protected XmlRetrieveHistoricalResponse retrieveHistoricalResponse;

    /**
     * Gets the value of the retrieveHistoricalResponse property.
     * 
     * @return
     *     possible object is
     *     {@link XmlRetrieveHistoricalResponse }
     *     
     */
    public XmlRetrieveHistoricalResponse getRetrieveHistoricalResponse() {
        return retrieveHistoricalResponse;
    }

    /**
     * Sets the value of the retrieveHistoricalResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlRetrieveHistoricalResponse }
     *     
     */
    public void setRetrieveHistoricalResponse(XmlRetrieveHistoricalResponse value) {
        this.retrieveHistoricalResponse = value;
    }

}
