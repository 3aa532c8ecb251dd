package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlWriteCurrentData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The child element is named writeCurrentDataRequest, which differs from both the root name and
 * the payload type name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeCurrentDataRequest"
})
@XmlRootElement(name = "writeCurrentData")
public class WriteCurrentData {

    // Nillable, so a null request is sent as an element marked xsi:nil rather than left out, and
    // the getter may return null.
    @XmlElement(required = true, nillable = true)
    protected XmlWriteCurrentData writeCurrentDataRequest;

    /**
     * Gets the value of the writeCurrentDataRequest property.
     * 
     * @return
     *     possible object is
     *     {@link XmlWriteCurrentData }
     *     
     */
    public XmlWriteCurrentData getWriteCurrentDataRequest() {
        return writeCurrentDataRequest;
    }

    /**
     * Sets the value of the writeCurrentDataRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlWriteCurrentData }
     *     
     */
    public void setWriteCurrentDataRequest(XmlWriteCurrentData value) {
        this.writeCurrentDataRequest = value;
    }

}
