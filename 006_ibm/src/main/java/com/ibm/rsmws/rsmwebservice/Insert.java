package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for insert complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="insert">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="insertRequest" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insert", namespace = "http://rsmws.ibm.com/RSMWebService/", propOrder = {
    "insertRequest"
})
public class Insert {

    // Field access binds this field by name to the insertRequest element and to the propOrder
    // entry above. Renaming one without the other breaks JAXB context creation.
    protected String insertRequest;

    /**
     * Gets the value of the insertRequest property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInsertRequest() {
        return insertRequest;
    }

    /**
     * Sets the value of the insertRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInsertRequest(String value) {
        // A null value leaves the optional insertRequest element out of the marshalled request.
        this.insertRequest = value;
    }

}
