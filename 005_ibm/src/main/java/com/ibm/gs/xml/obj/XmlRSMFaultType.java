package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The fault of the RSM web service: its error code and messages.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRSMFaultType", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "errorCode",
    "message",
    "localizedMessage"
})
public class XmlRSMFaultType {

    @XmlElement(required = true)
    protected String errorCode;
    @XmlElement(required = true)
    protected String message;
    @XmlElement(required = true)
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
