package com.ibm.rsmws.rsmwebservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for query complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="query">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="queryrequest" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "query", namespace = "http://rsmws.ibm.com/RSMWebService/", propOrder = {
    "queryrequest"
})
public class Query {

    // The element name is exactly this field name, casing included, and it must equal the
    // propOrder entry above.
    protected String queryrequest;

    /**
     * Gets the value of the queryrequest property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQueryrequest() {
        return queryrequest;
    }

    /**
     * Sets the value of the queryrequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQueryrequest(String value) {
        // A null value leaves the optional queryrequest element out of the marshalled request.
        this.queryrequest = value;
    }

}
