package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRetrieveCurrentDataRequest", namespace = "http://ws.federator.das.iic.iss.ibm.com", propOrder = {
    "currentDataRequests",
    "sessionTimeout",
    "subscriptionHandle"
})
public class XmlRetrieveCurrentDataRequest implements Serializable
{

    // Required but not nillable, so a null request list is omitted on output rather than written
    // as nil.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected XmlCurrentDataRequests currentDataRequests;
    // A primitive int is always written, even when never set. An absent element on input leaves it
    // at 0, so 0 cannot be told apart from not sent.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com")
    protected int sessionTimeout;
    // The same holds for the handle: unset reads as 0.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com")
    protected int subscriptionHandle;

    /**
     * Gets the value of the currentDataRequests property.
     *
     * @return
     *     possible object is
     *     {@link XmlCurrentDataRequests }
     *
     */
    public XmlCurrentDataRequests getCurrentDataRequests() {
        return currentDataRequests;
    }

    /**
     * Sets the value of the currentDataRequests property.
     *
     * @param value
     *     allowed object is
     *     {@link XmlCurrentDataRequests }
     *
     */
    public void setCurrentDataRequests(XmlCurrentDataRequests value) {
        this.currentDataRequests = value;
    }

    /**
     * Gets the value of the sessionTimeout property.
     *
     */
    public int getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * Sets the value of the sessionTimeout property.
     *
     */
    public void setSessionTimeout(int value) {
        this.sessionTimeout = value;
    }

    /**
     * Gets the value of the subscriptionHandle property.
     *
     */
    public int getSubscriptionHandle() {
        return subscriptionHandle;
    }

    /**
     * Sets the value of the subscriptionHandle property.
     *
     */
    public void setSubscriptionHandle(int value) {
        this.subscriptionHandle = value;
    }

}
