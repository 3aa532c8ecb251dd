/*
 * JAXB bean for the modifySubscription response wrapper. FIELD access means JAXB reads and writes
 * _return itself, and the accessors serve Java callers only.
 */
package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for modifySubscriptionResponse complex type: the result of modifySubscription, as the unqualified element "return".
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modifySubscriptionResponse", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "_return"
})
public class ModifySubscriptionResponse implements Serializable {

    // Named _return because return is a Java keyword. As a primitive boolean, it reads false when
    // the element is absent.
    @XmlElement(name = "return", namespace = "")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
