package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holder class for the XMl-arguments passed to writeHistoricalData()
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeHistoricalDataRequest"
})
@XmlRootElement(name = "writeHistoricalData")
public class WriteHistoricalData {

    // This field name must match the single propOrder entry, or JAXB rejects the class. With FIELD
    // access the accessors are bypassed, and an absent element leaves null despite required.
    @XmlElement(required = true)
    protected String writeHistoricalDataRequest;

    /**
     * Gets the value of the writeHistoricalDataRequest property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWriteHistoricalDataRequest() {
        return writeHistoricalDataRequest;
    }

    /**
     * Sets the value of the writeHistoricalDataRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWriteHistoricalDataRequest(String value) {
        this.writeHistoricalDataRequest = value;
    }

}
