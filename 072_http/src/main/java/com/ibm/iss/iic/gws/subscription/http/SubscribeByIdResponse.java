/*
 * JAXB bean for the subscribeById response wrapper. FIELD access means JAXB reads and writes
 * _return itself, and the accessors serve Java callers only.
 */
package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for subscribeByIdResponse complex type: the result of subscribeById, as the unqualified element "return".
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subscribeByIdResponse", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "_return"
})
public class SubscribeByIdResponse implements Serializable {

    // Named _return because return is a Java keyword. As a primitive long, it holds 0 when the
    // element is absent.
    @XmlElement(name = "return", namespace = "")
    protected long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long value) {
        this._return = value;
    }

}
