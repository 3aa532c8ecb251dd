package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holder class for the XMl-arguments passed to writeCurrentData()
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "writeCurrentDataRequest"
})
@XmlRootElement(name = "writeCurrentData")
public class WriteCurrentData {

    // With FIELD access JAXB reads and writes this field directly, bypassing the setter. The
    // required flag only marks the element mandatory in the schema, so a missing element still
    // leaves null.
    @XmlElement(required = true)
    protected String writeCurrentDataRequest;

    /**
     * Gets the value of the writeCurrentDataRequest property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWriteCurrentDataRequest() {
        return writeCurrentDataRequest;
    }

    /**
     * Sets the value of the writeCurrentDataRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWriteCurrentDataRequest(String value) {
        this.writeCurrentDataRequest = value;
    }

}
