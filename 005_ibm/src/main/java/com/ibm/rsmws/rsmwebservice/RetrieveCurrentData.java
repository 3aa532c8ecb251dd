package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlRetrieveCurrentDataRequest;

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
 *         &lt;element name="retrieveCurrentDataRequest" type="{http://xml.gs.ibm.com/obj}XmlRetrieveCurrentDataRequest"/>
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
    "retrieveCurrentDataRequest"
})
@XmlRootElement(name = "retrieveCurrentData")
public class RetrieveCurrentData {

    // This is required, and its name must match the retrieveCurrentDataRequest parameter of
    // RSMWebService. The root element retrieveCurrentData matches the @RequestWrapper localName.
    @XmlElement(required = true)
    protected XmlRetrieveCurrentDataRequest retrieveCurrentDataRequest;

    /**
     * Gets the value of the retrieveCurrentDataRequest property.
     * 
     * @return
     *     possible object is
     *     {@link XmlRetrieveCurrentDataRequest }
     *     
     */
    public XmlRetrieveCurrentDataRequest getRetrieveCurrentDataRequest() {
        return retrieveCurrentDataRequest;
    }

    /**
     * Sets the value of the retrieveCurrentDataRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlRetrieveCurrentDataRequest }
     *     
     */
    public void setRetrieveCurrentDataRequest(XmlRetrieveCurrentDataRequest value) {
        // The request object is stored as given. A null leaves the required element unset when
        // marshalling.
        this.retrieveCurrentDataRequest = value;
    }

}
