package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlQueryResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for queryResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="queryResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="queryResponse" type="XmlQueryResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryResponse", namespace = "http://rsmws.ibm.com/RSMWebService/", propOrder = {
    "queryResponse"
})
public class QueryResponse {

    // Holds a single XmlQueryResponse, not a list. Field access ties the element name and the
    // propOrder entry to this field name.
    protected XmlQueryResponse queryResponse;

    /**
     * Gets the value of the queryResponse property.
     * 
     * @return
     *     possible object is
     *     {@link XmlQueryResponse }
     *     
     */
    public XmlQueryResponse getQueryResponse() {
        // Null when the reply carried no queryResponse element, since the schema lets it be
        // absent.
        return queryResponse;
    }

    /**
     * Sets the value of the queryResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlQueryResponse }
     *     
     */
    public void setQueryResponse(XmlQueryResponse value) {
        this.queryResponse = value;
    }

}
