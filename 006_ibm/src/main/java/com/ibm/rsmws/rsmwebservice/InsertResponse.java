package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for insertResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="insertResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="insertResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertResponse", namespace = "http://rsmws.ibm.com/RSMWebService/", propOrder = {
    "insertResponse"
})
public class InsertResponse {

    // JAXB uses this field directly. Its name fixes the insertResponse element name and must stay
    // equal to the propOrder entry above.
    protected String insertResponse;

    /**
     * Gets the value of the insertResponse property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInsertResponse() {
        // Null when the reply carried no insertResponse element, since the schema lets it be
        // absent.
        return insertResponse;
    }

    /**
     * Sets the value of the insertResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInsertResponse(String value) {
        this.insertResponse = value;
    }

}
