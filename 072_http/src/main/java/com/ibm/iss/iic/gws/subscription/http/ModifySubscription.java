package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for modifySubscription complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modifySubscription", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "subscriptionId",
    "request"
})
public class ModifySubscription implements Serializable {

    // Written before request, per propOrder. An absent subscriptionId element unmarshals to 0.
    protected long subscriptionId;
    // Null when absent. The setter stores the given reference without copying, so later changes to
    // that object show through.
    protected XmlRetrieveCurrentDataRequest request;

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
     * @return possible object is {@link XmlRetrieveCurrentDataRequest }
     *
     */
    public XmlRetrieveCurrentDataRequest getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     *
     * @param value allowed object is {@link XmlRetrieveCurrentDataRequest }
     *
     */
    public void setRequest(XmlRetrieveCurrentDataRequest value) {
        this.request = value;
    }

}
