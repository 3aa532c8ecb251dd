package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getMeasurementsRequest" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMeasurementsRequest"
})
@XmlRootElement(name = "getMeasurements")
public class GetMeasurements {

    // This is required but not nillable, so the schema gives no way to send an explicit null. The
    // name must match the getMeasurementsRequest parameter in RSMWebService, because this class is
    // its request wrapper.
    @XmlElement(required = true)
    protected String getMeasurementsRequest;

    /**
     * Gets the value of the getMeasurementsRequest property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetMeasurementsRequest() {
        return getMeasurementsRequest;
    }

    /**
     * Sets the value of the getMeasurementsRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetMeasurementsRequest(String value) {
        this.getMeasurementsRequest = value;
    }

}
