package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlWriteCurrentDataResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The result travels in a child named writeCurrentDataReturn inside writeCurrentDataResponse, and
 * field binding ties that name to the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeCurrentDataReturn"
})
@XmlRootElement(name = "writeCurrentDataResponse")
public class WriteCurrentDataResponse {

    // Nillable, so a null return is written as an explicit nil element instead of being omitted.
    @XmlElement(required = true, nillable = true)
    protected XmlWriteCurrentDataResponse writeCurrentDataReturn;

    /**
     * Gets the value of the writeCurrentDataReturn property.
     * 
     * @return
     *     possible object is
     *     {@link XmlWriteCurrentDataResponse }
     *     
     */
    public XmlWriteCurrentDataResponse getWriteCurrentDataReturn() {
        return writeCurrentDataReturn;
    }

    /**
     * Sets the value of the writeCurrentDataReturn property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlWriteCurrentDataResponse }
     *     
     */
    public void setWriteCurrentDataReturn(XmlWriteCurrentDataResponse value) {
        this.writeCurrentDataReturn = value;
    }

}
