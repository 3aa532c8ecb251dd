package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlWriteHistoricalData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root is writeHistoricalData while the child is writeHistoricalRequest. Both names are fixed
 * by the annotations and the field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeHistoricalRequest"
})
@XmlRootElement(name = "writeHistoricalData")
public class WriteHistoricalData {

    // Nillable: null is written as an xsi:nil element, and an incoming nil element leaves the
    // field null.
    @XmlElement(required = true, nillable = true)
    protected XmlWriteHistoricalData writeHistoricalRequest;

    /**
     * Gets the value of the writeHistoricalRequest property.
     * 
     * @return
     *     possible object is
     *     {@link XmlWriteHistoricalData }
     *     
     */
    public XmlWriteHistoricalData getWriteHistoricalRequest() {
        return writeHistoricalRequest;
    }

    /**
     * Sets the value of the writeHistoricalRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlWriteHistoricalData }
     *     
     */
    public void setWriteHistoricalRequest(XmlWriteHistoricalData value) {
        this.writeHistoricalRequest = value;
    }

}
