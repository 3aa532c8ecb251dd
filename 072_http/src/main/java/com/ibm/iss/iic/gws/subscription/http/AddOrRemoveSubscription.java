package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addOrRemoveSubscription complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addOrRemoveSubscription", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "subscriptionId",
    "subscribe",
    "request"
})
public class AddOrRemoveSubscription implements Serializable {

    // With FIELD access, JAXB binds these fields directly and writes them in propOrder sequence,
    // so renaming a field or reordering propOrder changes the XML.
    protected long subscriptionId;
    // Being primitives, an absent element leaves subscriptionId at 0 and subscribe at false,
    // indistinguishable from values sent explicitly.
    protected boolean subscribe;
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
     * Gets the value of the subscribe property.
     *
     */
    public boolean isSubscribe() {
        return subscribe;
    }

    /**
     * Sets the value of the subscribe property.
     *
     */
    public void setSubscribe(boolean value) {
        this.subscribe = value;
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
