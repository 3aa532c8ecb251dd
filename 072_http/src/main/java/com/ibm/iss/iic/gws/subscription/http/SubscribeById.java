package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for subscribeById complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="subscribeById"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="subscriptionId" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="request" type="{http://ws.federator.das.iic.iss.ibm.com/}xmlRetrieveCurrentDataRequest" minOccurs="0"/&gt;
 *         &lt;element name="refreshInterval" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "FieldMayBeFinal", "WeakerAccess", "PMD.UnnecessaryConstructor",
        "PMD.VariableNamingConventions", "PMD.ImplicitFunctionalInterface", "PMD.FieldDeclarationsShouldBeAtStartOfClass",
        "SpellCheckingInspection"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subscribeById", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
        "subscriptionId",
        "request",
        "refreshInterval"
})
public class SubscribeById implements Serializable  {

    // Required, and sent as 0 when unset. Wire order comes from propOrder (subscriptionId,
    // request, refreshInterval), not from field order, and each propOrder name must equal a field
    // name.
    protected long subscriptionId;
    // Optional as in Subscribe; when null, the element is left out of the message.
    protected XmlRetrieveCurrentDataRequest request;
    // Always serialized, as 0 if never set. The setter accepts any value, including negatives.
    protected long refreshInterval;

    /**
     * Gets the value of the subscriptionId property.
     * 
     */
    public long getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Sets the value of the subscriptionId property.
     * 
     */
    public void setSubscriptionId(long value) {
        this.subscriptionId = value;
    }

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
