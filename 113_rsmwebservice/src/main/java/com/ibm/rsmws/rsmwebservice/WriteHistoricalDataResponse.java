package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holder class for the XMl-arguments returned by writeHistoricalData()
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeHistoricalDataResponse"
})
@XmlRootElement(name = "writeHistoricalDataResponse")
public class WriteHistoricalDataResponse {

    // The propOrder entry must name this field exactly, or the JAXB context fails to build. The
    // required flag only affects the schema, so callers should still expect null here.
    @XmlElement(required = true)
    protected String writeHistoricalDataResponse;

    /**
     * Gets the value of the writeHistoricalDataResponse property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWriteHistoricalDataResponse() {
        return writeHistoricalDataResponse;
    }

    /**
     * Sets the value of the writeHistoricalDataResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWriteHistoricalDataResponse(String value) {
        this.writeHistoricalDataResponse = value;
    }

}
