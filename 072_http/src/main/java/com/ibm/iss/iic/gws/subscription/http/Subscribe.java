package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for subscribe complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="subscribe"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="request" type="{http://ws.federator.das.iic.iss.ibm.com/}xmlRetrieveCurrentDataRequest" minOccurs="0"/&gt;
 *         &lt;element name="refreshInterval" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@SuppressWarnings({"unused", "WeakerAccess", "PMD.VariableNamingConventions", "PMD.ImplicitFunctionalInterface",
        "PMD.FieldDeclarationsShouldBeAtStartOfClass"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subscribe", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
        "request", "refreshInterval"
})
public class Subscribe implements Serializable {

    // Optional in the schema (minOccurs 0), so it may be null, and JAXB leaves the element out of
    // the message when it is.
    protected XmlRetrieveCurrentDataRequest request;
    // Required long, so it is always written, as 0 if never set. No unit or range is checked here.
    protected long refreshInterval;

    /**
     * Gets the value of the request property.
     * 
     */
    public XmlRetrieveCurrentDataRequest getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     * 
     */
    public void setRequest(XmlRetrieveCurrentDataRequest value) {
        this.request = value;
    }

    /**
     * Gets the value of the refreshInterval property.
     * 
     */
    public long getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Sets the value of the refreshInterval property.
     * 
     */
    public void setRefreshInterval(long value) {
        this.refreshInterval = value;
    }

}
