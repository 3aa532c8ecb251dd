package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createSessionById complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createSessionById", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "source",
    "subscriptionHandle",
    "heartbeatInterval"
})
public class CreateSessionById implements Serializable {

    // The XML sequence follows propOrder: source, then subscriptionHandle, then heartbeatInterval.
    protected String source;
    // Both longs default to 0 when their elements are missing, so 0 cannot tell an absent handle
    // from one explicitly sent as 0.
    protected long subscriptionHandle;
    protected long heartbeatInterval;

    /**
     * Gets the value of the source property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Gets the value of the subscriptionHandle property.
     *
     */
    public long getSubscriptionHandle() {
        return subscriptionHandle;
    }

    /**
     * Sets the value of the subscriptionHandle property.
     *
     */
    public void setSubscriptionHandle(long value) {
        this.subscriptionHandle = value;
    }

    /**
     * Gets the value of the heartbeatInterval property.
     *
     */
    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    /**
     * Sets the value of the heartbeatInterval property.
     *
     */
    public void setHeartbeatInterval(long value) {
        this.heartbeatInterval = value;
    }

}
