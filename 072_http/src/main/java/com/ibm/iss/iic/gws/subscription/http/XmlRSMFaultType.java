package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, not getters, are bound, so each element name comes from its field name. propOrder fixes
 * the element order on the wire and must list every bound field, or the JAXB context fails to
 * build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRSMFaultType", namespace = "http://ws.federator.das.iic.iss.ibm.com", propOrder = {
    "errorCode",
    "message",
    "localizedMessage"
})
public class XmlRSMFaultType implements Serializable
{

    // Required only marks the element as mandatory in the generated schema. A null value here is
    // left out when marshalled, not sent as nil.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected String errorCode;
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected String message;
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true)
    protected String localizedMessage;


    /**
     * Gets the value of the errorCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the localizedMessage property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLocalizedMessage() {
        return localizedMessage;
    }

    /**
     * Sets the value of the localizedMessage property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLocalizedMessage(String value) {
        this.localizedMessage = value;
    }

}
