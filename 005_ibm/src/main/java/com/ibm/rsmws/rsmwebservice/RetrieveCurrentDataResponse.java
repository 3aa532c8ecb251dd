package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataResponse;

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
 *         &lt;element name="retrieveCurrentDataResponse" type="{http://xml.gs.ibm.com/obj}XmlRetrieveCurrentDataResponse"/>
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
    "retrieveCurrentDataResponse"
})
@XmlRootElement(name = "retrieveCurrentDataResponse")
public class RetrieveCurrentDataResponse {

    // This is required, and its name must match the @WebResult name of retrieveCurrentData. The
    // root element matches the @ResponseWrapper localName.
    @XmlElement(required = true)
    protected XmlRetrieveCurrentDataResponse retrieveCurrentDataResponse;

    /**
     * Gets the value of the retrieveCurrentDataResponse property.
     * 
     * @return
     *     possible object is
     *     {@link XmlRetrieveCurrentDataResponse }
     *     
     */
    public XmlRetrieveCurrentDataResponse getRetrieveCurrentDataResponse() {
        return retrieveCurrentDataResponse;
    }

    /**
     * Sets the value of the retrieveCurrentDataResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlRetrieveCurrentDataResponse }
     *     
     */
    public void setRetrieveCurrentDataResponse(XmlRetrieveCurrentDataResponse value) {
        // The response object is stored as given. A null leaves the required element unset when
        // marshalling.
        this.retrieveCurrentDataResponse = value;
    }

}
