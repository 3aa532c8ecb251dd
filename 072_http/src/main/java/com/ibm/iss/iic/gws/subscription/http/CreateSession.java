package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createSession complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createSession", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "source",
    "heartbeatInterval"
})
public class CreateSession implements Serializable {

    // source stays null if its element is absent. heartbeatInterval, a primitive long, falls back
    // to 0 instead.
    protected String source;
    // A value of 0 here may mean either an absent element or an explicit zero.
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
