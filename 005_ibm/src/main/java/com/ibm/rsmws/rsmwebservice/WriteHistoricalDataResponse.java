package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlWriteHistoricalDataResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The result travels in a child named writeHistoricalDataReturn inside
 * writeHistoricalDataResponse. Renaming the field changes that element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeHistoricalDataReturn"
})
@XmlRootElement(name = "writeHistoricalDataResponse")
public class WriteHistoricalDataResponse {

    // Nillable, so a null return is written as an explicit nil element. An incoming nil element
    // leaves the field null.
    @XmlElement(required = true, nillable = true)
    protected XmlWriteHistoricalDataResponse writeHistoricalDataReturn;

    /**
     * Gets the value of the writeHistoricalDataReturn property.
     * 
     * @return
     *     possible object is
     *     {@link XmlWriteHistoricalDataResponse }
     *     
     */
    public XmlWriteHistoricalDataResponse getWriteHistoricalDataReturn() {
        return writeHistoricalDataReturn;
    }

    /**
     * Sets the value of the writeHistoricalDataReturn property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlWriteHistoricalDataResponse }
     *     
     */
    public void setWriteHistoricalDataReturn(XmlWriteHistoricalDataResponse value) {
        this.writeHistoricalDataReturn = value;
    }

}
