package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holder class for the XMl-arguments returned by writeCurrentData()
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeCurrentDataResponse"
})
@XmlRootElement(name = "writeCurrentDataResponse")
public class WriteCurrentDataResponse {

    // JAXB binds this field directly, not through the accessors. Setting required makes the
    // element mandatory in the generated schema, but a null value can still be marshalled or read
    // back.
    @XmlElement(required = true)
    protected String writeCurrentDataResponse;

    /**
     * Gets the value of the writeCurrentDataResponse property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWriteCurrentDataResponse() {
        return writeCurrentDataResponse;
    }

    /**
     * Sets the value of the writeCurrentDataResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWriteCurrentDataResponse(String value) {
        this.writeCurrentDataResponse = value;
    }

}
