package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMeasurements complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getMeasurements">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getMeasurementsRequest" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMeasurements", namespace = "http://rsmws.ibm.com/RSMWebService/", propOrder = {
    "getMeasurementsRequest"
})
public class GetMeasurements {

    // JAXB accesses this field directly. Its name is both the XML element name and the propOrder
    // entry, so a rename has to touch both or the JAXB context will not build.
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
        // Null omits the optional getMeasurementsRequest element from the request.
        this.getMeasurementsRequest = value;
    }

}
