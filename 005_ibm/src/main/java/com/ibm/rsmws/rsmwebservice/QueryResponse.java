package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlQueryResponse;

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
 *         &lt;element name="queryResponse" type="{http://xml.gs.ibm.com/obj}XmlQueryResponse"/>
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
    "queryResponse"
})
@XmlRootElement(name = "queryResponse")
public class QueryResponse {

    // The wrapper's root element and its only child are both named queryResponse. The child name
    // is also the @WebResult name of query in RSMWebService.
    @XmlElement(required = true)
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
