package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for asynchronousReadData complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "asynchronousReadData", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "sessionHandle",
    "retrieve"
})
public class AsynchronousReadData implements Serializable {

    // An absent sessionHandle element leaves this primitive at 0, the same as an explicit 0.
    protected long sessionHandle;
    // Written after sessionHandle, per propOrder. Null when the retrieve element is absent, and
    // the getter returns it unchanged.
    protected XmlRetrieveCurrentDataRequest retrieve;

    /**
     * Gets the value of the sessionHandle property.
     *
     */
    public long getSessionHandle() {
        return sessionHandle;
    }

    /**
     * Sets the value of the sessionHandle property.
     *
     */
    public void setSessionHandle(long value) {
        this.sessionHandle = value;
    }

    /**
     * Gets the value of the retrieve property.
     *
     * @return possible object is {@link XmlRetrieveCurrentDataRequest }
     *
     */
    public XmlRetrieveCurrentDataRequest getRetrieve() {
        return retrieve;
    }

    /**
     * Sets the value of the retrieve property.
     *
     * @param value allowed object is {@link XmlRetrieveCurrentDataRequest }
     *
     */
    public void setRetrieve(XmlRetrieveCurrentDataRequest value) {
        this.retrieve = value;
    }

}
