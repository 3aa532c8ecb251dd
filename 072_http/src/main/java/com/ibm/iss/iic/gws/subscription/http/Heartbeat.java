package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for heartbeat complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "heartbeat", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "subscriptionHandle"
})
public class Heartbeat implements Serializable {

    // This is the wrapper's only element. If it is absent when unmarshalling, the handle reads as
    // 0 rather than failing.
    protected long subscriptionHandle;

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

}
