/*
 * Binds the fault detail as a named complex type, not a root element, so it is marshalled inside
 * an enclosing fault element. JAXB field access binds the three fields in propOrder order. Each is
 * required and nillable, so an absent code or message still appears, marked xsi:nil.
 */
package com.ibm.rsmws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The detail of the RSMFault element that every operation of the wrapper service throws: the
 * generic service's error code and messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RSMFault", propOrder = {
    "errorCode",
    "message",
    "localizedMessage"
})
public class RSMFault {

    @XmlElement(required = true, nillable = true)
    protected String errorCode;
    @XmlElement(required = true, nillable = true)
    protected String message;
    // Held apart from message; each is set on its own, and nothing here derives one from the
    // other.
    @XmlElement(required = true, nillable = true)
    protected String localizedMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public void setLocalizedMessage(String value) {
        this.localizedMessage = value;
    }

}
